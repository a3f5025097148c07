/*
 * Builds a Silver expression tree that wraps a given expression e in a call to silver:core:just,
 * and gives every new node e's own source location. The static invoke does all the work. The
 * constructor, child accessors and static tables let the runtime handle the function as a node
 * with one child. Factory lets callers reach invoke through an argument array. The child is held
 * lazily and is forced on first access through getChild_e.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:extension:strategyattr:asPartial.
 * The partial translation of a strategy from its total translation e: silver:core:just(e).
 */
public final class PasPartial extends common.FunctionNode {

	/**
	 * Position of e in the children arrays, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_e = 0;
	/**
	 * Comes from the package Init class and sizes every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_asPartial;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, so exactly one here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child 0 is an Expr, so its inherited-attribute table needs NExpr.num_inh_attrs slots.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Holds the value as passed to the constructor until getChild_e replaces it with the demanded
	 * result.
	 */
	private Object child_e;

	public PasPartial(final Object c_e) {
		super();
		this.child_e = c_e;
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Writes the demanded value back into child_e before the cast, so later calls and
		// getChildLazy see the forced value; a non-Expr value fails here with ClassCastException.
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_e();
		// Any index other than 0 yields null instead of throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored value without forcing it; it is already forced only if getChild_e has
		// run.
		case 0: return child_e;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 1; }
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
	public String getName() { return "silver:compiler:extension:strategyattr:asPartial"; }

	/**
	 * Reads the location from e, then builds qName "silver:core:just", wraps it as a base
	 * expression, and makes a full invocation of it with e as the single argument, all at that
	 * location.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object e) {
		try {
			// Forcing e here is what requires it to carry a location annotation, yet the original
			// unforced e is what goes into the argument list.
			final silver.core.NLocation l = ((silver.core.Alocation)Util.demand(e)).getAnno_silver_core_location();
			// The first ConsCell is a one-element list holding e; the final argument is an empty
			// list.
			return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(originCtx, l, new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(originCtx, l, new common.StringCatter("silver:core:just")), l), new common.ConsCell(e, common.ConsCell.nil), common.ConsCell.nil);
		} catch(final Throwable t) {
			// Wraps any failure, such as a failed cast to Alocation, so the cause stays attached
			// under this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asPartial", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// children[0] is e; namedArgs is not read.
			return PasPartial.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a one-parameter function with no named parameters, taking Expr and
			// returning Expr.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:asPartial"; }
	}
}
