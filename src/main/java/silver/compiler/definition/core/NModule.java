/*
 * Describes the runtime shape of the Module nonterminal: attribute counts read from Init,
 * per-index attribute name tables, default synthesized attributes and a run-time type descriptor.
 * Productions extend the abstract class and inherit its final lookups, all of which index the
 * shared static arrays. DecorationSiteWrapper lets an already-decorated node stand where an
 * undecorated Module is expected, passing decoration and child queries through and refusing the
 * production hooks it overrides.
 */
package silver.compiler.definition.core;

import common.Node;

public abstract class NModule extends common.Node {
	protected NModule(boolean unique) {
		super(unique);
	}

	/**
	 * Both counts come from Init and fix the lengths of the tables below; each index getter needs
	 * 0 <= index < count and otherwise fails with ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Module;
	public static final int num_syn_attrs = Init.count_syn__ON__Module;
	/**
	 * Shared by every Module node and by the Nonterminalton; entries start null until something
	 * stores a name at that index.
	 */
	public static final	String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * Indexed like occurs_syn; getDefaultSynthesized returns the entry as stored, null where no
	 * default was set.
	 */
	public final static common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * Module has no annotations, so a fresh empty array comes back on each call and getAnno throws
	 * SilverInternalError for any name.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NModule> nonterminalton = new Nonterminalton();
	
	// Stands in for an already-decorated node; decoration and child access go to the wrapped node.
	static public final class DecorationSiteWrapper extends silver.compiler.definition.core.NModule {
		/**
		 * The decorated node that every delegating method reads through; only the constructor
		 * assigns it.
		 */
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// Nothing checks ref here, so a null ref only fails later, when a delegating method
			// dereferences it.
			super(true);
			this.ref = ref;
		}
		/**
		 * Returns what the wrapped decorated node yields for the new parent and inherited
		 * attributes, so no separate decoration of the wrapper is built.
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
		 * Type, name, child and prodleton queries unwrap to the node behind ref, so the wrapper
		 * reports the production it stands for.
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
		 * Every hook from here on throws SilverInternalError: the wrapper has no children, locals,
		 * forward or equations of its own, so reaching one means it was decorated as an ordinary
		 * node instead of through decorate.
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
	
	static public final class Nonterminalton extends common.RTTIManager.Nonterminalton<NModule> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Module";
		}
		/**
		 * Hands out the shared occurs_inh array itself, so a caller that writes into it also
		 * changes what getNameOfInhAttr returns.
		 */
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
