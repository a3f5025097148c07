/*
 * Token class for the pattern-matching arrow keyword: a Terminal that reports its full grammar
 * name, plus a static Terminalton singleton that builds one from a lexeme and a location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:Arrow_kwd.
 * '->'
 */
public final class TArrow_kwd extends Terminal {
	public TArrow_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:Arrow_kwd";
	}

	public static final RTTIManager.Terminalton<TArrow_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TArrow_kwd> {
		@Override
		public String getName() {
			// Returns the same name as the instance getName, so either lookup gives one identity.
			return "silver:compiler:extension:patternmatching:Arrow_kwd";
		}
		@Override
		public TArrow_kwd construct(final Object lexeme, final Object location) {
			return new TArrow_kwd(lexeme, location);
		}
	}
}
