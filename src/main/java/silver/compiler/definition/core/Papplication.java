/*
 * Represents the call expression e(es, anns) as a node with six children: the callee Expr, a left
 * parenthesis, the positional AppExprs, a comma, the named AnnoAppExprs and a right parenthesis.
 * Only the three nonterminal children at even positions receive inherited-attribute arrays; the
 * tokens at odd positions hold none. Children are forced on first typed access and cached, and the
 * equations live in static tables indexed by Init's attribute numbers.
 * initProductionAttributeDefinitions installs the unparse equation, the Prodleton rebuilds nodes
 * from ASTs after validation, and the Factory builds them from arrays. The production never
 * forwards.
 */
package silver.compiler.definition.core;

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
 * Production silver:compiler:definition:core:application.
 * e(es, anns): e applied to positional and named arguments.
 */
public final class Papplication extends NExpr {

	/**
	 * Positions 0, 2 and 4 are nonterminals and 1, 3 and 5 are tokens; this layout must agree with
	 * childTypes, the static block, the switch tables and every constructor call.
	 */
	public static final int i_e = 0;
	public static final int i_lp = 1;
	public static final int i_es = 2;
	public static final int i_c = 3;
	public static final int i_anns = 4;
	public static final int i_rp = 5;
	/**
	 * Each token position holds null here, which marks that child as carrying no attributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:AppExprs", null, "silver:compiler:definition:core:AnnoAppExprs", null};
	/**
	 * The local-attribute count for this production comes from Init, and all the local tables are
	 * sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_application;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Forward, synthesized and local equations are kept in static arrays indexed by attribute
	 * number, so every Papplication shares them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six outer slots, one per child; the static block fills only 0, 2 and 4, so the token slots
	 * 1, 3 and 5 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each array length is the inherited-attribute count of that child's own nonterminal
		// (Expr, AppExprs, AnnoAppExprs), since attribute numbers are per type.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NAppExprs.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_inh_attrs];
	}

	/**
	 * Until a getter forces them, these fields may hold values that are still unevaluated.
	 */
	private Object child_e;
	private Object child_lp;
	private Object child_es;
	private Object child_c;
	private Object child_anns;
	private Object child_rp;

	/**
	 * The six children are stored without evaluation; isUnique and the location annotation are
	 * handed to the superclass.
	 */
	public Papplication(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c_lp, final Object c_es, final Object c_c, final Object c_anns, final Object c_rp, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_e = c_e;
		this.child_lp = c_lp;
		this.child_es = c_es;
		this.child_c = c_c;
		this.child_anns = c_anns;
		this.child_rp = c_rp;
	}
	/**
	 * These overloads supply false for isUnique or null for origin and then delegate to the full
	 * constructor.
	 */
	public Papplication(final NOriginInfo origin, final Object c_e, final Object c_lp, final Object c_es, final Object c_c, final Object c_anns, final Object c_rp, final Object anno_silver_core_location) { this(origin, false, c_e, c_lp, c_es, c_c, c_anns, c_rp, anno_silver_core_location); }
	public Papplication(final boolean isUnique, final Object c_e, final Object c_lp, final Object c_es, final Object c_c, final Object c_anns, final Object c_rp, final Object anno_silver_core_location) { this(null, isUnique, c_e, c_lp, c_es, c_c, c_anns, c_rp, anno_silver_core_location); }
	public Papplication(final Object c_e, final Object c_lp, final Object c_es, final Object c_c, final Object c_anns, final Object c_rp, final Object anno_silver_core_location) { this((NOriginInfo)null, c_e, c_lp, c_es, c_c, c_anns, c_rp, anno_silver_core_location); }

