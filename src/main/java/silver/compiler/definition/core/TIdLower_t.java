/*
 * Token type for lower-case identifiers: the constructor forwards the matched lexeme and its
 * location to Terminal, and getName reports the qualified terminal name shared with the nested
 * Terminalton.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:IdLower_t.
 * An identifier that starts with a lower-case letter.
 */
public final class TIdLower_t extends Terminal {
	public TIdLower_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:IdLower_t";
	}

	/**
	 * Single shared factory; construct wraps whatever identifier lexeme it is given in a new
	 * TIdLower_t together with the location.
	 */
	public static final RTTIManager.Terminalton<TIdLower_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TIdLower_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:IdLower_t";
		}
		@Override
		public TIdLower_t construct(final Object lexeme, final Object location) {
			return new TIdLower_t(lexeme, location);
		}
	}
}
