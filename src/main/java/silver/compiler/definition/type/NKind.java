/*
 * Acts as the abstract base of every Kind node. Attribute counts come from Init, and the static
 * tables of attribute names and default synthesized equations are shared by all Kind productions;
 * Kind has no annotations. DecorationSiteWrapper puts an existing DecoratedNode where a Kind is
 * expected and sends decoration and structure queries to it. The Nonterminalton reports the
 * nonterminal's name and inherited-attribute names for runtime type information.
 */
package silver.compiler.definition.type;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NKind extends Node {
	/**
	 * These counts size each table below, so an index passed to a getter outside 0 to count minus
	 * one throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Kind;
	public static final int num_syn_attrs = Init.count_syn__ON__Kind;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * An unfilled slot is null, and getDefaultSynthesized returns that null for an attribute
	 * lacking a default.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NKind(final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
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
	public final Lazy getDefaultSynthesized(final int i) {
		return defaultSynthesizedAttributes[i];
	}
	@Override
	public final String getNameOfInhAttr(int index) {
		return occurs_inh[index];
	}
	@Override
	public final String getNameOfSynAttr(int index) {
		return occurs_syn[index];
	}
	/**
	 * Builds a fresh empty array per call, and getAnno below throws SilverInternalError for every
	 * name because Kind has no annotations.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[] {  };
	}
	@Override
	public final Object getAnno(final String index) {
		throw new SilverInternalError("Invalid annotation " + index);
	}
	
	/**
	 * Holds a decorated node in ref: both decorate overloads delegate to it, and type, name, child
	 * and prodleton lookups go through ref.getNode() on each call. All remaining Node hooks throw,
	 * because the wrapper is never decorated on its own.
	 */
	public static final class DecorationSiteWrapper extends NKind {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The uniqueness flag is always true for a wrapper.
			super(true);
			this.ref = ref;
		}

		/**
		 * Decoration is redirected, so the caller gets ref's decoration under the given context
		 * and inherited attributes.
		 */
		@Override
		public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes) {
			return ref.decorate(context, inheritedAttributes);
		}
		
		@Override
		public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final DecoratedNode forwardContext) {
			return ref.decorate(context, inheritedAttributes, forwardContext);
		}
		
		@Override
		public TypeRep getType() { return ref.getNode().getType(); }
		
		@Override
		public String getName() { return ref.getNode().getName(); }
		
		@Override
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		
		@Override
		public Object getChild(final int index) { return ref.getNode().getChild(index); }
		
		@Override
		public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
		
		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
		
		/**
		 * Each of these throws SilverInternalError, so a call here signals that the wrapper was
		 * decorated as if it were a plain node.
		 */
		@Override
		public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		@Override
		public Lazy[] getChildInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		@Override
		public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		@Override
		public Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public Lazy getLocalDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		@Override
		public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public Lazy[] getLocalInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		@Override
		public Lazy getForwardInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		@Override
		public Lazy getSynthesized(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	public static final RTTIManager.Nonterminalton<NKind> nonterminalton = new Nonterminalton();
			public static final class Nonterminalton extends RTTIManager.Nonterminalton<NKind> {
		public Nonterminalton() { }
		@Override
		public String getName() {
			return "silver:compiler:definition:type:Kind";
		}
		/**
		 * Returns occurs_inh itself, not a copy, so names filled in later show through.
		 */
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
