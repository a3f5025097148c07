/*
 * Abstract base class for all ProductionDclStmt nodes. The attribute counts and name tables are
 * static and shared across instances, sized from counters in Init. The location annotation is
 * evaluated lazily and cached after its first read. DecorationSiteWrapper lets an already
 * decorated node be passed where a plain node is wanted by sending decoration back to it. The
 * Nonterminalton publishes the nonterminal's name and inherited-attribute names to RTTIManager.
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

@SuppressWarnings("unused")
public abstract class NProductionDclStmt extends Node implements Alocation {

	/**
	 * These counts are taken from Init once, at class initialization. The three static arrays
	 * below get their fixed lengths from them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionDclStmt;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionDclStmt;
	/**
	 * The arrays start empty, with null in every slot. The getters return occurs_inh[i] or
	 * occurs_syn[i] directly.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Holds the default Lazy for each synthesized attribute, keyed by the same index as
	 * occurs_syn. getDefaultSynthesized yields null where no default was stored.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * May hold an unforced value until the getter first runs. After that it holds the NLocation.
	 */
	protected Object anno_silver_core_location;

	protected NProductionDclStmt(final boolean isUnique, final Object annoLocation) {
		super(isUnique);

		this.anno_silver_core_location = annoLocation;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// Util.demand evaluates the stored value. Writing it back caches the NLocation for every
		// later read.
		final NLocation $result = (NLocation) Util.demand(anno_silver_core_location);
		anno_silver_core_location = $result;
		return $result;
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }

	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	@Override
	public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }

	@Override
	public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }

	@Override
	public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

	@Override
	public final String[] getAnnoNames() {
		// Returns a new array on each call naming the one annotation, silver:core:location.
		return new String[] { "silver:core:location" };
	}

	@Override
	public final Object getAnno(final String name) {
		// Any name other than silver:core:location throws SilverInternalError rather than
		// returning null.
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		} else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}

	/**
	 * Presents a decorated node as a ProductionDclStmt. The wrapped node must really be an
	 * NProductionDclStmt, or the constructor's cast throws ClassCastException. Its location is
	 * demanded during construction, and the wrapper is created as unique.
	 */
	public static final class DecorationSiteWrapper extends NProductionDclStmt {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true, ((NProductionDclStmt) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public final DecoratedNode decorate(final DecoratedNode parent, Lazy[] inh) {
			// Decorating the wrapper returns ref's decoration with the given parent and inherited
			// attributes.
			return ref.decorate(parent, inh);
		}
		public final DecoratedNode decorate(final DecoratedNode parent, Lazy[] inh, DecoratedNode forwardInhs) {
			return ref.decorate(parent, inh, forwardInhs);
		}

		/**
		 * Structural queries all read from ref.getNode(), so the wrapper mirrors the original
		 * node's production and children.
		 */
		@Override
		public final TypeRep getType() { return ref.getNode().getType(); }
		@Override
		public final String getName() { return ref.getNode().getName(); }

		@Override
		public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }

		@Override
		public final Object getChild(final int i) { return ref.getNode().getChild(i); }

		@Override
		public final Object getChildLazy(final int i) { return ref.getNode().getChildLazy(i); }

		@Override
		public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		/**
		 * This method and every override after it throw SilverInternalError. They serve direct
		 * decoration, and a wrapper is only ever decorated by way of ref.
		 */
		@Override
		public final Lazy getChildDecSite(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public final Lazy[] getChildInheritedAttributes(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public String getNameOfLocalAttr(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocal(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocalDecSite(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalInheritedAttributes(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getForwardInheritedAttributes(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * One descriptor instance for ProductionDclStmt, shared by every caller.
	 */
	public static final RTTIManager.Nonterminalton<NProductionDclStmt> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionDclStmt> {
		@Override
		public String getName() { return "silver:compiler:extension:convenience:ProductionDclStmt"; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}
}
