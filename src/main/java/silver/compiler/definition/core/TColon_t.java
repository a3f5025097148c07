/*
 * Token type for the ':' terminal: the constructor forwards lexeme and location to Terminal, and
 * both the instance and the nested Terminalton factory answer getName with the same qualified
 * name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Colon_t.
 * ':'
 */
public final class TColon_t extends Terminal {
	public TColon_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Colon_t";
	}

	/**
	 * Shared factory instance; each construct call returns a fresh TColon_t.
	 */
	public static final RTTIManager.Terminalton<TColon_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TColon_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Colon_t";
		}
		@Override
		public TColon_t construct(final Object lexeme, final Object location) {
			return new TColon_t(lexeme, location);
		}
	}
}
