package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:definition:env in three phases: statics, init and postInit. Each phase first
 * runs the same phase of every grammar listed. A static flag makes any repeated call return at
 * once, so a grammar reached through several imports is set up only once.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();

		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();

		// postInit from this grammar
		postInit();

		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:dcl", silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:itemName", silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:valueList", silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo);
	}

	private static void setupInheritedAttributes() {
		NEnvItem.occurs_syn[silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:dcl";
		NValueDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:fullName";
		NEnvItem.occurs_syn[silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:itemName";
		NDef.occurs_syn[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:valueList";
		NValueDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:compareTo";
		NValueDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:isEqual";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NDef.nonterminalton);
		RTTIManager.registerNonterminal(NEnvItem.nonterminalton);
		RTTIManager.registerNonterminal(NValueDclInfo.nonterminalton);
		PlhsDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlhsDcl.prodleton);
		PonlyRenamedEnvItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonlyRenamedEnvItem.prodleton);
		PvalueDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvalueDef.prodleton);
	}

	public static int count_inh__ON__Def = 0;
	public static int count_syn__ON__Def = 0;
	public static int count_inh__ON__EnvItem = 0;
	public static int count_syn__ON__EnvItem = 0;
	public static int count_inh__ON__ValueDclInfo = 0;
	public static int count_syn__ON__ValueDclInfo = 0;
	public static int count_local__ON__silver_compiler_definition_env_lhsDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_onlyRenamedEnvItem = 0;
	public static int count_local__ON__silver_compiler_definition_env_valueDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_aliasedLhsDef = 0;
	public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo = count_inh__ON__ValueDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;

	static final DecoratedNode context = TopNode.singleton;
}
