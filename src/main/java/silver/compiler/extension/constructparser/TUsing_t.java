/*
 * Represents one matched 'using' keyword token and keeps its lexeme and location through the
 * Terminal base class. A shared Terminalton instance reports the same qualified name and builds
 * tokens from a lexeme and a location.
 */
package silver.compiler.extension.constructparser;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:constructparser:Using_t.
 * The keyword 'using'.
 */
public final class TUsing_t extends Terminal {
	public TUsing_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:constructparser:Using_t";
	}

	/**
	 * Single shared factory, and its name matches the token's getName.
	 */
	public static final RTTIManager.Terminalton<TUsing_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TUsing_t> {
		@Override
		public String getName() {
			return "silver:compiler:extension:constructparser:Using_t";
		}
		@Override
		public TUsing_t construct(final Object lexeme, final Object location) {
			return new TUsing_t(lexeme, location);
		}
	}
}
