/*
 * Builds a Name from a string and a Location by passing both arguments unchanged to Pname.invoke
 * and returning its result. The children are stored unforced, and the typed getters force them on
 * demand. The node-level tables are static and shared, and only the Location child gets an
 * inherited-attribute array. Factory exposes the same call to generic callers that pass arguments
 * as an array.
 */
package silver.compiler.metatranslation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:metatranslation:makeName.
 * The Name s at l.
 */
public final class PmakeName extends common.FunctionNode {

	public static final int i_s = 0;
	public static final int i_l = 1;
	/**
	 * Taken from the Init counter, which is declared 0, so the local tables have no entries unless
	 * that counter is raised before this class initializes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_metatranslation_makeName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Gives child l (index 1) one slot per inherited attribute on Location; child s gets none,
		// so its entry stays null.
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
	}

	private Object child_s;
	private Object child_l;

	public PmakeName(final Object c_s, final Object c_l) {
		super();
		this.child_s = c_s;
		this.child_l = c_l;
	}

	public final common.StringCatter getChild_s() {
		// Forces the stored value and caches it back into the field before the cast.
		return (common.StringCatter)(child_s = Util.demand(child_s));
	}
	public final silver.core.NLocation getChild_l() {
		return (silver.core.NLocation)(child_l = Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_s();
		case 1: return getChild_l();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_s;
		case 1: return child_l;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:metatranslation:makeName"; }

	/**
	 * s and l are passed on unforced; any Throwable from Pname.invoke, errors included, is wrapped
	 * in a TraceException naming this function.
	 */
	public static silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object s, final Object l) {
		try {
			return silver.compiler.definition.core.Pname.invoke(originCtx, s, l);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:metatranslation:makeName", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.core.NName> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NName> {
		@Override
		public final silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Positional order is s, then l; only the first two array elements are read.
			return PmakeName.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: two positional parameters, String and then Location, returning Name.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Name"));
		}
		@Override
		public final String toString() { return "silver:compiler:metatranslation:makeName"; }
	}
}
