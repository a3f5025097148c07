package common;

import silver.core.NOriginInfo;

/**
 * A node of a nonterminal that tracks where it came from.
 */
public interface Tracked {
	public NOriginInfo getOrigin();
	public Tracked duplicate(final Node redex, final ConsCell notes);
	public Tracked updateOriginInfo(final NOriginInfo origin);
}
