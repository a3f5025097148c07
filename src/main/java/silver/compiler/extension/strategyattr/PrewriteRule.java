package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PbogusContext;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.Punify;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PrefDefaultTypeExpr;
import silver.compiler.definition.type.syntax.TDecorated_tkwd;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.langutil.CAerrors;
import silver.langutil.Pwrn;

/**
 * Production node for the rule form, read through the NStrategyExpr interface. Instance state is
 * only the three child slots and the annotations held by the superclass. Every attribute lookup
 * goes to the static tables below by index, so two instances differ only in their children and
 * annotations.
 */
public final class PrewriteRule extends NStrategyExpr {
  /**
   * Child positions, which must agree with the constructor argument order, with childTypes, with
   * the switches in getChild and getChildLazy, and with the i_id, i_ty and i_ml lookups the
   * equations make through the decorated context.
   */
  public static final int i_id = 0;
	public static final int i_ty = 1;
	public static final int i_ml = 2;
	/**
	 * Nonterminal names of the children in index order: Name at 0, TypeExpr at 1, MRuleList at 2.
	 * Prodleton.getChildTypes hands back this same array.
	 */
	public static final String[] childTypes = new String[] {
		"silver:compiler:definition:core:Name",
		"silver:compiler:definition:type:syntax:TypeExpr",
		"silver:compiler:extension:patternmatching:MRuleList"};
	/**
	 * Number of local attributes on this production, taken from Init. It sizes every per-local
	 * table below, so each local key used in the equations must fall below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_rewriteRule;
	/**
	 * Local attribute names by key, read by getNameOfLocalAttr. Nothing shown here writes into it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Returned by getForwardInheritedAttributes; sized by the nonterminal's inherited attribute
	 * count. The production reports no forward, and initProductionAttributeDefinitions writes
	 * nothing into it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * Synthesized equations indexed by the StrategyExpr attribute numbers in Init. A slot left
	 * null means this production supplies no equation of its own for that attribute, and
	 * getSynthesized then returns null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * Outer index is the child position (0 to 2). The static block below gives each entry its own
	 * array sized for that child's nonterminal, so the inner indices are that child's inherited
	 * attribute numbers, not StrategyExpr's.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	/**
	 * Local equations keyed by the Init local numbers. initProductionAttributeDefinitions sets the
	 * checkExpr, myFlow, myProds, myFlowGraph and res entries.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Per-local decoration sites returned by getLocalDecSite; the equations shown set none.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Flags returned by getLocalIsForward. They stay false unless something sets them, since Java
	 * initialises boolean arrays to false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Inherited equations supplied to locals, outer key the local number, inner key the local's
	 * own inherited attribute number. The checkExpr row is indexed with Expr attribute numbers
	 * from the core, flow and typechecking Init classes, so that row must already exist, sized for
	 * Expr, before the equations are written.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, each -1, in the same order as childTypes.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each inner array must be sized by its child's own nonterminal count, because the child
		// decorates using its own attribute numbers.
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NMRuleList.num_inh_attrs];
	}
	/**
	 * Each child slot holds either the value passed to the constructor, possibly a thunk, or the
	 * node that replaced it after the first demand through a getter.
	 */
	private Object id;
	private Object ty;
	private Object ml;

	/**
	 * Main constructor. It stores the children unforced and passes the unique-invocation flag and
	 * both annotations to NStrategyExpr. The other constructors all funnel here.
	 */
	public PrewriteRule(final NOriginInfo origin,final  boolean isUniqueInvocation,final  Object id,final  Object ty,final  Object ml,final  Object __silver_compiler_extension_strategyattr_genName,final  Object __silver_core_location) {
		super(isUniqueInvocation, __silver_compiler_extension_strategyattr_genName, __silver_core_location);
		this.id = id;
	this.ty = ty;
	this.ml = ml;

		
	}
	
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PrewriteRule(final NOriginInfo origin,final  Object id,final  Object ty,final  Object ml,final  Object __silver_compiler_extension_strategyattr_genName,final  Object __silver_core_location) {
		this(origin, false, id, ty, ml, __silver_compiler_extension_strategyattr_genName, __silver_core_location);
	}
	/**
	 * Defaults origin to null.
	 */
	public PrewriteRule(final  boolean isUniqueInvocation,final  Object id,final  Object ty,final  Object ml,final  Object __silver_compiler_extension_strategyattr_genName,final  Object __silver_core_location) {
		this(null, isUniqueInvocation, id, ty, ml, __silver_compiler_extension_strategyattr_genName, __silver_core_location);
	}
	/**
	 * Defaults both origin and isUniqueInvocation, through the overload above. Factory, Prodleton
	 * and evalUndecorate all use this form.
	 */
	public PrewriteRule(final  Object id,final  Object ty,final  Object ml,final  Object __silver_compiler_extension_strategyattr_genName,final  Object __silver_core_location) {
		this(null, id, ty, ml, __silver_compiler_extension_strategyattr_genName, __silver_core_location);
	}

