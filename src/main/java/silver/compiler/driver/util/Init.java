/*
 * Registers the driver util grammar with the runtime. It gives two attributes declared in the env
 * grammar slot numbers on RootSpec, records their names in RootSpec's inherited-attribute table,
 * registers seven nonterminals and registers both occurs relations. Setup runs in three phases,
 * each guarded by a static flag, and core's matching phase runs first in every one. The slot
 * indices are static finals assigned when the class is initialized, which happens before any of
 * its static methods runs, so setupInheritedAttributes can already index with them.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:driver:util
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		silver.core.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		setupInheritedAttributes();

		silver.core.Init.init();

		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();

		// postInit from this grammar
		postInit();

		// Runs in postInit, so both occurs relations are registered only after core's postInit.
		// The third argument is the same slot index that setupInheritedAttributes used for that
		// attribute's name.
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:grammarFlowTypes", silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:productionFlowGraphs", silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
	}

	private static void setupInheritedAttributes() {
		// Writes each attribute's full name at its slot so the runtime can name an inherited
		// attribute by its index; here the two slots are 0 and 1.
		NRootSpec.occurs_inh[silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:grammarFlowTypes";
		NRootSpec.occurs_inh[silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:productionFlowGraphs";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NBuildEnv.nonterminalton);
		RTTIManager.registerNonterminal(NCompilation.nonterminalton);
		RTTIManager.registerNonterminal(NDriverAction.nonterminalton);
		RTTIManager.registerNonterminal(NGrammars.nonterminalton);
		RTTIManager.registerNonterminal(NInterfaceItem.nonterminalton);
		RTTIManager.registerNonterminal(NInterfaceItems.nonterminalton);
		RTTIManager.registerNonterminal(NRootSpec.nonterminalton);
	}

	public static int count_inh__ON__BuildEnv = 0;
	public static int count_syn__ON__BuildEnv = 0;
	public static int count_inh__ON__Compilation = 0;
	public static int count_syn__ON__Compilation = 0;
	public static int count_inh__ON__DriverAction = 0;
	public static int count_syn__ON__DriverAction = 0;
	public static int count_inh__ON__Grammars = 0;
	public static int count_syn__ON__Grammars = 0;
	public static int count_inh__ON__InterfaceItem = 0;
	public static int count_syn__ON__InterfaceItem = 0;
	public static int count_inh__ON__InterfaceItems = 0;
	public static int count_syn__ON__InterfaceItems = 0;
	public static int count_inh__ON__RootSpec = 0;
	public static int count_syn__ON__RootSpec = 0;
	/**
	 * Post-increment hands out slots in declaration order: grammarFlowTypes gets 0,
	 * productionFlowGraphs gets 1, and count_inh__ON__RootSpec ends at 2. The counter must be
	 * declared above these lines, because static initializers run in textual order.
	 */
	public static final int silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;

	static final DecoratedNode context = TopNode.singleton;
}
