/*
 * Represents one lexeme of the arrow token as a terminal holding its lexeme and location. The
 * static terminalton reports the same qualified name and builds new instances, so runtime type
 * lookup can create these terminals by name.
 */
package silver.compiler.modification.lambda_fn;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:lambda_fn:Arrow_t.
 * '->'
 */
public final class TArrow_t extends Terminal {
	public TArrow_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:lambda_fn:Arrow_t";
	}

	public static final RTTIManager.Terminalton<TArrow_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TArrow_t> {
		@Override
		public String getName() {
			return "silver:compiler:modification:lambda_fn:Arrow_t";
		}
		@Override
		public TArrow_t construct(final Object lexeme, final Object location) {
			return new TArrow_t(lexeme, location);
		}
	}
}
