/*
 * Sets up silver:core's runtime tables in a fixed order. Static initializers hand out attribute
 * index numbers from per-nonterminal counters. init() then stores attribute names at those indices
 * in the nonterminals' occurs_syn arrays, and registers every nonterminal and production with
 * RTTIManager. postInit() registers the same attribute-to-nonterminal pairs with RTTIManager by
 * name and index. The phases of this grammar call no other grammar's Init, while the driver and
 * type grammars shown call this one first.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:core
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each flag is set before its phase does any work, so a call that reaches the same phase
	 * again, during the work or later, returns at once. The three flags are separate, so finishing
	 * one phase does not mark another as done.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;


		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		// The names are written into the nonterminal arrays before any nonterminal or production
		// is registered. The first write into NPair.occurs_syn is also what loads NPair, which
		// then sizes its arrays from the counts below.
		setupInheritedAttributes();


		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;


		// postInit from this grammar
		postInit();

		// Each call pairs a nonterminal name with an attribute name and the same index constant
		// used in setupInheritedAttributes, so the index RTTIManager holds matches the slot in the
		// nonterminal's occurs_syn array.
		RTTIManager.registerOccurs("silver:core:Pair", "silver:core:fst", silver_core_fst__ON__silver_core_Pair);
		RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:isJust", silver_core_isJust__ON__silver_core_Maybe);
		RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseErrors", silver_core_parseErrors__ON__silver_core_ParseResult);
		RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseSuccess", silver_core_parseSuccess__ON__silver_core_ParseResult);
		RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseTree", silver_core_parseTree__ON__silver_core_ParseResult);
		RTTIManager.registerOccurs("silver:core:Pair", "silver:core:snd", silver_core_snd__ON__silver_core_Pair);
	}

	/**
	 * Each line stores an attribute's full name at its index. The arrays were sized from the same
	 * counters, so Pair's fst and snd land in slots 0 and 1 of a length-2 array, and ParseResult's
	 * three attributes fill slots 0 to 2. An index at or past a count would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void setupInheritedAttributes() {
		NPair.occurs_syn[silver_core_fst__ON__silver_core_Pair] = "silver:core:fst";
		NMaybe.occurs_syn[silver_core_isJust__ON__silver_core_Maybe] = "silver:core:isJust";
		NParseResult.occurs_syn[silver_core_parseErrors__ON__silver_core_ParseResult] = "silver:core:parseErrors";
		NParseResult.occurs_syn[silver_core_parseSuccess__ON__silver_core_ParseResult] = "silver:core:parseSuccess";
		NParseResult.occurs_syn[silver_core_parseTree__ON__silver_core_ParseResult] = "silver:core:parseTree";
		NPair.occurs_syn[silver_core_snd__ON__silver_core_Pair] = "silver:core:snd";
	}

	/**
	 * All ten nonterminals are registered first. Then, for each production, its own
	 * initProductionAttributeDefinitions runs just before its prodleton is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NAST.nonterminalton);
		RTTIManager.registerNonterminal(NLocation.nonterminalton);
		RTTIManager.registerNonterminal(NMaybe.nonterminalton);
		RTTIManager.registerNonterminal(NOriginInfo.nonterminalton);
		RTTIManager.registerNonterminal(NPair.nonterminalton);
		RTTIManager.registerNonterminal(NParseError.nonterminalton);
		RTTIManager.registerNonterminal(NParseResult.nonterminalton);
		RTTIManager.registerNonterminal(NState.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalDescriptor.nonterminalton);
		RTTIManager.registerNonterminal(NUnit.nonterminalton);
		PbooleanAST.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbooleanAST.prodleton);
		PintegerAST.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintegerAST.prodleton);
		Pjust.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pjust.prodleton);
		PlistAST.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistAST.prodleton);
		Ploc.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ploc.prodleton);
		PnonterminalAST.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnonterminalAST.prodleton);
		Pnothing.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pnothing.prodleton);
		Ppair.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ppair.prodleton);
		PparseFailed.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparseFailed.prodleton);
		PparseSucceeded.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparseSucceeded.prodleton);
		PstringAST.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringAST.prodleton);
		PsyntaxError.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxError.prodleton);
		PterminalAST.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalAST.prodleton);
	}

	/**
	 * These counts of inherited, synthesized and local attributes start at zero. Within this
	 * class, only the index initializers below increment them. Each nonterminal class copies its
	 * counts into final fields when it is first initialized, so a count changed after that point
	 * is not seen by that class.
	 */
	public static int count_inh__ON__AST = 0;
	public static int count_syn__ON__AST = 0;
	public static int count_inh__ON__Location = 0;
	public static int count_syn__ON__Location = 0;
	public static int count_inh__ON__Maybe = 0;
	public static int count_syn__ON__Maybe = 0;
	public static int count_inh__ON__OriginInfo = 0;
	public static int count_syn__ON__OriginInfo = 0;
	public static int count_inh__ON__Pair = 0;
	public static int count_syn__ON__Pair = 0;
	public static int count_inh__ON__ParseError = 0;
	public static int count_syn__ON__ParseError = 0;
	public static int count_inh__ON__ParseResult = 0;
	public static int count_syn__ON__ParseResult = 0;
	public static int count_inh__ON__State = 0;
	public static int count_syn__ON__State = 0;
	public static int count_inh__ON__TerminalDescriptor = 0;
	public static int count_syn__ON__TerminalDescriptor = 0;
	public static int count_inh__ON__Unit = 0;
	public static int count_syn__ON__Unit = 0;
	public static int count_local__ON__silver_core_booleanAST = 0;
	public static int count_local__ON__silver_core_integerAST = 0;
	public static int count_local__ON__silver_core_just = 0;
	public static int count_local__ON__silver_core_listAST = 0;
	public static int count_local__ON__silver_core_loc = 0;
	public static int count_local__ON__silver_core_nonterminalAST = 0;
	public static int count_local__ON__silver_core_nothing = 0;
	public static int count_local__ON__silver_core_pair = 0;
	public static int count_local__ON__silver_core_parseFailed = 0;
	public static int count_local__ON__silver_core_parseSucceeded = 0;
	public static int count_local__ON__silver_core_stringAST = 0;
	public static int count_local__ON__silver_core_syntaxError = 0;
	public static int count_local__ON__silver_core_terminalAST = 0;
	public static int count_local__ON__silver_core_bogusLoc = 0;
	public static int count_local__ON__silver_core_error = 0;
	public static int count_local__ON__silver_core_explode = 0;
	public static int count_local__ON__silver_core_filter = 0;
	public static int count_local__ON__silver_core_flatMap = 0;
	public static int count_local__ON__silver_core_foldr = 0;
	public static int count_local__ON__silver_core_fromMaybe = 0;
	public static int count_local__ON__silver_core_getTermThatWasDecorated = 0;
	public static int count_local__ON__silver_core_head = 0;
	public static int count_local__ON__silver_core_last = 0;
	public static int count_local__ON__silver_core_null = 0;
	public static int count_local__ON__silver_core_tail = 0;
	/**
	 * Java runs these initializers in textual order after the counts above. Each one takes the
	 * counter's current value and then increments it. So fst gets 0 and snd gets 1, leaving
	 * count_syn__ON__Pair at 2. parseErrors, parseSuccess and parseTree get 0, 1 and 2, leaving
	 * the ParseResult count at 3. isJust gets 0, leaving the Maybe count at 1. Reordering these
	 * lines reorders the indices.
	 */
	public static final int silver_core_fst__ON__silver_core_Pair = count_syn__ON__Pair++;
	public static final int silver_core_isJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
	public static final int silver_core_parseErrors__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	public static final int silver_core_parseSuccess__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	public static final int silver_core_parseTree__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	public static final int silver_core_snd__ON__silver_core_Pair = count_syn__ON__Pair++;

	static final DecoratedNode context = TopNode.singleton;
}
