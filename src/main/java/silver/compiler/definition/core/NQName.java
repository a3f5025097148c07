/*
 * Supplies runtime metadata for the QName nonterminal. Static arrays sized from Init counts list
 * the inherited and synthesized attribute names and the default synthesized values, and every
 * instance shares them. Each node has one location annotation that is evaluated lazily and cached,
 * and getAnno looks it up by name. DecorationSiteWrapper adapts an already decorated node to the
 * QName type by forwarding to it. The Nonterminalton exposes the grammar name and the
 * inherited-attribute names.
 */
package silver.compiler.definition.core;

/**
 * @see silver.compiler.definition.core:QName
 */
public abstract class NQName extends common.Node implements silver.core.Alocation {

/**
 * Both counts come from Init and set the lengths of the three static arrays, whose entries start
 * as null and are only read in this class.
 */
public static final int num_inh_attrs = Init.count_inh__ON__QName;
public static final int num_syn_attrs = Init.count_syn__ON__QName;
public static final String occurs_inh[] = new String[num_inh_attrs];
public static final String occurs_syn[] = new String[num_syn_attrs];
public static final common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

/**
 * isUnique goes to the base node unchanged, and the location is kept as an Object until its first
 * read.
 */
protected NQName(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	anno_silver_core_location = a_silver_core_location;
}
protected Object anno_silver_core_location;
public final silver.core.NLocation getAnno_silver_core_location() {
	// demand evaluates the stored value, and the cast NLocation overwrites the field, so the field
	// holds a resolved location after the first call. A non-NLocation value throws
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
 * The index must be below num_syn_attrs or the array access throws. A slot that was never filled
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
 * Builds a new array per call, so a caller's edits do not leak. It lists the same single name that
 * getAnno accepts.
 */
public final String[] getAnnoNames() {
	return new String[] {
		"silver:core:location"	};
}

/**
 * Only the exact string silver:core:location is accepted; other names throw SilverInternalError,
 * and null throws NullPointerException.
 */
public final Object getAnno(final String name) {
	if(name.equals("silver:core:location"))
		return getAnno_silver_core_location();
	throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

/**
 * Lets a DecoratedNode stand where a QName is needed. It stores only ref, and every supported call
 * is answered by ref or by ref's node.
 */
public static final class DecorationSiteWrapper extends NQName {
	
	private common.DecoratedNode ref;
	
	public DecorationSiteWrapper(common.DecoratedNode ref) {
		// The cast throws unless ref decorates a QName. The location is forced before the wrapper
		// is built, and isUnique is always true.
		super(true, ((NQName) ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}
	
	/**
	 * Decoration of the wrapper is delegated to ref, so callers receive ref's decorated result
	 * rather than a new one.
	 */
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs) {
		return ref.decorate(parent, inhs);
	}
	
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.DecoratedNode fwdParent){
		return ref.decorate(parent, inhs, fwdParent);
	}
	
	/**
	 * Each query re-reads ref.getNode(), so the type, name and children reported are those of the
	 * wrapped QName production.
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

public static final common.RTTIManager.Nonterminalton<NQName> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NQName> {
	public String getName() { return "silver:compiler:definition:core:QName"; }
	/**
	 * The static occurs_inh array is returned as is, shared rather than copied, so writes through
	 * it change what every instance reports.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}
}
