/*
 * Token type for the 'import' keyword: lexeme and location pass unchanged to Terminal, and both
 * the instance getName and the nested Terminalton return the same qualified name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:Import_kwd.
 * The keyword 'import'.
 */
public final class TImport_kwd extends Terminal {
	public TImport_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Import_kwd";
	}

	/**
	 * Shared factory instance; each construct call yields a new TImport_kwd carrying the given
	 * lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TImport_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TImport_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Import_kwd";
		}
		@Override
		public TImport_kwd construct(final Object lexeme, final Object location) {
			return new TImport_kwd(lexeme, location);
		}
	}
}
