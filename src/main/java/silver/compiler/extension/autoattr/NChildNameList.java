/*
 * Abstract base for ChildNameList tree nodes: every subclass gets its attribute counts, attribute
 * names and default synthesized attributes from the static tables here, indexed by attribute
 * number, plus a single location annotation. That annotation is kept as an Object until
 * getAnno_silver_core_location first demands it, after which the NLocation replaces it; getAnno
 * looks it up by name through the same method. The nested wrapper turns an already decorated node
 * into something usable as a ChildNameList node by forwarding decoration and structural queries.
 * One Nonterminalton instance gives run-time type lookup the full nonterminal name and the
 * inherited occurrence table.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NLocation;

public abstract class NChildNameList extends common.Node implements silver.core.Alocation {

/**
 * These counts are taken from Init a single time, during class initialisation, and they size the
 * three tables below.
 */
public  static final int num_inh_attrs = silver.compiler.extension.autoattr.Init.count_inh__ON__ChildNameList;

public  static final int num_syn_attrs = silver.compiler.extension.autoattr.Init.count_syn__ON__ChildNameList;

/**
 * Slots start as null, so getNameOfInhAttr or getNameOfSynAttr returns null for an attribute whose
 * name was never stored, and an index below 0 or at or above the count throws
 * ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];

public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];




/**
 * Starts as whatever the constructor received and becomes the NLocation after the first read.
 */
protected Object anno_silver_core_location;

protected NChildNameList(final boolean unique, final Object annoLoc) {
super(unique);
anno_silver_core_location = annoLoc;
}

@Override
public final NLocation getAnno_silver_core_location() {
NLocation tmp = (NLocation) common.Util.demand(anno_silver_core_location);
// Writing the result back skips demanding the raw value again on later calls; if demand yields
// anything other than an NLocation, the cast above throws ClassCastException.
anno_silver_core_location = tmp;
return tmp;
}

@Override
public final int getNumberOfInhAttrs() { return num_inh_attrs; }

@Override
public final int getNumberOfSynAttrs() { return num_syn_attrs; }

@Override
public final common.Lazy getDefaultSynthesized(final int index) {
return defaultSynthesizedAttributes[index];
}

@Override
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }

@Override
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

@Override
public final String[] getAnnoNames() {
// A new array on each call, so a caller that changes it affects no other caller.
return new String[] { "silver:core:location" };
}

@Override
public final Object getAnno(final String annoName) {
// Only this exact, case-sensitive name is accepted; passing null throws NullPointerException at
// this comparison instead of the internal error.
if (annoName.equals("silver:core:location"))
return getAnno_silver_core_location();
throw new common.exceptions.SilverInternalError("Invalid annotation " + annoName);
}

// Wrapper presenting an existing decoration site as a node
public static final class DecorationSiteWrapper extends NChildNameList {
private DecoratedNode ref;

// Special constructors just ignore the children, since we're wrapping a decoration site!
public DecorationSiteWrapper(final DecoratedNode ref) { 
// The cast means only a ChildNameList node can be wrapped, others throw ClassCastException, and a
// null ref throws NullPointerException; the wrapped node's location is demanded here, at
// construction time.
super(true, ((NChildNameList)ref.getNode()).getAnno_silver_core_location());
this.ref = ref; 
}

/**
 * Parent and inherited attributes go unchanged to the wrapped site, and its decorated result is
 * returned as is.
 */
@Override public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inh) { return ref.decorate(parent, inh); }
@Override public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inh, final DecoratedNode a) { return ref.decorate(parent, inh, a); }

// Otherwise we fake up all the basics.
@Override public TypeRep getType() {return ref.getNode().getType(); }
@Override public String getName() { return ref.getNode().getName(); } 
@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
@Override public Object getChild(final int index) { return ref.getNode().getChild(index); }
@Override public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
@Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); } 

// Everything else throws exceptions
@Override public common.Lazy getChildDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public common.Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }  
@Override public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public Node evalUndecorate(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
@Override public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
}

public static final RTTIManager.Nonterminalton<NChildNameList> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NChildNameList> {
@Override
public String getName() {
return "silver:compiler:extension:autoattr:ChildNameList";
}
@Override
public String[] getOccursInh() {
// Gives out the static array itself rather than a copy, so entries stored in it later are visible
// here.
return NChildNameList.occurs_inh;
}
}

}
