/*
 * Defines the abstract runtime node type for the QNames2 nonterminal, which carries no
 * annotations. The counts from Init size shared static tables of inherited names, synthesized
 * names and default equations, and every instance answers count and name queries by indexing them.
 * A nested wrapper adapts an already-decorated node to this type. It delegates decoration and
 * shape queries and throws SilverInternalError on attribute evaluation. A Nonterminalton singleton
 * supplies the qualified name and the inherited-name table.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NQNames2 extends Node {
	/**
	 * Read once from Init; these values bound every valid attribute index for QNames2.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNames2;
	public static final int num_syn_attrs = Init.count_syn__ON__QNames2;

	/**
	 * Each entry is null until assigned, since this class reads the tables but never writes them.
	 */
	public static final String[] occurs_inh = new String[NQNames2.num_inh_attrs];
	public static final String[] occurs_syn = new String[NQNames2.num_syn_attrs];

	/**
	 * Parallel to occurs_syn: the same synthesized index selects both a name and a default
	 * equation.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NQNames2.num_syn_attrs];
	

	// Constructor
	protected NQNames2(final boolean isUnique) {
		super(isUnique);
	}
	

	// Definitions for inherited and synthesized attribute counts
	@Override
	public final int getNumberOfInhAttrs() {
		return NQNames2.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs()	{
		return NQNames2.num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index)	{
		// An out-of-range index throws ArrayIndexOutOfBoundsException here and in both name
		// getters below.
		return NQNames2.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index)	{
		return NQNames2.occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return NQNames2.occurs_syn[index];
	}

	/**
	 * Holds a DecoratedNode and passes decoration and structural queries to it. Every method from
	 * getChildDecSite to getSynthesized throws SilverInternalError.
	 */
	public static final class DecorationSiteWrapper extends NQNames2 {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// With no annotation to copy, the constructor only records ref, so a wrapper can be
			// built without forcing anything on the wrapped node.
			super(true);
			this.ref = ref;
		}

		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs)	{
			// Decoration is entirely the wrapped node's, given the caller's context and inherited
			// values as they are.
			return this.ref.decorate(context, inhs);
		}

		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs, final DecoratedNode forward) {
			return this.ref.decorate(context, inhs, forward);
		}

		@Override
		public final TypeRep getType() {
			// The undecorated node behind ref answers these queries, so the wrapper mirrors its
			// type, name and children.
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

		/**
		 * From here on, each hook that would evaluate attributes or read child data throws.
		 */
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
	public static final RTTIManager.Nonterminalton<NQNames2> nonterminalton =
		new Nonterminalton();

	/**
	 * Runtime type information for QNames2, shared through the static nonterminalton field.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQNames2> {
		@Override
		public final String getName() {
			return "silver:compiler:extension:convenience:QNames2";
		}

		@Override
		public final String[] getOccursInh() {
			// The static table is returned uncopied; writes through it affect every QNames2
			// instance.
			return NQNames2.occurs_inh;
		}
	}

	@Override
	public final String[] getAnnoNames() {
		// Empty because QNames2 declares no annotations, with a new array on every call.
		return new String[]{
		};
	}

	/**
	 * Any name passed in ends in SilverInternalError, as there is nothing to look up.
	 */
	@Override
	public final Object getAnno(final String name) {
		// Fallthrough to error
		throw new SilverInternalError("Invalid annotation " + name);
	}

}
