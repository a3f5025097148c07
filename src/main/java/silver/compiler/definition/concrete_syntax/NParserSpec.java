/*
 * Provides the abstract base for every ParserSpec node, with two annotations: sourceGrammar, a
 * string, and location, a Location. Each annotation is kept as an Object until it is first read,
 * and the typed getter then stores the demanded value. getAnno looks annotations up by their full
 * names. The Nonterminalton exposes the nonterminal's name and inherited attribute names.
 * DecorationSiteWrapper stands in for an already decorated node: it forwards decoration and the
 * structural queries to that node and rejects the other node hooks.
 */
package silver.compiler.definition.concrete_syntax;

public abstract class NParserSpec extends common.Node implements silver.compiler.definition.env.AsourceGrammar, silver.core.Alocation {

	/**
	 * Both counts come from Init and size the static name and default arrays below. Entries in
	 * those arrays start as null.
	 */
	public static final int num_inh_attrs = silver.compiler.definition.concrete_syntax.Init.count_inh__ON__ParserSpec;
	public static final int num_syn_attrs = silver.compiler.definition.concrete_syntax.Init.count_syn__ON__ParserSpec;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Typed as Object so a value that has not yet been demanded can be stored. The getters swap in
	 * the demanded result.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	protected Object anno_silver_core_location;

	/**
	 * Annotation values are stored without being demanded. The unique flag goes straight to the
	 * Node constructor.
	 */
	protected NParserSpec(final boolean unique, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_core_location) {
		super(unique);
		this.anno_silver_compiler_definition_env_sourceGrammar = anno_silver_compiler_definition_env_sourceGrammar;
		this.anno_silver_core_location = anno_silver_core_location;
	}

	@Override
	public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		common.StringCatter tmp = common.Util.<common.StringCatter>demand(this.anno_silver_compiler_definition_env_sourceGrammar);
		this.anno_silver_compiler_definition_env_sourceGrammar = tmp;
		return tmp;
	}

	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		silver.core.NLocation tmp = common.Util.<silver.core.NLocation>demand(this.anno_silver_core_location);
		this.anno_silver_core_location = tmp;
		return tmp;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final common.Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		return new String[]{
			"silver:compiler:definition:env:sourceGrammar",
			"silver:core:location" };
	}

	@Override
	public final Object getAnno(final String attr) {
		if(attr.equals("silver:compiler:definition:env:sourceGrammar")) {
			return getAnno_silver_compiler_definition_env_sourceGrammar();
		}
		if(attr.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		// Any name other than the two listed ends here as a SilverInternalError, never as a null
		// return.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + attr);
	}

	/**
	 * A single shared instance of the Nonterminalton is created when the class loads.
	 */
	public static final common.RTTIManager.Nonterminalton<NParserSpec> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NParserSpec> {
		public Nonterminalton() { super(); }

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ParserSpec";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
	/**
	 * Lets an existing DecoratedNode be used where an undecorated ParserSpec is expected.
	 * Decorating the wrapper decorates the referenced node.
	 */
	public static final class DecorationSiteWrapper extends NParserSpec {
		private common.DecoratedNode ref;

		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// Casts the wrapped node to NParserSpec, throwing ClassCastException if it is not one.
			// Both annotations are demanded from that node now rather than later.
			super(true, ((NParserSpec)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NParserSpec)ref.getNode()).getAnno_silver_core_location());
			this.ref=ref;
		}

		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh) {
			return this.ref.decorate(context, inh);
		}

		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh, final common.DecoratedNode forward) {
			return this.ref.decorate(context, inh, forward);
		}

		@Override
		public common.TypeRep getType() {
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
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		@Override
		public common.Lazy getChildDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getChildInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getLocal(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getLocalDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getLocalInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Node evalForward(final common.DecoratedNode dn) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Node evalUndecorate(final common.DecoratedNode dn) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getForwardInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

	}
}
