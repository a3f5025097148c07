/*
 * Token type for the '}' terminal: the constructor forwards lexeme and location to Terminal, and
 * both the instance and the Terminalton report the qualified name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:RCurly_t.
 * '}'
 */
public final class TRCurly_t extends Terminal {
	public TRCurly_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:RCurly_t";
	}

	/**
	 * One shared factory; construct always returns a new TRCurly_t carrying the given lexeme and
	 * location.
	 */
	public static final RTTIManager.Terminalton<TRCurly_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRCurly_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:RCurly_t";
		}
		@Override
		public TRCurly_t construct(final Object lexeme, final Object location) {
			return new TRCurly_t(lexeme, location);
		}
	}
}
