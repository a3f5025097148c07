/*
 * Models one lexed 'Decorated' keyword token that holds its lexeme and location. The shared
 * Terminalton reports the same fully qualified name as the token and builds new tokens from a
 * lexeme and a location.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.Terminal;

/**
 * Terminal silver:compiler:definition:type:syntax:Decorated_tkwd.
 * The keyword 'Decorated'.
 */
public final class TDecorated_tkwd extends Terminal {
	public TDecorated_tkwd(final Object lexeme, final Object location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:Decorated_tkwd";
	}

	public static final RTTIManager.Terminalton<TDecorated_tkwd> terminalton = new Terminalton();
	/**
	 * A single factory instance whose construct method wraps the given lexeme and location in a
	 * new token, passing both through unchanged.
	 */
	public static final class Terminalton extends RTTIManager.Terminalton<TDecorated_tkwd> {
		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:Decorated_tkwd";
		}
		@Override
		public TDecorated_tkwd construct(final Object lexeme, final Object location) {
			return new TDecorated_tkwd(lexeme, location);
		}
	}
}
