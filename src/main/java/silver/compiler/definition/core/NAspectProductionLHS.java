/*
 * Abstract runtime node type for AspectProductionLHS trees. Static fields hold the attribute
 * counts and name tables that every instance shares, and the final getters read them by index.
 * Each node carries one location annotation, stored unforced and resolved on its first read.
 * DecorationSiteWrapper stands in for an already-decorated node and forwards decoration and
 * structure queries to it, while nonterminalton reports the type name and inherited-attribute
 * names at run time.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NAspectProductionLHS extends Node implements Alocation {
public static final int num_inh_attrs = Init.count_inh__ON__AspectProductionLHS;
public static final int num_syn_attrs = Init.count_syn__ON__AspectProductionLHS;
/**
 * These arrays are created at class load with null entries. The getters index straight into them,
 * so an index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[NAspectProductionLHS.num_inh_attrs];
public static final String[] occurs_syn = new String[NAspectProductionLHS.num_syn_attrs];
/**
 * Parallel to occurs_syn and indexed by synthesized slot. getDefaultSynthesized returns the entry
 * as it is, which is null until an entry is stored.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAspectProductionLHS.num_syn_attrs];
/**
 * Holds an unforced value until the first getAnno_silver_core_location call, and the NLocation it
 * produced after that.
 */
protected Object anno_silver_core_location;

protected NAspectProductionLHS(final boolean isUnique, Object a_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = a_silver_core_location;
}

/**
 * Forces the stored value with Util.demand, casts it to NLocation and writes it back, so later
 * calls reuse the result. A value that is not an NLocation fails here with ClassCastException.
 */
public final NLocation getAnno_silver_core_location() { final Object o = anno_silver_core_location; final NLocation result = (NLocation) Util.demand(o); anno_silver_core_location = result; return result; }

public final int getNumberOfInhAttrs() { return NAspectProductionLHS.num_inh_attrs; }

public final int getNumberOfSynAttrs() { return NAspectProductionLHS.num_syn_attrs; }

public final Lazy getDefaultSynthesized(final int i) { return NAspectProductionLHS.defaultSynthesizedAttributes[i]; }

public final String getNameOfInhAttr(final int i) { return NAspectProductionLHS.occurs_inh[i]; }

public final String getNameOfSynAttr(final int i) { return NAspectProductionLHS.occurs_syn[i]; }

public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }

/**
 * Only the name given by getAnnoNames is accepted. Any other name throws SilverInternalError, and
 * a null name throws NullPointerException from equals.
 */
public final Object getAnno(final String name) {
if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
throw new SilverInternalError("Invalid annotation " + name);
}

/**
 * Lets a DecoratedNode sit where an undecorated node of this type is expected. Decorate calls go
 * to ref, and type, name, child and production queries go to ref's node. Every other
 * production-level member throws SilverInternalError.
 */
public static final class DecorationSiteWrapper extends NAspectProductionLHS {
	private DecoratedNode ref;

	public DecorationSiteWrapper(final DecoratedNode ref) {
		// ref's node must be of this type, or the cast throws ClassCastException. Its location is
		// forced here and copied, and isUnique is always passed as true.
		super(true, ((NAspectProductionLHS)ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}
@Override
public final DecoratedNode decorate(DecoratedNode context, Lazy[] inh) {
	return ref.decorate(context, inh);
}
@Override
public final DecoratedNode decorate(DecoratedNode context, Lazy[] inh, DecoratedNode forwardContext) {
	return ref.decorate(context, inh, forwardContext);
}
@Override
public final TypeRep getType() { return ref.getNode().getType(); }
@Override
public final String getName() { return ref.getNode().getName(); }
@Override
public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
@Override
public final Object getChild(int i) { return ref.getNode().getChild(i); }
@Override
public final Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
@Override
public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
@Override
public final Lazy getChildDecSite(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final Lazy[] getChildInheritedAttributes(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final int getNumberOfLocalAttrs() {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final String getNameOfLocalAttr(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final Lazy getLocal(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final Lazy getLocalDecSite(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final boolean getLocalIsForward(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final Lazy[] getLocalInheritedAttributes(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final boolean hasForward() {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final Node evalForward(DecoratedNode context) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final Node evalUndecorate(DecoratedNode context) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final Lazy getForwardInheritedAttributes(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
@Override
public final Lazy getSynthesized(int i) {
throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
}
};

public static final RTTIManager.Nonterminalton<NAspectProductionLHS> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectProductionLHS> {
public final String getName() { return "silver:compiler:definition:core:AspectProductionLHS"; }
/**
 * Returns the shared static occurs_inh array itself, not a copy.
 */
public final String[] getOccursInh() { return occurs_inh; }
}
}
