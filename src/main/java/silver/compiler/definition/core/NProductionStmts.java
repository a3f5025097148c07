/*
 * Holds the runtime metadata for the ProductionStmts nonterminal. Per-type static tables record
 * the number and names of its inherited and synthesized attributes and the default synthesized
 * values. Each node keeps a single location annotation, which is resolved on demand and exposed by
 * name through getAnno. A DecorationSiteWrapper makes a node that is already decorated usable in
 * ProductionStmts positions by forwarding to it. The Nonterminalton supplies the grammar name and
 * the inherited-attribute names to runtime type lookup.
 */
package silver.compiler.definition.core;

/**
 * @see silver.compiler.definition.core:ProductionStmts
 */
public abstract class NProductionStmts extends common.Node implements silver.core.Alocation {

/**
 * Taken from Init and shared by every instance. The arrays below get these lengths and hold nulls
 * until some entry is set; this class only indexes into them.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ProductionStmts;
public static final int num_syn_attrs = Init.count_syn__ON__ProductionStmts;
public static final String occurs_inh[] = new String[num_inh_attrs];
public static final String occurs_syn[] = new String[num_syn_attrs];
public static final common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

/**
 * The location is stored untyped so that it can be resolved later by getAnno_silver_core_location
 * rather than here.
 */
protected NProductionStmts(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	anno_silver_core_location = a_silver_core_location;
}
protected Object anno_silver_core_location;
public final silver.core.NLocation getAnno_silver_core_location() {
	// demand yields the value and the cast result replaces the field, so subsequent reads get the
	// stored NLocation. A wrong type fails with ClassCastException.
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
 * Valid indexes are 0..num_syn_attrs-1; anything else throws from the array access, and an unset
 * slot gives null.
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
 * A fresh array is returned each time, so callers may alter it safely. Its one entry is the only
 * key getAnno recognises.
 */
public final String[] getAnnoNames() {
	return new String[] {
		"silver:core:location"	};
}

/**
 * Matches silver:core:location exactly; any other string throws SilverInternalError, and a null
 * name throws NullPointerException.
 */
public final Object getAnno(final String name) {
	if(name.equals("silver:core:location"))
		return getAnno_silver_core_location();
	throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Puts a DecoratedNode where a ProductionStmts node is expected. Decoration is passed to ref, and
 * the structural queries read the node that ref decorates.
 */
public static final class DecorationSiteWrapper extends NProductionStmts {
	
	private common.DecoratedNode ref;
	
	public DecorationSiteWrapper(common.DecoratedNode ref) {
		// ref's node must be a ProductionStmts or the cast throws. The location is resolved now,
		// before the wrapper exists, and isUnique is always true.
		super(true, ((NProductionStmts) ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}
	
	/**
	 * Both overloads return what ref produces for these inherited attributes; the wrapper itself
	 * is never the decorated object.
	 */
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs) {
		return ref.decorate(parent, inhs);
	}
	
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.DecoratedNode fwdParent){
		return ref.decorate(parent, inhs, fwdParent);
	}
	
	/**
	 * ref.getNode() is called again for each query, so type, name, child count, children and
	 * prodleton all come from the wrapped production.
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

public static final common.RTTIManager.Nonterminalton<NProductionStmts> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NProductionStmts> {
	public String getName() { return "silver:compiler:definition:core:ProductionStmts"; }
	/**
	 * Returns the live static occurs_inh array, not a copy, so any write through it also changes
	 * getNameOfInhAttr results.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}
}
