/*
 * Sets up the type grammar after silver.core, through the three guarded phases. It declares three
 * synthesized attributes, failure on Substitution plus typeName and typepp on Type, and takes
 * their indices from its own counters during class initialization. init names those attributes in
 * the nonterminals' occurs arrays, then registers five nonterminals and eight productions, filling
 * each production's equation tables before registering its prodleton. postInit records the three
 * occurrences with RTTIManager.
 */
package silver.compiler.definition.type;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:definition:type
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each flag is set at the start of its phase, so repeated or re-entrant calls do nothing.
	 */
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

		// Attribute names are written before silver.core's init runs and before the productions'
		// equations are filled.
		setupInheritedAttributes();

		silver.core.Init.init();

		// init from this grammar
		init();

		// This runs last in init, after the dependency phase.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();

		// postInit from this grammar
		postInit();

		// Registers by nonterminal name, attribute name and index, matching the names written in
		// setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:compiler:definition:type:Substitution", "silver:compiler:definition:type:failure", silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:typeName", silver_compiler_definition_type_typeName__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:typepp", silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
	}

	private static void setupInheritedAttributes() {
		// All three are synthesized, so they go into occurs_syn at the indices claimed below.
		NSubstitution.occurs_syn[silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = "silver:compiler:definition:type:failure";
		NType.occurs_syn[silver_compiler_definition_type_typeName__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:typeName";
		NType.occurs_syn[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:typepp";
	}

	/**
	 * Each production's equation tables are filled before its prodleton is registered, so a
	 * registered production already has its equations.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NContext.nonterminalton);
		RTTIManager.registerNonterminal(NKind.nonterminalton);
		RTTIManager.registerNonterminal(NPolyType.nonterminalton);
		RTTIManager.registerNonterminal(NSubstitution.nonterminalton);
		RTTIManager.registerNonterminal(NType.nonterminalton);
		PappType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PappType.prodleton);
		PfailingSubstitution.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfailingSubstitution.prodleton);
		PintType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintType.prodleton);
		PnonterminalType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnonterminalType.prodleton);
		PstarKind.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstarKind.prodleton);
		PstringType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringType.prodleton);
		PsuccessfulSubstitution.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsuccessfulSubstitution.prodleton);
		PvarType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarType.prodleton);
	}

	/**
	 * Other grammars' Init classes bump these counters to add attributes. A nonterminal class
	 * reads the value when it initializes.
	 */
	public static int count_inh__ON__Context = 0;
	public static int count_syn__ON__Context = 0;
	public static int count_inh__ON__Kind = 0;
	public static int count_syn__ON__Kind = 0;
	public static int count_inh__ON__PolyType = 0;
	public static int count_syn__ON__PolyType = 0;
	public static int count_inh__ON__Substitution = 0;
	public static int count_syn__ON__Substitution = 0;
	public static int count_inh__ON__Type = 0;
	public static int count_syn__ON__Type = 0;
	/**
	 * Local-attribute counts that productions read to size their local tables. The last three
	 * belong to names that register no production here.
	 */
	public static int count_local__ON__silver_compiler_definition_type_appType = 0;
	public static int count_local__ON__silver_compiler_definition_type_failingSubstitution = 0;
	public static int count_local__ON__silver_compiler_definition_type_intType = 0;
	public static int count_local__ON__silver_compiler_definition_type_nonterminalType = 0;
	public static int count_local__ON__silver_compiler_definition_type_starKind = 0;
	public static int count_local__ON__silver_compiler_definition_type_stringType = 0;
	public static int count_local__ON__silver_compiler_definition_type_successfulSubstitution = 0;
	public static int count_local__ON__silver_compiler_definition_type_varType = 0;
	public static int count_local__ON__silver_compiler_definition_type_emptySubst = 0;
	public static int count_local__ON__silver_compiler_definition_type_unify = 0;
	public static int count_local__ON__silver_compiler_definition_type_unifyDirectional = 0;
	/**
	 * Static initializers run in textual order, so this counter is 0 here. failure gets 0 and the
	 * counter becomes 1.
	 */
	public static final int silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution = count_syn__ON__Substitution++;
	/**
	 * count_syn__ON__Type starts at 0, so typeName gets 0, typepp gets 1, and the counter ends at
	 * 2 before any other class can bump it.
	 */
	public static final int silver_compiler_definition_type_typeName__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;

	/**
	 * The top-level decoration context available to this grammar's code.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
