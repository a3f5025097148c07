/*
 * Represents the lambda expression production, whose four children are a keyword token, a
 * parameter list, an arrow token and a body expression, plus a location annotation. Children are
 * kept lazily until a typed getter forces and caches them. initProductionAttributeDefinitions
 * installs the one equation shown here, unparse, into the static synthesized table shared by all
 * instances; that equation decorates the params and body children to read their own unparse
 * strings. The Prodleton rebuilds the node from an AST after checking its shape, the Factory
 * builds it from positional arrays, and the node never forwards.
 */
package silver.compiler.modification.lambda_fn;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:lambda_fn:lambda_c.
 * \params -> e
 */
public final class Plambda_c extends silver.compiler.definition.core.NExpr {

	/**
	 * Child slots follow source order: keyword at 0, params at 1, arrow at 2, body at 3.
	 */
	public static final int i_l = 0;
	public static final int i_params = 1;
	public static final int i_a = 2;
	public static final int i_e = 3;
	/**
	 * The null entries are the two terminal tokens, l and a; only params and e are nonterminals
	 * and receive inherited-attribute rows.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:ProductionRHS", null, "silver:compiler:definition:core:Expr"};
	/**
	 * Init sets this counter to 0, so every local-attribute array here has length 0 and any local
	 * key is out of range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambda_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four rows, one per child; the static block fills only rows 1 and 3, so rows 0 and 2 for the
	 * tokens stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal type,
		// giving one definition slot per attribute.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each child field holds either a value or a thunk until its getter forces it.
	 */
	private Object child_l;
	private Object child_params;
	private Object child_a;
	private Object child_e;

	/**
	 * Passes isUnique and location to the Expr base; the four children are stored without
	 * evaluating them.
	 */
	public Plambda_c(final NOriginInfo origin, final boolean isUnique, final Object c_l, final Object c_params, final Object c_a, final Object c_e, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_l = c_l;
		this.child_params = c_params;
		this.child_a = c_a;
		this.child_e = c_e;
	}
	/**
	 * Convenience forms that default isUnique to false and origin to null.
	 */
	public Plambda_c(final NOriginInfo origin, final Object c_l, final Object c_params, final Object c_a, final Object c_e, final Object anno_silver_core_location) { this(origin, false, c_l, c_params, c_a, c_e, anno_silver_core_location); }
	public Plambda_c(final boolean isUnique, final Object c_l, final Object c_params, final Object c_a, final Object c_e, final Object anno_silver_core_location) { this(null, isUnique, c_l, c_params, c_a, c_e, anno_silver_core_location); }
	public Plambda_c(final Object c_l, final Object c_params, final Object c_a, final Object c_e, final Object anno_silver_core_location) { this((NOriginInfo)null, c_l, c_params, c_a, c_e, anno_silver_core_location); }

	/**
	 * Each getter forces its child once with Util.demand, writes the result back to cache it, and
	 * casts it to the child's declared type.
	 */
	public final silver.compiler.modification.lambda_fn.TLambda_kwd getChild_l() {
		return (silver.compiler.modification.lambda_fn.TLambda_kwd)(child_l = Util.demand(child_l));
	}
	public final silver.compiler.definition.core.NProductionRHS getChild_params() {
		return (silver.compiler.definition.core.NProductionRHS)(child_params = Util.demand(child_params));
	}
	public final silver.compiler.modification.lambda_fn.TArrow_t getChild_a() {
		return (silver.compiler.modification.lambda_fn.TArrow_t)(child_a = Util.demand(child_a));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}

	/**
	 * Forces and returns children 0 to 3; any other index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_l();
		case 1: return getChild_params();
		case 2: return getChild_a();
		case 3: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, which may be a thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_l;
		case 1: return child_params;
		case 2: return child_a;
		case 3: return child_e;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 4; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds the node from the context's undecorated children in slot order and keeps this
	 * node's location; isUnique resets to false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Plambda_c(context.childUndecoratedLazy(i_l), context.childUndecoratedLazy(i_params), context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_e), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Unreachable in normal use, because hasForward is false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:lambda_fn:lambda_c erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	/**
	 * This is always 0 for this production, because of the Init counter.
	 */
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:modification:lambda_fn:lambda_c"; }
	/**
	 * Every instance reports the plain Expr nonterminal type.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Stores the unparse equation in the shared table, so it must run before any lambda node's
	 * unparse is demanded; Init does this during its init phase.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Concatenates a single backslash, the unparse string of params, then "-> " and
				// the body's unparse string; for params unparsing as P and a body as E the result
				// is \P-> E, with no space added before the arrow.
				return new common.StringCatter(new common.StringCatter("\\"), new common.StringCatter((common.StringCatter)context.childDecorated(i_params).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS), new common.StringCatter(new common.StringCatter("-> "), (common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))));
			}
		};
	}

	public static final RTTIManager.Prodleton<Plambda_c> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Plambda_c> {
		/**
		 * Checks that the requested type unifies with Expr, that there are exactly four child ASTs
		 * and that the only annotation is location, then reifies the children in slot order; the
		 * first failing child stops the process with its name and index.
		 */
		@Override
		public Plambda_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambda_c AST.");
			}
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_l;
			try {
				// Token children are reified against their terminal types, Lambda_kwd and Arrow_t,
				// rather than against a nonterminal.
				c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "l", 4, 0, e);
			}
			Object c_params;
			try {
				c_params = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "params", 4, 1, e);
			}
			Object c_a;
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "a", 4, 2, e);
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(final SilverException e) {
				// For example, a failure in the body is reported as child e, index 3 of 4.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "e", 4, 3, e);
			}
			Object anno_silver_core_location;
			try {
				// Position 0 is valid because the name check has already confirmed the single
				// location annotation.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "silver:core:location", e);
			}
			return new Plambda_c(c_l, c_params, c_a, c_e, anno_silver_core_location);
		}
		@Override
		public Plambda_c constructDirect(final Object[] children, final Object[] annos) {
			// Reads children 0 to 3 in slot order and annotation 0 as location.
			return new Plambda_c(children[0], children[1], children[2], children[3], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:modification:lambda_fn:lambda_c"; }
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		/**
		 * Signature text listing all four children in source order.
		 */
		@Override
		public String getTypeUnparse() { return "top::Expr ::= l::Lambda_kwd params::ProductionRHS a::Arrow_t e::Expr "; }
		@Override
		public int getChildCount() { return 4; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<Plambda_c> getProdleton() { return prodleton; }

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Plambda_c(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The curried type applies a four-argument function type carrying the location
			// annotation name to Lambda_kwd, ProductionRHS, Arrow_t, Expr and Location in turn,
			// ending in Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:modification:lambda_fn:lambda_c"; }
	}
}
