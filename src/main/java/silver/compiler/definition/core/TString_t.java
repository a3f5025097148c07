/*
 * Token type for string literals: the constructor forwards the matched lexeme and location to
 * Terminal, and getName reports the qualified name also used by the nested Terminalton.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:core:String_t.
 * A string literal.
 */
public final class TString_t extends Terminal {
	public TString_t(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:String_t";
	}

	/**
	 * Shared factory; construct wraps whatever literal lexeme it receives in a new TString_t,
	 * together with its location.
	 */
	public static final RTTIManager.Terminalton<TString_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TString_t> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:String_t";
		}
		@Override
		public TString_t construct(final Object lexeme, final Object location) {
			return new TString_t(lexeme, location);
		}
	}
}
