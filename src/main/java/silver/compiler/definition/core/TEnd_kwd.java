/*
 * Token type for the 'end' keyword: the constructor forwards lexeme and location to Terminal,
 * while getName and the nested Terminalton both report the qualified terminal name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:End_kwd.
 * The keyword 'end'.
 */
public final class TEnd_kwd extends Terminal {
	public TEnd_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:End_kwd";
	}

	/**
	 * Shared factory; construct makes a new TEnd_kwd per call and names it with the same string as
	 * getName.
	 */
	public static final RTTIManager.Terminalton<TEnd_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TEnd_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:End_kwd";
		}
		@Override
		public TEnd_kwd construct(final Object lexeme, final Object location) {
			return new TEnd_kwd(lexeme, location);
		}
	}
}
