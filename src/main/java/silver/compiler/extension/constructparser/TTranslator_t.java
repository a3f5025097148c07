/*
 * Represents one matched 'translator' keyword token and keeps its lexeme and location through the
 * Terminal base class. A shared Terminalton instance gives the same qualified name and creates new
 * tokens from a lexeme and a location.
 */
package silver.compiler.extension.constructparser;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:constructparser:Translator_t.
 * The keyword 'translator'.
 */
public final class TTranslator_t extends Terminal {
	public TTranslator_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:constructparser:Translator_t";
	}

	/**
	 * One shared factory object, and its getName returns the same string as the token's getName.
	 */
	public static final RTTIManager.Terminalton<TTranslator_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TTranslator_t> {
		@Override
		public String getName() {
			return "silver:compiler:extension:constructparser:Translator_t";
		}
		@Override
		public TTranslator_t construct(final Object lexeme, final Object location) {
			return new TTranslator_t(lexeme, location);
		}
	}
}
