/*
 * Supplies the runtime description of the ModuleName nonterminal: a per-node location annotation,
 * attribute counts from Init, name tables by attribute index, default synthesized attributes and a
 * type descriptor. The constructor stores the location as given; its getter forces it once and
 * keeps the result. DecorationSiteWrapper takes an already-decorated node, copies its location,
 * forwards decoration and child queries to it, and throws from the production hooks it overrides.
 */
package silver.compiler.definition.core;

import common.Node;

public abstract class NModuleName extends common.Node implements silver.core.Alocation {
	/**
	 * Starts as whatever the constructor received and is replaced by the forced NLocation once the
	 * getter runs.
	 */
	protected Object anno_silver_core_location;
	protected NModuleName(boolean unique, Object a_silver_core_location) {
		super(unique);
		anno_silver_core_location = a_silver_core_location;
	}

	/**
	 * Demanding an already-forced NLocation returns it unchanged here, so repeat calls cost only
	 * the cast; a wrong type fails with ClassCastException.
	 */
	public final silver.core.NLocation getAnno_silver_core_location() { silver.core.NLocation tmp = (silver.core.NLocation) common.Util.demand(anno_silver_core_location); anno_silver_core_location = tmp; return tmp; }
	/**
	 * Both values fix the table lengths below; any getter index outside 0..count-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ModuleName;
	public static final int num_syn_attrs = Init.count_syn__ON__ModuleName;
	/**
	 * One shared array per nonterminal, also exposed by the Nonterminalton; entries are null until
	 * assigned.
	 */
	public static final	String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * Same indexing as occurs_syn; getDefaultSynthesized returns null for slots never set.
	 */
	public final static common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * Lists the one annotation name this nonterminal carries; a new array is made on each call.
	 */
	public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }
	/**
	 * Matching is exact and case-sensitive; any other name throws SilverInternalError, and null
	 * throws NullPointerException from equals.
	 */
	public final Object getAnno(String name) { if(name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NModuleName> nonterminalton = new Nonterminalton();
	
	// Stands in for an already-decorated node; decoration and child access go to the wrapped node.
	static public final class DecorationSiteWrapper extends silver.compiler.definition.core.NModuleName {
		/**
		 * Assigned once in the constructor and read by every delegating method.
		 */
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// The cast and getter run before the wrapper exists, so a node behind ref that is not
			// a ModuleName fails construction, and its location is forced at this point.
			super(true, ((silver.compiler.definition.core.NModuleName)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		/**
		 * The result comes from decorating the wrapped node with the given parent and inherited
		 * attributes.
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
		 * These read through to the undecorated node behind ref, so the wrapper looks like the
		 * production it wraps.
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
		 * Each hook below throws SilverInternalError; the wrapper owns no children, locals,
		 * forward or equations, so these are reached only if it is decorated like an ordinary
		 * production.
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
	
	static public final class Nonterminalton extends common.RTTIManager.Nonterminalton<NModuleName> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:ModuleName";
		}
		@Override
		public String[] getOccursInh() {
			// Exposes the shared occurs_inh array directly; mutating it changes the names every
			// ModuleName node reports.
			return occurs_inh;
		}
	}
}
