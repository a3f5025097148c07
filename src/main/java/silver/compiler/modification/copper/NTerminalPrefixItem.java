/*
 * Abstract base for TerminalPrefixItem tree nodes. It provides attribute counts, attribute names
 * and default synthesized values to the runtime, and exposes a single location annotation. The
 * metadata tables are static and sized from Init, while the location is held per instance and
 * resolved lazily through Util.demand, then cached. DecorationSiteWrapper reuses a node that has
 * already been decorated: decoration and structure queries are delegated to it, and attribute
 * access on the wrapper itself throws. The Nonterminalton object names the nonterminal and lists
 * its inherited attributes for RTTIManager.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NTerminalPrefixItem extends Node implements Alocation {

	/**
	 * Init holds the attribute counts for this nonterminal. They bound every valid index into
	 * occurs_inh, occurs_syn and defaultSynthesizedAttributes.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__TerminalPrefixItem;
	public static final int num_syn_attrs = Init.count_syn__ON__TerminalPrefixItem;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Shared by all instances and read by getDefaultSynthesized. It has one slot per synthesized
	 * attribute, and a slot is null until assigned.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected Object anno_silver_core_location;
	protected NTerminalPrefixItem(final boolean unique, Object a_silver_core_location) {
		super(unique);
		anno_silver_core_location = a_silver_core_location;
	}
	@Override
	public final NLocation getAnno_silver_core_location() {
		// Util.demand resolves whatever the constructor stored. Writing the NLocation back means
		// the stored Object is the resolved value from then on. The cast throws if the value is
		// not an NLocation.
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index)
		{ return defaultSynthesizedAttributes[index];	}
	
	@Override
	public final String getNameOfInhAttr(final int index)
		{ return occurs_inh[index]; }

	@Override
	public final String getNameOfSynAttr(final int index)
		{ return occurs_syn[index]; }

	@Override
	public final String[] getAnnoNames()
		{ return new String[] { "silver:core:location" }; }

	public final Object getAnno(final String name) {
		// Only the location annotation exists. An unknown name throws SilverInternalError, and a
		// null name throws NullPointerException from equals.
		if (name.equals("silver:core:location")) return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final class DecorationSiteWrapper extends NTerminalPrefixItem
    {
        private DecoratedNode ref;
        public DecorationSiteWrapper(DecoratedNode ref)
        {
            // Forces the wrapped node's location now and marks the wrapper unique. A wrapped node
            // of another nonterminal makes the cast throw ClassCastException.
            super(true, ((NTerminalPrefixItem)ref.getNode()).getAnno_silver_core_location());
            this.ref = ref;
        }
        public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes) { return ref.decorate(parent, inheritedAttributes); }
        public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, DecoratedNode forwardParent) { return ref.decorate(parent, inheritedAttributes,forwardParent); }
        /**
         * Structural queries read the undecorated node behind ref, so the wrapper's type, name and
         * children match that node's.
         */
        public TypeRep getType() { return ref.getNode().getType(); }
        public String getName() { return ref.getNode().getName(); }
        public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
        public Object getChild(int index) { return ref.getNode().getChild(index); }
        public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
        public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

        // The wrapper itself is never decorated directly, so these are never expected to be called.
        public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        /**
         * All remaining attribute, local and forward methods throw the same SilverInternalError.
         * Callers must use decorate and work with the returned DecoratedNode.
         */
        public Lazy[] getChildInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy getLocalDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy[] getLocalInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy getForwardInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy getSynthesized(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    }

	public static final RTTIManager.Nonterminalton<NTerminalPrefixItem> nonterminalton =
		new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTerminalPrefixItem> {
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:TerminalPrefixItem";
		}
		public String[] getOccursInh()
		{
			// The returned array is the live static field, not a copy, and writes to it are
			// visible through getNameOfInhAttr.
			return NTerminalPrefixItem.occurs_inh;
		}
	}
}
