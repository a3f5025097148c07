package common;

/**
 * An undecorated node: a production applied to its children and annotations. The production's
 * class holds the equations, as static tables that a DecoratedNode reads through these methods.
 */
public abstract class Node implements Decorable {

	/**
	 * Whether this is the canonical node for its term.
	 */
	protected final boolean isUnique;

	protected Node(final boolean isUnique) {
		this.isUnique = isUnique;
	}

	/**
	 * Decorates this node as a child (or local) of parent, with the given inherited equations,
	 * which are evaluated in parent's context. Null stands for no inherited attributes.
	 */
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes) {
		// No forward parent: each inherited attribute must then have an equation in
		// inheritedAttributes, or reading it fails.
		return new DecoratedNode(this, parent, inheritedAttributes, null);
	}

	/**
	 * Decorates this node as the forward of forwardParent: an inherited attribute with no
	 * equation here is taken from forwardParent.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes, final DecoratedNode forwardParent) {
		return new DecoratedNode(this, parent, inheritedAttributes, forwardParent);
	}

	// Children
	public abstract int getNumberOfChildren();
	/**
	 * childDecorated casts this result to Decorable, so it must be a demanded value, not a thunk.
	 */
	public abstract Object getChild(final int index);
	public abstract Object getChildLazy(final int index);
	public abstract Lazy getChildDecSite(final int index);
	/**
	 * Indexed by inherited attribute; a null entry counts as no equation and makes reading that
	 * attribute fail unless the node is a forward.
	 */
	public abstract Lazy[] getChildInheritedAttributes(final int index);

	// Locals
	public abstract int getNumberOfLocalAttrs();
	public abstract String getNameOfLocalAttr(final int index);
	public abstract Lazy getLocal(final int index);
	public abstract Lazy getLocalDecSite(final int index);
	public abstract boolean getLocalIsForward(final int index);
	public abstract Lazy[] getLocalInheritedAttributes(final int index);

	// Forwarding and undecoration
	public abstract boolean hasForward();
	public abstract Node evalForward(final DecoratedNode context);
	/**
	 * Null means the forward takes this inherited attribute from the forwarding decoration.
	 */
	public abstract Lazy getForwardInheritedAttributes(final int index);
	public abstract Node evalUndecorate(final DecoratedNode context);

	// Attributes
	public abstract Lazy getSynthesized(final int index);
	/**
	 * These counts size the caches of DecoratedNode, so every index given to the getters must stay
	 * below them.
	 */
	public abstract int getNumberOfInhAttrs();
	public abstract int getNumberOfSynAttrs();
	public abstract Lazy getDefaultSynthesized(final int index);
	public abstract String getNameOfInhAttr(final int index);
	public abstract String getNameOfSynAttr(final int index);

	// Annotations
	public abstract String[] getAnnoNames();
	public abstract Object getAnno(final String name);

	// Identity
	public abstract String getName();
	public abstract TypeRep getType();
	public abstract RTTIManager.Prodleton<? extends Node> getProdleton();
}
