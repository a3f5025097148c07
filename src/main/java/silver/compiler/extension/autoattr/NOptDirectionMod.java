/*
 * Abstract base for OptDirectionMod tree nodes, which have no annotations; its subclasses all take
 * attribute counts, attribute names and default synthesized attributes from the static tables
 * here, indexed by attribute number. getAnnoNames answers with an empty array and getAnno throws
 * for every name. The nested wrapper makes an already decorated node usable as an OptDirectionMod
 * node, forwarding decoration and structure and refusing everything else. A single Nonterminalton
 * instance hands run-time type lookup the full nonterminal name and the inherited occurrence
 * table.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NOptDirectionMod extends common.Node  {

/**
 * Taken from Init a single time, during class initialisation; the table lengths below are fixed
 * from these values.
 */
public  static final int num_inh_attrs = silver.compiler.extension.autoattr.Init.count_inh__ON__OptDirectionMod;

public  static final int num_syn_attrs = silver.compiler.extension.autoattr.Init.count_syn__ON__OptDirectionMod;

/**
 * Slots begin as null, so getNameOfInhAttr or getNameOfSynAttr returns null for an unset
 * attribute, and an index below 0 or at or above the count throws ArrayIndexOutOfBoundsException.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];

/**
 * getDefaultSynthesized hands back the slot at the requested index unchanged, which is null until
 * something is stored there.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];






protected NOptDirectionMod(final boolean unique) {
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
// New and empty on each call, consistent with getAnno accepting no name at all.
return new String[] {  };
}

@Override
public final Object getAnno(final String annoName) {
// Rejects every name; a null annoName still reaches this throw, because concatenation turns it
// into the message Invalid annotation null.
throw new common.exceptions.SilverInternalError("Invalid annotation " + annoName);
}

// Wrapper presenting an existing decoration site as a node
public static final class DecorationSiteWrapper extends NOptDirectionMod {
private DecoratedNode ref;

// Special constructors just ignore the children, since we're wrapping a decoration site!
public DecorationSiteWrapper(final DecoratedNode ref) { 
// The constructor does not touch ref, so any DecoratedNode is accepted; a null ref surfaces only
// as NullPointerException on the first forwarded call.
super(true);
this.ref = ref; 
}

/**
 * Parent and inherited attributes pass unchanged to the wrapped site, and its result is returned
 * as is.
 */
@Override public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inh) { return ref.decorate(parent, inh); }
@Override public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inh, final DecoratedNode a) { return ref.decorate(parent, inh, a); }

// Otherwise we fake up all the basics.
@Override public TypeRep getType() {return ref.getNode().getType(); }
/**
 * ref.getNode() is fetched again on each call, so bounds on child indexes are enforced by the
 * wrapped node rather than by the wrapper.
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

public static final RTTIManager.Nonterminalton<NOptDirectionMod> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOptDirectionMod> {
@Override
public String getName() {
return "silver:compiler:extension:autoattr:OptDirectionMod";
}
@Override
public String[] getOccursInh() {
// Hands out the shared static array rather than a copy, so entries stored later are visible
// through it.
return NOptDirectionMod.occurs_inh;
}
}

}
