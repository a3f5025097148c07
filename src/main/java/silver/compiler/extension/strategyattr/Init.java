/*
 * Gives every attribute this grammar declares or attaches an integer slot, fixed by counter
 * increments in the static field initializers when the class loads, then fills per-nonterminal and
 * per-production tables at those slots. init first writes slot names and local-attribute arrays,
 * then runs each listed grammar's init, and only then installs attribute equations and registers
 * nonterminals and productions with RTTIManager. postInit, after the listed grammars' postInit,
 * records which attribute occurs on which nonterminal at which slot. Constants, name tables and
 * registrations refer to an attribute only by its index, so they must stay in step.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:extension:strategyattr
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each flag is set before any dependency is called, so a chain of grammar imports that leads
	 * back into this class during a phase returns at once instead of recursing. The three flags
	 * are separate, so finishing one phase does not mark the next as done.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		// Dependencies run in this listed order, and each one's own flag turns a grammar already
		// set up through another import into a no-op here.
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.extension.autoattr.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	/**
	 * This method does not run initAllStatics itself; the three phases are separate entry points.
	 */
	public static void init() {
		if(init) return;
		init = true;

		// Slot names and local arrays are written before any dependency's init runs, using the
		// slot constants that were fixed when this class was loaded.
		setupInheritedAttributes();

		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.extension.autoattr.Init.init();

		// init from this grammar
		init();

		// Equations are installed only after every listed grammar's init has run, so the
		// pattern-matching grammar is already set up when this step writes into its
		// PmRuleList_one, PmRuleList_cons and PmatchRule_c tables.
		initProductionAttributeDefinitions();
	}

	/**
	 * Unlike init, this phase does nothing of its own before the dependency calls; all its
	 * registrations come after them.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.extension.autoattr.Init.postInit();

		// postInit from this grammar
		postInit();

		// Each call ties a nonterminal name and an attribute name to that attribute's slot on the
		// nonterminal; for example frame is inherited slot 0 on StrategyExpr, so a lookup by name
		// reaches the same entry the generated code indexes. These 18 calls cover the seven
		// inherited and nine synthesized slots of StrategyExpr plus translation on the two
		// pattern-matching nonterminals.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:attrRefName", silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:containsTraversal", silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isOutermost", silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotalNoEnv", silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotal", silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:liftedStrategies", silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialTranslation", silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalTranslation", silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// translation is attached to nonterminals of the pattern-matching grammar, so its slot
		// number comes from that grammar's counters, not from this class's.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:strategyattr:translation", silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:strategyattr:translation", silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}

	/**
	 * Writes into each table, at an attribute's slot, that attribute's full name; for locals whose
	 * type is a nonterminal it also creates an empty Lazy array to hold the inherited equations
	 * given to that local. The name stored and the constant used as its index must name the same
	 * attribute, since later equations and lookups go by index.
	 */
	private static void setupInheritedAttributes() {
		// Inherited slots 0 to 5 of StrategyExpr in declaration order: frame 0, grammarName 1,
		// compiledGrammars 2, config 3, env 4, flowEnv 5.
		NStrategyExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:frame";
		NStrategyExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:grammarName";
		NStrategyExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:compiledGrammars";
		NStrategyExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:config";
		NStrategyExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:env";
		NStrategyExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:flow:env:flowEnv";
		// Locals of sequence: s2Name is local slot 0 and s2Total slot 1; in this production only
		// these two get a name without an inherited-attribute array.
		Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:217:2:s2Name";
		Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:218:2:s2Total";
		// allInhs gets a Lazy array with one entry per inherited attribute of ExprInhs
		// (NExprInhs.num_inh_attrs) before its name is set; inherited equations for that local are
		// stored there by slot.
		Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy[silver.compiler.definition.core.NExprInhs.num_inh_attrs];
		Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:235:2:allInhs";
		// totalTrans is sized by Expr's inherited-attribute count instead, matching its own
		// nonterminal.
		Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_276_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_276_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:276:2:totalTrans";
		// The four allTraversal locals take local slots 0 to 3 and get names only, with no
		// inherited-attribute arrays.
		PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:313:2:sName";
		PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_314_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:314:2:sTotal";
		PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_326_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:326:2:sBaseName";
		PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_328_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:328:2:childAccesses";
		// rewriteRule locals: myFlow 0 and myProds 1 are named only, while myFlowGraph (slot 2,
		// sized by ProductionGraph), res (slot 3, sized by Expr) and checkExpr (slot 4, sized by
		// Expr) also get inherited arrays.
		PrewriteRule.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_791_2_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:791:2:myFlow";
		PrewriteRule.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_792_2_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:792:2:myProds";
		PrewriteRule.localInheritedAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_793_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
		PrewriteRule.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_793_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:793:2:myFlowGraph";
		PrewriteRule.localInheritedAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_803_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		PrewriteRule.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_803_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:803:2:res";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:attrRefName";
		// checkExpr gets slot 4 on rewriteRule because its constant is declared after the four
		// StrategyExpr_sv locals of that production, so the rewriteRule counter stands at 4 when
		// it is taken.
		PrewriteRule.localInheritedAttributes[silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		PrewriteRule.occurs_local[silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] = "silver:compiler:extension:strategyattr:rewriteRule:local:silver:compiler:extension:strategyattr:checkExpr";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:containsTraversal";
		// isOutermost is inherited slot 6 and goes into occurs_inh, while totalTranslation is
		// synthesized slot 6 in occurs_syn; inherited and synthesized slots are counted
		// separately, so equal numbers in the two tables do not clash.
		NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isOutermost";
		// Synthesized slots in declaration order: attrRefName 0, containsTraversal 1, isTotalNoEnv
		// 2, isTotal 3, liftedStrategies 4, partialTranslation 5, totalTranslation 6, errors 7,
		// unparse 8.
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotalNoEnv";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotal";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:liftedStrategies";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialTranslation";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalTranslation";
		// These two writes go into the pattern-matching grammar's NMRuleList and NMatchRule name
		// tables, at slots this class took from that grammar's counters.
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:strategyattr:translation";
		silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:strategyattr:translation";
		NStrategyExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:errors";
		NStrategyExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:unparse";
	}

	/**
	 * Runs last in init. Each production's own initProductionAttributeDefinitions is called right
	 * before its registerProduction, so a production is registered only after its own equations
	 * have been set up.
	 */
	private static void initProductionAttributeDefinitions() {
		// The three nonterminals of this grammar are registered before any of its productions.
		RTTIManager.registerNonterminal(NStrategyExpr.nonterminalton);
		RTTIManager.registerNonterminal(NStrategyExpr_c.nonterminalton);
		RTTIManager.registerNonterminal(NStrategyExprs.nonterminalton);
		PallTraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallTraversal.prodleton);
		Pchoice.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pchoice.prodleton);
		PhackExprType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PhackExprType.prodleton);
		PprintTerm.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintTerm.prodleton);
		PrewriteRule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrewriteRule.prodleton);
		Psequence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Psequence.prodleton);
		PstrategyDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyDcl.prodleton);
		// The autocopied inherited attributes of StrategyExpr: each child of a strategy gets its parent's value.
		Psequence.childInheritedAttributes[0][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// Every entry here is indexed first by child position, then by the inherited slot on
		// StrategyExpr; frame, slot 0, is copied the same way as env.
		Psequence.childInheritedAttributes[0][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[0][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[0][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[0][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[0][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// Child 1 of sequence gets the same six copies as child 0, so both operands share one env,
		// frame, config, grammarName, compiledGrammars and flowEnv. isOutermost, inherited slot 6,
		// is not among the copied attributes.
		Psequence.childInheritedAttributes[1][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[1][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[1][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[1][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[1][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Psequence.childInheritedAttributes[1][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// choice gets the same six copies, first for child 0 and then for child 1.
		Pchoice.childInheritedAttributes[0][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[0][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[0][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[0][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[0][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[0][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[1][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[1][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[1][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[1][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[1][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		Pchoice.childInheritedAttributes[1][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// allTraversal copies into child 0 only; no child 1 entries are set for it.
		PallTraversal.childInheritedAttributes[0][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		PallTraversal.childInheritedAttributes[0][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		PallTraversal.childInheritedAttributes[0][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		PallTraversal.childInheritedAttributes[0][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		PallTraversal.childInheritedAttributes[0][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		PallTraversal.childInheritedAttributes[0][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// translation of the rule lists of patternmatching: the same rules, each with its expression under silver:core:just(...).
		silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_one.i_m).synthesized(silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		// A longer list appends the head rule's translation in front of the tail's through the
		// List instances of Semigroup and Plus, so rule order is kept: rules r1, r2, r3 give [r1']
		// ++ ([r2'] ++ [r3']).
		silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_h).synthesized(silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_t).synthesized(silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
			}
		};
		// Each rule becomes a one-element list holding a new PmatchRule: patterns come lazily from
		// the pattern child's patternList, the second argument is a nothing value, the right-hand
		// side is the child expression taken as-is and passed to asPartial inside a Thunk, so
		// asPartial runs only when that expression is demanded, and the location annotation is
		// copied from this rule.
		silver.compiler.extension.patternmatching.PmatchRule_c.synthesizedAttributes[silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(new silver.compiler.extension.patternmatching.PmatchRule(context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRule_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new silver.core.Pnothing(false), new common.Thunk<Object>(() -> PasPartial.invoke(context.originCtx, context.childAsIsLazy(silver.compiler.extension.patternmatching.PmatchRule_c.i_e))), ((silver.compiler.extension.patternmatching.NMatchRule)context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
			}
		};
		// aspect default production for StrategyExpr: no attribute reference, not total unless shown
		// so, and each translation from the other.
		NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		};
		// isTotal defaults to false.
		NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// isTotalNoEnv falls back to this same node's isTotal, so a production that defines only
		// isTotal gets both.
		NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// containsTraversal defaults to false.
		NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// partialTranslation and totalTranslation default to each other: this one is asPartial
		// applied to the node's totalTranslation, passed lazily so it is evaluated only on demand.
		// A production has to define at least one of the two, because with both defaults in force
		// each demands the other without end.
		NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PasPartial.invoke(context.originCtx, context.contextSynthesizedLazy(silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
		// asTotal receives the output type of the enclosing signature: frame is decorated against
		// this node to read its signature, that NamedSignature is decorated to read outputElement,
		// and that element is decorated to read typerep. The partial translation is passed lazily
		// as the second argument.
		NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PasTotal.invoke(context.originCtx, ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), context.contextSynthesizedLazy(silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
	}

	/**
	 * Slot counters, read and bumped by the final constants below in declaration order during
	 * class initialization, which fixes each index; afterwards each holds the number of slots
	 * claimed. Being public and non-final, they let another class claim further slots the same way
	 * this class does with the pattern-matching counters for translation.
	 */
	public static int count_inh__ON__StrategyExpr = 0;
	public static int count_syn__ON__StrategyExpr = 0;
	public static int count_inh__ON__StrategyExpr_c = 0;
	public static int count_syn__ON__StrategyExpr_c = 0;
	public static int count_inh__ON__StrategyExprs = 0;
	public static int count_syn__ON__StrategyExprs = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_allTraversal = 0;
	/**
	 * No constant in this class increments the choice, hackExprType, printTerm, strategyDcl,
	 * asPartial, asTotal, attrIsTotal or attrMatchesFrame counters, nor the StrategyExpr_c and
	 * StrategyExprs ones, so each stays 0 here.
	 */
	public static int count_local__ON__silver_compiler_extension_strategyattr_choice = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_hackExprType = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_printTerm = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_rewriteRule = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_sequence = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_asPartial = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_asTotal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_attrMatchesFrame = 0;
	/**
	 * Each constant takes its counter's current value and then increments it, so frame gets 0 and
	 * the counter moves to 1; inserting or reordering constants shifts every later slot drawn from
	 * that counter.
	 */
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	/**
	 * Locals are numbered per production: sequence's four locals take 0 to 3 from the sequence
	 * counter, independent of other productions.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_276_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	/**
	 * allTraversal's locals draw from their own counter and also start at 0.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_314_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_326_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_328_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_791_2_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_792_2_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_793_2_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_803_2_res__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	/**
	 * Synthesized attributes start their own count at 0, separate from the inherited one.
	 */
	public static final int silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * checkExpr takes rewriteRule's next local slot, 4, between two synthesized constants; the
	 * interleaving changes nothing because each constant bumps only its own counter.
	 */
	public static final int silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule = count_local__ON__silver_compiler_extension_strategyattr_rewriteRule++;
	public static final int silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * isOutermost takes inherited slot 6 after the six claimed above, leaving
	 * count_inh__ON__StrategyExpr at 7; after the last constant count_syn__ON__StrategyExpr ends
	 * at 9.
	 */
	public static final int silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * Reading the pattern-matching Init counter makes the JVM initialize that class first if it
	 * has not begun, so this slot comes after the slots its own constants claim; the exact number
	 * depends on that class.
	 */
	public static final int silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_strategyattr_translation__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_syn__ON__MatchRule++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;

	/**
	 * Package-visible DecoratedNode bound to the shared TopNode.singleton instance.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
