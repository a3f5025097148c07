/*
 * Serves as the abstract base of every Context node. It fixes the inherited and synthesized
 * attribute counts from Init, keeps static name and default-equation tables shared by all
 * productions, and declares that Context has no annotations. DecorationSiteWrapper lets an already
 * decorated node stand where a Context node is expected, passing decoration and structure queries
 * to that node. The Nonterminalton exposes the nonterminal's name and inherited-attribute list for
 * runtime type information.
 */
package silver.compiler.definition.type;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NContext extends Node {
	/**
	 * Both counts size every table below, so any index given to the getters must lie between 0 and
	 * the count minus one, or the access throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Context;
	public static final int num_syn_attrs = Init.count_syn__ON__Context;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Slots hold null until filled, so getDefaultSynthesized returns null for an attribute without
	 * a default equation.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NContext(final boolean isUniqueInvocation) {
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
	 * Returns a new empty array on each call, and getAnno below throws SilverInternalError for any
	 * name it is given, since Context has no annotations.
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
	 * Wraps a DecoratedNode: decorate calls go to ref, and the type, name, child and prodleton
	 * queries read ref.getNode() on each call. Every hook the decoration machinery would use to
	 * decorate the wrapper itself throws.
	 */
	public static final class DecorationSiteWrapper extends NContext {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Always built with isUniqueInvocation true.
			super(true);
			this.ref = ref;
		}

		/**
		 * The result is whatever ref.decorate produces for the same context and inherited
		 * attributes, not a decoration of the wrapper.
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
		 * Reaching any of these throwing members means the wrapper itself was treated as an
		 * ordinary node to decorate.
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

	public static final RTTIManager.Nonterminalton<NContext> nonterminalton = new Nonterminalton();
			public static final class Nonterminalton extends RTTIManager.Nonterminalton<NContext> {
		public Nonterminalton() { }
		@Override
		public String getName() {
			return "silver:compiler:definition:type:Context";
		}
		/**
		 * Hands out the shared occurs_inh array itself, so entries stored there later are visible
		 * to callers.
		 */
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
