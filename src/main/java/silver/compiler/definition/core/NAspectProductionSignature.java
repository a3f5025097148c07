/*
 * Abstract runtime node type for AspectProductionSignature trees. Per-type attribute counts and
 * inherited/synthesized name tables live in static fields that every node reads through its final
 * getters. Each node stores a single location annotation, which is forced on first use and cached.
 * A nested wrapper lets an existing DecoratedNode stand where a plain node is expected, and a
 * static Nonterminalton describes the type at run time.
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

public abstract class NAspectProductionSignature extends Node implements Alocation {
/**
 * The counts come from Init. They fix the lengths of the static arrays below and are what
 * getNumberOfInhAttrs and getNumberOfSynAttrs return.
 */
public static final int num_inh_attrs = Init.count_inh__ON__AspectProductionSignature;
public static final int num_syn_attrs = Init.count_syn__ON__AspectProductionSignature;
/**
 * The array starts with null entries. getNameOfInhAttr indexes it directly, so the index must lie
 * between 0 and num_inh_attrs-1.
 */
public static final String[] occurs_inh = new String[NAspectProductionSignature.num_inh_attrs];
public static final String[] occurs_syn = new String[NAspectProductionSignature.num_syn_attrs];
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAspectProductionSignature.num_syn_attrs];
/**
 * Typed as Object so it can hold an unevaluated value. The getter overwrites it with the forced
 * NLocation.
 */
protected Object anno_silver_core_location;

protected NAspectProductionSignature(final boolean isUnique, Object a_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = a_silver_core_location;
}

/**
 * Demands the stored value, casts it to NLocation and caches it back into the field, so the
 * forcing happens once. A value of another type throws ClassCastException.
 */
public final NLocation getAnno_silver_core_location() { final Object o = anno_silver_core_location; final NLocation result = (NLocation) Util.demand(o); anno_silver_core_location = result; return result; }

public final int getNumberOfInhAttrs() { return NAspectProductionSignature.num_inh_attrs; }

public final int getNumberOfSynAttrs() { return NAspectProductionSignature.num_syn_attrs; }

public final Lazy getDefaultSynthesized(final int i) { return NAspectProductionSignature.defaultSynthesizedAttributes[i]; }

public final String getNameOfInhAttr(final int i) { return NAspectProductionSignature.occurs_inh[i]; }

public final String getNameOfSynAttr(final int i) { return NAspectProductionSignature.occurs_syn[i]; }

/**
 * Each call builds a new one-element array.
 */
public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }

/**
 * Only the location annotation name matches. Other names throw SilverInternalError, and a null
 * name throws NullPointerException.
 */
public final Object getAnno(final String name) {
if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
throw new SilverInternalError("Invalid annotation " + name);
}

/**
 * Adapts a DecoratedNode to this node type. The two decorate overloads and the type, name, child
 * and prodleton queries delegate to ref or its node, and all remaining production-level members
 * throw SilverInternalError.
 */
public static final class DecorationSiteWrapper extends NAspectProductionSignature {
	private DecoratedNode ref;

	public DecorationSiteWrapper(final DecoratedNode ref) {
		// Casting ref's node to this type throws ClassCastException for any other type. Its
		// location annotation is forced and copied into this wrapper, and isUnique is always true.
		super(true, ((NAspectProductionSignature)ref.getNode()).getAnno_silver_core_location());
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
 * A single descriptor instance, created once when the class loads.
 */
public static final RTTIManager.Nonterminalton<NAspectProductionSignature> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectProductionSignature> {
public final String getName() { return "silver:compiler:definition:core:AspectProductionSignature"; }
/**
 * Hands out the static occurs_inh array itself rather than a copy.
 */
public final String[] getOccursInh() { return occurs_inh; }
}
}
