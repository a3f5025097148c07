/*
 * Runs one-time setup for the let grammar and the three grammars it depends on. Each public phase
 * sets its own static flag before calling the same phase on those grammars, so a repeated or
 * cyclic call returns at once. init first fills the attribute-name tables of the two nonterminals,
 * then initialises the dependencies, then registers two terminals, two nonterminals and four
 * productions. Each production gets its equations before its prodleton is registered. postInit
 * records that the unparse attribute occurs on both nonterminals, using slot indices that static
 * counters assign as the class loads.
 */
package silver.compiler.modification.let_fix;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:modification:let_fix
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		// The flag is set before the dependency calls, so a grammar reached again through a cycle
		// of imports stops here instead of recursing forever.
		if(preInit) return;
		preInit = true;

		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		// Names the unparse slots using indices fixed when this class loaded, before any
		// dependency grammar runs its init.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.core.Init.init();

		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.core.Init.postInit();

		// postInit from this grammar
		postInit();

		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns);
	}

	private static void setupInheritedAttributes() {
		NAssignExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:langutil:unparse";
		NLetAssigns.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TIn_kwd.terminalton);
		RTTIManager.registerTerminal(TLet_kwd.terminalton);
		RTTIManager.registerNonterminal(NAssignExpr.nonterminalton);
		RTTIManager.registerNonterminal(NLetAssigns.nonterminalton);
		PassignExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PassignExpr.prodleton);
		PassignListSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PassignListSingle.prodleton);
		Pletp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pletp.prodleton);
		Pletp_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pletp_c.prodleton);
	}

	public static int count_inh__ON__AssignExpr = 0;
	public static int count_syn__ON__AssignExpr = 0;
	public static int count_inh__ON__LetAssigns = 0;
	public static int count_syn__ON__LetAssigns = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_assignExpr = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_assignListSingle = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_letp = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_letp_c = 0;
	/**
	 * The counters are declared above this line, so they read 0 here: unparse takes slot 0 and the
	 * counter ends at 1, which NAssignExpr then reads as its synthesized-attribute count. The next
	 * line does the same for LetAssigns.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr = count_syn__ON__AssignExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns = count_syn__ON__LetAssigns++;

	static final DecoratedNode context = TopNode.singleton;
}
