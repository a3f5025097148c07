/*
 * Models the expression decorate e with { inh } as a node with six children (the decorate keyword,
 * the expression, the with keyword, and the two braces around an inherited-attribute list) plus a
 * location annotation. Children may be stored unforced and are forced and cached by their typed
 * getters. Attribute equations sit in static tables shared by all instances;
 * initProductionAttributeDefinitions adds an unparse equation that rebuilds the source text from
 * the unparse of e and inh. Prodleton reconstructs a node from a generic AST with shape checks and
 * per-child error traces, and Factory builds one from positional arrays.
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
 * Production silver:compiler:definition:core:decorateExprWith.
 * decorate e with { inh }
 */
public final class PdecorateExprWith extends NExpr {

	/**
	 * Child indices in source order; the nonterminal children e and inh sit at 1 and 4 between the
	 * keyword and brace children, and evalUndecorate and the unparse equation address children
	 * through these constants.
	 */
	public static final int i_d = 0;
	public static final int i_e = 1;
	public static final int i_w = 2;
	public static final int i_lc = 3;
	public static final int i_inh = 4;
	public static final int i_rc = 5;
	/**
	 * Only e and inh have nonterminal type names; the keyword and brace children are null here.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Expr", null, null, "silver:compiler:definition:core:ExprInhs", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_decorateExprWith;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six rows, one per child, but the static block allocates only rows 1 and 4, so
	 * getChildInheritedAttributes returns null for the keyword and brace children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Row sizes follow each child's nonterminal: the Expr inherited-attribute count for e and
		// the ExprInhs count for inh.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExprInhs.num_inh_attrs];
	}

	/**
	 * Each field may hold an unforced child until its typed getter runs Util.demand and stores the
	 * result back.
	 */
	private Object child_d;
	private Object child_e;
	private Object child_w;
	private Object child_lc;
	private Object child_inh;
	private Object child_rc;

	/**
	 * origin is not stored; only isUnique and the location annotation go to the superclass.
	 */
	public PdecorateExprWith(final NOriginInfo origin, final boolean isUnique, final Object c_d, final Object c_e, final Object c_w, final Object c_lc, final Object c_inh, final Object c_rc, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_d = c_d;
		this.child_e = c_e;
		this.child_w = c_w;
		this.child_lc = c_lc;
		this.child_inh = c_inh;
		this.child_rc = c_rc;
	}
	/**
	 * Overloads default isUnique to false and origin to null before reaching the full constructor.
	 */
	public PdecorateExprWith(final NOriginInfo origin, final Object c_d, final Object c_e, final Object c_w, final Object c_lc, final Object c_inh, final Object c_rc, final Object anno_silver_core_location) { this(origin, false, c_d, c_e, c_w, c_lc, c_inh, c_rc, anno_silver_core_location); }
	public PdecorateExprWith(final boolean isUnique, final Object c_d, final Object c_e, final Object c_w, final Object c_lc, final Object c_inh, final Object c_rc, final Object anno_silver_core_location) { this(null, isUnique, c_d, c_e, c_w, c_lc, c_inh, c_rc, anno_silver_core_location); }
	public PdecorateExprWith(final Object c_d, final Object c_e, final Object c_w, final Object c_lc, final Object c_inh, final Object c_rc, final Object anno_silver_core_location) { this((NOriginInfo)null, c_d, c_e, c_w, c_lc, c_inh, c_rc, anno_silver_core_location); }

	/**
	 * The keyword and brace getters cast to their terminal classes, while e and inh cast to NExpr
	 * and NExprInhs; each forces its field and caches the result there.
	 */
	public final silver.compiler.definition.core.TDecorate_kwd getChild_d() {
		return (silver.compiler.definition.core.TDecorate_kwd)(child_d = Util.demand(child_d));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}
	public final silver.compiler.definition.core.TWith_kwd getChild_w() {
		return (silver.compiler.definition.core.TWith_kwd)(child_w = Util.demand(child_w));
	}
	public final silver.compiler.definition.core.TLCurly_t getChild_lc() {
		return (silver.compiler.definition.core.TLCurly_t)(child_lc = Util.demand(child_lc));
	}
	public final silver.compiler.definition.core.NExprInhs getChild_inh() {
		return (silver.compiler.definition.core.NExprInhs)(child_inh = Util.demand(child_inh));
	}
	public final silver.compiler.definition.core.TRCurly_t getChild_rc() {
		return (silver.compiler.definition.core.TRCurly_t)(child_rc = Util.demand(child_rc));
	}