  /**
   * Forces the id slot with Util.demand and writes the result back, so later calls skip the thunk
   * and return the same NName object. The cast throws ClassCastException if the demanded value is
   * not an NName.
   */
  public final NName getChild_id() {
 	NName result = (NName)Util.demand(id);
	id = result;
	return result;
 }
	/**
	 * Same force-and-cache pattern as getChild_id, for the type expression child.
	 */
	public final NTypeExpr getChild_ty() {
 	NTypeExpr result = (NTypeExpr)Util.demand(ty);
	ty = result;
	return result;
 }
	/**
	 * Same force-and-cache pattern, for the match rule list child.
	 */
	public final NMRuleList getChild_ml() {
 	NMRuleList result = (NMRuleList)Util.demand(ml);
	ml = result;
	return result;
 }


	/**
	 * Forcing accessor by position. Indices 0 to 2 delegate to the typed getters, so the slot is
	 * cached as a side effect. Any other index, negative ones included, returns null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_id();
			case 1: return getChild_ty();
			case 2: return getChild_ml();
			default: return null;
		}
	}
	/**
	 * Non-forcing counterpart of getChild. It returns whatever the slot holds right now, an
	 * unevaluated thunk before the first demand or the node afterwards, and null for indices
	 * outside 0 to 2.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return id;
			case 1: return ty;
			case 2: return ml;
			default: return null;
		}
	}

	/**
	 * No child of this production has a decoration site, so every index, valid or not, yields
	 * null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	/**
	 * Must equal the length of childTypes and the child count checked in Prodleton.reify.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}



	/**
	 * Plain table lookup. The index must be a StrategyExpr synthesized number below num_syn_attrs,
	 * or the array access throws.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
  

	/**
	 * Returns the shared static inner array for a child position, not a copy, so writes through it
	 * affect every instance.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	


	/**
	 * Rebuilds an undecorated copy from the context's undecorated children and this node's own
	 * annotations. The child values come from childUndecoratedLazy, so they are handed over
	 * unforced.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PrewriteRule(context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_ty), context.childUndecoratedLazy(i_ml), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	
	/**
	 * Callers use this to decide whether to call evalForward. Since it is always false, attributes
	 * without an equation here have no forward to fall back on.
	 */
	@Override
	public boolean hasForward() {
		 return false;
	}
	
	/**
	 * Only reachable if a caller ignores hasForward; it throws SilverInternalError
	 * unconditionally.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		
		

		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:rewriteRule erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	
	
	/**
	 * Lookup into localAttributes by local key; the key must be below num_local_attrs.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:rewriteRule";
	}
	
	/**
	 * Allocates a fresh BaseTypeRep naming StrategyExpr on each call. Prodleton.reify builds the
	 * same type to check against.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	
	
	/**
	 * Fills the static equation tables once for the whole class. An instance decorated before this
	 * runs finds null in the tables. Collection attributes (liftedStrategies, errors) are created
	 * only if their slot is still null, and pieces are then added to that one object, so repeated
	 * blocks here extend a single collection instead of replacing it.
	 */
	static void initProductionAttributeDefinitions() {
	





































		// Builds the printed form as a right-nested chain of String appends. Each tail is wrapped
		// in a Thunk, so the later pieces are built only when append demands them. For a name n, a
		// type that unparses as T and rules that unparse as R, the result is "rule on n::T of R
		// end".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(common.StringCatter)(new common.StringCatter("rule on ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The name text comes from the id child's name synthesized attribute, read
						// lazily through the decorated child.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(common.StringCatter)(new common.StringCatter("::")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The type text comes from the TypeExpr's own unparse
										// attribute, not from its typerep, so it keeps the user's
										// spelling.
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(common.StringCatter)(new common.StringCatter(" of ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), (common.StringCatter)(new common.StringCatter(" end"))}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
		};
































		










  

  
	// liftedStrategies is a collection. The slot is created only when empty, so that other code
	// defining the same attribute shares this one object.
	if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
  ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return common.Util.<common.ConsCell>uncheckedCast((Object)new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
	}});

