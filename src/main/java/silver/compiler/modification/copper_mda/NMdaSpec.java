/*
 * Base node for the MdaSpec nonterminal, carrying two annotations (source grammar and location)
 * that may arrive unevaluated and are forced and cached on first read. Attribute counts and name
 * tables are static and shared by every instance, so the per-node getters only index into them.
 * DecorationSiteWrapper stands in for a node that is already decorated: it forwards decoration and
 * structural queries to that decorated node and throws on every query that would decorate the
 * wrapper itself. Nonterminalton gives runtime type lookups the nonterminal's full name and its
 * inherited-attribute names.
 */
package silver.compiler.modification.copper_mda;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;

public abstract class NMdaSpec extends common.Node implements silver.compiler.definition.env.AsourceGrammar, silver.core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__MdaSpec;
	public static final int num_syn_attrs = Init.count_syn__ON__MdaSpec;
	
	/**
	 * Sized from the Init counts and read by index in getNameOfInhAttr; the same index space is
	 * used by the inherited-attribute count below.
	 */
	public static final String[] occurs_inh = new String[NMdaSpec.num_inh_attrs];
	public static final String[] occurs_syn = new String[NMdaSpec.num_syn_attrs];

	/**
	 * Holds one entry per synthesized attribute, returned as is by getDefaultSynthesized; an index
	 * outside num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NMdaSpec.num_syn_attrs];

	/**
	 * Stored as Object so it can hold either a deferred value or the evaluated result; the getters
	 * overwrite it with the result after the first demand.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	protected Object anno_silver_core_location;

	protected NMdaSpec(final boolean isUnique, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		// Util.demand forces a deferred value; writing the result back means later calls skip
		// evaluation, and the cast fails with ClassCastException if the value is not a
		// StringCatter.
		StringCatter result = (StringCatter) common.Util.demand(this.anno_silver_compiler_definition_env_sourceGrammar);
		this.anno_silver_compiler_definition_env_sourceGrammar = result;
		return result;
	}
	

	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		// Same force-then-cache pattern as the source grammar getter, with NLocation as the
		// expected type.
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}
	

	public final int getNumberOfInhAttrs() {
		return NMdaSpec.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NMdaSpec.num_syn_attrs;
	}

	public final common.Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}
	
	public final String getNameOfInhAttr(final int index) {
		return NMdaSpec.occurs_inh[index];
	}
	
	public final String getNameOfSynAttr(final int index) {
		return NMdaSpec.occurs_syn[index];
	}

	/**
	 * A new array is built on each call; its two names are exactly the ones getAnno accepts.
	 */
	public final String[] getAnnoNames() {
		return new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
	}

	/**
	 * Dispatches on the qualified annotation name, so a caller holding only a name string reaches
	 * the same cached values as the typed getters.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:compiler:definition:env:sourceGrammar")) {
			return this.getAnno_silver_compiler_definition_env_sourceGrammar();
		}
		if(name.equals("silver:core:location")) {
			return this.getAnno_silver_core_location();
		}

		// Any other name, including one with different case, is reported as an internal error
		// rather than returning null.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Lets an already decorated MdaSpec be supplied where an undecorated node is expected, so
	 * decorating it reuses the existing decoration instead of building a fresh one.
	 */
	public static final class DecorationSiteWrapper extends NMdaSpec {
		private DecoratedNode ref;

		public DecorationSiteWrapper(DecoratedNode dec) {
			// Passes true for isUnique and reads both annotations from the wrapped node here,
			// which forces them at construction; dec.getNode() must be an NMdaSpec or the cast
			// throws.
			super(true, ((NMdaSpec)dec.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NMdaSpec)dec.getNode()).getAnno_silver_core_location());
			ref = dec;
		}

		public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs) {
			// Decoration is handed to the wrapped decorated node with the caller's context and
			// inherited attributes, never applied to this wrapper.
			return ref.decorate(context, inhs);
		}

		public DecoratedNode decorate(final DecoratedNode context, final Lazy[] inhs, final DecoratedNode forwardInhs) {
			return ref.decorate(context, inhs, forwardInhs);
		}
		
		
		/**
		 * Type, name and children all come from the wrapped node, so the wrapper looks
		 * structurally identical to it.
		 */
		public TypeRep getType() {
			return ref.getNode().getType();
		}

		public String getName() {
			return ref.getNode().getName();
		}

		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		public Object getChild(final int index) {
			return ref.getNode().getChild(index);
		}
		
		public Object getChildLazy(final int index) {
			return ref.getNode().getChildLazy(index);
		}

		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/**
		 * This method and the remaining overrides expose production tables needed only when the
		 * node itself is decorated; each one throws, so any path that tries to decorate the
		 * wrapper directly fails immediately.
		 */
		public Lazy getChildDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(final int attrIndex) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		public Lazy getLocal(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		public Lazy getLocalDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		public boolean getLocalIsForward(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public Node evalForward(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		public Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final RTTIManager.Nonterminalton<NMdaSpec> nonterminalton = new Nonterminalton();

	/**
	 * Describes the nonterminal to runtime type lookups; getOccursInh returns the shared static
	 * array itself, not a copy.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMdaSpec> {
		public String getName() {
			return "silver:compiler:modification:copper_mda:MdaSpec";
		}

		public String[] getOccursInh() {
			return NMdaSpec.occurs_inh;
		}
	}

}
