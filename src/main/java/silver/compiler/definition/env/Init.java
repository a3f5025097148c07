/*
 * Builds the runtime tables for the env grammar's nonterminals, productions and attribute
 * occurrences. When the class loads, each of the twenty occurrences gets a fixed integer slot from
 * a per-nonterminal counter. setupInheritedAttributes writes the attribute's full name into that
 * slot of the nonterminal's occurs_syn or occurs_inh table, and postInit passes the same
 * nonterminal, attribute and slot to RTTIManager.registerOccurs. init also registers nine
 * nonterminals and thirteen productions and installs empty-list defaults for three Def attributes.
 * The three guard flags are independent, so each phase is protected only against running twice,
 * not against running out of order.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:definition:env
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each flag is set to true before its phase calls the dependency grammars, so a cyclic call
	 * back into the same phase during that work returns at once instead of recursing.
	 */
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

	/**
	 * The guard is set on entry, so init's body runs at most once, even if another grammar's init
	 * calls back into it.
	 */
	public static void init() {
		if(init) return;
		init = true;

		// The name tables are filled at the very start of init, before either dependency's init
		// runs and before this grammar's productions are registered.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();

		// init from this grammar
		init();

		// Runs last in init, so the nonterminals and productions here are registered only after
		// both dependency grammars have finished their own init.
		initProductionAttributeDefinitions();
	}

	/**
	 * The occurrences are registered only after both dependencies' postInit has returned, and only
	 * once, because the flag is set on entry.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();

		// postInit from this grammar
		postInit();

		// Each call pairs a nonterminal name and an attribute name with the slot index computed at
		// the bottom of the class. The twenty calls list the same pairs, in the same order, as
		// setupInheritedAttributes. For example, Def with attrList registers slot 0.
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:attrList", silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:attrOccurring", silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:attrTree", silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:dcl", silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementName", silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:inputElements", silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isInherited", silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:itemName", silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:namedInputElements", silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:occursList", silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:occursTree", silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:outputElement", silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:valueList", silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo);
	}

	/**
	 * Writes into both kinds of table: nineteen entries go into occurs_syn, and only compareTo on
	 * ValueDclInfo goes into occurs_inh. Each write stores the attribute's full name at its slot.
	 * Adding an occurrence therefore means adding a matching constant, a line here and a
	 * registerOccurs call in postInit, so the three lists stay aligned.
	 */
	private static void setupInheritedAttributes() {
		NDef.occurs_syn[silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:attrList";
		NOccursDclInfo.occurs_syn[silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:attrOccurring";
		NEnv.occurs_syn[silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:attrTree";
		NEnvItem.occurs_syn[silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:dcl";
		NNamedSignatureElement.occurs_syn[silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementName";
		NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:fullName";
		NNamedSignature.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:fullName";
		NOccursDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:fullName";
		NValueDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:fullName";
		NNamedSignature.occurs_syn[silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:inputElements";
		NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isInherited";
		NEnvItem.occurs_syn[silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:itemName";
		NNamedSignature.occurs_syn[silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:namedInputElements";
		NDef.occurs_syn[silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:occursList";
		NEnv.occurs_syn[silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:occursTree";
		NNamedSignature.occurs_syn[silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:outputElement";
		NDef.occurs_syn[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:valueList";
		NNamedSignatureElement.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:type:typerep";
		// compareTo is recorded in the inherited table. Its index comes from ValueDclInfo's
		// inherited counter, so slot 0 here does not clash with fullName's slot 0 in occurs_syn.
		NValueDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:compareTo";
		NValueDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:isEqual";
	}

	/**
	 * Registers the nine nonterminals first. Then, for each of the thirteen productions, it runs
	 * that production's own attribute-definition setup before registering its prodleton.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NAttributeDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NDef.nonterminalton);
		RTTIManager.registerNonterminal(NEnv.nonterminalton);
		RTTIManager.registerNonterminal(NEnvItem.nonterminalton);
		RTTIManager.registerNonterminal(NEnvTree.nonterminalton);
		RTTIManager.registerNonterminal(NNamedSignature.nonterminalton);
		RTTIManager.registerNonterminal(NNamedSignatureElement.nonterminalton);
		RTTIManager.registerNonterminal(NOccursDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NValueDclInfo.nonterminalton);
		PattrDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattrDef.prodleton);
		PdefaultEnvItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdefaultEnvItem.prodleton);
		PenvTree.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PenvTree.prodleton);
		PinhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinhDcl.prodleton);
		PlhsDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlhsDcl.prodleton);
		PnamedSignature.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedSignature.prodleton);
		PnamedSignatureElement.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedSignatureElement.prodleton);
		PoccursDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoccursDcl.prodleton);
		PoccursDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoccursDef.prodleton);
		PonlyRenamedEnvItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonlyRenamedEnvItem.prodleton);
		PsynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsynDcl.prodleton);
		PtoEnv.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoEnv.prodleton);
		PvalueDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvalueDef.prodleton);
		// aspect default production for Def: a definition gives no declarations of a kind it does not define.
		NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Same empty-list default, here for attrList at slot 0.
		NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Same empty-list default, here for occursList at slot 1.
		NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
	}

	/**
	 * Per-nonterminal slot counters. They are declared above the index constants, so Java's
	 * textual static initialization sets them to 0 first. If they were placed below the constants,
	 * their own initializers would reset them to 0 after the constants had already read and
	 * incremented them.
	 */
	public static int count_inh__ON__AttributeDclInfo = 0;
	public static int count_syn__ON__AttributeDclInfo = 0;
	public static int count_inh__ON__Def = 0;
	public static int count_syn__ON__Def = 0;
	public static int count_inh__ON__Env = 0;
	public static int count_syn__ON__Env = 0;
	public static int count_inh__ON__EnvItem = 0;
	public static int count_syn__ON__EnvItem = 0;
	public static int count_inh__ON__EnvTree = 0;
	public static int count_syn__ON__EnvTree = 0;
	public static int count_inh__ON__NamedSignature = 0;
	public static int count_syn__ON__NamedSignature = 0;
	public static int count_inh__ON__NamedSignatureElement = 0;
	public static int count_syn__ON__NamedSignatureElement = 0;
	public static int count_inh__ON__OccursDclInfo = 0;
	public static int count_syn__ON__OccursDclInfo = 0;
	public static int count_inh__ON__ValueDclInfo = 0;
	public static int count_syn__ON__ValueDclInfo = 0;
	/**
	 * Per-production local-attribute counters. Nothing in this class increments them, so they stay
	 * at 0 here.
	 */
	public static int count_local__ON__silver_compiler_definition_env_attrDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_defaultEnvItem = 0;
	public static int count_local__ON__silver_compiler_definition_env_envTree = 0;
	public static int count_local__ON__silver_compiler_definition_env_inhDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_lhsDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_namedSignature = 0;
	public static int count_local__ON__silver_compiler_definition_env_namedSignatureElement = 0;
	public static int count_local__ON__silver_compiler_definition_env_occursDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_occursDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_onlyRenamedEnvItem = 0;
	public static int count_local__ON__silver_compiler_definition_env_synDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_toEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_valueDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_aliasedLhsDef = 0;
	public static int count_local__ON__silver_compiler_definition_env_getAttrDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_getAttrsOn = 0;
	public static int count_local__ON__silver_compiler_definition_env_isDecorable = 0;
	public static int count_local__ON__silver_compiler_definition_env_searchEnvTree = 0;
	/**
	 * Each constant takes its nonterminal counter's current value and then increments it, so slots
	 * are numbered per nonterminal in declaration order. For Def this gives attrList 0, occursList
	 * 1 and valueList 2, which leaves count_syn__ON__Def at 3.
	 */
	public static final int silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	/**
	 * NamedSignature's synthesized slots are fullName 0, inputElements 1, namedInputElements 2 and
	 * outputElement 3, which ends its counter at 4.
	 */
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	/**
	 * compareTo draws from the inherited counter, so it takes ValueDclInfo's inherited slot 0.
	 * isEqual takes synthesized slot 1, after fullName at 0.
	 */
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo = count_inh__ON__ValueDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;

	/**
	 * Package-visible and final, so every reader in this package gets the same TopNode.singleton
	 * instance.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
