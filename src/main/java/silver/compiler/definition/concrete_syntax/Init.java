/*
 * Sets up the concrete_syntax grammar after silver:core and definition:env, and registers its six
 * nonterminals and the parserSpec production with RTTIManager. It also places definition:env's
 * fullName attribute on ParserSpec. The counters below track how many inherited and synthesized
 * slots each nonterminal has claimed. fullName's index is drawn from the ParserSpec synthesized
 * counter at class load. That one index is used both for the name in NParserSpec.occurs_syn and
 * for parserSpec's equation slot.
 */
package silver.compiler.definition.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:definition:concrete_syntax
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Set before dependencies are called, so a call that comes back through an import cycle
	 * returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		silver.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		// The fullName name goes into NParserSpec.occurs_syn before silver:core and definition:env
		// run their init.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.env.Init.init();

		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();

		// postInit from this grammar
		postInit();

		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
	}

	private static void setupInheritedAttributes() {
		NParserSpec.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = "silver:compiler:definition:env:fullName";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NParserSpec.nonterminalton);
		RTTIManager.registerNonterminal(NProductionModifier.nonterminalton);
		RTTIManager.registerNonterminal(NProductionModifierList.nonterminalton);
		RTTIManager.registerNonterminal(NProductionModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NRegExpr.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalKeywordModifier.nonterminalton);
		// parserSpec's equation table is filled before its prodleton is registered, so the
		// production enters the registry with its fullName equation already in place.
		PparserSpec.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparserSpec.prodleton);
	}

	/**
	 * The counters start at zero and grow as grammars claim slots. A nonterminal class reads its
	 * counter when first loaded, as NTypeCheck does with its own, so claims must come before that.
	 */
	public static int count_inh__ON__ParserSpec = 0;
	public static int count_syn__ON__ParserSpec = 0;
	public static int count_inh__ON__ProductionModifier = 0;
	public static int count_syn__ON__ProductionModifier = 0;
	public static int count_inh__ON__ProductionModifierList = 0;
	public static int count_syn__ON__ProductionModifierList = 0;
	public static int count_inh__ON__ProductionModifiers = 0;
	public static int count_syn__ON__ProductionModifiers = 0;
	public static int count_inh__ON__RegExpr = 0;
	public static int count_syn__ON__RegExpr = 0;
	public static int count_inh__ON__TerminalKeywordModifier = 0;
	public static int count_syn__ON__TerminalKeywordModifier = 0;
	/**
	 * PparserSpec sizes all of its local tables from this value when it loads.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec = 0;
	/**
	 * Claims the next free synthesized slot on ParserSpec. If no other claim has been made,
	 * fullName gets 0 and the counter becomes 1.
	 */
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec = count_syn__ON__ParserSpec++;

	static final DecoratedNode context = TopNode.singleton;
}
