/*
 * NMessage is the abstract base node for the Message nonterminal. Its static tables are sized from
 * the Init counts and shared by every instance, and the instance accessors read them by index.
 * Each node keeps an immutable origin. The nested Nonterminalton gives the runtime its name and
 * inherited-attribute names. DecorationSiteWrapper stands in for an already decorated node:
 * decoration and traversal calls go to that node, the other decoration internals throw, and
 * changing origin builds a new wrapper around the same reference.
 */
package silver.langutil;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.exceptions.SilverInternalError;

import silver.core.NOriginInfo;

public abstract class NMessage extends Node implements Tracked {
	/**
	 * These counts set the lengths of the three arrays below. The arrays start as nulls, and
	 * nothing in this class fills them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Message;
	public static final int num_syn_attrs = Init.count_syn__ON__Message;
	public static final String [] occurs_inh = new String [num_inh_attrs];
	public static final String [] occurs_syn = new String [num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Indexes are not checked here, so an out-of-range index throws ArrayIndexOutOfBoundsException
	 * and an unset slot returns null.
	 */
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * Message has no annotations, so the name list is always empty and getAnno throws for any
	 * name.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new SilverInternalError("Invalid annotation " + name); }

	/**
	 * isUnique goes straight to Node, and origin is stored unchanged.
	 */
	protected NMessage(NOriginInfo origin, boolean isUnique) {
		super(isUnique);
		this.origin = origin;
	}
	/**
	 * getOccursInh returns the shared static array itself, so changes made through it are seen by
	 * every caller.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMessage> {
		public String getName() { return "silver:langutil:Message"; }
		public String[] getOccursInh() { return occurs_inh; }
	}
	/**
	 * One instance serves as the runtime type descriptor for every NMessage.
	 */
	public static final RTTIManager.Nonterminalton<NMessage> nonterminalton = new Nonterminalton();

	protected final NOriginInfo origin;
	public final NOriginInfo getOrigin() { return origin; }

	// Specialization for decoration sites
	public static final class DecorationSiteWrapper extends NMessage {
		/**
		 * The decorated node this wrapper stands for. It is set only by the constructor.
		 */
		private common.DecoratedNode ref;
		/**
		 * The wrapper always passes true for isUnique.
		 */
		public DecorationSiteWrapper(NOriginInfo origin, common.DecoratedNode ref) { super(origin, true); this.ref = ref; }

		// Decoration-related methods that should go through the reference
		@Override public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs) { return ref.decorate(parent, inhs); }
		/**
		 * Both decorate overloads pass the parent, the inherited attributes and any forward parent
		 * to ref, so the result is ref's decoration rather than a new one for this wrapper.
		 */
		@Override public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.DecoratedNode fwdParent) { return ref.decorate(parent, inhs, fwdParent); }

		// Delegated methods (for traversal and such)
		@Override public common.TypeRep getType() { return ref.getNode().getType(); }
		/**
		 * Each call reads through ref.getNode(), so the wrapper reports the wrapped node's type,
		 * name, children and production.
		 */
		@Override public String getName() { return ref.getNode().getName(); }
		@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		@Override public Object getChild(int child) { return ref.getNode().getChild(child); }
		@Override public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }
		@Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		// Abstract methods that should NEVER get called for a decoration site wrapper
		@Override public common.Lazy getChildDecSite(int child) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * Decoration goes through ref, so these per-node hooks should never run on a wrapper, and
		 * each one throws SilverInternalError.
		 */
		@Override public common.Lazy[] getChildInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public common.Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public common.Lazy getLocalDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public common.Lazy[] getLocalInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Node evalForward(common.DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Node evalUndecorate(common.DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public common.Lazy getForwardInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public common.Lazy getSynthesized(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		/**
		 * A wrapper only stands for a decoration site, so duplicating it as part of an undecorated
		 * tree is treated as an internal error.
		 */
		@Override
		public NMessage duplicate(Node redex, common.ConsCell notes) { throw new SilverInternalError("Decoration site wrapper node should not exist in undecorated tree!"); }
		/**
		 * origin is final, so a new wrapper with the new origin and the same ref is returned, and
		 * this one is left as it was.
		 */
		@Override
		public NMessage updateOriginInfo(NOriginInfo oi) { return new DecorationSiteWrapper(oi, ref); }
	}
}
