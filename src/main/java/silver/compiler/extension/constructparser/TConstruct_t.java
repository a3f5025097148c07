/*
 * Represents one matched 'construct' keyword token and keeps its lexeme and location through the
 * Terminal base class. A shared Terminalton instance reports the same qualified name and builds
 * new tokens from a lexeme and a location.
 */
package silver.compiler.extension.constructparser;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:constructparser:Construct_t.
 * The keyword 'construct'.
 */
public final class TConstruct_t extends Terminal {
	public TConstruct_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:constructparser:Construct_t";
	}

	/**
	 * Single shared factory object, and its name string is the same one the token's own getName
	 * returns.
	 */
	public static final RTTIManager.Terminalton<TConstruct_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TConstruct_t> {
		@Override
		public String getName() {
			return "silver:compiler:extension:constructparser:Construct_t";
		}
		@Override
		public TConstruct_t construct(final Object lexeme, final Object location) {
			return new TConstruct_t(lexeme, location);
		}
	}
}
