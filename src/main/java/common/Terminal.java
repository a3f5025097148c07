/*
 * Base class for tokens, holding a lexeme and a location that may be thunks. Each getter forces
 * its field once and stores the result back, so later calls return it directly.
 */
package common;

import silver.core.NLocation;

/**
 * A token of a terminal: its lexeme and its location.
 */
public abstract class Terminal {
	protected Object lexeme;
	protected Object location;

	protected Terminal(final Object lexeme, final Object location) {
		this.lexeme = lexeme;
		this.location = location;
	}

	public final StringCatter getLexeme() {
		return (StringCatter)(lexeme = Util.demand(lexeme));
	}

	public final NLocation getLocation() {
		return (NLocation)(location = Util.demand(location));
	}

	public abstract String getName();
}
