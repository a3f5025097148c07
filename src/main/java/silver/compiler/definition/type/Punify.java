/*
 * Computes the substitution that makes two types equal by passing both arguments to
 * PunifyDirectional.substitution with a false flag. The static invoke is the call path. The
 * Factory lets the runtime call the same function through a generic NodeFactory with a positional
 * argument array. An instance holds the two argument children and forces each one on first access.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:definition:type:unify.
 * Unifies t1 with t2, binding the type variables of either.
 */
public final class Punify extends common.FunctionNode {

	public static final int i_t1 = 0;
	public static final int i_t2 = 1;
	/**
	 * The local-attribute count comes from the grammar's Init counter, and every per-local table
	 * below is sized from it, so a count of zero gives zero-length tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_unify;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Both arguments are Types, so each child gets a slot array as wide as the
		// inherited-attribute count of Type.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	private Object child_t1;
	private Object child_t2;

	public Punify(final Object c_t1, final Object c_t2) {
		super();
		this.child_t1 = c_t1;
		this.child_t2 = c_t2;
	}

	public final silver.compiler.definition.type.NType getChild_t1() {
		// Util.demand forces a possibly lazy argument. Writing the result back into the field
		// means later calls reuse the forced value instead of evaluating it again.
		return (silver.compiler.definition.type.NType)(child_t1 = Util.demand(child_t1));
	}
	public final silver.compiler.definition.type.NType getChild_t2() {
		return (silver.compiler.definition.type.NType)(child_t2 = Util.demand(child_t2));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_t1();
		case 1: return getChild_t2();
		// Any index other than 0 or 1 yields null rather than throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored child without forcing it, so the value may still be unevaluated.
		case 0: return child_t1;
		case 1: return child_t2;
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
	public String getName() { return "silver:compiler:definition:type:unify"; }

	public static silver.compiler.definition.type.NSubstitution invoke(final OriginContext originCtx, final Object t1, final Object t2) {
		try {
			// No Punify node is built here, and the arguments are handed on exactly as received,
			// possibly still unevaluated.
			return PunifyDirectional.substitution(t1, t2, false);
		} catch(final Throwable t) {
			// Any Throwable, including Errors, is rewrapped with this function's name so the trace
			// shows where evaluation failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:unify", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NSubstitution> {
		@Override
		public final silver.compiler.definition.type.NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Children are positional, with index 0 as t1 and index 1 as t2. The namedArgs array
			// is not read.
			return Punify.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// This is a curried signature read inside out: a two-argument function with no named
			// parameters, applied to Type and then Type again, giving Substitution.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:unify"; }
	}
}
