/*
 * Defines the runtime terminal for the 'print' keyword. An instance holds a lexeme and a location
 * handed to Terminal, and the shared Terminalton reports the same qualified name and builds new
 * instances, so a caller can create the token without naming this class.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:copper:Print_kwd.
 * The keyword 'print'.
 */
public final class TPrint_kwd extends Terminal {
	public TPrint_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Print_kwd";
	}

	public static final RTTIManager.Terminalton<TPrint_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TPrint_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:Print_kwd";
		}
		@Override
		public TPrint_kwd construct(final Object lexeme, final Object location) {
			return new TPrint_kwd(lexeme, location);
		}
	}
}
