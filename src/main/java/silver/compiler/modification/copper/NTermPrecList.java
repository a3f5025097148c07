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

 public abstract class NTermPrecList extends Node implements Alocation {
/**
 * Read from Init at class load and placed before the arrays so each array is sized from an already
 * assigned count.
 */
public static final int num_inh_attrs = Init.count_inh__ON__TermPrecList;
public static final int num_syn_attrs = Init.count_syn__ON__TermPrecList;
/**
 * The name arrays are created with all slots null and shared by every instance; lookups return
 * whatever has been stored at that index when they run.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Same indices as occurs_syn, with one entry for each synthesized attribute.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NTermPrecList.num_syn_attrs];

/**
 * The location is kept as passed in, possibly unevaluated; resolving it is left to the getter.
 */
protected NTermPrecList(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = a_silver_core_location;
}

/**
 * Object rather than NLocation because it holds the unresolved location until the first getter
 * call and the NLocation after it.
 */
protected Object anno_silver_core_location;
// Forces the location thunk once and caches the result.
@Override
public final NLocation getAnno_silver_core_location() {
	// If the demanded value is not an NLocation, this cast throws ClassCastException.
	NLocation result = (NLocation) Util.demand(anno_silver_core_location);
	// Writing the result back means each later call begins from the cached NLocation.
	this.anno_silver_core_location = result;
	return result;
}

@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
/**
 * An out-of-range index, negative or at least the matching count, throws
 * ArrayIndexOutOfBoundsException in these getters.
 */
@Override public final Lazy getDefaultSynthesized(final int index) { return NTermPrecList.defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(final int index) { return NTermPrecList.occurs_inh[index]; }
@Override public final String getNameOfSynAttr(final int index) { return NTermPrecList.occurs_syn[index]; }

@Override
public final String[] getAnnoNames() {
	// A new array is returned every time, so one caller's edits never reach another.
	return new String[] { "silver:core:location" };
}

@Override
public final Object getAnno(final String name) {
	// A null name throws NullPointerException here; any other name than the single listed
	// annotation throws SilverInternalError.
	if (name.equals("silver:core:location")) {
		return getAnno_silver_core_location(); } else {
		throw new SilverInternalError("Invalid annotation " + name);
	}
}

	// Stands in for an already decorated node; only delegation to it is supported.
	public static final class DecorationSiteWrapper extends NTermPrecList {
		/**
		 * The decorated node all supported calls are forwarded to; assigned only in the
		 * constructor.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapped node's location is demanded immediately, and the cast throws
			// ClassCastException if that node is not a TermPrecList.
			super(true, ((NTermPrecList) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh) {
			// Both decorate overloads pass their arguments through to ref, so the returned
			// decoration belongs to the wrapped node and not to this wrapper.
			return ref.decorate(parent, inh);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final DecoratedNode forward) {
			return ref.decorate(parent, inh, forward);
		}

		@Override
		public TypeRep getType() {
			// Structure queries are answered from ref's undecorated node, so type, name and
			// children match the wrapped node.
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
			// Each hook needed to decorate this node in place throws, since the wrapper is only
			// ever decorated through ref.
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
	 * Shared single instance; getOccursInh returns the live occurs_inh array, not a copy.
	 */
	public static final RTTIManager.Nonterminalton<NTermPrecList> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTermPrecList> {
		@Override
 public String getName() {
			return "silver:compiler:modification:copper:TermPrecList";
		}

		@Override
 public String[] getOccursInh() {
			return NTermPrecList.occurs_inh;
		}
	}
}
