/*
 * Abstract runtime base for WithElems tree nodes, built the same way as the single-element base.
 * Subclasses supply a location annotation that is forced and cached on first read. The static
 * arrays, sized from the Init counts, back the per-index attribute lookups. A
 * DecorationSiteWrapper adapts a decorated node to this type by delegation, and the Nonterminalton
 * exposes the qualified type name and inherited attribute names.
 */
package silver.compiler.definition.core;

public abstract class NWithElems extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = silver.compiler.definition.core.Init.count_inh__ON__WithElems;
	public static final int num_syn_attrs = silver.compiler.definition.core.Init.count_syn__ON__WithElems;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Starts as whatever the subclass passed, possibly unforced, and is replaced by the NLocation
	 * once read.
	 */
	protected Object anno_silver_core_location;

	protected NWithElems(final boolean isUnique, Object a_silver_core_location) {
		super(isUnique);
		anno_silver_core_location = a_silver_core_location;

	}
	public final silver.core.NLocation getAnno_silver_core_location() {

		// Demands the value and caches it in the field; a value that is not an NLocation causes
		// ClassCastException on this line.
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	/**
	 * Valid indexes run from 0 to num_syn_attrs-1, and a slot nobody has filled yields null.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}
	/**
	 * Same index rule as the synthesized lookups, bounded by num_inh_attrs.
	 */
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}
	@Override public final Object getAnno(final String name) {
		// The location is the only annotation; any other name throws SilverInternalError instead
		// of returning null.
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	/**
	 * Wraps a DecoratedNode so it can be passed where an NWithElems is required. Decoration goes
	 * back to the wrapped node, structural questions are answered by its undecorated node, and
	 * every decoration-internal query fails.
	 */
	public static final class DecorationSiteWrapper extends NWithElems {
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// isUnique is true; the wrapped node's location is forced immediately, and the cast
			// fails if that node is not an NWithElems.
			super(true, ((NWithElems)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inheritedAttributes) {
			return ref.decorate(context, inheritedAttributes);
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inheritedAttributes, common.DecoratedNode forwardContext) {
			// Forwards the forward context too, so the wrapped node decides how forwarding
			// decoration proceeds.
			return ref.decorate(context, inheritedAttributes, forwardContext);
		}
		@Override
		public common.TypeRep getType() {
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
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		/**
		 * Child, local, forward and synthesized accessors all throw SilverInternalError, since the
		 * wrapper has no decoration state of its own.
		 */
		@Override
		public common.Lazy getChildDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy getSynthesized(final int attr) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NWithElems> {
		public String getName() {
			return "silver:compiler:definition:core:WithElems";
		}
		public String[] getOccursInh() {
			// Returns the static array without copying.
			return occurs_inh;
		}
	}

	public static final common.RTTIManager.Nonterminalton<NWithElems> nonterminalton = new Nonterminalton();
	
}
