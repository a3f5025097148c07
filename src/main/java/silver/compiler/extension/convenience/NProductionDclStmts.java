/*
 * Defines the abstract runtime node type for the ProductionDclStmts nonterminal, whose nodes carry
 * one annotation, a location. The attribute counts and name tables are static arrays shared by all
 * instances, sized from Init, and every count or name query is answered from them by index. A
 * nested wrapper stands in for an already-decorated node. It passes decoration and structural
 * queries on to that node and refuses attribute evaluation by throwing. A Nonterminalton singleton
 * reports the qualified nonterminal name and the shared inherited-attribute table.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NProductionDclStmts extends Node implements Alocation {
	/**
	 * Both counts are read from Init when the class initializes and fix the length of every table
	 * below; subclasses inherit them unchanged.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionDclStmts;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionDclStmts;

	/**
	 * The tables start as arrays of nulls of the counted length, and nothing in this class writes
	 * to them, so a name reads back null until its slot is assigned.
	 */
	public static final String[] occurs_inh = new String[NProductionDclStmts.num_inh_attrs];
	public static final String[] occurs_syn = new String[NProductionDclStmts.num_syn_attrs];

	/**
	 * Sized like occurs_syn and read by getDefaultSynthesized with the same kind of
	 * synthesized-attribute index.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NProductionDclStmts.num_syn_attrs];
	// Annotation values
	protected Object anno_silver_core_location;

	// Constructor
	protected NProductionDclStmts(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		// Kept as a plain Object so the constructor accepts a value that has not been demanded
		// yet; the getter forces and casts it on first use.
		this.anno_silver_core_location = a_silver_core_location;
	}
	// Final definition of getters for annotation values
	@Override
	public final NLocation getAnno_silver_core_location() {
		// The result of Util.demand is cast to NLocation, so a value of any other type fails here
		// with ClassCastException, not at construction.
		final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
		// Writing the result back means later calls start from the demanded NLocation rather than
		// from the constructor argument.
		this.anno_silver_core_location = result;
		return result;
	}

	// Definitions for inherited and synthesized attribute counts
	@Override
	public final int getNumberOfInhAttrs() {
		return NProductionDclStmts.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs()	{
		return NProductionDclStmts.num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index)	{
		// There is no bounds check: an index outside 0 to num_syn_attrs-1 throws
		// ArrayIndexOutOfBoundsException, and the two name lookups below behave the same way.
		return NProductionDclStmts.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index)	{
		return NProductionDclStmts.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NProductionDclStmts.occurs_syn[index];
	}

	/**
	 * Stands in for an already-decorated node. Decorate calls and structural queries go to the
	 * wrapped DecoratedNode. Every evaluation hook from getChildDecSite to getSynthesized throws
	 * SilverInternalError.
	 */
	public static final class DecorationSiteWrapper extends NProductionDclStmts {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The location is read eagerly from the wrapped node, which forces that annotation and
			// requires the node to be an NProductionDclStmts; any other node type throws
			// ClassCastException here.
			super(true, ((NProductionDclStmts)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs)	{
			// The result is whatever the wrapped DecoratedNode yields for this context and these
			// inherited values; the wrapper itself is never decorated.
			return this.ref.decorate(context, inhs);
		}

		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs, final DecoratedNode forward) {
			return this.ref.decorate(context, inhs, forward);
		}

		@Override
		public final TypeRep getType() {
			// Type, name, children and prodleton come from the undecorated node behind ref, so the
			// wrapper reports the same shape as what it wraps.
			return this.ref.getNode().getType();
		}

		@Override
		public final String getName() {
			return this.ref.getNode().getName();
		}

		@Override
		public final int getNumberOfChildren()	{
			return this.ref.getNode().getNumberOfChildren();
		}

		@Override
		public final Object getChild(final int index) {
			return this.ref.getNode().getChild(index);
		}

		@Override
		public final Object getChildLazy(final int index) {
			return this.ref.getNode().getChildLazy(index);
		}

		@Override
		public final RTTIManager.Prodleton<? extends Node> getProdleton(){
			return this.ref.getNode().getProdleton();
		}

		@Override
		public final Lazy getChildDecSite(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Lazy getLocal(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final boolean getLocalIsForward(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Node evalForward(final DecoratedNode decoratedNode) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Node evalUndecorate(final DecoratedNode decoratedNode) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Lazy getSynthesized(final int index){
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	// Definitions for inherited and synthesized attribute occurrences
	public static final RTTIManager.Nonterminalton<NProductionDclStmts> nonterminalton =
		new Nonterminalton();

	/**
	 * Runtime type information for this nonterminal; its single instance is the static
	 * nonterminalton field.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionDclStmts> {
		@Override
		public final String getName() {
			return "silver:compiler:extension:convenience:ProductionDclStmts";
		}

		@Override
		public final String[] getOccursInh() {
			// Hands out the shared static array itself, so writing into it changes the names that
			// every instance reports.
			return NProductionDclStmts.occurs_inh;
		}
	}

	@Override
	public final String[] getAnnoNames() {
		// A fresh array is built on each call and holds only the one annotation name.
		return new String[]{
			"silver:core:location",
		};
	}

	@Override
	public final Object getAnno(final String name) {
		// Only the exact qualified name matches, so any other string ends in the error below. A
		// null name throws NullPointerException from equals.
		if (name.equals("silver:core:location")) { return this.getAnno_silver_core_location(); }
		// Fallthrough to error
		throw new SilverInternalError("Invalid annotation " + name);
	}

}
