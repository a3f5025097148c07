/*
 * Token type for the '=' terminal: the constructor passes lexeme and location to Terminal, and
 * getName gives the qualified name also returned by the nested Terminalton.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Equal_t.
 * '='
 */
public final class TEqual_t extends Terminal {
	public TEqual_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Equal_t";
	}

	/**
	 * Shared factory instance whose construct always returns a new TEqual_t for the given lexeme
	 * and location.
	 */
	public static final RTTIManager.Terminalton<TEqual_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TEqual_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Equal_t";
		}
		@Override
		public TEqual_t construct(final Object lexeme, final Object location) {
			return new TEqual_t(lexeme, location);
		}
	}
}
