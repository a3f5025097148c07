/*
 * Defines the runtime view of the ModuleExpr nonterminal: a location annotation stored per node,
 * attribute counts from Init, index-to-name tables, default synthesized attributes and a type
 * descriptor. Productions pass a location, possibly unevaluated, to the constructor; the
 * annotation getter forces and caches it on first use. DecorationSiteWrapper stands in for an
 * already-decorated node, copying its location, delegating decoration and child queries, and
 * throwing from the production hooks it overrides.
 */
package silver.compiler.definition.core;

import common.Node;

public abstract class NModuleExpr extends common.Node implements silver.core.Alocation {
	/**
	 * Holds either the unforced value handed to the constructor or, after the first getter call,
	 * the NLocation it produced.
	 */
	protected Object anno_silver_core_location;
	protected NModuleExpr(boolean unique, Object a_silver_core_location) {
		super(unique);
		anno_silver_core_location = a_silver_core_location;
	}

	/**
	 * Demands the stored value, casts it to NLocation and writes it back, so the first call does
	 * the forcing and later calls return the cached NLocation; a value of another type raises
	 * ClassCastException.
	 */
	public final silver.core.NLocation getAnno_silver_core_location() { silver.core.NLocation tmp = (silver.core.NLocation) common.Util.demand(anno_silver_core_location); anno_silver_core_location = tmp; return tmp; }
	/**
	 * The counts size the three static tables; getter indices must lie in 0..count-1.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ModuleExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__ModuleExpr;
	/**
	 * Shared by all ModuleExpr nodes and the Nonterminalton; slots are null until filled.
	 */
	public static final	String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * Indexed like occurs_syn; unset entries come back as null.
	 */
	public final static common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * The single listed name is the one getAnno accepts.
	 */
	public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }
	/**
	 * equals is case-sensitive, so only the exact string matches; any other name, such as
	 * "location", throws SilverInternalError, and a null name throws NullPointerException.
	 */
	public final Object getAnno(String name) { if(name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NModuleExpr> nonterminalton = new Nonterminalton();
	
	// Stands in for an already-decorated node; decoration and child access go to the wrapped node.
	static public final class DecorationSiteWrapper extends silver.compiler.definition.core.NModuleExpr {
		/**
		 * Only the constructor assigns this; all delegation reads through it.
		 */
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// Reads the wrapped node's location immediately, so building the wrapper forces that
			// annotation; ref's node must be a ModuleExpr node, or the cast throws
			// ClassCastException.
			super(true, ((silver.compiler.definition.core.NModuleExpr)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		/**
		 * The wrapped decorated node answers the decoration request; the wrapper itself is never
		 * decorated.
		 */
		@Override
		public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inherited) {
			return ref.decorate(parent, inherited);
		}
		@Override
		public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inherited, common.DecoratedNode forwardInhs) {
			return ref.decorate(parent, inherited, forwardInhs);
		}
		
		/**
		 * Metadata and children come from the undecorated node behind ref, so the wrapper reports
		 * that production.
		 */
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
		public Object getChild(int index) {
			return ref.getNode().getChild(index);
		}
		@Override
		public Object getChildLazy(int index) {
			return ref.getNode().getChildLazy(index);
		}
		@Override
		public common.RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		/**
		 * The remaining hooks throw SilverInternalError, because the wrapper has no children,
		 * locals, forward or equations of its own to give.
		 */
		@Override
		public common.Lazy getChildDecSite(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getChildInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public String getNameOfLocalAttr(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getLocal(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getLocalDecSite(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getLocalInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Node evalForward(common.DecoratedNode forward) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Node evalUndecorate(common.DecoratedNode forward) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getForwardInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getSynthesized(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
	
	}
	
	static public final class Nonterminalton extends common.RTTIManager.Nonterminalton<NModuleExpr> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:ModuleExpr";
		}
		@Override
		public String[] getOccursInh() {
			// The live static array is returned, so writes to it alter every node's
			// getNameOfInhAttr results.
			return occurs_inh;
		}
	}
}
