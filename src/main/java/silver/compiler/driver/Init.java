package silver.compiler.driver;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:driver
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
		silver.util.cmdargs.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		setupInheritedAttributes();

		silver.core.Init.init();
		silver.util.cmdargs.Init.init();

		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.util.cmdargs.Init.postInit();

		// postInit from this grammar
		postInit();

		// Registered in postInit, after init has already written the slot name into occurs_syn.
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:warnError", silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs);
	}

	private static void setupInheritedAttributes() {
		// Names the warnError slot of CmdArgs, whose index was fixed when this class loaded.
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:warnError";
	}

	private static void initProductionAttributeDefinitions() {
		PwarnErrorFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwarnErrorFlag.prodleton);
		// aspect production endCmdArgs: no --warn-error flag
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
	}

	public static int count_local__ON__silver_compiler_driver_warnErrorFlag = 0;
	/**
	 * Post-increments the counter that every grammar adding a synthesized attribute to CmdArgs
	 * shares, so each grammar gets a distinct index. An array sized from the counter before this
	 * runs would be too short for this index.
	 */
	public static final int silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;

	static final DecoratedNode context = TopNode.singleton;
}
