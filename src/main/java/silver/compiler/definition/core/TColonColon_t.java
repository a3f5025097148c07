/*
 * Token type for the '::' terminal: the constructor passes lexeme and location straight to
 * Terminal, and getName reports the grammar-qualified terminal name that the nested Terminalton
 * also reports when it builds tokens.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:ColonColon_t.
 * '::'
 */
public final class TColonColon_t extends Terminal {
	public TColonColon_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:ColonColon_t";
	}

	/**
	 * Single shared factory; construct wraps any lexeme and location in a new TColonColon_t.
	 */
	public static final RTTIManager.Terminalton<TColonColon_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TColonColon_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:ColonColon_t";
		}
		@Override
		public TColonColon_t construct(final Object lexeme, final Object location) {
			return new TColonColon_t(lexeme, location);
		}
	}
}
