package common;

import silver.core.NOriginInfo;

/**
 * Where new nodes are being built: the node whose equation builds them. The grammars here were
 * translated without origin tracking, so nodes carry no origin information.
 */
public final class OriginContext {
	public final Node lhs;
	public final ConsCell notes;

	public OriginContext(final Node lhs, final ConsCell notes) {
		this.lhs = lhs;
		this.notes = notes;
	}

	/**
	 * The origin of a node built here: none, since origins are not tracked.
	 */
	public NOriginInfo makeNewConstructionOrigin(final boolean isInteresting) {
		// Always null, so every node built here carries a null origin.
		return null;
	}
}
