/*
 * Abstract base for Direction tree nodes, which carry no annotations: every subclass gets its
 * attribute counts, attribute names and default synthesized attributes from the static tables
 * here, indexed by attribute number. getAnnoNames reports an empty list and getAnno rejects every
 * name. A nested wrapper lets an already decorated node serve as a Direction node, forwarding
 * decoration and structural queries to it and refusing the rest. One Nonterminalton instance
 * reports the full nonterminal name and the inherited occurrence table for run-time type lookup.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NDirection extends common.Node  {

/**
 * Both counts come from Init once, at class initialisation, and fix the lengths of the tables
 * below.
 */
public  static final int num_inh_attrs = silver.compiler.extension.autoattr.Init.count_inh__ON__Direction;

public  static final int num_syn_attrs = silver.compiler.extension.autoattr.Init.count_syn__ON__Direction;

/**
 * Allocated full of nulls, so a name getter returns null for an attribute number never filled in
 * and throws ArrayIndexOutOfBoundsException for a number outside 0 to count minus 1.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];

/**
 * getDefaultSynthesized returns the entry at the given index as is, so a slot left empty yields
 * null.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];






protected NDirection(final boolean unique) {
super(unique);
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
// A fresh empty array each call, matching getAnno, which accepts no name.
return new String[] {  };
}

@Override
public final Object getAnno(final String annoName) {
// Every name fails here, and a null annoName does not throw NullPointerException: string
// concatenation gives the message Invalid annotation null.
throw new common.exceptions.SilverInternalError("Invalid annotation " + annoName);
}

// Wrapper presenting an existing decoration site as a node
public static final class DecorationSiteWrapper extends NDirection {
private DecoratedNode ref;

// Special constructors just ignore the children, since we're wrapping a decoration site!
public DecorationSiteWrapper(final DecoratedNode ref) { 
// Nothing is read from ref here, so any DecoratedNode is accepted, and a null one fails only on
// the first forwarded call with NullPointerException.
super(true);
this.ref = ref; 
}

/**
 * Both overloads hand parent and inherited attributes straight to the wrapped site and return its
 * result unchanged.
 */
@Override public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inh) { return ref.decorate(parent, inh); }
@Override public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inh, final DecoratedNode a) { return ref.decorate(parent, inh, a); }

// Otherwise we fake up all the basics.
@Override public TypeRep getType() {return ref.getNode().getType(); }
/**
 * Each call re-reads ref.getNode(), so an out-of-range index for getChild or getChildLazy is
 * rejected by the wrapped node, not here.
 */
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

public static final RTTIManager.Nonterminalton<NDirection> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDirection> {
@Override
public String getName() {
return "silver:compiler:extension:autoattr:Direction";
}
@Override
public String[] getOccursInh() {
// The static array itself is returned, not a copy, so later writes to it show through here.
return NDirection.occurs_inh;
}
}

}
