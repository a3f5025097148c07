/*
 * Token type for the '.' terminal: lexeme and location are passed to Terminal as given, and both
 * getName methods return the same grammar-qualified terminal name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Dot_t.
 * '.'
 */
public final class TDot_t extends Terminal {
	public TDot_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Dot_t";
	}

	/**
	 * Single factory shared by all callers; construct builds a new TDot_t from the given lexeme
	 * and location.
	 */
	public static final RTTIManager.Terminalton<TDot_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TDot_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Dot_t";
		}
		@Override
		public TDot_t construct(final Object lexeme, final Object location) {
			return new TDot_t(lexeme, location);
		}
	}
}
