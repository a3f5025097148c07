/*
 * Forms the abstract base of every PolyType node. It takes its inherited and synthesized attribute
 * counts from Init and keeps static attribute-name and default-equation tables that all PolyType
 * productions share; PolyType carries no annotations. DecorationSiteWrapper lets an already
 * decorated node take the place of a PolyType, passing decoration and structural queries through.
 * The Nonterminalton supplies the nonterminal's name and inherited-attribute list for runtime type
 * information.
 */
package silver.compiler.definition.type;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NPolyType extends Node {
	/**
	 * The tables below are sized by these counts, so any getter index must be at least 0 and below
	 * its count, or ArrayIndexOutOfBoundsException is thrown.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__PolyType;
	public static final int num_syn_attrs = Init.count_syn__ON__PolyType;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Entries are null until filled, so getDefaultSynthesized yields null for an attribute that
	 * has no default equation.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NPolyType(final boolean isUniqueInvocation) {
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
	 * Each call returns a new empty array, and getAnno below throws SilverInternalError for any
	 * name, as PolyType declares no annotations.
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
	 * Stands in for the decorated node in ref: decoration goes to ref, and the type, name, child
	 * and prodleton queries read ref.getNode() on each call. The other Node hooks throw, since the
	 * wrapper itself is never decorated.
	 */
	public static final class DecorationSiteWrapper extends NPolyType {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// A wrapper is always created with isUniqueInvocation true.
			super(true);
			this.ref = ref;
		}

		/**
		 * Hands decoration to ref with the same context and inherited attributes, so the result is
		 * ref's decoration and not the wrapper's.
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
		 * These members all throw SilverInternalError, so reaching one means the wrapper was
		 * decorated directly as an ordinary node.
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

	public static final RTTIManager.Nonterminalton<NPolyType> nonterminalton = new Nonterminalton();
			public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPolyType> {
		public Nonterminalton() { }
		@Override
		public String getName() {
			return "silver:compiler:definition:type:PolyType";
		}
		/**
		 * Gives out the same occurs_inh array the class holds, so later entries in it are visible
		 * to callers.
		 */
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
