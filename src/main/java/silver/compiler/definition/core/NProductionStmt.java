/*
 * Gives the ProductionStmt nonterminal its runtime description. Static tables, sized from counts
 * in Init, name the inherited and synthesized attributes that occur on it and hold default
 * synthesized values. Every instance shares these tables and keeps its own location annotation,
 * which is resolved lazily and returned by getAnno. DecorationSiteWrapper lets an already
 * decorated node be used in place of a fresh ProductionStmt by delegating to it. The
 * Nonterminalton reports the grammar name and the inherited names.
 */
package silver.compiler.definition.core;

/**
 * @see silver.compiler.definition.core:ProductionStmt
 */
public abstract class NProductionStmt extends common.Node implements silver.core.Alocation {

/**
 * These counts fix the lengths of occurs_inh, occurs_syn and defaultSynthesizedAttributes. The
 * arrays begin full of nulls and are only read here.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ProductionStmt;
public static final int num_syn_attrs = Init.count_syn__ON__ProductionStmt;
public static final String occurs_inh[] = new String[num_inh_attrs];
public static final String occurs_syn[] = new String[num_syn_attrs];
public static final common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

/**
 * isUnique is passed straight to the base node. The location may arrive in any form that demand
 * can resolve when it is first read.
 */
protected NProductionStmt(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	anno_silver_core_location = a_silver_core_location;
}
protected Object anno_silver_core_location;
public final silver.core.NLocation getAnno_silver_core_location() {
	// The first read runs demand and caches the NLocation back into the field, so the location is
	// worked out at most once per node. If the value is not an NLocation, a ClassCastException is
	// thrown.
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
 * Out-of-range indexes throw ArrayIndexOutOfBoundsException, and unset slots yield null.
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
 * Each call returns a fresh one-element array, so changes made by a caller stay local. The name
 * listed matches the one that getAnno checks.
 */
public final String[] getAnnoNames() {
	return new String[] {
		"silver:core:location"	};
}

/**
 * Exact string comparison: any other annotation name throws SilverInternalError, and null throws
 * NullPointerException.
 */
public final Object getAnno(final String name) {
	if(name.equals("silver:core:location"))
		return getAnno_silver_core_location();
	throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Presents a DecoratedNode as a ProductionStmt. It carries no attribute state of its own; every
 * answer comes from ref or from the node that ref decorates.
 */
public static final class DecorationSiteWrapper extends NProductionStmt {
	
	private common.DecoratedNode ref;
	
	public DecorationSiteWrapper(common.DecoratedNode ref) {
		// ref must decorate a ProductionStmt or the cast fails. Reading the location here forces
		// it before the wrapper is constructed, and isUnique is always true.
		super(true, ((NProductionStmt) ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}
	
	/**
	 * Decorating the wrapper hands parent and inhs to ref, so the result is whatever ref produces,
	 * not a decoration of this object.
	 */
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs) {
		return ref.decorate(parent, inhs);
	}
	
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.DecoratedNode fwdParent){
		return ref.decorate(parent, inhs, fwdParent);
	}
	
	/**
	 * Queries go through ref.getNode() on each call, so type, name, children and prodleton all
	 * describe the wrapped production.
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

public static final common.RTTIManager.Nonterminalton<NProductionStmt> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NProductionStmt> {
	public String getName() { return "silver:compiler:definition:core:ProductionStmt"; }
	/**
	 * The shared occurs_inh array is returned directly; changes made through it are seen by every
	 * instance.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}
}
