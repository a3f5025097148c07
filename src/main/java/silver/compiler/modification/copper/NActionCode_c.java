/*
 * Abstract base for nodes of one nonterminal that carry a source-location annotation. Its
 * productions share the attribute counts, attribute-name tables and default synthesized attributes
 * held in its static arrays. The location is stored lazily and forced on first read.
 * DecorationSiteWrapper lets an already decorated node stand in as an undecorated one: decorate
 * calls and structural queries go to the wrapped node, while every query used during direct
 * decoration throws. Nonterminalton supplies the nonterminal's name and inherited-attribute names
 * to RTTIManager.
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

public abstract class NActionCode_c extends Node implements Alocation {
	/**
	 * Sized from Init's counters when the class is initialised; the name arrays and defaults below
	 * share these lengths and start with null entries.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ActionCode_c;
	public static final int num_syn_attrs = Init.count_syn__ON__ActionCode_c;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds a thunk or the already forced NLocation; getAnno_silver_core_location replaces it with
	 * the forced value.
	 */
	protected Object anno_silver_core_location;

	protected NActionCode_c(final boolean isUnique__, final Object anno_silver_core_location__) {
		super(isUnique__);
		this.anno_silver_core_location = anno_silver_core_location__;
	}

	public static final class DecorationSiteWrapper extends NActionCode_c {
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref__) {
			// The wrapped node's location is forced here, at construction, and that node must be
			// an NActionCode_c or the cast throws; true is passed as isUnique.
			super(true, ((NActionCode_c) ref__.getNode()).getAnno_silver_core_location());
			this.ref = ref__;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent__, final Lazy[] inh__) {
			// Decorating the wrapper decorates the referenced node with the new parent and
			// inherited attributes instead, so the wrapper itself is never decorated.
			return ref.decorate(parent__, inh__);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent__, final Lazy[] inh__, final DecoratedNode forward__) {
			return ref.decorate(parent__, inh__, forward__);
		}

		@Override
		public TypeRep getType() {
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
		public Object getChild(final int i) {
			return ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(final int i) {
			return ref.getNode().getChildLazy(i);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public Lazy getChildDecSite(final int i) {
			// This and the following getters are only needed when a node is decorated directly,
			// which the decorate overrides above route around, so reaching any of them signals an
			// internal error.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(final int i_index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(final int i_index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(final int i_index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(final int i_index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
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
		// The index must be below num_syn_attrs, or the array access throws.
		return defaultSynthesizedAttributes[i];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		final NLocation o;
		o = (NLocation)Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = o;
		return o;
	}

	@Override
	public final String[] getAnnoNames() {
		// A new one-element array on each call, so callers may change it without affecting other
		// callers.
		return new String[] { "silver:core:location", };
	}

	@Override
	public final Object getAnno(final String name) {
		// Only the location annotation exists; any other name throws, and a null name raises
		// NullPointerException from equals.
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		} else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}

	public static final RTTIManager.Nonterminalton<NActionCode_c> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NActionCode_c> {

		@Override
		public String getName() {
			return "silver:compiler:modification:copper:ActionCode_c";
		}

		@Override
		public String[] getOccursInh() {
			// Returns the shared static array itself, so a caller writing into it changes this
			// class's table.
			return NActionCode_c.occurs_inh;
		}
	}
}
