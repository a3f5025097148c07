/*
 * Gives the abstract runtime node type for the VarBinder nonterminal, holding its attribute tables
 * and a location annotation that every concrete production gets. This package's Init supplies the
 * inherited and synthesized counts, which fix the sizes of the name arrays and the
 * default-synthesized table read by the final getters. The location is held as an untyped object
 * and demanded into an NLocation on first access. DecorationSiteWrapper lets an already decorated
 * VarBinder stand in as a node by forwarding decoration and structural queries. Nonterminalton
 * supplies the nonterminal's name and inherited-attribute names to runtime type information.
 */
package silver.compiler.modification.primitivepattern;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NVarBinder extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__VarBinder;
	public static final int num_syn_attrs = Init.count_syn__ON__VarBinder;
	/**
	 * Arrays begin with null entries. Passing an index not below the count to the getters throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[NVarBinder.num_inh_attrs];
	public static final String[] occurs_syn = new String[NVarBinder.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NVarBinder.num_syn_attrs];

	/**
	 * Util.demand forces whatever is stored, the result is cast to NLocation and saved back into
	 * the field, so repeated calls return the saved NLocation without demanding again.
	 */
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return NVarBinder.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NVarBinder.num_syn_attrs; }
	public final Lazy getDefaultSynthesized(int index) { return NVarBinder.defaultSynthesizedAttributes[index]; }

	public final String getNameOfInhAttr(int index) { return NVarBinder.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NVarBinder.occurs_syn[index]; }
	/**
	 * A newly allocated array is returned each time, so modifying it has no effect elsewhere.
	 */
	public final String[] getAnnoNames() {
		return new String[]{"silver:core:location"};
	}

	/**
	 * Only silver:core:location resolves. Any other name throws SilverInternalError, and a null
	 * name throws NullPointerException from the equals call.
	 */
	public final Object getAnno(String name) {
		if(name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}

	protected Object anno_silver_core_location;
	protected NVarBinder(boolean isUnique, Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}

	public static final class DecorationSiteWrapper extends NVarBinder {
		private DecoratedNode ref;

		/**
		 * Forces the referenced node's location during construction and passes true as isUnique.
		 * ClassCastException results if the referenced node is not a VarBinder.
		 */
		public DecorationSiteWrapper(DecoratedNode ref) {
			super(true, ((NVarBinder)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		/**
		 * Both overloads pass their arguments unchanged to ref.decorate and return its result.
		 */
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs) {
			return ref.decorate(parent, inhs);
		}
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode forward) {
			return ref.decorate(parent, inhs, forward);
		}
		public TypeRep getType() {
			return ref.getNode().getType();
		}
		public String getName() {
			return ref.getNode().getName();
		}
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}
		public Object getChild(int i) {
			return ref.getNode().getChild(i);
		}
		public Object getChildLazy(int i) {
			return ref.getNode().getChildLazy(i);
		}
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		/**
		 * Every accessor from here to the end of the wrapper throws SilverInternalError; only
		 * decorate and the forwarding getters above are meant to be used on it.
		 */
		public Lazy getChildDecSite(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocal(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocalDecSite(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean getLocalIsForward(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getForwardInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getSynthesized(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final RTTIManager.Nonterminalton<NVarBinder> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NVarBinder> {
		public String getName() {
			return "silver:compiler:modification:primitivepattern:VarBinder";
		}
		/**
		 * The result is the same static occurs_inh array, not a copy, so changing it changes
		 * NVarBinder.occurs_inh.
		 */
		public String[] getOccursInh() {
			return NVarBinder.occurs_inh;
		}
	}
}
