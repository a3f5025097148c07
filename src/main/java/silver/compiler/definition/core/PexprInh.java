/*
 * Builds the tree node for one inherited-attribute assignment of the form lhs = e;, with four
 * children: an ExprLHSExpr, the equals token, an Expr, and the semicolon. Children are stored
 * lazily and forced and cached by the typed getters. The static attribute tables are shared by all
 * nodes of this production. initProductionAttributeDefinitions installs one synthesized equation,
 * unparse, which decorates the lhs and e children, reads their unparse attributes, and joins them
 * with literal text. Prodleton reify validates an AST and rebuilds the node; Factory and
 * constructDirect build it from positional arrays.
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
 * Production silver:compiler:definition:core:exprInh.
 * lhs = e; in a decorate expression.
 */
public final class PexprInh extends NExprInh {

	/**
	 * Child positions. They must agree with the constructor order, the getChild switches,
	 * evalUndecorate, and the childDecorated calls in the unparse equation.
	 */
	public static final int i_lhs = 0;
	public static final int i_eq = 1;
	public static final int i_e = 2;
	public static final int i_s = 3;
	/**
	 * Only positions 0 and 2 name nonterminal types. The equals and semicolon positions hold null,
	 * matching the null rows of childInheritedAttributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:ExprLHSExpr", null, "silver:compiler:definition:core:Expr", null};
	/**
	 * All per-local arrays below share this count from Init as their length and index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprInh;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static tables: an equation stored here holds for every PexprInh node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child (four in all). Only rows 0 and 2 are allocated below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1, so the array length must stay equal to the child count.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row is sized to that child type's inherited attribute count, so equations for the
		// lhs and the expression can be stored by attribute index.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExprLHSExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each field holds the child or an unforced value until its getter demands it and stores the
	 * result back.
	 */
	private Object child_lhs;
	private Object child_eq;
	private Object child_e;
	private Object child_s;

	/**
	 * origin is accepted but not read; only isUnique and the location go to the superclass.
	 */
	public PexprInh(final NOriginInfo origin, final boolean isUnique, final Object c_lhs, final Object c_eq, final Object c_e, final Object c_s, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_lhs = c_lhs;
		this.child_eq = c_eq;
		this.child_e = c_e;
		this.child_s = c_s;
	}
	/**
	 * The overloads all reach the full constructor, defaulting isUnique to false or origin to
	 * null.
	 */
	public PexprInh(final NOriginInfo origin, final Object c_lhs, final Object c_eq, final Object c_e, final Object c_s, final Object anno_silver_core_location) { this(origin, false, c_lhs, c_eq, c_e, c_s, anno_silver_core_location); }
	public PexprInh(final boolean isUnique, final Object c_lhs, final Object c_eq, final Object c_e, final Object c_s, final Object anno_silver_core_location) { this(null, isUnique, c_lhs, c_eq, c_e, c_s, anno_silver_core_location); }
	public PexprInh(final Object c_lhs, final Object c_eq, final Object c_e, final Object c_s, final Object anno_silver_core_location) { this((NOriginInfo)null, c_lhs, c_eq, c_e, c_s, anno_silver_core_location); }

	public final silver.compiler.definition.core.NExprLHSExpr getChild_lhs() {
		// Forces on first call and keeps the forced value in the field for later calls.
		return (silver.compiler.definition.core.NExprLHSExpr)(child_lhs = Util.demand(child_lhs));
	}
	public final silver.compiler.definition.core.TEqual_t getChild_eq() {
		return (silver.compiler.definition.core.TEqual_t)(child_eq = Util.demand(child_eq));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}
	public final silver.compiler.definition.core.TSemi_t getChild_s() {
		return (silver.compiler.definition.core.TSemi_t)(child_s = Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_lhs();
		case 1: return getChild_eq();
		case 2: return getChild_e();
		case 3: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_lhs;
		case 1: return child_eq;
		case 2: return child_e;
		case 3: return child_s;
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PexprInh(context.childUndecoratedLazy(i_lhs), context.childUndecoratedLazy(i_eq), context.childUndecoratedLazy(i_e), context.childUndecoratedLazy(i_s), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:exprInh erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:exprInh"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ExprInh"); }

	/**
	 * Must run before unparse is demanded on any PexprInh node, since it fills the shared
	 * synthesized table slot that getSynthesized reads.
	 */
	static void initProductionAttributeDefinitions() {
		// The slot index is the unparse attribute's number on ExprInh, and the equation reads the
		// unparse attributes of the children's own types.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Only the lhs and e children are decorated. The equals sign and semicolon come
				// from literal text, not from the token children. For example, lhs unparse "x" and
				// expression unparse "1" give "x = 1;".
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_lhs).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr), new common.StringCatter(new common.StringCatter(" = "), new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(";"))));
			}
		};
	}

	public static final RTTIManager.Prodleton<PexprInh> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PexprInh> {
		@Override
		public PexprInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ExprInh");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprInh AST.");
			}
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:core:exprInh expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Matches only a one-element name array in this exact order; any extra, missing or
			// different name fails here.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:exprInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_lhs;
			try {
				c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInh", "lhs", 4, 0, e);
			}
			Object c_eq;
			try {
				c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInh", "eq", 4, 1, e);
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInh", "e", 4, 2, e);
			}
			Object c_s;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInh", "s", 4, 3, e);
			}
			Object anno_silver_core_location;
			try {
				// Takes the location annotation whose name the check above matched.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exprInh", "silver:core:location", e);
			}
			// This constructor path fixes origin to null and isUnique to false.
			return new PexprInh(c_lhs, c_eq, c_e, c_s, anno_silver_core_location);
		}
		@Override
		public PexprInh constructDirect(final Object[] children, final Object[] annos) {
			// Positional construction with no validation, unlike reify.
			return new PexprInh(children[0], children[1], children[2], children[3], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:exprInh"; }
		@Override
		public RTTIManager.Nonterminalton<NExprInh> getNonterminalton() { return NExprInh.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::ExprInh ::= lhs::ExprLHSExpr eq::Equal_t e::Expr s::Semi_t "; }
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
	public RTTIManager.Prodleton<PexprInh> getProdleton() { return prodleton; }

	public static final NodeFactory<NExprInh> factory = new Factory();
	public static final class Factory extends NodeFactory<NExprInh> {
		@Override
		public final NExprInh invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored.
			return new PexprInh(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried function type over four children and one location annotation: ExprLHSExpr,
			// Equal_t, Expr, Semi_t, then Location, yielding ExprInh.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ExprInh"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:exprInh"; }
	}
}
