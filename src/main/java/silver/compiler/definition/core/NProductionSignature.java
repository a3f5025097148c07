/*
 * Describes the runtime shape of the ProductionSignature nonterminal. Shared static tables hold
 * the count and names of its inherited and synthesized attributes and its default synthesized
 * values. Each instance also carries one location annotation, resolved when it is first read and
 * reachable by name through getAnno. The nested DecorationSiteWrapper stands in for a node that is
 * already decorated, passing decoration and structural queries on to it. The Nonterminalton gives
 * runtime type information the grammar name and the inherited-attribute table.
 */
package silver.compiler.definition.core;

/**
 * @see silver.compiler.definition.core:ProductionSignature
 */
public abstract class NProductionSignature extends common.Node implements silver.core.Alocation {

/**
 * Counts come from Init, so every instance reports the same sizes. The three arrays below are
 * sized from them and start with null entries, which this class only reads by index.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ProductionSignature;
public static final int num_syn_attrs = Init.count_syn__ON__ProductionSignature;
public static final String occurs_inh[] = new String[num_inh_attrs];
public static final String occurs_syn[] = new String[num_syn_attrs];
public static final common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

/**
 * The location is kept as a plain Object so that getAnno_silver_core_location can resolve it
 * later.
 */
protected NProductionSignature(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	anno_silver_core_location = a_silver_core_location;
}
protected Object anno_silver_core_location;
public final silver.core.NLocation getAnno_silver_core_location() {
	// Whatever the field holds goes through demand. The result is cast and stored back, so later
	// calls read the stored NLocation. A value that is not an NLocation fails here with
	// ClassCastException.
	silver.core.NLocation res = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
	anno_silver_core_location = res;
	return res;
}
public final int getNumberOfInhAttrs() {
	return num_inh_attrs;
}

public final int getNumberOfSynAttrs() {
	return num_syn_attrs;
}

/**
 * The index must lie in 0..num_syn_attrs-1 or the array access throws. A slot that was never set
 * returns null.
 */
public final common.Lazy getDefaultSynthesized(final int index) {
	return defaultSynthesizedAttributes[index];
}

public final String getNameOfInhAttr(final int index) {
	return occurs_inh[index];
}

public final String getNameOfSynAttr(final int index) {
	return occurs_syn[index];
}
/**
 * A new array is built on every call, so a caller that changes it does not affect other callers.
 * Its single entry is the only name getAnno accepts.
 */
public final String[] getAnnoNames() {
	return new String[] {
		"silver:core:location"	};
}

/**
 * Only the exact string silver:core:location matches. Any other name throws SilverInternalError,
 * and a null name throws NullPointerException from equals.
 */
public final Object getAnno(final String name) {
	if(name.equals("silver:core:location"))
		return getAnno_silver_core_location();
	throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Lets an existing DecoratedNode sit where a ProductionSignature node is expected. Decoration goes
 * to that DecoratedNode, and structural queries read the node it decorates.
 */
public static final class DecorationSiteWrapper extends NProductionSignature {
	
	private common.DecoratedNode ref;
	
	public DecorationSiteWrapper(common.DecoratedNode ref) {
		// The cast requires ref to decorate a ProductionSignature, otherwise ClassCastException is
		// thrown. The location is forced here, before the wrapper exists, and isUnique is always
		// true.
		super(true, ((NProductionSignature) ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}
	
	/**
	 * Neither overload builds a decoration of the wrapper itself; ref decides what decorating with
	 * these inherited attributes returns.
	 */
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs) {
		return ref.decorate(parent, inhs);
	}
	
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.DecoratedNode fwdParent){
		return ref.decorate(parent, inhs, fwdParent);
	}
	
	/**
	 * Each query calls ref.getNode() afresh and returns its answer, so the wrapper reports the
	 * wrapped production's type, name and children.
	 */
	public common.TypeRep getType(){
		return ref.getNode().getType();
	}
	
	public String getName() {
		return ref.getNode().getName();
	}
	public int getNumberOfChildren() {
		return ref.getNode().getNumberOfChildren();
	}
	public Object getChild(final int i) {
		return ref.getNode().getChild(i);
	}
	public Object getChildLazy(final int i) {
		return ref.getNode().getChildLazy(i);
	}
	public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
		return ref.getNode().getProdleton();
	}
	
	//a wrapper node is never decorated directly, so these all throw
	public common.Lazy getChildDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public common.Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public common.Node evalForward(final common.DecoratedNode dn) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public common.Node evalUndecorate(final common.DecoratedNode dn) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
}

public static final common.RTTIManager.Nonterminalton<NProductionSignature> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NProductionSignature> {
	public String getName() { return "silver:compiler:definition:core:ProductionSignature"; }
	/**
	 * Returns the static occurs_inh array itself, not a copy, so writes through it change what
	 * getNameOfInhAttr reports.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}
}
