/*
 * Token class for the pattern-matching vertical-bar keyword: a Terminal that reports its full
 * grammar name, plus a static Terminalton singleton that builds one from a lexeme and a location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:extension:patternmatching:Vbar_kwd.
 * '|'
 */
public final class TVbar_kwd extends Terminal {
	public TVbar_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:Vbar_kwd";
	}

	public static final RTTIManager.Terminalton<TVbar_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TVbar_kwd> {
		@Override
		public String getName() {
			// Kept equal to the instance getName, so both report one name.
			return "silver:compiler:extension:patternmatching:Vbar_kwd";
		}
		@Override
		public TVbar_kwd construct(final Object lexeme, final Object location) {
			return new TVbar_kwd(lexeme, location);
		}
	}
}
