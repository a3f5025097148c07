package silver.compiler.modification.list;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:modification:list
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		// The flag is set before the imported grammars run, so an import cycle that leads back
		// here returns at once instead of recursing.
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

		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();

		// init from this grammar
		init();

		// Production attribute definitions and registration come last, after every imported
		// grammar has finished its init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();

		// postInit from this grammar
		postInit();
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		PconsListOp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListOp.prodleton);
		PemptyList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PemptyList.prodleton);
	}

	/**
	 * Local attribute counts. Each production sizes its local arrays from these when its class
	 * loads, so any increment must happen before then.
	 */
	public static int count_local__ON__silver_compiler_modification_list_consListOp = 0;
	public static int count_local__ON__silver_compiler_modification_list_emptyList = 0;

	static final DecoratedNode context = TopNode.singleton;
}
