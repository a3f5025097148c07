/*
 * Adds three attributes of this grammar to the Expr nonterminal of silver:compiler:definition:core
 * and registers the TypeCheck nonterminal. Static initializers take slots from definition:core's
 * Expr counters: downSubst and finalSubst get inherited slots, and upSubst gets a synthesized
 * slot. setupInheritedAttributes writes the attribute names into NExpr's name arrays at those
 * slots. postInit then registers the same name and index pairs with RTTIManager. In init, the
 * names are written before any dependency's init runs, and TypeCheck is registered only after they
 * have all run.
 */
package silver.compiler.analysis.typechecking.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:analysis:typechecking:core
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each guard is set before any dependency is called, so a chain of imports that leads back
	 * here returns at once instead of recursing.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		// The slots used here are already fixed, because the static field initializers below ran
		// when this class was first loaded.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();

		// init from this grammar
		init();

		// Runs last, so TypeCheck is registered only after silver:core and definition:core have
		// finished their init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();

		// postInit from this grammar
		postInit();

		// Each call pairs a nonterminal and attribute name with the same index that
		// setupInheritedAttributes used for that attribute.
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:upSubst";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NTypeCheck.nonterminalton);
	}

	/**
	 * NTypeCheck sizes its attribute arrays from these values when that class is first loaded, so
	 * any slot claimed on TypeCheck must be taken before then.
	 */
	public static int count_inh__ON__TypeCheck = 0;
	public static int count_syn__ON__TypeCheck = 0;
	/**
	 * Each post-increment claims the next free slot and advances the shared counter. If
	 * definition:core's inherited counter stood at 5, downSubst gets 5, finalSubst gets 6 and the
	 * counter ends at 7. upSubst draws from the separate synthesized counter. The numbers depend
	 * on class-loading order, so use these constants and never assume fixed values.
	 */
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;

	static final DecoratedNode context = TopNode.singleton;
}
