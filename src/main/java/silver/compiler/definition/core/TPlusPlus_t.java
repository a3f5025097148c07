/*
 * Token type for the '++' terminal: lexeme and location go to Terminal unchanged, and getName
 * gives the qualified name that the nested Terminalton also returns.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:PlusPlus_t.
 * '++'
 */
public final class TPlusPlus_t extends Terminal {
	public TPlusPlus_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:PlusPlus_t";
	}

	/**
	 * Shared factory instance; construct makes a new TPlusPlus_t per call using the supplied
	 * lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TPlusPlus_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TPlusPlus_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:PlusPlus_t";
		}
		@Override
		public TPlusPlus_t construct(final Object lexeme, final Object location) {
			return new TPlusPlus_t(lexeme, location);
		}
	}
}