  // Builds a synthetic expression purely for checking: a let binding the rule's name, typed as the
  // rule's type, to an error expression, around a case over a single value typed by the rule's
  // type with this rule's match rules. Decorating it as a normal Expr makes the ordinary type,
  // flow and pattern checks run on the rules. errors later reads its errors attribute, and the
  // flow-graph locals read its flowDefs.
  localAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		// The name node is taken undecorated from the id child so it can be decorated afresh
		// inside the let. The punctuation tokens carry PbogusLoc, since they stand for no source
		// text.
		return new Pletp(false, new PassignExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new TColonColon_t((common.StringCatter)(new common.StringCatter("::")), (Object)PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
		}
	}), common.Thunk.<silver.compiler.definition.type.syntax.NTypeExpr>transformUndecorate(context.childDecoratedLazy(i_ty)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new TEqual_t((common.StringCatter)(new common.StringCatter("=")), (Object)PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
		}
	}), new PerrorExpr(false, common.ConsCell.nil, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// getTermThatWasDecorated recovers this undecorated node from the context, and its
			// location annotation is used, so errors in the synthetic expression point at the
			// rule.
			return common.Util.<Alocation>uncheckedCast((Object)PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
		}
	})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return common.Util.<Alocation>uncheckedCast((Object)PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
		}
	})), new PcaseExpr(false, new common.ConsCell(new PhackExprType(false, context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return common.Util.<Alocation>uncheckedCast((Object)PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
		}
	})), common.ConsCell.nil), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// The rule list is undecorated and decorated again here, under this node's context,
			// with four inherited values: env and config from this StrategyExpr, a pattern size of
			// 1 and a frame. The case expression then takes its matchRuleList synthesized
			// attribute. Adding a scrutinee at the case above means changing the 1 here to match.
			return ((NMRuleList)context.childDecorated(i_ml).undecorate()).decorate(context, common.Util.populateInh(NMRuleList.num_inh_attrs, new int[]{silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList}, new common.Lazy[]{new common.Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					
					return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				}}, new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						common.OriginContext originCtx = context.originCtx;
						
						return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
					}}, new common.Lazy() {
						@Override
						public final Object eval(final DecoratedNode context) {
							common.OriginContext originCtx = context.originCtx;
							
							// Pattern size 1, matching the single scrutinee in the case
							// expression.
							return Integer.valueOf(1);
						}}, new common.Lazy() {
							@Override
							public final Object eval(final DecoratedNode context) {
								common.OriginContext originCtx = context.originCtx;
								
								// The frame for this decoration is a Perror call with the message
								// "not needed" rather than a real frame value, so demanding the
								// frame from this decoration reaches Perror.
								return common.Util.uncheckedCast((Object)Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("not needed")));
							}}})).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
		}
	}), Boolean.valueOf(false), new PerrorExpr(false, common.ConsCell.nil, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return common.Util.<Alocation>uncheckedCast((Object)PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
		}
	})), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return common.Util.<Alocation>uncheckedCast((Object)PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
		}
	})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return common.Util.<Alocation>uncheckedCast((Object)PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
		}
	}));
	}
};
  
  

// The inherited equations below supply what an Expr needs to decorate checkExpr. Most copy the
// matching value from this StrategyExpr, and the rest give fixed starting values.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
};









  




  












localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
};





// Passes nothing as the decoration-site vertex info.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return new Pnothing(false);
	}
};





// The synthetic expression is not marked as always decorated.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return false;
	}
};











// Type inference on checkExpr starts from an empty substitution, so no bindings from the
// surrounding expression leak into the rule check.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
	}
};



