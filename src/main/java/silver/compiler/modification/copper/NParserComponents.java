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

 public abstract class NParserComponents extends Node implements Alocation {
/**
 * Read from Init at class load; declared ahead of the arrays so the array sizes below use values
 * that are already set.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ParserComponents;
public static final int num_syn_attrs = Init.count_syn__ON__ParserComponents;
/**
 * Both name arrays begin with null in every slot and are shared across instances, so a name lookup
 * sees whatever has been stored by the time it runs.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Indexed like occurs_syn, one entry per synthesized attribute.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NParserComponents.num_syn_attrs];

/**
 * The location argument may be unevaluated; it is kept as given and only resolved by the getter.
 */
protected NParserComponents(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = a_silver_core_location;
}

/**
 * Object because it holds the pending location until first use and the resolved NLocation
 * afterwards.
 */
protected Object anno_silver_core_location;
// Forces the location thunk once and caches the result.
@Override
public final NLocation getAnno_silver_core_location() {
	// Throws ClassCastException if the demanded value is not an NLocation.
	NLocation result = (NLocation) Util.demand(anno_silver_core_location);
	// Storing the result back lets every later call begin from the cached NLocation.
	this.anno_silver_core_location = result;
	return result;
}

@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
/**
 * An index below 0 or at or above the matching count throws ArrayIndexOutOfBoundsException in
 * these getters.
 */
@Override public final Lazy getDefaultSynthesized(final int index) { return NParserComponents.defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(final int index) { return NParserComponents.occurs_inh[index]; }
@Override public final String getNameOfSynAttr(final int index) { return NParserComponents.occurs_syn[index]; }

@Override
public final String[] getAnnoNames() {
	// A fresh array per call, so changes a caller makes to it stay local to that caller.
	return new String[] { "silver:core:location" };
}

@Override
public final Object getAnno(final String name) {
	// Calling this with null throws NullPointerException; any name other than the single listed
	// annotation throws SilverInternalError.
	if (name.equals("silver:core:location")) {
		return getAnno_silver_core_location(); } else {
		throw new SilverInternalError("Invalid annotation " + name);
	}
}

	// Stands in for an already decorated node; only delegation to it is supported.
	public static final class DecorationSiteWrapper extends NParserComponents {
		/**
		 * Target of all forwarded calls; assigned only in the constructor.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapped node's location is demanded right away, and the cast fails with
			// ClassCastException if that node is not a ParserComponents.
			super(true, ((NParserComponents) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh) {
			// Both decorate overloads hand the parent, inherited attributes and optional forward
			// straight to ref, so the result is a decoration of the wrapped node, not of this
			// wrapper.
			return ref.decorate(parent, inh);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final DecoratedNode forward) {
			return ref.decorate(parent, inh, forward);
		}

		@Override
		public TypeRep getType() {
			// Structural answers come from ref's undecorated node, keeping the wrapper's type,
			// name and children identical to what it wraps.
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
			// From here on each hook that decoration of this node itself would need throws, since
			// the wrapper is only ever decorated through ref.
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
	 * Single shared instance whose getOccursInh returns the same occurs_inh array object, not a
	 * copy.
	 */
	public static final RTTIManager.Nonterminalton<NParserComponents> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserComponents> {
		@Override
 public String getName() {
			return "silver:compiler:modification:copper:ParserComponents";
		}

		@Override
 public String[] getOccursInh() {
			return NParserComponents.occurs_inh;
		}
	}
}
