/*
 * Base class for function calls treated as nodes. A function is decorated only at the top, with
 * TopNode as parent and no inherited equations, so that its locals can be evaluated in a
 * DecoratedNode. Every attribute, forward, undecorate, annotation, type and prodleton query here
 * either reports zero or none, or throws an internal error.
 */
package common;

import common.exceptions.SilverInternalError;

/**
 * A function call: its children are the arguments, and it is decorated at the top only for its
 * locals. It has no attributes, annotations, forward or prodleton.
 */
public abstract class FunctionNode extends Node {

	protected FunctionNode() {
		// Function nodes are never marked as the canonical node for their term.
		super(false);
	}

	public DecoratedNode decorate(final OriginContext originCtx) {
		// The caller supplies the origin context here, unlike the public DecoratedNode
		// constructor, which builds one from this node with no notes.
		return new DecoratedNode(this, TopNode.singleton, null, null, originCtx);
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return false;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Function " + getName() + " does not forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		throw new SilverInternalError("Function " + getName() + " does not forward");
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		throw new SilverInternalError("Function " + getName() + " is not a term");
	}
	@Override
	public Lazy getSynthesized(final int index) {
		throw new SilverInternalError("Function " + getName() + " has no synthesized attributes");
	}
	/**
	 * Zero inherited and synthesized counts make the DecoratedNode built by decorate allocate
	 * empty caches for both.
	 */
	@Override
	public int getNumberOfInhAttrs() {
		return 0;
	}
	@Override
	public int getNumberOfSynAttrs() {
		return 0;
	}
	@Override
	public Lazy getDefaultSynthesized(final int index) {
		throw new SilverInternalError("Function " + getName() + " has no synthesized attributes");
	}
	@Override
	public String getNameOfInhAttr(final int index) {
		throw new SilverInternalError("Function " + getName() + " has no inherited attributes");
	}
	@Override
	public String getNameOfSynAttr(final int index) {
		throw new SilverInternalError("Function " + getName() + " has no synthesized attributes");
	}
	@Override
	public String[] getAnnoNames() {
		return new String[0];
	}
	@Override
	public Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}
	@Override
	public TypeRep getType() {
		throw new SilverInternalError("Function " + getName() + " is not a term");
	}
	@Override
	public RTTIManager.Prodleton<? extends Node> getProdleton() {
		throw new SilverInternalError("Function " + getName() + " is not a term");
	}
}