// Feeds checkExpr's final upSubst back in as its finalSubst. This reads the very local being
// decorated, which works only because values are lazy, and it would loop if computing upSubst ever
// demanded finalSubst.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
	}
};











localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
};





localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
};



localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
};


// An empty originRules list is given.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return common.ConsCell.nil;
	}
};









// The synthetic expression is decorated as a non-root.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return false;
	}
};

// Searches the compiled grammars for this grammar's name and takes the first result with Phead,
// then reads its grammarFlowTypes inherited attribute. Only that first match is ever used.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_791_2_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return common.Util.<DecoratedNode>uncheckedCast((Object)Phead.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		}
	}))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
	}
};

// Same search and first-result choice as myFlow, reading productionFlowGraphs instead.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_792_2_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return common.Util.<DecoratedNode>uncheckedCast((Object)Phead.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		}
	}))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
	}
};

// Builds a flow graph from checkExpr's flowDefs, the env, and the two lookups above. The locals
// are passed with localAsIsLazy, so they are computed only if the graph construction demands them.
localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_793_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return PconstructAnonymousGraph.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
		}
	}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_792_2_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_791_2_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule));
	}
};


// checkExpr's frame is a PbogusContext over the undecorated flow graph and this grammar's name.
// Because the graph in turn depends on checkExpr's flowDefs, this loop holds up only while
// flowDefs does not demand the frame's graph.
localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return new PbogusContext(false, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_793_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr));
	}
};

















  
  

  

	// errors is a collection. Whichever of the three blocks here runs first creates the CAerrors
	// object, and the rest add to it, so the null check must stay before each block.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
  ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			
			return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
	});

	

	
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
  ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return (!(Boolean)PisDecorable.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr))) ? new common.ConsCell(new Pwrn(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return common.Util.<Alocation>uncheckedCast((Object)PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ty))).getAnno_silver_core_location();
		}
	}), (Object)(new common.StringCatter("Only rules on nonterminals can have an effect"))), common.ConsCell.nil) : (common.ConsCell)common.ConsCell.nil;
	}
});

	

	
	// Repeated guard: the slot is already filled by this point within this method, so this branch
	// only matters if the blocks are reordered or split.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
  ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}
});
























  // Builds a case expression whose scrutinee is a name reference to the output element of the
  // frame's signature, whose rules are the ml child's translation attribute, and whose fallback is
  // a call to silver:core:nothing(). The result type is Maybe applied to the rule's typerep, so
  // for a rule on type T the case has type Maybe<T>. The fixed Ploc values attach the synthesized
  // nodes to fixed positions instead of the user's source.
  localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_803_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return new PcaseExpr(false, new common.ConsCell(new PbaseExpr(false, new PqNameId(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// makeName turns the output element's name string into a Name for the scrutinee. The
		// frame, its signature and the output element are each decorated with no inherited
		// attributes, which works only if the attributes read here need none.
		return PmakeName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		}
	}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(805), Integer.valueOf(21), Integer.valueOf(805), Integer.valueOf(73), Integer.valueOf(33951), Integer.valueOf(34003)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(805), Integer.valueOf(21), Integer.valueOf(805), Integer.valueOf(73), Integer.valueOf(33951), Integer.valueOf(34003))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(805), Integer.valueOf(21), Integer.valueOf(805), Integer.valueOf(73), Integer.valueOf(33951), Integer.valueOf(34003))), common.ConsCell.nil), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList), Boolean.valueOf(false), new PapplicationEmpty(false, new PbaseExpr(false, new PqNameCons(false, new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TIdLower_t((common.StringCatter)(new common.StringCatter("silver")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(20), Integer.valueOf(807), Integer.valueOf(26), Integer.valueOf(34057), Integer.valueOf(34063)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(20), Integer.valueOf(807), Integer.valueOf(26), Integer.valueOf(34057), Integer.valueOf(34063))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TColon_t((common.StringCatter)(new common.StringCatter(":")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(26), Integer.valueOf(807), Integer.valueOf(27), Integer.valueOf(34063), Integer.valueOf(34064)));
	}
}), new PqNameCons(false, new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TIdLower_t((common.StringCatter)(new common.StringCatter("core")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(27), Integer.valueOf(807), Integer.valueOf(31), Integer.valueOf(34064), Integer.valueOf(34068)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(27), Integer.valueOf(807), Integer.valueOf(31), Integer.valueOf(34064), Integer.valueOf(34068))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TColon_t((common.StringCatter)(new common.StringCatter(":")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(31), Integer.valueOf(807), Integer.valueOf(32), Integer.valueOf(34068), Integer.valueOf(34069)));
	}
}), new PqNameId(false, new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TIdLower_t((common.StringCatter)(new common.StringCatter("nothing")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(32), Integer.valueOf(807), Integer.valueOf(39), Integer.valueOf(34069), Integer.valueOf(34076)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(32), Integer.valueOf(807), Integer.valueOf(39), Integer.valueOf(34069), Integer.valueOf(34076))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(32), Integer.valueOf(807), Integer.valueOf(39), Integer.valueOf(34069), Integer.valueOf(34076))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(27), Integer.valueOf(807), Integer.valueOf(39), Integer.valueOf(34064), Integer.valueOf(34076))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(20), Integer.valueOf(807), Integer.valueOf(39), Integer.valueOf(34057), Integer.valueOf(34076))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(20), Integer.valueOf(807), Integer.valueOf(39), Integer.valueOf(34057), Integer.valueOf(34076))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TLParen_t((common.StringCatter)(new common.StringCatter("(")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(39), Integer.valueOf(807), Integer.valueOf(40), Integer.valueOf(34076), Integer.valueOf(34077)));
	}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TRParen_t((common.StringCatter)(new common.StringCatter(")")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(40), Integer.valueOf(807), Integer.valueOf(41), Integer.valueOf(34077), Integer.valueOf(34078)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(807), Integer.valueOf(20), Integer.valueOf(807), Integer.valueOf(41), Integer.valueOf(34057), Integer.valueOf(34078))), new PappType(false, new PnonterminalType(false, (common.StringCatter)(new common.StringCatter("silver:core:Maybe")), new common.ConsCell(new PstarKind(false), common.ConsCell.nil), Boolean.valueOf(false)), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return common.Util.<Alocation>uncheckedCast((Object)PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
	}
}));
	}
};

