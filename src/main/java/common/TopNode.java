package common;

/**
 * The context above every tree: the parent of a node decorated at the top, and the context of
 * code outside any equation. It has no attributes.
 */
public final class TopNode extends DecoratedNode {
	public static final TopNode singleton = new TopNode();

	private TopNode() {
		// A null node gives empty attribute tables; the overrides below fail with a clearer
		// message for any index.
		super(null, null, null, null);
	}

	@Override
	public Object inherited(final int index) {
		throw new common.exceptions.SilverInternalError("The top of the tree has no inherited attributes");
	}

	@Override
	public Object synthesized(final int index) {
		throw new common.exceptions.SilverInternalError("The top of the tree has no synthesized attributes");
	}
}
