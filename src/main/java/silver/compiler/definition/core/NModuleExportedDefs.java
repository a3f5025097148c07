/*
 * Holds the runtime description of the ModuleExportedDefs nonterminal: attribute counts from Init,
 * tables mapping attribute indices to names, default synthesized attributes and a type descriptor.
 * Every production of this nonterminal inherits the final lookups, which read the same static
 * arrays. DecorationSiteWrapper wraps an already-decorated node so it can be placed where an
 * undecorated one is needed; decoration and child queries go to that node, and the production
 * hooks it overrides throw.
 */
package silver.compiler.definition.core;

import common.Node;

public abstract class NModuleExportedDefs extends common.Node {
	protected NModuleExportedDefs(boolean unique) {
		super(unique);
	}

	/**
	 * These counts size occurs_inh, occurs_syn and defaultSynthesizedAttributes; an index outside
	 * 0..count-1 passed to any getter throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ModuleExportedDefs;
	public static final int num_syn_attrs = Init.count_syn__ON__ModuleExportedDefs;
	/**
	 * One array for the whole nonterminal, shared with the Nonterminalton below; slots are null
	 * until a name is stored.
	 */
	public static final	String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * Parallel to occurs_syn by index; an unset slot makes getDefaultSynthesized return null.
	 */
	public final static common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * No annotations exist on this nonterminal: the name list is empty, built anew per call, and
	 * getAnno rejects every name with SilverInternalError.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NModuleExportedDefs> nonterminalton = new Nonterminalton();
	
	// Stands in for an already-decorated node; decoration and child access go to the wrapped node.
	static public final class DecorationSiteWrapper extends silver.compiler.definition.core.NModuleExportedDefs {
		/**
		 * Set only in the constructor; all delegation below goes through it.
		 */
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// The wrapper is created as unique; ref is stored without any check.
			super(true);
			this.ref = ref;
		}
		/**
		 * Decoration is answered by the wrapped decorated node, so the result depends on how that
		 * node handles the given parent and inherited attributes.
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
		 * These queries read the undecorated node behind ref, so the wrapper shows that node's
		 * type, name, children and prodleton.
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
		 * Child decoration sites, locals, forwarding and synthesized equations are not available
		 * on the wrapper; each such hook throws SilverInternalError, which signals that the
		 * wrapper was decorated as a plain production.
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
	
	static public final class Nonterminalton extends common.RTTIManager.Nonterminalton<NModuleExportedDefs> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:ModuleExportedDefs";
		}
		/**
		 * Returns the static occurs_inh array, not a copy; changes made through it are visible to
		 * all nodes of this nonterminal.
		 */
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
