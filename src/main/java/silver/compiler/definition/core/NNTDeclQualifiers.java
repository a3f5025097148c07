/*
 * Base node class for the NTDeclQualifiers nonterminal, gathering what its productions share:
 * attribute counts from Init, static tables of inherited and synthesized attribute names, static
 * default synthesized equations, and a location annotation that is demanded on first access and
 * then kept. A nested DecorationSiteWrapper represents an already decorated node, delegating
 * decoration and structural queries to it and throwing from every per-production hook. The static
 * nonterminalton exposes the nonterminal's qualified name and inherited-attribute name table.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TypeRep;

import silver.core.Alocation;
import silver.core.NLocation;

/** 
 * Represents the nonterminal silver:compiler:definition:core:NTDeclQualifiers
 */
public abstract class NNTDeclQualifiers extends common.Node implements Alocation {

	/**
	 * The name and default tables take their lengths from these counts, so attribute indexes are
	 * valid only from 0 to count minus 1, and getters given any other index throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__NTDeclQualifiers;
	public static final int num_syn_attrs = Init.count_syn__ON__NTDeclQualifiers;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	protected NNTDeclQualifiers(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	/**
	 * The first read resolves the stored object through common.Util.demand and casts it, throwing
	 * ClassCastException if it is not an NLocation; the resolved NLocation is then written back
	 * over the field.
	 */
	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation) common.Util.demand(anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}
	protected Object anno_silver_core_location;

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Shared by all NTDeclQualifiers nodes, with one Lazy per synthesized attribute; an unset slot
	 * makes getDefaultSynthesized return null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	@Override
	public final Lazy getDefaultSynthesized(int index) {
		return NNTDeclQualifiers.defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(int index) {
		return occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(int index) {
		return occurs_syn[index];
	}

	/**
	 * Each call allocates a new array, so changes a caller makes to it stay local to that caller.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[] {
			"silver:core:location"
		};
	}

	@Override
	public final Object getAnno(final String name) {
		// Comparison uses String.equals, so only an exact, case-sensitive match succeeds; a null
		// name throws NullPointerException, and other names reach the SilverInternalError.
		if (name.equals("silver:core:location")) {
			return this.getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	// Decoration site wrapper node
	public static final class DecorationSiteWrapper extends NNTDeclQualifiers {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Wrappers are always created unique, and the wrapped node's location is forced here
			// and copied; if ref holds a node of a different nonterminal the cast throws
			// ClassCastException.
			super(true, ((NNTDeclQualifiers) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		
		// Delegate decoration to this ref
		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh) {
			// Decoration is handed to the referenced decorated node, so callers get that node's
			// decorate result and the wrapper itself is never decorated.
			return this.ref.decorate(parent, inh);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final DecoratedNode forwardParent) {
			return this.ref.decorate(parent, inh, forwardParent);
		}

		// Delegate a few other methods to this ref
		@Override
		public TypeRep getType() {
			// These queries read from the node behind ref, so type, name, child count, children
			// and prodleton all match the wrapped node.
			return this.ref.getNode().getType();
		}

		@Override
		public String getName() {
			return this.ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int index) {
			return this.ref.getNode().getChild(index);
		}

		@Override
		public Object getChildLazy(final int index) {
			return this.ref.getNode().getChildLazy(index);
		}

		@Override
		public RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		// The rest of the Node methods that do NOT work on a decoration site
		@Override
		public common.Lazy getChildDecSite(int index) {
			// This method and all below it throw SilverInternalError unconditionally, so
			// decoration sites, locals, forwarding and synthesized equations cannot be obtained
			// from the wrapper directly.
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
		public common.Node evalForward(common.DecoratedNode dn) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Node evalUndecorate(common.DecoratedNode dn) {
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

	// Nonterminalton
	public static final RTTIManager.Nonterminalton<NNTDeclQualifiers> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNTDeclQualifiers> {
		@Override
		public String getName() { return "silver:compiler:definition:core:NTDeclQualifiers"; }

		/**
		 * Gives out the static occurs_inh array itself rather than a copy, so writing into it
		 * changes what every NTDeclQualifiers node reports.
		 */
		@Override
		public String[] getOccursInh() { return NNTDeclQualifiers.occurs_inh; }
	}
}
