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

 public abstract class NTermList extends Node implements Alocation {
/**
 * Set from Init when the class loads; declared first so the arrays below are sized from values
 * already in place.
 */
public static final int num_inh_attrs = Init.count_inh__ON__TermList;
public static final int num_syn_attrs = Init.count_syn__ON__TermList;
/**
 * Every slot starts null and the arrays are shared by all instances; a name lookup returns
 * whatever has been stored at that index when it runs.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Holds one entry per synthesized attribute, using the same indices as occurs_syn.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NTermList.num_syn_attrs];

/**
 * The location is stored as given, possibly unevaluated, and only resolved when the getter first
 * runs.
 */
protected NTermList(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = a_silver_core_location;
}

/**
 * Typed Object since it holds the pending location first and the resolved NLocation after the
 * first getter call.
 */
protected Object anno_silver_core_location;
// Forces the location thunk once and caches the result.
@Override
public final NLocation getAnno_silver_core_location() {
	// A demanded value that is not an NLocation makes this cast throw ClassCastException.
	NLocation result = (NLocation) Util.demand(anno_silver_core_location);
	// Caching the result in the field means subsequent calls start from the resolved NLocation.
	this.anno_silver_core_location = result;
	return result;
}

@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
/**
 * These getters throw ArrayIndexOutOfBoundsException for any index outside 0 to the matching count
 * minus one.
 */
@Override public final Lazy getDefaultSynthesized(final int index) { return NTermList.defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(final int index) { return NTermList.occurs_inh[index]; }
@Override public final String getNameOfSynAttr(final int index) { return NTermList.occurs_syn[index]; }

@Override
public final String[] getAnnoNames() {
	// Built anew on each call, so callers cannot change what other callers receive.
	return new String[] { "silver:core:location" };
}

@Override
public final Object getAnno(final String name) {
	// A null name throws NullPointerException; every name except the one listed by getAnnoNames
	// throws SilverInternalError.
	if (name.equals("silver:core:location")) {
		return getAnno_silver_core_location(); } else {
		throw new SilverInternalError("Invalid annotation " + name);
	}
}

	// Stands in for an already decorated node; only delegation to it is supported.
	public static final class DecorationSiteWrapper extends NTermList {
		/**
		 * The decorated node that receives every supported call; set once by the constructor.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Demands the wrapped node's location at construction; the cast throws
			// ClassCastException if that node is not a TermList.
			super(true, ((NTermList) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh) {
			// Decoration is passed straight to ref with the same parent and inherited attributes,
			// so the wrapper never becomes a decorated node of its own.
			return ref.decorate(parent, inh);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final DecoratedNode forward) {
			return ref.decorate(parent, inh, forward);
		}

		@Override
		public TypeRep getType() {
			// Type, name, child and prodleton queries read ref's undecorated node, so they match
			// the wrapped node exactly.
			return ref.getNode().getType();
		}

		@Override
		public String getName() {
			return ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int index) {
			return ref.getNode().getChild(index);
		}

		@Override
		public Object getChildLazy(final int index) {
			return ref.getNode().getChildLazy(index);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public Lazy getChildDecSite(int index) {
			// All in-place decoration hooks throw, because any decoration of the wrapper is
			// redirected to ref.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * One shared instance; its getOccursInh exposes the live occurs_inh array, so later writes to
	 * that array are seen through it.
	 */
	public static final RTTIManager.Nonterminalton<NTermList> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTermList> {
		@Override
 public String getName() {
			return "silver:compiler:modification:copper:TermList";
		}

		@Override
 public String[] getOccursInh() {
			return NTermList.occurs_inh;
		}
	}
}
