/*
 * Token type for the ',' terminal: lexeme and location go unchanged to Terminal, getName gives the
 * qualified terminal name, and the Terminalton builds instances carrying that same name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Comma_t.
 * ','
 */
public final class TComma_t extends Terminal {
	public TComma_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Comma_t";
	}

	/**
	 * One shared factory; construct never reuses a token and always allocates a new TComma_t.
	 */
	public static final RTTIManager.Terminalton<TComma_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TComma_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Comma_t";
		}
		@Override
		public TComma_t construct(final Object lexeme, final Object location) {
			return new TComma_t(lexeme, location);
		}
	}
}
