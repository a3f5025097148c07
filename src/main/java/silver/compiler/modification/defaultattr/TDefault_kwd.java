/*
 * Represents the 'default' keyword token, storing its lexeme and location, and provides a
 * Terminalton so the runtime can build the token by name.
 */
package silver.compiler.modification.defaultattr;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:defaultattr:Default_kwd.
 * The keyword 'default'.
 */
public final class TDefault_kwd extends Terminal {
	public TDefault_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:defaultattr:Default_kwd";
	}

	public static final RTTIManager.Terminalton<TDefault_kwd> terminalton = new Terminalton();
	/**
	 * The runtime uses this shared descriptor to construct the token from a lexeme and location
	 * without referring to the class directly.
	 */
	public static final class Terminalton extends RTTIManager.Terminalton<TDefault_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:modification:defaultattr:Default_kwd";
		}
		@Override
		public TDefault_kwd construct(final Object lexeme, final Object location) {
			return new TDefault_kwd(lexeme, location);
		}
	}
}
