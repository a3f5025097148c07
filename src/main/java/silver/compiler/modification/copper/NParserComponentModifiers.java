/*
 * Defines the abstract runtime node type for the ParserComponentModifiers nonterminal. Each
 * instance carries one location annotation and reads its attribute counts, attribute names and
 * default synthesized attributes from static tables shared by all instances. The counts are read
 * from Init when the class loads and size those tables. A nested wrapper lets an already decorated
 * node stand where a node of this type is expected, forwarding decoration and structure queries to
 * it, while the per-node decoration hooks throw. A static Nonterminalton reports the qualified
 * nonterminal name and the shared inherited-name array.
 */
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

 public abstract class NParserComponentModifiers extends Node implements Alocation {
/**
 * The counts come from Init at class load and are declared before the arrays below, so each array
 * is sized from a value that is already set.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ParserComponentModifiers;
public static final int num_syn_attrs = Init.count_syn__ON__ParserComponentModifiers;
/**
 * The name arrays start with every slot null and are shared by all instances; a lookup returns
 * whatever is stored at that index when it runs.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * One slot per synthesized attribute, indexed the same way as occurs_syn.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NParserComponentModifiers.num_syn_attrs];

/**
 * isUnique is passed straight to Node; the location may still be unevaluated and is only resolved
 * when first requested.
 */
protected NParserComponentModifiers(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	this.anno_silver_core_location = a_silver_core_location;
}

/**
 * Holds either the pending location or, after the first getter call, the resolved NLocation
 * itself, which is why its type is Object.
 */
protected Object anno_silver_core_location;
// Forces the location thunk once and caches the result.
@Override
public final NLocation getAnno_silver_core_location() {
	// The cast throws ClassCastException if the demanded value is not an NLocation.
	NLocation result = (NLocation) Util.demand(anno_silver_core_location);
	// Overwriting the field means later calls start from the cached NLocation rather than the
	// original value.
	this.anno_silver_core_location = result;
	return result;
}

@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
/**
 * Each index getter here throws ArrayIndexOutOfBoundsException for an index outside 0 to the
 * matching count minus one.
 */
@Override public final Lazy getDefaultSynthesized(final int index) { return NParserComponentModifiers.defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(final int index) { return NParserComponentModifiers.occurs_inh[index]; }
@Override public final String getNameOfSynAttr(final int index) { return NParserComponentModifiers.occurs_syn[index]; }

@Override
public final String[] getAnnoNames() {
	// A new array is built on each call, so a caller may change it without affecting any other
	// caller.
	return new String[] { "silver:core:location" };
}

@Override
public final Object getAnno(final String name) {
	// A null name throws NullPointerException here; any name other than the one listed by
	// getAnnoNames throws SilverInternalError.
	if (name.equals("silver:core:location")) {
		return getAnno_silver_core_location(); } else {
		throw new SilverInternalError("Invalid annotation " + name);
	}
}

	// Stands in for an already decorated node; only delegation to it is supported.
	public static final class DecorationSiteWrapper extends NParserComponentModifiers {
		/**
		 * The decorated node that every supported call is forwarded to; set once in the
		 * constructor.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The location is demanded eagerly from the wrapped node, and the cast throws
			// ClassCastException if that node is not a ParserComponentModifiers.
			super(true, ((NParserComponentModifiers) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh) {
			// Decorating the wrapper decorates the referenced node with the given parent and
			// inherited attributes, so no decoration of the wrapper itself is ever built.
			return ref.decorate(parent, inh);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final DecoratedNode forward) {
			return ref.decorate(parent, inh, forward);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton all come from the wrapped node's undecorated
			// node, so the wrapper reports the same structure as the node it wraps.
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
			// Every hook used while decorating a node in place throws, because decoration always
			// goes through ref instead.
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
	 * Single shared instance; its getOccursInh returns the live occurs_inh array rather than a
	 * copy, so writes to that array show through both paths.
	 */
	public static final RTTIManager.Nonterminalton<NParserComponentModifiers> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserComponentModifiers> {
		@Override
 public String getName() {
			return "silver:compiler:modification:copper:ParserComponentModifiers";
		}

		@Override
 public String[] getOccursInh() {
			return NParserComponentModifiers.occurs_inh;
		}
	}
}
