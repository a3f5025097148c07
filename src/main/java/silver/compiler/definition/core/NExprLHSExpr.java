/*
 * Supplies the attribute tables, the location annotation and the runtime type record for nodes of
 * the nonterminal "silver:compiler:definition:core:ExprLHSExpr". Class-wide arrays, sized once
 * from counts in Init, map attribute indexes to names and to default synthesized values, and every
 * instance reads them through the index getters. Each instance holds one annotation, which may
 * arrive unevaluated and becomes an NLocation on first read. The nested wrapper lets an already
 * decorated node stand where an NExprLHSExpr is expected, and Nonterminalton reports the name and
 * inherited-attribute table.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Subclasses pass the location through the protected constructor; the static arrays below are
 * shared by all subclasses, so an entry stored once is seen by every NExprLHSExpr.
 */
public abstract class NExprLHSExpr extends common.Node implements Alocation {

	// Fields for storing count of occurrenced attributes 
	public static final int num_inh_attrs = Init.count_inh__ON__ExprLHSExpr;
	/**
	 * Both counts are read from Init when NExprLHSExpr is initialised, fixing the array lengths
	 * below; a later change to Init would not resize them.
	 */
	public static final int num_syn_attrs = Init.count_syn__ON__ExprLHSExpr;
	/**
	 * Entries start null; getNameOfInhAttr and Nonterminalton read this same array, so the name at
	 * index k is the one reported for inherited attribute k.
	 */
	public static final String[] occurs_inh = new String[NExprLHSExpr.num_inh_attrs];
	public static final String[] occurs_syn = new String[NExprLHSExpr.num_syn_attrs];
	/**
	 * Entry k is the default Lazy for synthesized attribute k, or null where none was stored.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NExprLHSExpr.num_syn_attrs];

    /**
     * Holds the constructor argument until the first getAnno_silver_core_location call, then the
     * NLocation it produced.
     */
    protected Object anno_silver_core_location;

	protected NExprLHSExpr(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	// Forces the lazily supplied annotation once and caches the result
	public final NLocation getAnno_silver_core_location() {
		// Throws ClassCastException if the demanded value is not an NLocation.
		NLocation result = (NLocation)common.Util.demand(this.anno_silver_core_location);
		// Later calls start from the computed NLocation rather than the original argument.
		this.anno_silver_core_location = result;
		return result;
	}

	/**
	 * A class-wide count, so every NExprLHSExpr subclass answers the same.
	 */
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * synIndex must lie in 0..num_syn_attrs-1; with 5 synthesized attributes, index 5 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final common.Lazy getDefaultSynthesized(int synIndex) {
		return defaultSynthesizedAttributes[synIndex];
	}

	/**
	 * Same index rule against occurs_inh; an index never filled gives null.
	 */
	public final String getNameOfInhAttr(int attrIndex) {
		return occurs_inh[attrIndex];
	}

	public final String getNameOfSynAttr(int attrIndex) {
		return occurs_syn[attrIndex];
	}

	
	/**
	 * A new one-element array on each call, so callers may change it freely; its one name is the
	 * only one getAnno accepts.
	 */
	public final String[] getAnnoNames() { 
		return new String[]{
			"silver:core:location"
 		};
	}
	
	public final Object getAnno(final String name) {
		// Exact, case-sensitive match; a null name throws NullPointerException from equals.
		if (name.equals("silver:core:location")) return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	
	// Stands in for an already decorated node; decoration and inspection are delegated to it
	public static final class DecorationSiteWrapper extends NExprLHSExpr {
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(final common.DecoratedNode r) {
			// The wrapped node must be an NExprLHSExpr or the cast throws; its location is forced
			// here, at wrap time, and isUnique is always true.
			super(true, ((silver.compiler.definition.core.NExprLHSExpr)(r.getNode())).getAnno_silver_core_location());
			this.ref = r;
		}
		public final common.DecoratedNode decorate(final common.DecoratedNode f, final common.Lazy[] i) {
			// Decoration goes to the wrapped node with the same parent and inherited attributes,
			// so the result comes from ref, not this wrapper.
			return ref.decorate(f, i);
		}
		public final common.DecoratedNode decorate(final common.DecoratedNode f, final common.Lazy[] i, final common.DecoratedNode fw) {
			// The three-argument form also passes fw through unchanged.
			return ref.decorate(f, i, fw);
		}
		/**
		 * These inspection queries read ref.getNode(), so type, name, children and production
		 * match the original node.
		 */
		public final TypeRep getType() { return ref.getNode().getType(); }
		public final String getName() { return ref.getNode().getName(); }
		public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public final Object getChild(final int index) { return ref.getNode().getChild(index); }
		public final Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
		public final RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }
		/**
		 * Every per-child, local, forward and synthesized attribute hook from here on throws
		 * SilverInternalError, since decorate hands evaluation to ref.
		 */
		public final common.Lazy getChildDecSite(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final common.Lazy[] getChildInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		public final int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final String getNameOfLocalAttr(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final common.Lazy getLocal(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final common.Lazy getLocalDecSite(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final boolean getLocalIsForward(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final common.Lazy[] getLocalInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		/**
		 * Even hasForward throws, so it cannot be used to probe the wrapper.
		 */
		public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final common.Node evalForward(final common.DecoratedNode c) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public final common.Node evalUndecorate(final common.DecoratedNode c) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public final common.Lazy getForwardInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * Synthesized values must come from the node that decorate returns.
		 */
		public final common.Lazy getSynthesized(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	/**
	 * Runtime type information for this nonterminal.
	 */
	public static final RTTIManager.Nonterminalton<NExprLHSExpr> nonterminalton =
			new Nonterminalton();

	/**
	 * Backs the static nonterminalton field; getName gives the full colon-separated nonterminal
	 * name.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NExprLHSExpr> {
		public final String getName() { return "silver:compiler:definition:core:ExprLHSExpr"; }
		
		/**
		 * Returns the static array itself, not a copy.
		 */
		public final String[] getOccursInh() { return occurs_inh; }
	}
	
}
