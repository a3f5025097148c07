/*
 * Represents the concrete syntax of one case rule, made of a pattern list, an arrow keyword and a
 * result expression, and translates it into the abstract PmatchRule. The rule's config, env and
 * frame inherited attributes pass down unchanged to both the pattern list and the expression,
 * while the pattern list starts with an empty pattern-variable environment. Two synthesized
 * equations read those decorated children: unparse joins their text around an arrow, and
 * matchRuleList wraps a single PmatchRule. That PmatchRule is built from the pattern list's
 * patternList result, no condition, and the expression as is. Child storage, lazy forcing,
 * reflective reify and Factory follow the same table-driven scheme as PmatchRule.
 */
package silver.compiler.extension.patternmatching;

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
 * Production silver:compiler:extension:patternmatching:matchRule_c.
 * pt -> e: the patterns of the scrutinees, then the result.
 */
public final class PmatchRule_c extends NMatchRule {

	/**
	 * Position 1 holds the arrow terminal, which has no inherited-attribute array and a null
	 * childTypes slot, so only positions 0 and 2 receive inherited equations.
	 */
	public static final int i_pt = 0;
	public static final int i_arr = 1;
	public static final int i_e = 2;
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:PatternList", null, "silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRule_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Per-production tables shared by every instance. An entry left unset by
	 * initProductionAttributeDefinitions stays null and is returned as is by the lookup methods.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each inner array is sized by the child nonterminal's inherited-attribute count, so it is
		// indexed by that nonterminal's Init constants.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each field holds a value or a pending thunk until its getter forces it and stores the result
	 * back.
	 */
	private Object child_pt;
	private Object child_arr;
	private Object child_e;

	/**
	 * The children are kept unforced, and isUnique and the location annotation go to the
	 * superclass.
	 */
	public PmatchRule_c(final NOriginInfo origin, final boolean isUnique, final Object c_pt, final Object c_arr, final Object c_e, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_pt = c_pt;
		this.child_arr = c_arr;
		this.child_e = c_e;
	}
	/**
	 * These overloads supply isUnique as false and origin as null, and all of them end in the full
	 * constructor.
	 */
	public PmatchRule_c(final NOriginInfo origin, final Object c_pt, final Object c_arr, final Object c_e, final Object anno_silver_core_location) { this(origin, false, c_pt, c_arr, c_e, anno_silver_core_location); }
	public PmatchRule_c(final boolean isUnique, final Object c_pt, final Object c_arr, final Object c_e, final Object anno_silver_core_location) { this(null, isUnique, c_pt, c_arr, c_e, anno_silver_core_location); }
	public PmatchRule_c(final Object c_pt, final Object c_arr, final Object c_e, final Object anno_silver_core_location) { this((NOriginInfo)null, c_pt, c_arr, c_e, anno_silver_core_location); }

	public final silver.compiler.extension.patternmatching.NPatternList getChild_pt() {
		// Util.demand forces a thunk, and writing its result back means a child is evaluated at
		// most once through these getters.
		return (silver.compiler.extension.patternmatching.NPatternList)(child_pt = Util.demand(child_pt));
	}
	public final silver.compiler.extension.patternmatching.TArrow_kwd getChild_arr() {
		return (silver.compiler.extension.patternmatching.TArrow_kwd)(child_arr = Util.demand(child_arr));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_pt();
		case 1: return getChild_arr();
		case 2: return getChild_e();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_pt;
		case 1: return child_arr;
		case 2: return child_e;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 3; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds an undecorated copy from the context's lazily undecorated children, the arrow
	 * terminal included, and reuses this node's location annotation.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PmatchRule_c(context.childUndecoratedLazy(i_pt), context.childUndecoratedLazy(i_arr), context.childUndecoratedLazy(i_e), this.anno_silver_core_location); }
	/**
	 * Because this is false, evalForward only reports an internal error if it is called anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRule_c erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:extension:patternmatching:matchRule_c"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"); }

	/**
	 * Registers every equation this production supplies, and until it runs, the slots read by
	 * getChildInheritedAttributes and getSynthesized are null. Keys on the child side use the
	 * child nonterminal's Init constants, and each value reads the matching MatchRule inherited
	 * attribute from the parent context.
	 */
	static void initProductionAttributeDefinitions() {
		// config, env and frame are copied straight from this rule to the pattern list, so the
		// patterns are checked in the same environment as the rule itself.
		childInheritedAttributes[i_pt][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		childInheritedAttributes[i_pt][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		childInheritedAttributes[i_pt][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		// The pattern list's patternVarEnv starts as the empty list instead of being taken from
		// anything this rule inherits.
		childInheritedAttributes[i_pt][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// The expression gets the same three attributes. Its keys come from the core package's
		// Init because Expr's attribute indices are defined there.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		// Example: if the pattern list unparses to "x, y" and the expression to "x + y", the
		// result is "x, y -> x + y". The arrow is written as a fixed string, and the arr child is
		// never read.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_pt).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new common.StringCatter(new common.StringCatter(" -> "), (common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
			}
		};
		// Translates the rule into a one-element list holding a PmatchRule. Its pl is the pattern
		// list's patternList attribute, demanded lazily from the decorated child, and its cond is
		// nothing, since this concrete form has no condition. Its e is the expression child taken
		// as is rather than decorated, and the new node shares this node's location annotation.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(new PmatchRule(context.childDecoratedSynthesizedLazy(i_pt, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new silver.core.Pnothing(false), context.childAsIsLazy(i_e), ((NMatchRule)context.getNode()).getAnno_silver_core_location()), ConsCell.nil);
			}
		};
	}

	public static final RTTIManager.Prodleton<PmatchRule_c> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule_c> {
		@Override
		public PmatchRule_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule_c AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule_c expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_pt;
			try {
				c_pt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "pt", 3, 0, e);
			}
			Object c_arr;
			try {
				// The arrow keyword is reified like any other child, against the Arrow_kwd
				// terminal type.
				c_arr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "arr", 3, 1, e);
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "e", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "silver:core:location", e);
			}
			return new PmatchRule_c(c_pt, c_arr, c_e, anno_silver_core_location);
		}
		@Override
		public PmatchRule_c constructDirect(final Object[] children, final Object[] annos) {
			return new PmatchRule_c(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:extension:patternmatching:matchRule_c"; }
		@Override
		public RTTIManager.Nonterminalton<NMatchRule> getNonterminalton() { return NMatchRule.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::MatchRule ::= pt::PatternList arr::Arrow_kwd e::Expr "; }
		@Override
		public int getChildCount() { return 3; }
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
	public RTTIManager.Prodleton<PmatchRule_c> getProdleton() { return prodleton; }

	public static final NodeFactory<NMatchRule> factory = new Factory();
	public static final class Factory extends NodeFactory<NMatchRule> {
		@Override
		public final NMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmatchRule_c(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:matchRule_c"; }
	}
}
