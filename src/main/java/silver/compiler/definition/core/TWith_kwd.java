/*
 * Token type for the 'with' keyword: the constructor passes lexeme and location to Terminal, while
 * getName and the nested Terminalton report the same qualified name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:With_kwd.
 * The keyword 'with'.
 */
public final class TWith_kwd extends Terminal {
	public TWith_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:With_kwd";
	}

	/**
	 * Shared factory; construct returns a new TWith_kwd for each lexeme and location it receives.
	 */
	public static final RTTIManager.Terminalton<TWith_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TWith_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:With_kwd";
		}
		@Override
		public TWith_kwd construct(final Object lexeme, final Object location) {
			return new TWith_kwd(lexeme, location);
		}
	}
}
