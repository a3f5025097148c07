/*
 * Provides the abstract runtime node type for the PrimPattern nonterminal, with the
 * per-nonterminal attribute tables and a location annotation that every subclass shares. The
 * attribute counts come from this package's Init and fix the length of the name and
 * default-synthesized arrays, which the final getters index directly. The location is kept as a
 * plain object and forced to an NLocation when first asked for. DecorationSiteWrapper stands in
 * for an already decorated node, handing decoration and structural queries to it. Nonterminalton
 * exposes the nonterminal's name and inherited-attribute names for runtime type information.
 */
package silver.compiler.modification.primitivepattern;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NPrimPattern extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__PrimPattern;
	public static final int num_syn_attrs = Init.count_syn__ON__PrimPattern;
	/**
	 * Entries start as null. An index at or beyond the count throws ArrayIndexOutOfBoundsException
	 * in the getters below.
	 */
	public static final String[] occurs_inh = new String[NPrimPattern.num_inh_attrs];
	public static final String[] occurs_syn = new String[NPrimPattern.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NPrimPattern.num_syn_attrs];

	/**
	 * Passes the stored value through Util.demand, casts it to NLocation and writes the result
	 * back, so later calls reuse the forced value instead of demanding it again.
	 */
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return NPrimPattern.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NPrimPattern.num_syn_attrs; }
	public final Lazy getDefaultSynthesized(int index) { return NPrimPattern.defaultSynthesizedAttributes[index]; }

	public final String getNameOfInhAttr(int index) { return NPrimPattern.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NPrimPattern.occurs_syn[index]; }
	/**
	 * Returns a fresh array on each call, so a caller that changes it does not affect other
	 * callers.
	 */
	public final String[] getAnnoNames() {
		return new String[]{"silver:core:location"};
	}

	/**
	 * Only the exact name silver:core:location is accepted. Any other name throws
	 * SilverInternalError, and a null name throws NullPointerException from equals.
	 */
	public final Object getAnno(String name) {
		if(name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}

	protected Object anno_silver_core_location;
	protected NPrimPattern(boolean isUnique, Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}

	public static final class DecorationSiteWrapper extends NPrimPattern {
		private DecoratedNode ref;

		/**
		 * Forces the wrapped node's location at once and marks the wrapper unique. The cast throws
		 * ClassCastException when ref's node is not a PrimPattern.
		 */
		public DecorationSiteWrapper(DecoratedNode ref) {
			super(true, ((NPrimPattern)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		/**
		 * Both decorate overloads return the referenced DecoratedNode's decorate result for the
		 * same arguments; the wrapper adds no decoration of its own.
		 */
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs) {
			return ref.decorate(parent, inhs);
		}
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode forward) {
			return ref.decorate(parent, inhs, forward);
		}
		public TypeRep getType() {
			return ref.getNode().getType();
		}
		public String getName() {
			return ref.getNode().getName();
		}
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}
		public Object getChild(int i) {
			return ref.getNode().getChild(i);
		}
		public Object getChildLazy(int i) {
			return ref.getNode().getChildLazy(i);
		}
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		/**
		 * From here to the end of the wrapper every accessor throws SilverInternalError, so only
		 * decorate and the structural getters above work on a wrapper.
		 */
		public Lazy getChildDecSite(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocal(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocalDecSite(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean getLocalIsForward(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getForwardInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getSynthesized(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final RTTIManager.Nonterminalton<NPrimPattern> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPrimPattern> {
		public String getName() {
			return "silver:compiler:modification:primitivepattern:PrimPattern";
		}
		/**
		 * Returns the shared occurs_inh array itself, not a copy, so writes through it change
		 * NPrimPattern.occurs_inh.
		 */
		public String[] getOccursInh() {
			return NPrimPattern.occurs_inh;
		}
	}
}
