/*
 * Defines the abstract runtime node type for the PrimPatterns nonterminal, which carries the
 * attribute tables shared by its subclasses and a location annotation. The two counts taken from
 * this package's Init size the inherited and synthesized name arrays and the default-synthesized
 * table, and the final getters read those arrays by index. The location is stored as any object
 * and turned into an NLocation the first time it is requested. The nested DecorationSiteWrapper
 * delegates decoration and structure queries to a decorated node it holds. Nonterminalton reports
 * the nonterminal's name and inherited-attribute names to the runtime type system.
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

public abstract class NPrimPatterns extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__PrimPatterns;
	public static final int num_syn_attrs = Init.count_syn__ON__PrimPatterns;
	/**
	 * Each slot is null until assigned. Getter indices must be below the matching count, or the
	 * array access throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[NPrimPatterns.num_inh_attrs];
	public static final String[] occurs_syn = new String[NPrimPatterns.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NPrimPatterns.num_syn_attrs];

	/**
	 * Forces the stored object with Util.demand, casts it to NLocation and replaces the field with
	 * it, so the demand happens only on the first call.
	 */
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return NPrimPatterns.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NPrimPatterns.num_syn_attrs; }
	public final Lazy getDefaultSynthesized(int index) { return NPrimPatterns.defaultSynthesizedAttributes[index]; }

	public final String getNameOfInhAttr(int index) { return NPrimPatterns.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NPrimPatterns.occurs_syn[index]; }
	/**
	 * A new one-element array is built on every call, so callers cannot alter each other's copy.
	 */
	public final String[] getAnnoNames() {
		return new String[]{"silver:core:location"};
	}

	/**
	 * The single known annotation is silver:core:location. Other names raise SilverInternalError,
	 * and a null name fails with NullPointerException at equals.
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
	protected NPrimPatterns(boolean isUnique, Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}

	public static final class DecorationSiteWrapper extends NPrimPatterns {
		private DecoratedNode ref;

		/**
		 * The location is read from the referenced node right away and the wrapper is flagged
		 * unique. A referenced node that is not a PrimPatterns makes the cast throw
		 * ClassCastException.
		 */
		public DecorationSiteWrapper(DecoratedNode ref) {
			super(true, ((NPrimPatterns)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		/**
		 * Decorating the wrapper returns exactly what the referenced DecoratedNode's decorate
		 * returns for the same parent, inherited attributes and, in the second overload, forward.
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
		 * This and each later accessor throws SilverInternalError. Code reaching a wrapper may use
		 * only decorate and the delegating getters above.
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

	public static final RTTIManager.Nonterminalton<NPrimPatterns> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPrimPatterns> {
		public String getName() {
			return "silver:compiler:modification:primitivepattern:PrimPatterns";
		}
		/**
		 * Hands out the static occurs_inh array directly, so any write through the result modifies
		 * NPrimPatterns.occurs_inh.
		 */
		public String[] getOccursInh() {
			return NPrimPatterns.occurs_inh;
		}
	}
}