// Chooses among three translations. If the rule's typerep fails to unify with the typerep of the
// frame's output element, the rule can never match here, and the result is just nothing(). If
// instead the output element's name equals the rule's name, res already scrutinizes that name and
// is used as is. Otherwise res is wrapped in a let binding the rule's name to the output. For
// example, with an output named top, a rule named top gives res, and a rule named e gives let
// e::Decorated T = top in res end.
synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		
		return (((Boolean)Punify.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// The unify call checks the failure flag on the resulting Substitution, so only a
			// failed unification leads to nothing(); a successful one with bindings still falls
			// through to the later cases.
			return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		}
	})).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) ? new PapplicationEmpty(false, new PbaseExpr(false, new PqNameCons(false, new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TIdLower_t((common.StringCatter)(new common.StringCatter("silver")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(23), Integer.valueOf(812), Integer.valueOf(29), Integer.valueOf(34324), Integer.valueOf(34330)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(23), Integer.valueOf(812), Integer.valueOf(29), Integer.valueOf(34324), Integer.valueOf(34330))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TColon_t((common.StringCatter)(new common.StringCatter(":")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(29), Integer.valueOf(812), Integer.valueOf(30), Integer.valueOf(34330), Integer.valueOf(34331)));
	}
}), new PqNameCons(false, new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TIdLower_t((common.StringCatter)(new common.StringCatter("core")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(30), Integer.valueOf(812), Integer.valueOf(34), Integer.valueOf(34331), Integer.valueOf(34335)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(30), Integer.valueOf(812), Integer.valueOf(34), Integer.valueOf(34331), Integer.valueOf(34335))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TColon_t((common.StringCatter)(new common.StringCatter(":")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(34), Integer.valueOf(812), Integer.valueOf(35), Integer.valueOf(34335), Integer.valueOf(34336)));
	}
}), new PqNameId(false, new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TIdLower_t((common.StringCatter)(new common.StringCatter("nothing")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(35), Integer.valueOf(812), Integer.valueOf(42), Integer.valueOf(34336), Integer.valueOf(34343)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(35), Integer.valueOf(812), Integer.valueOf(42), Integer.valueOf(34336), Integer.valueOf(34343))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(35), Integer.valueOf(812), Integer.valueOf(42), Integer.valueOf(34336), Integer.valueOf(34343))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(30), Integer.valueOf(812), Integer.valueOf(42), Integer.valueOf(34331), Integer.valueOf(34343))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(23), Integer.valueOf(812), Integer.valueOf(42), Integer.valueOf(34324), Integer.valueOf(34343))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(23), Integer.valueOf(812), Integer.valueOf(42), Integer.valueOf(34324), Integer.valueOf(34343))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TLParen_t((common.StringCatter)(new common.StringCatter("(")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(42), Integer.valueOf(812), Integer.valueOf(43), Integer.valueOf(34343), Integer.valueOf(34344)));
	}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TRParen_t((common.StringCatter)(new common.StringCatter(")")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(43), Integer.valueOf(812), Integer.valueOf(44), Integer.valueOf(34344), Integer.valueOf(34345)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(812), Integer.valueOf(23), Integer.valueOf(812), Integer.valueOf(44), Integer.valueOf(34324), Integer.valueOf(34345))) : (((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		}
	}), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null)).booleanValue()) ? (NExpr)context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_803_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule).undecorate() : new Pletp_c(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TLet_kwd((common.StringCatter)(new common.StringCatter("let")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(6), Integer.valueOf(816), Integer.valueOf(9), Integer.valueOf(34459), Integer.valueOf(34462)));
	}
}), new PassignListSingle(false, new PassignExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TColonColon_t((common.StringCatter)(new common.StringCatter("::")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(19), Integer.valueOf(816), Integer.valueOf(21), Integer.valueOf(34472), Integer.valueOf(34474)));
	}
}), new PrefDefaultTypeExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TDecorated_tkwd((common.StringCatter)(new common.StringCatter("Decorated")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(21), Integer.valueOf(816), Integer.valueOf(30), Integer.valueOf(34474), Integer.valueOf(34483)));
	}
}), common.Thunk.<silver.compiler.definition.type.syntax.NTypeExpr>transformUndecorate(context.childDecoratedLazy(i_ty)), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(21), Integer.valueOf(816), Integer.valueOf(44), Integer.valueOf(34474), Integer.valueOf(34497))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TEqual_t((common.StringCatter)(new common.StringCatter("=")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(45), Integer.valueOf(816), Integer.valueOf(46), Integer.valueOf(34498), Integer.valueOf(34499)));
	}
}), new PbaseExpr(false, new PqNameId(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return PmakeName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		}
	}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(47), Integer.valueOf(816), Integer.valueOf(99), Integer.valueOf(34500), Integer.valueOf(34552)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(47), Integer.valueOf(816), Integer.valueOf(99), Integer.valueOf(34500), Integer.valueOf(34552))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(47), Integer.valueOf(816), Integer.valueOf(99), Integer.valueOf(34500), Integer.valueOf(34552))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(10), Integer.valueOf(816), Integer.valueOf(99), Integer.valueOf(34463), Integer.valueOf(34552))), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(10), Integer.valueOf(816), Integer.valueOf(99), Integer.valueOf(34463), Integer.valueOf(34552))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TIn_kwd((common.StringCatter)(new common.StringCatter("in")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(817), Integer.valueOf(6), Integer.valueOf(817), Integer.valueOf(8), Integer.valueOf(34559), Integer.valueOf(34561)));
	}
}), common.Thunk.<silver.compiler.definition.core.NExpr>transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_803_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new TEnd_kwd((common.StringCatter)(new common.StringCatter("end")), (Object)new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(818), Integer.valueOf(6), Integer.valueOf(818), Integer.valueOf(9), Integer.valueOf(34579), Integer.valueOf(34582)));
	}
}), new Ploc(false, (common.StringCatter)(new common.StringCatter("StrategyExpr.sv")), Integer.valueOf(816), Integer.valueOf(6), Integer.valueOf(818), Integer.valueOf(9), Integer.valueOf(34459), Integer.valueOf(34582)));
	}
};






}
	
	// Constructor for reification of this particular production
	public static final class Prodleton extends RTTIManager.Prodleton<PrewriteRule> {
		/**
		 * Holds no state; the one shared instance is the prodleton field.
		 */
		public Prodleton() {
			
		}
		
		// Reification construction, from parent terms
		@Override
		public PrewriteRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled. Without them, mismatched arrays
			// surface later as an index error or a wrong annotation.
			assert(annotationNames.length == annotationASTs.length);
			// These two indices are what the hard-coded annotationASTs positions 0 and 1 below
			// correspond to, given the order enforced by the name check.
			int genNameIndex = 0;
			int locationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// The requested result type must unify with StrategyExpr; otherwise reification stops
			// here, before any child is touched.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:rewriteRule AST.");
			}
			// Exactly three child ASTs are required. They are read by fixed position, so a wrong
			// count would misassign children.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:rewriteRule expected " + 3 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName",
				"silver:core:location"};
			// Arrays.equals is order-sensitive, so the annotations must be exactly genName
			// followed by location. The same names in the other order, or any extra one, are
			// rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:rewriteRule expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object id_undecorated = null;
			try {
				// Each child is reified against its declared nonterminal type. A failure is
				// rethrown as ChildReifyTraceException carrying the production name, the child
				// name, the child count 3 and the failing position, so the trace shows which child
				// broke.
				id_undecorated = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), (NAST)childASTs[0]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "id", 3, 0, s);
			}
			Object ty_undecorated = null;
			try {
				ty_undecorated = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), (NAST)childASTs[1]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "ty", 3, 1, s);
			}
			Object ml_undecorated = null;
			try {
				ml_undecorated = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), (NAST)childASTs[2]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "ml", 3, 2, s);
			}
			Object genName = null;
			try {
				// Annotation ASTs are taken by position, which is safe only because the name check
				// above fixed their order; genName is reified as a String.
				genName = Reflection.reify(rules, new BaseTypeRep("String"), (NAST)annotationASTs[0]);
			} catch(SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "silver:compiler:extension:strategyattr:genName", s);
			}
			Object location = null;
			try {
				// The location annotation is reified as a Location; a failure is reported with the
				// full annotation name.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), (NAST)annotationASTs[1]);
			} catch(SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "silver:core:location", s);
			}
			// The reified values are passed unforced, through the constructor that defaults origin
			// and the unique-invocation flag.
			return new PrewriteRule(id_undecorated, ty_undecorated, ml_undecorated, genName, location);
		}
		
		// Retrieval of Construction Function
		@Override
		public PrewriteRule constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object id = children[counter];
			counter++;
			Object ty = children[counter];
			counter++;
			Object ml = children[counter];
			counter++;

			// The counter is reset because annotations are indexed from the start of their own
			// array, not after the children.
			counter = 0;
			Object genName = annos[counter];
			counter++;
			Object location = annos[counter];
			counter++;

			return new PrewriteRule(id, ty, ml, genName, location);
		}

	
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:rewriteRule";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text for the production: the result StrategyExpr, then the three named
			// children in index order.
			return "top::StrategyExpr ::= id::Name ty::TypeExpr ml::MRuleList ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			// Two annotations, genName and location, matching the names reify checks and the
			// annotation slots read by constructDirect and Factory.
			return 2;
		}

		public String[] getOccursInh() {
			return PrewriteRule.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PrewriteRule.childTypes;
		}
		
		

		// Array of arrays of inherited attributes
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			// Hands out the shared static table itself, so changes through it are seen by every
			// PrewriteRule.
			return PrewriteRule.childInheritedAttributes;
		}

	

		

	}

	@Override
	public RTTIManager.Prodleton<PrewriteRule> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared Prodleton returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PrewriteRule> prodleton = new Prodleton();

	// Factory for fully abstract construction
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {}
		@Override
		public final NStrategyExpr invoke(final common.OriginContext originCtx,final Object[] children,final Object[] annotations) {
			// Children map to positions 0 to 2 in the order id, ty, ml and annotations to 0 and 1
			// in the order genName, location. Like constructDirect, it does no length check.
			return new PrewriteRule(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Curried function type, built innermost first: a function of three positional
			// arguments with named annotations genName and location, applied in turn to Name,
			// TypeExpr, MRuleList, String and Location, and finally to the StrategyExpr result.
			// The argument order must match invoke and the constructor.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:rewriteRule";
		}
	}
}
