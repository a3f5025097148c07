/*
 * Abstract parent of all DriverAction nodes, holding the static per-nonterminal data those
 * productions share. Inherited and synthesized attribute counts come from Init and size the name
 * tables and the default synthesized equations. The accessors read straight from those arrays, so
 * an index outside a count throws ArrayIndexOutOfBoundsException. Annotations are not supported.
 * DecorationSiteWrapper delegates decoration and structural queries to an already decorated node
 * and throws on every other hook, and Nonterminalton exposes the nonterminal's name and
 * inherited-attribute names.
 */
package silver.compiler.driver.util;

public abstract class NDriverAction extends common.Node {
	protected NDriverAction(boolean isUnique) { super(isUnique); }

/**
 * Both counts come from Init and set the length of the arrays that follow.
 */
public static final int num_inh_attrs = Init.count_inh__ON__DriverAction;
public static final int num_syn_attrs = Init.count_syn__ON__DriverAction;
/**
 * Name tables indexed by attribute number; unfilled entries read back as null.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Per-attribute default equations; getDefaultSynthesized hands back the slot unchanged, including
 * null where no default is set.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

@Override
public final int getNumberOfInhAttrs() {
	return num_inh_attrs;
}
@Override
public final int getNumberOfSynAttrs() {
	return num_syn_attrs;
}

@Override
public final common.Lazy getDefaultSynthesized(final int index) {
	return defaultSynthesizedAttributes[index];
}
@Override
public final String getNameOfInhAttr(final int index) {
	return occurs_inh[index];
}
@Override
public final String getNameOfSynAttr(final int index) {
	return occurs_syn[index];
}
@Override
public final String[] getAnnoNames() {
	// DriverAction has no annotations, so each call returns a new empty array.
	return new String[0];
}

@Override
public final Object getAnno(final String name) {
	// Any name passed here, even null, is rejected.
	throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

public static final class DecorationSiteWrapper extends NDriverAction {
	/**
	 * The decorated node that the wrapper stands for; only the constructor sets it.
	 */
	private common.DecoratedNode ref;
	public DecorationSiteWrapper(final common.DecoratedNode ref) {
		// isUnique is always true for a wrapper.
		super(true);
		this.ref = ref;
	}
	/** Forward decorated start to wrapped node. */
	public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs) {
		// Decoration goes to the wrapped node with the given parent and inherited attributes, and
		// its result is returned unchanged.
		return ref.decorate(parent, inhs);
	}
	/** Forward decorated start to wrapped node. */
	public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.DecoratedNode fwdParent) {
		// Overload that forwards the forward parent along with the other arguments.
		return ref.decorate(parent, inhs, fwdParent);
	}
	/**
	 * Type, name, child access and prodleton are read from the wrapped node's underlying node, so
	 * they match the wrapped production.
	 */
	@Override
	public common.TypeRep getType() { return ref.getNode().getType(); }
	@Override
	public String getName() { return ref.getNode().getName(); }

	/* Forward these methods to the underlying wrapped node. */
	@Override
	public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
	@Override
	public Object getChild(int child) { return ref.getNode().getChild(child); }
	@Override
	public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }
	@Override
	public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }

	/* We should never get here, so throw an exception indicating as much. */
	@Override
	public common.Lazy getChildDecSite(final int child) {
		// All the remaining hooks throw SilverInternalError, since the decorate overloads pass
		// decoration to ref and the wrapper holds no attribute tables itself.
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override
	public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	@Override
	public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
};

public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDriverAction> {
	@Override
	public String getName() {
		// Name this nonterminal reports at run time.
		return "silver:compiler:driver:util:DriverAction";
	}
	@Override
	public String[] getOccursInh() {
		// Hands out the static occurs_inh array itself, not a copy.
		return occurs_inh;
	}
}
public static final common.RTTIManager.Nonterminalton<NDriverAction> nonterminalton = new Nonterminalton();


}
