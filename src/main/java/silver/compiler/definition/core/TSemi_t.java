/*
 * Token type for the ';' terminal: the constructor hands lexeme and location to Terminal, and both
 * getName methods give the same qualified name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Semi_t.
 * ';'
 */
public final class TSemi_t extends Terminal {
	public TSemi_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Semi_t";
	}

	/**
	 * Single shared factory; construct returns a fresh TSemi_t for each lexeme and location passed
	 * in.
	 */
	public static final RTTIManager.Terminalton<TSemi_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TSemi_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Semi_t";
		}
		@Override
		public TSemi_t construct(final Object lexeme, final Object location) {
			return new TSemi_t(lexeme, location);
		}
	}
}
