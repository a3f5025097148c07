/*
 * Abstract runtime node type for AspectRHSElem trees. It keeps the per-type attribute counts, name
 * tables and default-synthesized slots in static fields that the final getters index into. Each
 * node has one location annotation, which is forced on first read and cached. The nested wrapper
 * routes decoration and structure queries to an existing DecoratedNode, and nonterminalton
 * supplies run-time type information.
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

public abstract class NAspectRHSElem extends Node implements Alocation {
/**
 * Both counts come from Init and set the lengths of the three static arrays declared next.
 */
public static final int num_inh_attrs = Init.count_inh__ON__AspectRHSElem;
public static final int num_syn_attrs = Init.count_syn__ON__AspectRHSElem;
/**
 * Filled with nulls when the class loads. Indexing outside 0 to num_inh_attrs-1 through
 * getNameOfInhAttr throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[NAspectRHSElem.num_inh_attrs];
public static final String[] occurs_syn = new String[NAspectRHSElem.num_syn_attrs];
/**
 * Indexed like occurs_syn. getDefaultSynthesized returns null for a slot where nothing has been
 * stored.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAspectRHSElem.num_syn_attrs];
/**
 * Keeps the location unforced until first requested, then caches the forced NLocation.
 */
protected Object anno_silver_core_location;

protected NAspectRHSElem(final boolean isUnique, Object a_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = a_silver_core_location;
}

/**
 * Forces the field through Util.demand, casts the result to NLocation and writes it back for later
 * calls. A wrong type fails with ClassCastException.
 */
public final NLocation getAnno_silver_core_location() { final Object o = anno_silver_core_location; final NLocation result = (NLocation) Util.demand(o); anno_silver_core_location = result; return result; }

public final int getNumberOfInhAttrs() { return NAspectRHSElem.num_inh_attrs; }

public final int getNumberOfSynAttrs() { return NAspectRHSElem.num_syn_attrs; }

public final Lazy getDefaultSynthesized(final int i) { return NAspectRHSElem.defaultSynthesizedAttributes[i]; }

public final String getNameOfInhAttr(final int i) { return NAspectRHSElem.occurs_inh[i]; }

public final String getNameOfSynAttr(final int i) { return NAspectRHSElem.occurs_syn[i]; }

public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }

/**
 * Accepts only the location name. Other names throw SilverInternalError, and a null name throws
 * NullPointerException.
 */
public final Object getAnno(final String name) {
if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
throw new SilverInternalError("Invalid annotation " + name);
}

/**
 * Wraps a DecoratedNode so it can be used as an undecorated AspectRHSElem. Decoration is delegated
 * to ref, and structural queries go to ref's node. Every production-level query throws
 * SilverInternalError.
 */
public static final class DecorationSiteWrapper extends NAspectRHSElem {
	private DecoratedNode ref;

	public DecorationSiteWrapper(final DecoratedNode ref) {
		// ref's node must be an AspectRHSElem, or the cast throws ClassCastException. Its location
		// is forced and copied, with isUnique always true.
		super(true, ((NAspectRHSElem)ref.getNode()).getAnno_silver_core_location());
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
 * Shared descriptor instance, built once at class load.
 */
public static final RTTIManager.Nonterminalton<NAspectRHSElem> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectRHSElem> {
public final String getName() { return "silver:compiler:definition:core:AspectRHSElem"; }
/**
 * Returns the static occurs_inh array itself, not a copy.
 */
public final String[] getOccursInh() { return occurs_inh; }
}
}
