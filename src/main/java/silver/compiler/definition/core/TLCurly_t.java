/*
 * Token type for the '{' terminal: lexeme and location are forwarded to Terminal, and both getName
 * methods return the same grammar-qualified terminal name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:LCurly_t.
 * '{'
 */
public final class TLCurly_t extends Terminal {
	public TLCurly_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:LCurly_t";
	}

	/**
	 * Shared factory instance; construct returns a fresh TLCurly_t built from the lexeme and
	 * location it receives.
	 */
	public static final RTTIManager.Terminalton<TLCurly_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TLCurly_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:LCurly_t";
		}
		@Override
		public TLCurly_t construct(final Object lexeme, final Object location) {
			return new TLCurly_t(lexeme, location);
		}
	}
}
