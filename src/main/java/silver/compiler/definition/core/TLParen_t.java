/*
 * Token type for the '(' terminal: the constructor passes lexeme and location to Terminal, while
 * getName and the nested Terminalton report the same qualified name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:LParen_t.
 * '('
 */
public final class TLParen_t extends Terminal {
	public TLParen_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:LParen_t";
	}

	/**
	 * Single shared factory; construct builds a new TLParen_t each time from the given lexeme and
	 * location.
	 */
	public static final RTTIManager.Terminalton<TLParen_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TLParen_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:LParen_t";
		}
		@Override
		public TLParen_t construct(final Object lexeme, final Object location) {
			return new TLParen_t(lexeme, location);
		}
	}
}
