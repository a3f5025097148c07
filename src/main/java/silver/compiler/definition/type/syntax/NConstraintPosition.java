/*
 * Provides the abstract base for ConstraintPosition tree nodes, whose attribute counts and name
 * tables are static and shared by every instance and subclass. Lookups by index go straight into
 * those tables, so the counts from Init fix the valid index range. Nodes of this kind declare no
 * annotations. The nested wrapper stands in for an already decorated node: decoration and
 * structural queries go to that node, and any call that would need the wrapper itself decorated
 * throws. The Nonterminalton publishes the grammar name and the shared inherited-attribute names.
 */
package silver.compiler.definition.type.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NConstraintPosition extends Node {

	// Start common code

	public final static int num_inh_attrs = Init.count_inh__ON__ConstraintPosition;
	/**
	 * This count sizes occurs_syn and defaultSynthesizedAttributes, as the inherited count sizes
	 * occurs_inh; with a count of 3, indices 0 to 2 are valid and index 3 throws
	 * ArrayIndexOutOfBoundsException in the getters below.
	 */
	public final static int num_syn_attrs = Init.count_syn__ON__ConstraintPosition;
	/**
	 * Every slot starts as null, and final fixes only the array reference, so slots can still be
	 * assigned; an unset slot makes the name getters return null.
	 */
	public final static String[] occurs_inh = new String[num_inh_attrs];
	public final static String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * A slot left null makes getDefaultSynthesized return null for that index.
	 */
	public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];


	/**
	 * The flag goes straight to Node; being protected, only subclasses such as the wrapper below
	 * can create nodes.
	 */
	protected NConstraintPosition(final boolean isUnique) {
		super(isUnique);
	}

	public final int getNumberOfInhAttrs()
	{
		return num_inh_attrs;
	}
	public final int getNumberOfSynAttrs() 
	{
		return num_syn_attrs;
	}
	
	public final Lazy getDefaultSynthesized(final int index)
	{
		return defaultSynthesizedAttributes[index];
	}
	
	public final String getNameOfInhAttr(final int attrIndex)
	{
		return occurs_inh[attrIndex] ;
	}

	public final String getNameOfSynAttr(final int attrIndex)
	{
		return occurs_syn[attrIndex] ;
	}
	

	/**
	 * A fresh empty array on each call, so no caller can change what later callers see.
	 */
	public final String[] getAnnoNames() { return new String[] {}; }

	/**
	 * With no annotations declared, every name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	// End common code

	// Start code for decoration site
	public static final class DecorationSiteWrapper extends NConstraintPosition
	{
		/**
		 * The decorated node that all forwarded calls go to, set once in the constructor.
		 */
		private DecoratedNode ref;

		/**
		 * Passes true as isUnique and stores ref unchecked, so a null ref fails only when a
		 * forwarded method first uses it.
		 */
		public DecorationSiteWrapper(DecoratedNode ref)
		{
			super(true);
			this.ref = ref;
		}

		/**
		 * Hands decoration to ref, so the result is ref's decoration and the wrapper itself never
		 * becomes a decorated node.
		 */
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes)
		{
			return ref.decorate(parent, inheritedAttributes) ;
		}
		/**
		 * Same as the two-argument form, passing transformedFrom through to ref as well.
		 */
		@Override
    	public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, DecoratedNode transformedFrom)
        {
            return ref.decorate(parent, inheritedAttributes, transformedFrom);
        }

		/* The following methods delegate to the reference node. */
        public TypeRep getType() { return ref.getNode().getType(); }
        /**
         * Each of these reads ref.getNode() on every call, so the answers always reflect the node
         * ref holds.
         */
        public String getName() { return ref.getNode().getName(); }
        public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
        public Object getChild(int index) { return ref.getNode().getChild(index); }
		public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

        /* These versions should NEVER be called! */
        public Lazy getChildDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

        /**
         * Child and local lookups are needed only when a node is decorated itself; because
         * decorate always goes to ref, reaching any of these throws SilverInternalError instead of
         * returning a value.
         */
        @Override
        public Lazy[] getChildInheritedAttributes(final int index){
          throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
        }

        public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public String getNameOfLocalAttr(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy getLocal(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy getLocalDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public boolean getLocalIsForward(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy[] getLocalInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

        /**
         * Forward, undecorate and synthesized lookups throw for the same reason.
         */
        public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Node evalForward(common.DecoratedNode dn) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Node evalUndecorate(common.DecoratedNode dn) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy getForwardInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
        public Lazy getSynthesized(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    }
	// End code for decoration site

	public static final RTTIManager.Nonterminalton<NConstraintPosition> nonterminalton = new Nonterminalton();

	/**
	 * Runtime type descriptor, held in the single static nonterminalton instance declared above.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NConstraintPosition>
	{
		public String getName() { return "silver:compiler:definition:type:syntax:ConstraintPosition"; }
		/**
		 * Returns the shared occurs_inh array itself, not a copy, so later changes to its slots
		 * show here.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		
	}


}
