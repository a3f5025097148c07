/*
 * Implements a function that takes a string n and a location l and returns a Name. invoke builds a
 * nameIdLower node whose token is made from n and l, and l is used again as that node's location
 * annotation. Any failure is rethrown as a TraceException that names the function. factory lets
 * callers apply the function to a positional argument array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:definition:core:name.
 * The Name n at l.
 */
public final class Pname extends common.FunctionNode {

	/**
	 * Argument positions: n at 0 and l at 1, matching the order Factory.invoke reads from
	 * children.
	 */
	public static final int i_n = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_name;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only row 1, for the location argument, gets an array in the static block. Row 0, for the
	 * string, stays null, so getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
	}

	private Object child_n;
	private Object child_l;

	public Pname(final Object c_n, final Object c_l) {
		super();
		this.child_n = c_n;
		this.child_l = c_l;
	}

	/**
	 * Forces the stored argument with Util.demand, writes the result back and casts it to
	 * StringCatter. getChild_l does the same work for NLocation.
	 */
	public final common.StringCatter getChild_n() {
		return (common.StringCatter)(child_n = Util.demand(child_n));
	}
	public final silver.core.NLocation getChild_l() {
		return (silver.core.NLocation)(child_l = Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_n();
		case 1: return getChild_l();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_n;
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
	public String getName() { return "silver:compiler:definition:core:name"; }

	/**
	 * Passes n and l on without forcing them. l serves both to make the TIdLower_t token and as
	 * the location of the resulting node. Catching Throwable means errors are wrapped as well as
	 * exceptions.
	 */
	public static silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object n, final Object l) {
		try {
			return new PnameIdLower(new TIdLower_t(n, l), l);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:name", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.core.NName> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NName> {
		/**
		 * The function declares no named arguments (see getType), so only the two positional
		 * children are passed on, in order.
		 */
		@Override
		public final silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return Pname.invoke(originCtx, children[0], children[1]);
		}
		/**
		 * Builds a curried type: a two-argument function with no named arguments, applied to
		 * String and then to Location, giving Name.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Name"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:name"; }
	}
}
