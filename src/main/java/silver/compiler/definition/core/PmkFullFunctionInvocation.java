/*
 * Builds the syntax tree of a function application from a function expression, a list of
 * positional argument expressions and a list of name/expression pairs, placing every generated
 * token and node at location l. invoke folds the positional arguments into one left-nested comma
 * list and the named pairs into another. It then picks one of four application productions
 * according to which lists are empty. The Factory only forwards its array entries to invoke.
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
 * Function silver:compiler:definition:core:mkFullFunctionInvocation.
 * The call of e on the arguments es and the named arguments anns, at l.
 */
public final class PmkFullFunctionInvocation extends common.FunctionNode {

	/**
	 * Argument positions for getChild and getChildLazy, in constructor order: location, function,
	 * positional list, named list.
	 */
	public static final int i_l = 0;
	public static final int i_e = 1;
	public static final int i_es = 2;
	public static final int i_anns = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_mkFullFunctionInvocation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the location (0) and the function expression (1) get inherited-attribute arrays;
		// the two list children at 2 and 3 stay null.
		childInheritedAttributes[0] = new Lazy[silver.core.NLocation.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	private Object child_l;
	private Object child_e;
	private Object child_es;
	private Object child_anns;

	public PmkFullFunctionInvocation(final Object c_l, final Object c_e, final Object c_es, final Object c_anns) {
		super();
		this.child_l = c_l;
		this.child_e = c_e;
		this.child_es = c_es;
		this.child_anns = c_anns;
	}

	public final silver.core.NLocation getChild_l() {
		return (silver.core.NLocation)(child_l = Util.demand(child_l));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}
	public final common.ConsCell getChild_es() {
		return (common.ConsCell)(child_es = Util.demand(child_es));
	}
	public final common.ConsCell getChild_anns() {
		return (common.ConsCell)(child_anns = Util.demand(child_anns));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_l();
		case 1: return getChild_e();
		case 2: return getChild_es();
		case 3: return getChild_anns();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_l;
		case 1: return child_e;
		case 2: return child_es;
		case 3: return child_anns;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 4; }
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
	public String getName() { return "silver:compiler:definition:core:mkFullFunctionInvocation"; }

	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object l, final Object e, final Object es, final Object anns) {
		try {
			// Both lists are demanded and turned into java.util.List with toList before any node
			// is built, so a bad list fails here and is wrapped by the catch below.
			final java.util.List<Object> args = ((common.ConsCell)Util.demand(es)).toList();
			final java.util.List<Object> named = ((common.ConsCell)Util.demand(anns)).toList();
			// A single pair of parenthesis tokens is shared by whichever application node is
			// returned.
			final TLParen_t lp = new TLParen_t(new common.StringCatter("("), l);
			final TRParen_t rp = new TRParen_t(new common.StringCatter(")"), l);
			NAppExprs appExprs = null;
			// The first argument starts a oneAppExprs, and each later one is appended with
			// snocAppExprs and a fresh comma token. The result is left-nested: es = [a, b, c]
			// gives snoc(snoc(one(a), b), c).
			for(final Object arg : args) {
				final NAppExpr present = new PpresentAppExpr(arg, l);
				appExprs = appExprs == null ? new PoneAppExprs(present, l) : new PsnocAppExprs(appExprs, new TComma_t(new common.StringCatter(","), l), present, l);
			}
			NAnnoAppExprs annoExprs = null;
			for(final Object ann : named) {
				// Each element is cast to Pair. Its first component becomes a qualified name
				// through PqName.invoke, the only use of originCtx, and its second component is
				// passed unevaluated via getChildLazy(1) as the argument value.
				final silver.core.Ppair pair = (silver.core.Ppair)Util.demand(ann);
				final NAnnoExpr anno = new PannoExpr(PqName.invoke(originCtx, l, pair.getChild_fst()), new TEqual_t(new common.StringCatter("="), l), new PpresentAppExpr(pair.getChildLazy(1), l), l);
				annoExprs = annoExprs == null ? new PoneAnnoAppExprs(anno, l) : new PsnocAnnoAppExprs(annoExprs, new TComma_t(new common.StringCatter(","), l), anno, l);
			}
			// Chooses among four cases. No positional and no named arguments gives
			// applicationEmpty, as in f(); named only gives applicationAnno, as in f(x=v);
			// positional only gives applicationExpr, as in f(a, b); both give application, with an
			// extra comma token between the lists, as in f(a, x=v).
			if(appExprs == null) {
				return annoExprs == null ? new PapplicationEmpty(e, lp, rp, l) : new PapplicationAnno(e, lp, annoExprs, rp, l);
			}
			return annoExprs == null ? new PapplicationExpr(e, lp, appExprs, rp, l) : new Papplication(e, lp, appExprs, new TComma_t(new common.StringCatter(","), l), annoExprs, rp, l);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:mkFullFunctionInvocation", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// namedArgs is ignored; all four inputs come from children positions 0 to 3.
			return PmkFullFunctionInvocation.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a 4-argument function with no named parameters, taking Location, Expr,
			// a list of Expr and a list of Pair of String and Expr, and returning Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr")))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:mkFullFunctionInvocation"; }
	}
}
