/*
 * Token type for the 'grammar' keyword: the constructor hands lexeme and location to Terminal,
 * getName reports the qualified terminal name, and the nested Terminalton builds tokens under that
 * name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Grammar_kwd.
 * The keyword 'grammar'.
 */
public final class TGrammar_kwd extends Terminal {
	public TGrammar_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Grammar_kwd";
	}

	/**
	 * Shared factory; its getName string equals the instance getName, and construct returns a new
	 * TGrammar_kwd for each lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TGrammar_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TGrammar_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Grammar_kwd";
		}
		@Override
		public TGrammar_kwd construct(final Object lexeme, final Object location) {
			return new TGrammar_kwd(lexeme, location);
		}
	}
}
