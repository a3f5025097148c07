package silver.regex;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:regex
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

		// In each of the three phases the imported grammars run in the same order, pp before core.
		silver.langutil.pp.Init.initAllStatics();
		silver.core.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		// Runs before the imported grammars' init, so the basePP slot of NRegex.occurs_syn is
		// named ahead of every later step.
		setupInheritedAttributes();

		silver.langutil.pp.Init.init();
		silver.core.Init.init();

		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.langutil.pp.Init.postInit();
		silver.core.Init.postInit();

		// postInit from this grammar
		postInit();

		// Registered only after every imported grammar has finished its own postInit.
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:basePP", silver_regex_basePP__ON__silver_regex_Regex);
	}

	private static void setupInheritedAttributes() {
		NRegex.occurs_syn[silver_regex_basePP__ON__silver_regex_Regex] = "silver:regex:basePP";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NRegex.nonterminalton);
		Pchar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pchar.prodleton);
		Pseq.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pseq.prodleton);
		PwildChar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwildChar.prodleton);
	}

	public static int count_inh__ON__Regex = 0;
	public static int count_syn__ON__Regex = 0;
	public static int count_local__ON__silver_regex_char = 0;
	public static int count_local__ON__silver_regex_seq = 0;
	public static int count_local__ON__silver_regex_wildChar = 0;
	/**
	 * The post-increment gives basePP index 0 and raises the count to 1, so NRegex sizes
	 * occurs_syn to length 1. An attribute declared after this one would take index 1.
	 */
	public static final int silver_regex_basePP__ON__silver_regex_Regex = count_syn__ON__Regex++;

	static final DecoratedNode context = TopNode.singleton;
}
