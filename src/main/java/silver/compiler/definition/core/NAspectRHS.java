/*
 * Abstract runtime node type for AspectRHS trees. Attribute counts from Init size static name
 * tables and default-synthesized slots, and all instances share them through final index-based
 * getters. A node's location annotation is held lazily and cached once forced.
 * DecorationSiteWrapper delegates decoration and structure queries to a wrapped DecoratedNode, and
 * nonterminalton gives the type's name and inherited attributes at run time.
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

public abstract class NAspectRHS extends Node implements Alocation {
public static final int num_inh_attrs = Init.count_inh__ON__AspectRHS;
public static final int num_syn_attrs = Init.count_syn__ON__AspectRHS;
/**
 * These arrays are allocated empty at class load. The getters index into them directly, so an
 * index of count or more throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[NAspectRHS.num_inh_attrs];
public static final String[] occurs_syn = new String[NAspectRHS.num_syn_attrs];
/**
 * Read by getDefaultSynthesized with the same index as occurs_syn. An entry is null unless one has
 * been stored.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAspectRHS.num_syn_attrs];
/**
 * Holds a pending value until the getter forces it, then holds the resulting NLocation.
 */
protected Object anno_silver_core_location;

protected NAspectRHS(final boolean isUnique, Object a_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = a_silver_core_location;
}

/**
 * Util.demand forces the stored value, the result is cast to NLocation, and the field is
 * overwritten so repeat calls skip the forcing. A non-NLocation value raises ClassCastException.
 */
public final NLocation getAnno_silver_core_location() { final Object o = anno_silver_core_location; final NLocation result = (NLocation) Util.demand(o); anno_silver_core_location = result; return result; }

public final int getNumberOfInhAttrs() { return NAspectRHS.num_inh_attrs; }

public final int getNumberOfSynAttrs() { return NAspectRHS.num_syn_attrs; }

public final Lazy getDefaultSynthesized(final int i) { return NAspectRHS.defaultSynthesizedAttributes[i]; }

public final String getNameOfInhAttr(final int i) { return NAspectRHS.occurs_inh[i]; }

public final String getNameOfSynAttr(final int i) { return NAspectRHS.occurs_syn[i]; }

public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }

/**
 * Matches only the location annotation name. Any other name throws SilverInternalError, and null
 * throws NullPointerException from equals.
 */
public final Object getAnno(final String name) {
if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
throw new SilverInternalError("Invalid annotation " + name);
}

/**
 * Puts an already-decorated node in a position that expects an undecorated AspectRHS. Decorate
 * goes to ref, and type, name, children and prodleton come from ref's node. The production-level
 * members throw SilverInternalError.
 */
public static final class DecorationSiteWrapper extends NAspectRHS {
	private DecoratedNode ref;

	public DecorationSiteWrapper(final DecoratedNode ref) {
		// Throws ClassCastException if ref's node is not an AspectRHS. The constructor forces the
		// node's location and copies it here, passing isUnique as true.
		super(true, ((NAspectRHS)ref.getNode()).getAnno_silver_core_location());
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

/**
 * The one shared descriptor for this type, made at class load.
 */
public static final RTTIManager.Nonterminalton<NAspectRHS> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectRHS> {
public final String getName() { return "silver:compiler:definition:core:AspectRHS"; }
/**
 * Returns the static occurs_inh array itself.
 */
public final String[] getOccursInh() { return occurs_inh; }
}
}
