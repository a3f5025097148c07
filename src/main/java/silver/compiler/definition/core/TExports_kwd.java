/*
 * Token type for the 'exports' keyword: lexeme and location go unchanged to Terminal, and the
 * instance and its nested Terminalton factory both report the grammar-qualified terminal name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Exports_kwd.
 * The keyword 'exports'.
 */
public final class TExports_kwd extends Terminal {
	public TExports_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Exports_kwd";
	}

	/**
	 * One shared factory; construct allocates a fresh TExports_kwd each call, and its getName
	 * matches the instance getName string.
	 */
	public static final RTTIManager.Terminalton<TExports_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TExports_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Exports_kwd";
		}
		@Override
		public TExports_kwd construct(final Object lexeme, final Object location) {
			return new TExports_kwd(lexeme, location);
		}
	}
}
