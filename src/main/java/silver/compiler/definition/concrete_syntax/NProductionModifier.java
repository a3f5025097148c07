/*
 * Provides the abstract base for ProductionModifier nodes, which carry one annotation, location.
 * The annotation is held as an Object and replaced by its demanded Location on first read. getAnno
 * matches that single full name. The Nonterminalton publishes the type name and its inherited
 * attribute names. DecorationSiteWrapper wraps a decorated node: decoration and the structural
 * lookups go through to it, and every other node hook fails.
 */
package silver.compiler.definition.concrete_syntax;

public abstract class NProductionModifier extends common.Node implements silver.core.Alocation {

	/**
	 * The Init counts size the name arrays and the default synthesized array. Each of those arrays
	 * begins filled with null.
	 */
	public static final int num_inh_attrs = silver.compiler.definition.concrete_syntax.Init.count_inh__ON__ProductionModifier;
	public static final int num_syn_attrs = silver.compiler.definition.concrete_syntax.Init.count_syn__ON__ProductionModifier;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * This is an Object rather than an NLocation so that a value not yet demanded can sit here
	 * until getAnno_silver_core_location resolves it.
	 */
	protected Object anno_silver_core_location;

	/**
	 * The location is kept exactly as given. The unique flag is passed to the Node constructor.
	 */
	protected NProductionModifier(final boolean unique, final Object anno_silver_core_location) {
		super(unique);
		this.anno_silver_core_location = anno_silver_core_location;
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
			"silver:core:location" };
	}

	@Override
	public final Object getAnno(final String attr) {
		if(attr.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		// Every other name reaches this throw, so a lookup never quietly returns null.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + attr);
	}

	/**
	 * Created once when the class loads and shared by every user.
	 */
	public static final common.RTTIManager.Nonterminalton<NProductionModifier> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NProductionModifier> {
		public Nonterminalton() { super(); }

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ProductionModifier";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
	/**
	 * Adapts an already decorated node so it can appear where an undecorated ProductionModifier is
	 * expected. Decorating the wrapper decorates the wrapped node instead.
	 */
	public static final class DecorationSiteWrapper extends NProductionModifier {
		private common.DecoratedNode ref;

		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// The cast fails with ClassCastException unless the wrapped node is a
			// ProductionModifier. Its location is demanded at construction and copied in.
			super(true, ((NProductionModifier)ref.getNode()).getAnno_silver_core_location());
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
