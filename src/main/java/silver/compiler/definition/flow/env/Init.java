/*
 * Sets up the flow env grammar after silver.core and silver.compiler.definition.core, phase by
 * phase. It adds three inherited attributes and one synthesized attribute to Expr, taking their
 * indices by bumping definition.core's Expr counters when this class initializes. init writes
 * those names into NExpr's occurs arrays before running its dependencies, and postInit registers
 * the four occurrences with RTTIManager. The static flags make each phase run at most once.
 */
package silver.compiler.definition.flow.env;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:definition:flow:env
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each flag is set before the phase's work starts, so a re-entrant call returns immediately.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		silver.core.Init.initAllStatics();
		// Dependencies run in a fixed order: silver.core first, then definition.core.
		silver.compiler.definition.core.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		// Writing into NExpr's arrays needs them long enough for these indices. That holds when
		// NExpr initializes after this class has bumped the counters.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();

		// init from this grammar
		init();

		// Empty, because this grammar adds no productions or nonterminals of its own.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();

		// postInit from this grammar
		postInit();

		// Each call passes the nonterminal name, the attribute name and the attribute's index on
		// that nonterminal.
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:alwaysDecorated", silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:decSiteVertexInfo", silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
	}

	private static void setupInheritedAttributes() {
		// alwaysDecorated, decSiteVertexInfo and flowEnv are inherited, so they go in occurs_inh,
		// while flowDefs is synthesized and goes in occurs_syn.
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:alwaysDecorated";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:decSiteVertexInfo";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowEnv";
	}

	private static void initProductionAttributeDefinitions() {
	}

	/**
	 * Post-increment claims the next free slot. If count_inh__ON__Expr is n here, alwaysDecorated
	 * gets n, decSiteVertexInfo gets n+1 and flowEnv gets n+2, leaving the counter at n+3.
	 * flowDefs takes the synthesized counter's value m and leaves it at m+1.
	 */
	public static final int silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;

	/**
	 * The top-level decoration context available to this grammar's code.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
