/*
 * Gives ProductionRHSElem tree nodes their shared runtime metadata: static attribute counts,
 * attribute name tables and default synthesized attributes, plus a location annotation that is
 * forced on first read. The final getters answer index and name queries from those static arrays,
 * shared by all productions of this nonterminal. DecorationSiteWrapper stands in for an already
 * decorated node. It forwards decoration and structural queries to that node and throws on any
 * per-production attribute lookup. The Nonterminalton singleton supplies runtime type information
 * with the qualified name and the inherited-attribute table.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NProductionRHSElem extends Node implements Alocation {
	// Start of attribute setup stuff.
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionRHSElem;
	/**
	 * Init supplies both counts at class initialization, and they fix the lengths of the arrays
	 * below. Getter indices must stay in 0 to count minus one, or the access throws.
	 */
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionRHSElem;
	/**
	 * Every entry starts as null and nothing in this class fills it, so name lookups return null
	 * until other code stores a name.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	
	/*
	 * Annotations
	 */
	protected Object anno_silver_core_location;
	
	protected NProductionRHSElem(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}
	
	public final NLocation getAnno_silver_core_location() {
		// The result of demand replaces the stored object, so each later call demands an NLocation
		// that is already forced.
		NLocation result = (NLocation)Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}
	
	// don't override or write your own
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	// for translation between indices and attribute names
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}
	
	public final String[] getAnnoNames() {
		return new String[] {
			"silver:core:location"
		};
	}
	
	public final Object getAnno(final String name) {
		// An exact string match is required; any other annotation name throws SilverInternalError
		// instead of returning null.
		if(name.equals("silver:core:location")) {
			return this.getAnno_silver_core_location();
		} else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}
	
	// This is the dummy node to use for decoration sites
	public static final class DecorationSiteWrapper extends NProductionRHSElem {
		private DecoratedNode ref;
		
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Reads, and so forces, the wrapped node's location right away. The wrapped node must
			// be a ProductionRHSElem, or the cast throws.
			super(true, ((NProductionRHSElem)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		
		// decoration is delegated to the wrapped decorated node
		public DecoratedNode decorate(final DecoratedNode contextTree, final Lazy[] inh) {			
			// Both decorate overloads delegate unchanged to the wrapped decorated node and return
			// whatever it produces.
			return ref.decorate(contextTree, inh);
		}
		public DecoratedNode decorate(final DecoratedNode contextTree, final Lazy[] inh, final DecoratedNode localTree) {
			return ref.decorate(contextTree, inh, localTree);
		}
		public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }

		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public Object getChild(final int index) { return ref.getNode().getChild(index); }
		public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
		
		/**
		 * Child, local, forwarding and synthesized lookups throw, since the wrapper is only ever
		 * decorated by delegation and holds no per-production attribute data of its own.
		 */
		public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy[] getChildInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    public String getNameOfLocalAttr(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy getLocalDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy[] getLocalInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Node evalForward(DecoratedNode n) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Node evalUndecorate(DecoratedNode n) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public Lazy getForwardInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		
		public Lazy getSynthesized(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
	
	}
	
	public static final RTTIManager.Nonterminalton<NProductionRHSElem> nonterminalton = new Nonterminalton();
	
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionRHSElem> {
		
		public String getName() {
			return "silver:compiler:definition:core:ProductionRHSElem";
		}

		@Override
		public String[] getOccursInh() {
			// Gives out the static array itself rather than a copy, so writes through it show up
			// in getNameOfInhAttr.
			return NProductionRHSElem.occurs_inh;
		}
		
		
	}
	
}
