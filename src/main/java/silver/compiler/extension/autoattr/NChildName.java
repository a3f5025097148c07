/*
 * Abstract base for ChildName tree nodes, shared by every subclass: it answers attribute counts,
 * attribute names and default synthesized attributes from static tables indexed by attribute
 * number, and carries one location annotation. The location is held as an Object that
 * getAnno_silver_core_location demands on first read and caches as an NLocation, and getAnno is
 * the by-name route to that same value. A nested wrapper lets an already decorated node act as a
 * ChildName node, forwarding decoration and structural queries to it. A single Nonterminalton
 * instance reports the nonterminal's full name and its inherited occurrence table for run-time
 * type lookup.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NLocation;

public abstract class NChildName extends common.Node implements silver.core.Alocation {

/**
 * Both counts are read from Init once, when this class is initialised, and they fix the lengths of
 * the tables below.
 */
public  static final int num_inh_attrs = silver.compiler.extension.autoattr.Init.count_inh__ON__ChildName;

public  static final int num_syn_attrs = silver.compiler.extension.autoattr.Init.count_syn__ON__ChildName;

/**
 * Indexed by attribute number and allocated full of nulls, so a name getter returns null for any
 * slot never written and throws ArrayIndexOutOfBoundsException for an index outside 0 to count
 * minus 1.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];

public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];




/**
 * Holds the constructor's value until the first read, then the demanded NLocation.
 */
protected Object anno_silver_core_location;

protected NChildName(final boolean unique, final Object annoLoc) {
super(unique);
anno_silver_core_location = annoLoc;
}

@Override
public final NLocation getAnno_silver_core_location() {
NLocation tmp = (NLocation) common.Util.demand(anno_silver_core_location);
// Storing the result back means demand runs on the raw value only once; a result that is not an
// NLocation fails the cast above with ClassCastException.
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
return new String[] { "silver:core:location" };
}

@Override
public final Object getAnno(final String annoName) {
// Exact, case-sensitive match against the one supported name; a null annoName throws
// NullPointerException here rather than the internal error below.
if (annoName.equals("silver:core:location"))
return getAnno_silver_core_location();
throw new common.exceptions.SilverInternalError("Invalid annotation " + annoName);
}

// Wrapper presenting an existing decoration site as a node
public static final class DecorationSiteWrapper extends NChildName {
private DecoratedNode ref;

// Special constructors just ignore the children, since we're wrapping a decoration site!
public DecorationSiteWrapper(final DecoratedNode ref) { 
// Casting the wrapped node to NChildName makes wrapping any other kind of node throw
// ClassCastException, and a null ref throws NullPointerException; the location is demanded now, at
// construction, not on first read.
super(true, ((NChildName)ref.getNode()).getAnno_silver_core_location());
this.ref = ref; 
}

/**
 * Both overloads pass parent and inherited attributes straight to the wrapped site and return its
 * result unchanged.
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

public static final RTTIManager.Nonterminalton<NChildName> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NChildName> {
@Override
public String getName() {
return "silver:compiler:extension:autoattr:ChildName";
}
@Override
public String[] getOccursInh() {
// Returns the shared static array itself, not a copy, so later writes to it show through here.
return NChildName.occurs_inh;
}
}

}
