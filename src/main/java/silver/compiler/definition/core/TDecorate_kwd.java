/*
 * Token type for the 'decorate' keyword: the constructor hands lexeme and location to Terminal,
 * and getName reports the qualified name that the nested Terminalton repeats when constructing
 * these tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Decorate_kwd.
 * The keyword 'decorate'.
 */
public final class TDecorate_kwd extends Terminal {
	public TDecorate_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Decorate_kwd";
	}

	/**
	 * Shared factory instance; its getName string matches the instance getName exactly, and
	 * construct returns a new TDecorate_kwd.
	 */
	public static final RTTIManager.Terminalton<TDecorate_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TDecorate_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Decorate_kwd";
		}
		@Override
		public TDecorate_kwd construct(final Object lexeme, final Object location) {
			return new TDecorate_kwd(lexeme, location);
		}
	}
}
