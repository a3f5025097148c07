/*
 * Builds the recursive case of a match-rule list: one rule h, the separating bar token, and the
 * rest of the list t. Its equations copy the parent's config, env, frame and matchRulePatternSize
 * unchanged down to both h and t. Two results are computed bottom-up: the unparsed text joined
 * with " | ", and the flattened rule list with h's entries before t's. The equations go into
 * shared static tables through initProductionAttributeDefinitions; until that has run, lookups
 * through these tables return null. Prodleton and Factory construct nodes from a reflected AST or
 * from positional arrays.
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
 * Production silver:compiler:extension:patternmatching:mRuleList_cons.
 * h | t: a rule, then the rest of the list.
 */
public final class PmRuleList_cons extends NMRuleList {

	/**
	 * Child positions: 0 is the rule, 1 the bar token and 2 the rest of the list. They index every
	 * child array below and the reified childASTs.
	 */
	public static final int i_h = 0;
	public static final int i_vbar = 1;
	public static final int i_t = 2;
	/**
	 * Null for the bar token, which likewise gets no inherited-attribute array in the static
	 * block.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:MatchRule", null, "silver:compiler:extension:patternmatching:MRuleList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_mRuleList_cons;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three slots, one per child. Only slots 0 and 2 are filled below, so asking for the bar's
	 * inherited attributes yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each array is sized by the child's own nonterminal, so h's array follows MatchRule
		// numbering and t's follows MRuleList numbering.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
	}

	/**
	 * Children are held possibly unevaluated until a typed getter demands them.
	 */
	private Object child_h;
	private Object child_vbar;
	private Object child_t;

	/**
	 * isUnique and the location go to the superclass, and the three children, including the bar
	 * token, are stored without forcing.
	 */
	public PmRuleList_cons(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_vbar, final Object c_t, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_h = c_h;
		this.child_vbar = c_vbar;
		this.child_t = c_t;
	}
	/**
	 * The shorter overloads default isUnique to false and origin to null.
	 */
	public PmRuleList_cons(final NOriginInfo origin, final Object c_h, final Object c_vbar, final Object c_t, final Object anno_silver_core_location) { this(origin, false, c_h, c_vbar, c_t, anno_silver_core_location); }
	public PmRuleList_cons(final boolean isUnique, final Object c_h, final Object c_vbar, final Object c_t, final Object anno_silver_core_location) { this(null, isUnique, c_h, c_vbar, c_t, anno_silver_core_location); }
	public PmRuleList_cons(final Object c_h, final Object c_vbar, final Object c_t, final Object anno_silver_core_location) { this((NOriginInfo)null, c_h, c_vbar, c_t, anno_silver_core_location); }

	/**
	 * Each getter demands its child, stores the result back in the field and then casts it. A
	 * mismatched runtime type fails with ClassCastException.
	 */
	public final silver.compiler.extension.patternmatching.NMatchRule getChild_h() {
		return (silver.compiler.extension.patternmatching.NMatchRule)(child_h = Util.demand(child_h));
	}
	public final silver.compiler.extension.patternmatching.TVbar_kwd getChild_vbar() {
		return (silver.compiler.extension.patternmatching.TVbar_kwd)(child_vbar = Util.demand(child_vbar));
	}
	public final silver.compiler.extension.patternmatching.NMRuleList getChild_t() {
		return (silver.compiler.extension.patternmatching.NMRuleList)(child_t = Util.demand(child_t));
	}

	/**
	 * Forced access by position in i_ order. An index other than 0, 1 or 2 yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_h();
		case 1: return getChild_vbar();
		case 2: return getChild_t();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without demanding it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_h;
		case 1: return child_vbar;
		case 2: return child_t;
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
	 * The undecorated copy keeps all three children, including the bar token, in lazy undecorated
	 * form, and keeps the same location.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PmRuleList_cons(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_vbar), context.childUndecoratedLazy(i_t), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * hasForward is false, so this method raises an internal error if it is ever reached.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:mRuleList_cons erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:extension:patternmatching:mRuleList_cons"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"); }

	/**
	 * Each slot written is numbered for the child's nonterminal (MatchRule for h, MRuleList for
	 * t). The value read is always the parent's slot for the same attribute on MRuleList. Mixing
	 * up the two numberings would fill or read the wrong attribute.
	 */
	static void initProductionAttributeDefinitions() {
		// h receives the parent's config unchanged. The env, frame and matchRulePatternSize
		// equations below follow the same pattern, so each rule in the list sees the same pattern
		// size as its parent list.
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		childInheritedAttributes[i_h][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		childInheritedAttributes[i_h][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		childInheritedAttributes[i_h][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		// t gets the same four values from the same parent slots. Because t is itself an
		// MRuleList, each cons node passes them on, and so they reach every rule in the list
		// unchanged.
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		childInheritedAttributes[i_t][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		childInheritedAttributes[i_t][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
		// The text is h's unparse, then " | ", then t's unparse, with separator and tail joined
		// first. If h unparses to "A" and t to "B | C", the result is "A | B | C".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule), new common.StringCatter(new common.StringCatter(" | "), (common.StringCatter)context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList)));
			}
		};
		// Appends t's matchRuleList after h's through the Semigroup instance built over the list
		// Plus instance, passing originCtx and no annotations. Since h's list comes first, h
		// giving [r1] and t giving [r2, r3] results in [r1, r2, r3], which keeps the rules in
		// source order.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_append().invoke(context.originCtx, new Object[] {(ConsCell)context.childDecorated(i_h).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), (ConsCell)context.childDecorated(i_t).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
			}
		};
	}

	public static final RTTIManager.Prodleton<PmRuleList_cons> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_cons> {
		@Override
		public PmRuleList_cons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_cons AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h;
			try {
				// Each child is reified against its declared type. A failure names the child, the
				// count 3 and its index.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "h", 3, 0, e);
			}
			Object c_vbar;
			try {
				// The bar token is reified too, against Vbar_kwd, so an AST for this production
				// must carry it as child 1.
				c_vbar = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "vbar", 3, 1, e);
			}
			Object c_t;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "t", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				// Reading index 0 relies on the name check having required exactly one annotation.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", "silver:core:location", e);
			}
			return new PmRuleList_cons(c_h, c_vbar, c_t, anno_silver_core_location);
		}
		@Override
		public PmRuleList_cons constructDirect(final Object[] children, final Object[] annos) {
			// Positional construction with no checks. The order must be h, vbar, t, with annos[0]
			// as the location.
			return new PmRuleList_cons(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:extension:patternmatching:mRuleList_cons"; }
		@Override
		public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() { return NMRuleList.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::MRuleList ::= h::MatchRule vbar::Vbar_kwd t::MRuleList "; }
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
	public RTTIManager.Prodleton<PmRuleList_cons> getProdleton() { return prodleton; }

	public static final NodeFactory<NMRuleList> factory = new Factory();
	public static final class Factory extends NodeFactory<NMRuleList> {
		@Override
		public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmRuleList_cons(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// FunctionTypeRep(3, location) is applied to MatchRule, Vbar_kwd and MRuleList, then
			// to Location, and finally to the result type MRuleList, which makes five outer
			// AppTypeRep layers.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:mRuleList_cons"; }
	}
}
