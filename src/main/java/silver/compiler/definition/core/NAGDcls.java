/*
 * Base for every AGDcls tree node: it keeps attribute name tables sized by counts from Init, holds
 * the location annotation and evaluates it only when first asked, and serves the runtime's index
 * and name lookups for attributes and annotations. DecorationSiteWrapper lets a node that is
 * already decorated be used as a plain AGDcls, forwarding decoration and structure queries to it.
 * The static nonterminalton reports the nonterminal's qualified name and its inherited-attribute
 * table to runtime type code.
 */
package silver.compiler.definition.core;

public abstract class NAGDcls extends common.Node implements silver.core.Alocation {
	/**
	 * Each count fixes the length of the matching table below and is returned by its getNumberOf
	 * method; a name or default lookup outside 0 to count minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AGDcls;
	public static final int num_syn_attrs = Init.count_syn__ON__AGDcls;
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	/**
	 * Every slot begins null and getDefaultSynthesized hands the slot back as is, so an attribute
	 * with no default yields null.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Either a value still to be demanded or the location itself; the Object type lets
	 * construction defer building the location until it is read.
	 */
	protected Object anno_silver_core_location;

	protected NAGDcls(final boolean unique, final Object a_silver_core_location) {
		super(unique);
		anno_silver_core_location = a_silver_core_location;
	}

	// Annotation: location (Type: silver:core:Location)
	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		// Forces the stored value through Util.demand; anything other than a location fails the
		// cast.
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		// Caching the result here keeps repeated reads from re-evaluating it.
		anno_silver_core_location = result;
		return result;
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
		// Builds a new array on each call, so a caller that changes it cannot alter what later
		// callers receive.
		return new String[]{"silver:core:location"};
	}
	@Override
	public final Object getAnno(String name) {
		// Any name other than this exact string reaches SilverInternalError; a null name fails
		// earlier, in equals.
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		else
			throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Puts a decorated node where an undecorated AGDcls is expected; decoration is sent back to
	 * that node instead of creating new attribute state.
	 */
	public static final class DecorationSiteWrapper extends NAGDcls {
		private common.DecoratedNode ref;

		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// Casting requires the wrapped node to be an NAGDcls, and reading its location here
			// forces that value as the wrapper is built.
			super(true, ((NAGDcls) ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh) {
			// Both overloads pass their arguments, including the forwarding parent in the second,
			// to the wrapped node and return its result.
			return ref.decorate(context, inh);
		}

		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh,
				final common.DecoratedNode fwdParent) {
			return ref.decorate(context, inh, fwdParent);
		}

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
		public Object getChild(int i) {
			return ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(int i) {
			return ref.getNode().getChildLazy(i);
		}

		@Override
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public common.Lazy getChildDecSite(final int child) {
			// Every production-level hook from here down throws, because only decoration of a
			// fresh node calls them and the wrapper's decorate methods bypass that path.
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getChildInheritedAttributes(final int child) {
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
		public boolean getLocalIsForward(final int index) {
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
		public common.Node evalForward(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Node evalUndecorate(final common.DecoratedNode context) {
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
    
	// Nonterminalton for this type
	public static final common.RTTIManager.Nonterminalton<NAGDcls> nonterminalton =
		new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NAGDcls> {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:AGDcls";
		}

		@Override
		public String[] getOccursInh() {
			// The shared static table is returned directly, not copied.
			return occurs_inh;
		}
	}
}
