/*
 * Token type for the '_' terminal: lexeme and location go unchanged to Terminal, and the instance
 * getName and the nested Terminalton both return the grammar-qualified terminal name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:UnderScore_t.
 * '_'
 */
public final class TUnderScore_t extends Terminal {
	public TUnderScore_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:UnderScore_t";
	}

	/**
	 * One shared factory instance; construct allocates a new TUnderScore_t each call, and its
	 * getName string matches the instance getName.
	 */
	public static final RTTIManager.Terminalton<TUnderScore_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TUnderScore_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:UnderScore_t";
		}
		@Override
		public TUnderScore_t construct(final Object lexeme, final Object location) {
			return new TUnderScore_t(lexeme, location);
		}
	}
}
