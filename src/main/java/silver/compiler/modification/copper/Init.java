/*
 * Prepares the copper grammar by running its dependencies first and then its own runtime type
 * registrations. init calls setupInheritedAttributes before the dependency inits and
 * initProductionAttributeDefinitions after them, so registration happens only once the
 * dependencies' init has been called. initProductionAttributeDefinitions registers one terminal
 * and fifteen nonterminals, then fills namePrint's attribute table before registering its
 * prodleton. The public counters are declared zero; namePrint's local count sets the size of
 * PnamePrint's local tables.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:modification:copper
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each flag is set before its phase does any work, so a repeated or re-entrant call to the
	 * same phase returns immediately and import cycles end.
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

		// Runs before the dependency grammars' init; its body is empty, so its position has no
		// effect here.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();

		// init from this grammar
		init();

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
		// Registers this grammar's terminal and nonterminal descriptors with RTTIManager, then the
		// namePrint production.
		RTTIManager.registerTerminal(TPrint_kwd.terminalton);
		RTTIManager.registerNonterminal(NActionCode_c.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClassList.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClassModifier.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClassModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClasses.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponent.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponentModifier.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponentModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponents.nonterminalton);
		RTTIManager.registerNonterminal(NTermList.nonterminalton);
		RTTIManager.registerNonterminal(NTermPrecList.nonterminalton);
		RTTIManager.registerNonterminal(NTermPrecs.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalPrefix.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalPrefixItem.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalPrefixItems.nonterminalton);
		// Installs namePrint's synthesized definitions before its prodleton is registered, so the
		// shared table is filled by the time the production becomes known to RTTIManager.
		PnamePrint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamePrint.prodleton);
	}

	/**
	 * Inherited and synthesized attribute counters, one pair for each of the fifteen nonterminals
	 * registered above, all declared zero.
	 */
	public static int count_inh__ON__ActionCode_c = 0;
	public static int count_syn__ON__ActionCode_c = 0;
	public static int count_inh__ON__LexerClassList = 0;
	public static int count_syn__ON__LexerClassList = 0;
	public static int count_inh__ON__LexerClassModifier = 0;
	public static int count_syn__ON__LexerClassModifier = 0;
	public static int count_inh__ON__LexerClassModifiers = 0;
	public static int count_syn__ON__LexerClassModifiers = 0;
	public static int count_inh__ON__LexerClasses = 0;
	public static int count_syn__ON__LexerClasses = 0;
	public static int count_inh__ON__ParserComponent = 0;
	public static int count_syn__ON__ParserComponent = 0;
	public static int count_inh__ON__ParserComponentModifier = 0;
	public static int count_syn__ON__ParserComponentModifier = 0;
	public static int count_inh__ON__ParserComponentModifiers = 0;
	public static int count_syn__ON__ParserComponentModifiers = 0;
	public static int count_inh__ON__ParserComponents = 0;
	public static int count_syn__ON__ParserComponents = 0;
	public static int count_inh__ON__TermList = 0;
	public static int count_syn__ON__TermList = 0;
	public static int count_inh__ON__TermPrecList = 0;
	public static int count_syn__ON__TermPrecList = 0;
	public static int count_inh__ON__TermPrecs = 0;
	public static int count_syn__ON__TermPrecs = 0;
	public static int count_inh__ON__TerminalPrefix = 0;
	public static int count_syn__ON__TerminalPrefix = 0;
	public static int count_inh__ON__TerminalPrefixItem = 0;
	public static int count_syn__ON__TerminalPrefixItem = 0;
	public static int count_inh__ON__TerminalPrefixItems = 0;
	public static int count_syn__ON__TerminalPrefixItems = 0;
	/**
	 * Read by PnamePrint.num_local_attrs when that class initializes; at 0, the production's local
	 * tables are empty.
	 */
	public static int count_local__ON__silver_compiler_modification_copper_namePrint = 0;

	/**
	 * Static decorated context for this grammar, bound to TopNode.singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
