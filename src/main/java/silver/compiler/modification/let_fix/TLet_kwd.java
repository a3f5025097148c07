/*
 * Represents a scanned 'let' keyword token, handing lexeme and location to Terminal; the nested
 * Terminalton reports the same qualified name and builds new tokens from a lexeme and location,
 * and its one static instance is exposed as terminalton.
 */
package silver.compiler.modification.let_fix;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:modification:let_fix:Let_kwd.
 * The keyword 'let'.
 */
public final class TLet_kwd extends Terminal {
	public TLet_kwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:let_fix:Let_kwd";
	}

	public static final RTTIManager.Terminalton<TLet_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TLet_kwd> {
		@Override
		public String getName() {
			return "silver:compiler:modification:let_fix:Let_kwd";
		}
		@Override
		public TLet_kwd construct(final Object lexeme, final Object location) {
			return new TLet_kwd(lexeme, location);
		}
	}
}
