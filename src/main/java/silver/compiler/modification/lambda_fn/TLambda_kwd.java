/*
 * Represents one lexeme of the backslash lambda keyword as a terminal holding its lexeme and
 * location. The static terminalton returns the same qualified name as getName and constructs
 * instances, so registries can create the terminal without naming its class.
 */
package silver.compiler.modification.lambda_fn;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:lambda_fn:Lambda_kwd.
 * '\\'
 */
public final class TLambda_kwd extends Terminal {
	public TLambda_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:lambda_fn:Lambda_kwd";
	}

	public static final RTTIManager.Terminalton<TLambda_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TLambda_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:modification:lambda_fn:Lambda_kwd";
		}
		@Override
		public TLambda_kwd construct(final Object lexeme, final Object location) {
			return new TLambda_kwd(lexeme, location);
		}
	}
}