	/**
	 * Forced access by child index 0 to 5; any other index returns null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_d();
		case 1: return getChild_e();
		case 2: return getChild_w();
		case 3: return getChild_lc();
		case 4: return getChild_inh();
		case 5: return getChild_rc();
		default: return null;
		}
	}
	/**
	 * Returns children exactly as stored, unforced if no typed getter has touched them yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_d;
		case 1: return child_e;
		case 2: return child_w;
		case 3: return child_lc;
		case 4: return child_inh;
		case 5: return child_rc;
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
	 * All six children, terminals included, come from the context's undecorated view; the location
	 * is kept while origin and isUnique reset to null and false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PdecorateExprWith(context.childUndecoratedLazy(i_d), context.childUndecoratedLazy(i_e), context.childUndecoratedLazy(i_w), context.childUndecoratedLazy(i_lc), context.childUndecoratedLazy(i_inh), context.childUndecoratedLazy(i_rc), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Not expected to run, since hasForward returns false; reaching it raises an internal error.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:decorateExprWith erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:decorateExprWith"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Installs this production's unparse equation into the shared synthesized table at the Expr
	 * unparse index, so once called it applies to all decorateExprWith nodes.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter(new common.StringCatter("decorate "), new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" with { "), new common.StringCatter((common.StringCatter)context.childDecorated(i_inh).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs), new common.StringCatter("}")))));
			}
		};
	}

	public static final RTTIManager.Prodleton<PdecorateExprWith> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PdecorateExprWith> {
		/**
		 * Validation order is result type, then a child count of 6, then annotation names, each
		 * failing with a SilverError before any child is reified.
		 */
		@Override
		public PdecorateExprWith reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decorateExprWith AST.");
			}
			if(childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:definition:core:decorateExprWith expected 6 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs exactly the list [silver:core:location], in that length and
			// order.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:decorateExprWith expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Children are reified one at a time in index order, so the first child that fails
			// stops the rest; its SilverException is wrapped with the child name, total count 6
			// and its index.
			Object c_d;
			try {
				// Keyword and brace children are reified against their own terminal type names,
				// even though childTypes lists them as null.
				c_d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "d", 6, 0, e);
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "e", 6, 1, e);
			}
			Object c_w;
			try {
				c_w = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "w", 6, 2, e);
			}
			Object c_lc;
			try {
				c_lc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "lc", 6, 3, e);
			}
			Object c_inh;
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInhs"), childASTs[4]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "inh", 6, 4, e);
			}
			Object c_rc;
			try {
				c_rc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[5]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "rc", 6, 5, e);
			}
			Object anno_silver_core_location;
			try {
				// Index 0 holds the location AST, the only annotation the names check lets
				// through.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:decorateExprWith", "silver:core:location", e);
			}
			// The constructor without origin or isUnique is used, so both take their defaults of
			// null and false.
			return new PdecorateExprWith(c_d, c_e, c_w, c_lc, c_inh, c_rc, anno_silver_core_location);
		}
		/**
		 * No checks: children must be in index order 0 to 5 and the location at annos[0].
		 */
		@Override
		public PdecorateExprWith constructDirect(final Object[] children, final Object[] annos) {
			return new PdecorateExprWith(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:decorateExprWith"; }
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= d::Decorate_kwd e::Expr w::With_kwd lc::LCurly_t inh::ExprInhs rc::RCurly_t "; }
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
	public RTTIManager.Prodleton<PdecorateExprWith> getProdleton() { return prodleton; }

	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Positional construction with no type or length checks; originCtx is not used.
		 */
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdecorateExprWith(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		/**
		 * Curried constructor type: a six-child function type with the location annotation,
		 * applied in order to Decorate_kwd, Expr, With_kwd, LCurly_t, ExprInhs, RCurly_t, then
		 * Location, and last the result type Expr.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:decorateExprWith"; }
	}
}
