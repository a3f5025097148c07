/*
 * Token type for the 'imports' keyword: the constructor hands lexeme and location to Terminal, and
 * getName returns the qualified name that the nested Terminalton factory reports too.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Imports_kwd.
 * The keyword 'imports'.
 */
public final class TImports_kwd extends Terminal {
	public TImports_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Imports_kwd";
	}

	/**
	 * One shared factory; construct always allocates a new TImports_kwd, and its getName string
	 * matches the instance getName exactly.
	 */
	public static final RTTIManager.Terminalton<TImports_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TImports_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Imports_kwd";
		}
		@Override
		public TImports_kwd construct(final Object lexeme, final Object location) {
			return new TImports_kwd(lexeme, location);
		}
	}
}
