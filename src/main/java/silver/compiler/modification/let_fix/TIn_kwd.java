/*
 * Defines the terminal for the in keyword; the lexeme and location are handed to the Terminal
 * superclass.
 */
package silver.compiler.modification.let_fix;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:let_fix:In_kwd.
 * The keyword 'in'.
 */
public final class TIn_kwd extends Terminal {
	public TIn_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:let_fix:In_kwd";
	}

	public static final RTTIManager.Terminalton<TIn_kwd> terminalton = new Terminalton();
	/**
	 * Pairs the full terminal name with a construct method, so code holding only this terminalton
	 * can create TIn_kwd instances from a lexeme and a location.
	 */
	public static final class Terminalton extends RTTIManager.Terminalton<TIn_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:modification:let_fix:In_kwd";
		}
		@Override
		public TIn_kwd construct(final Object lexeme, final Object location) {
			return new TIn_kwd(lexeme, location);
		}
	}
}
