/*
 * Implements fromMaybe as a function node. The static invoke demands m and returns the payload of
 * a Pjust, or demands and returns d for any other Maybe. The node form keeps both children as
 * possibly unevaluated objects and demands each on first access through its getter, storing the
 * result back in the field. The Factory lets callers apply the function to an argument array. Its
 * getType gives the polymorphic signature a, Maybe<a> -> a with one shared type variable. The
 * static attribute tables are shared by all instances and sized from Init counts.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:core:fromMaybe.
 * The value of m, or d when m is nothing.
 */
public final class PfromMaybe extends common.FunctionNode {

	public static final int i_d = 0;
	public static final int i_m = 1;
	/**
	 * Every local-attribute array below is sized by this count, so any key passed to getLocal and
	 * the related getters must lie below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fromMaybe;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only child m, a Maybe nonterminal, gets an array for inherited attributes, sized to that
		// nonterminal's count. The entry for child d stays null.
		childInheritedAttributes[1] = new Lazy[silver.core.NMaybe.num_inh_attrs];
	}

	private Object child_d;
	private Object child_m;

	public PfromMaybe(final Object c_d, final Object c_m) {
		super();
		this.child_d = c_d;
		this.child_m = c_m;
	}

	public final Object getChild_d() {
		// The demanded value replaces the stored object, so later calls and getChildLazy see the
		// evaluated result instead of the original.
		return (Object)(child_d = Util.demand(child_d));
	}
	public final silver.core.NMaybe getChild_m() {
		return (silver.core.NMaybe)(child_m = Util.demand(child_m));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_d();
		case 1: return getChild_m();
		// Indices other than 0 and 1 yield null instead of throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_d;
		case 1: return child_m;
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
	public String getName() { return "silver:core:fromMaybe"; }

	public static Object invoke(final OriginContext originCtx, final Object d, final Object m) {
		try {
			final NMaybe maybe = (NMaybe)Util.demand(m);
			// d is demanded only when m is not a Pjust. For just(5) and any d the result is 5 and
			// d is never passed to demand; for any other Maybe the value of d is returned.
			return maybe instanceof Pjust ? ((Pjust)maybe).getChild_v() : Util.demand(d);
		} catch(final Throwable t) {
			// Any failure, including a failed cast of m, is wrapped with the function's name so
			// the error carries a trace frame.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:fromMaybe", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();
	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return PfromMaybe.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			// The same type variable fills the first argument, the Maybe's element and the result,
			// so all three must resolve to one type. Each call makes a fresh variable.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a)), freshTypeVar_a);
		}
		@Override
		public final String toString() { return "silver:core:fromMaybe"; }
	}
}
