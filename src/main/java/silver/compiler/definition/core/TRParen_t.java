/*
 * Token type for the ')' terminal: lexeme and location pass straight to Terminal, and getName
 * returns the qualified name that the nested Terminalton repeats.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:RParen_t.
 * ')'
 */
public final class TRParen_t extends Terminal {
	public TRParen_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:RParen_t";
	}

	/**
	 * Shared factory instance; each construct call allocates a new TRParen_t from the lexeme and
	 * location it is handed.
	 */
	public static final RTTIManager.Terminalton<TRParen_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRParen_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:RParen_t";
		}
		@Override
		public TRParen_t construct(final Object lexeme, final Object location) {
			return new TRParen_t(lexeme, location);
		}
	}
}
