/*
 * Provides the abstract base for NamedTypeExprs tree nodes, which carry a silver:core:location
 * annotation and share static tables of attribute counts, names and default synthesized values.
 * The annotation is kept as a raw object until first read, then replaced by the NLocation obtained
 * from it. getAnno answers only that one name and throws for the rest. The nested wrapper takes
 * its location from the node it wraps, forwards decoration and structural queries to that
 * decorated node, and throws on every call that would need the wrapper decorated directly. The
 * Nonterminalton reports the grammar name and the shared inherited-attribute names.
 */
package silver.compiler.definition.type.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NNamedTypeExprs extends Node implements Alocation  {

	// Start common code

	public final static int num_inh_attrs = Init.count_inh__ON__NamedTypeExprs;
	/**
	 * Together with the inherited count, these bound every index lookup below; a count of 4 allows
	 * indices 0 to 3, and 4 throws ArrayIndexOutOfBoundsException.
	 */
	public final static int num_syn_attrs = Init.count_syn__ON__NamedTypeExprs;
	/**
	 * All slots start null and remain assignable despite final, which fixes only the reference; an
	 * unset slot makes the name getters return null.
	 */
	public final static String[] occurs_inh = new String[num_inh_attrs];
	public final static String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * An unset slot makes getDefaultSynthesized return null for that index.
	 */
	public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Either the constructor's raw argument or, once read, the NLocation demanded from it.
	 */
	protected Object anno_silver_core_location;

	/**
	 * Stores the location unforced; nothing is demanded until the getter runs.
	 */
	protected NNamedTypeExprs(final boolean isUnique, final Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}

	/**
	 * Demands the stored object and saves the result over it, so later calls pass demand an
	 * NLocation; a demanded value of another type throws ClassCastException at the cast.
	 */
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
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
	 * The single name getAnno recognizes, in a fresh array each time.
	 */
	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}

	/**
	 * Calls equals on name, so a null name throws NullPointerException; only the full qualified
	 * name matches.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}

		// Any other name, such as an unqualified "location", ends here.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	// End common code

	// Start code for decoration site
	public static final class DecorationSiteWrapper extends NNamedTypeExprs
	{
		/**
		 * Target of all forwarded decoration and structural calls.
		 */
		private DecoratedNode ref;

		/**
		 * The super call reads the wrapped node's location, forcing it now; ref's node must be an
		 * NNamedTypeExprs or the cast throws ClassCastException, and the wrapper keeps its own
		 * copy of the location afterwards.
		 */
		public DecorationSiteWrapper(DecoratedNode ref)
		{
			super(true, ((NNamedTypeExprs)ref.getNode()).getAnno_silver_core_location()) ;
			this.ref = ref;
		}

		/**
		 * Gives back ref's decoration, so the wrapper itself never gets decorated.
		 */
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes)
		{
			return ref.decorate(parent, inheritedAttributes) ;
		}
		/**
		 * Same delegation, passing transformedFrom along.
		 */
		@Override
    	public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, DecoratedNode transformedFrom)
        {
            return ref.decorate(parent, inheritedAttributes, transformedFrom);
        }

		/* The following methods delegate to the reference node. */
        public TypeRep getType() { return ref.getNode().getType(); }
        /**
         * Every call goes through ref.getNode(), so these report the wrapped node's structure, not
         * the wrapper's.
         */
        public String getName() { return ref.getNode().getName(); }
        public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
        public Object getChild(int index) { return ref.getNode().getChild(index); }
		public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

        /* These versions should NEVER be called! */
        public Lazy getChildDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

        /**
         * These serve only a directly decorated node; because decoration always goes to ref, any
         * call here throws SilverInternalError instead of returning a value.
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

	public static final RTTIManager.Nonterminalton<NNamedTypeExprs> nonterminalton = new Nonterminalton();

	/**
	 * Runtime type descriptor, held by the static nonterminalton field declared above.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedTypeExprs>
	{
	    public String getName() { return "silver:compiler:definition:type:syntax:NamedTypeExprs"; }
	    /**
	     * Returns the shared occurs_inh array, not a copy, so later slot changes are visible.
	     */
	    public String[] getOccursInh() { return occurs_inh; }
		
	}


}