	/**
	 * Each getter forces its child through Util.demand and caches the result in the field, so a
	 * second call returns the stored object.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}
	public final silver.compiler.definition.core.TLParen_t getChild_lp() {
		return (silver.compiler.definition.core.TLParen_t)(child_lp = Util.demand(child_lp));
	}
	public final silver.compiler.definition.core.NAppExprs getChild_es() {
		return (silver.compiler.definition.core.NAppExprs)(child_es = Util.demand(child_es));
	}
	public final silver.compiler.definition.core.TComma_t getChild_c() {
		return (silver.compiler.definition.core.TComma_t)(child_c = Util.demand(child_c));
	}
	public final silver.compiler.definition.core.NAnnoAppExprs getChild_anns() {
		return (silver.compiler.definition.core.NAnnoAppExprs)(child_anns = Util.demand(child_anns));
	}
	public final silver.compiler.definition.core.TRParen_t getChild_rp() {
		return (silver.compiler.definition.core.TRParen_t)(child_rp = Util.demand(child_rp));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 1, 3 and 5 return the parenthesis and comma tokens; an index outside 0..5 yields
		// null.
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_lp();
		case 2: return getChild_es();
		case 3: return getChild_c();
		case 4: return getChild_anns();
		case 5: return getChild_rp();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw fields, so callers can pass children along without evaluating them.
		switch(index) {
		case 0: return child_e;
		case 1: return child_lp;
		case 2: return child_es;
		case 3: return child_c;
		case 4: return child_anns;
		case 5: return child_rp;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 6; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds an undecorated node from each of the six children's undecorated forms, read lazily
	 * from the context, and keeps this node's location annotation.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Papplication(context.childUndecoratedLazy(i_e), context.childUndecoratedLazy(i_lp), context.childUndecoratedLazy(i_es), context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_anns), context.childUndecoratedLazy(i_rp), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward() returning false.
		throw new SilverInternalError("Production silver:compiler:definition:core:application erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:definition:core:application"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Fills the unparse slot of the shared table; before this call, reading unparse on any
	 * Papplication finds null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Builds e + "(" + es + ", " + anns + ")" from the children's unparse values. For
				// example, "f", "a, b" and "x=1" give "f(a, b, x=1)". The ", " separator and both
				// parentheses are always written, whatever the two lists unparse to.
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter)context.childDecorated(i_es).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)context.childDecorated(i_anns).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs), new common.StringCatter(")"))))));
			}
		};
	}

	public static final RTTIManager.Prodleton<Papplication> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Papplication> {
		@Override
		public Papplication reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:application AST.");
			}
			if(childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:definition:core:application expected 6 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:application expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// The six children are reified in position order, tokens included, each against its
			// own declared type; the first SilverException is wrapped with the child's name and
			// index out of 6, and the rest are skipped.
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:application", "e", 6, 0, e);
			}
			Object c_lp;
			try {
				c_lp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:application", "lp", 6, 1, e);
			}
			Object c_es;
			try {
				c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:application", "es", 6, 2, e);
			}
			Object c_c;
			try {
				c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:application", "c", 6, 3, e);
			}
			Object c_anns;
			try {
				c_anns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[4]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:application", "anns", 6, 4, e);
			}
			Object c_rp;
			try {
				c_rp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:application", "rp", 6, 5, e);
			}
			Object anno_silver_core_location;
			try {
				// The location is taken from annotationASTs[0], in line with the single annotation
				// name accepted above.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:application", "silver:core:location", e);
			}
			// The shortest constructor is used, so the rebuilt node has a null origin and isUnique
			// false.
			return new Papplication(c_e, c_lp, c_es, c_c, c_anns, c_rp, anno_silver_core_location);
		}
		@Override
		public Papplication constructDirect(final Object[] children, final Object[] annos) {
			// Positional construction with no checks; the arrays must list the six children in
			// order e, lp, es, c, anns, rp, with the location first in annos.
			return new Papplication(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:application"; }
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= e::Expr lp::LParen_t es::AppExprs c::Comma_t anns::AnnoAppExprs rp::RParen_t "; }
		@Override
		public int getChildCount() { return 6; }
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
	public RTTIManager.Prodleton<Papplication> getProdleton() { return prodleton; }

	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used; the node is built exactly as constructDirect would
			// build it.
			return new Papplication(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a 6-argument function with the location annotation, applied to Expr,
			// LParen_t, AppExprs, Comma_t, AnnoAppExprs, RParen_t and Location, giving Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:application"; }
	}
}
