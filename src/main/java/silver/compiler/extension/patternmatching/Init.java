/*
 * Registers the pattern-matching grammar with the runtime, including its terminals, nonterminals,
 * productions and the attributes that occur on each nonterminal. While the class's static fields
 * are set, each attribute occurrence takes a slot index from a per-nonterminal counter, and
 * NPattern and NPatternList size their name tables from those counters. init writes the attribute
 * names into those tables and registers the productions, and postInit hands each nonterminal,
 * attribute and index triple to RTTIManager. Each phase first runs the same phase for silver.core,
 * then the type grammar, then the core definition grammar.
 */
package silver.compiler.extension.patternmatching;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:extension:patternmatching
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each guard is set to true before any work in its phase, so a call that comes back into the
	 * same phase while it is still running returns at once and does not recurse.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	/**
	 * The order inside init is this grammar's name tables, then the three dependencies' init, then
	 * this grammar's terminals, nonterminals and productions.
	 */
	public static void init() {
		if(init) return;
		init = true;

		// Runs before the dependencies' init. Its first access to each nonterminal's array loads
		// that class, and the class sizes its tables from the counters below.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.core.Init.init();

		// init from this grammar
		init();

		// Runs last, after every dependency has finished init, so productions are set up and
		// registered only once the grammars they build on have run their init.
		initProductionAttributeDefinitions();
	}

	/**
	 * Unlike init, no work of this grammar runs before the dependencies' postInit.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;

		// All three dependencies finish postInit before this grammar registers its own occurrences
		// below.
		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.core.Init.postInit();

		// postInit from this grammar
		postInit();

		// Each call pairs a nonterminal's full name with an attribute's full name and passes the
		// same index constant that setupInheritedAttributes uses for that pair. The registered
		// occurrence and the name stored at that table slot therefore agree. For example, frame on
		// MRuleList is index 0, the first inherited slot of MRuleList.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
		// headPattern is the only attribute registered here for AbstractMatchRule, and it is a
		// synthesized attribute at slot 0.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:AbstractMatchRule", "silver:compiler:extension:patternmatching:headPattern", silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:patternmatching:matchRuleList", silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:patternmatching:matchRuleList", silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:patternmatching:matchRulePatternSize", silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:patternmatching:matchRulePatternSize", silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternList", silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternSortKey", silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVarEnv", silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternVarEnv", silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
		// unparse is registered on MRuleList, MatchRule, Pattern and PatternList, and on each it
		// takes synthesized slot 1, after that nonterminal's own synthesized attribute at slot 0.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList);
	}

	/**
	 * Writes each attribute's full name into the inherited or synthesized name table of the
	 * nonterminal it occurs on, at its slot index. Every index is below the table length because
	 * the tables were sized from the final counter values. For example, MRuleList has 4 inherited
	 * slots, numbered 0 to 3.
	 */
	private static void setupInheritedAttributes() {
		// frame, config and env take inherited slots 0, 1 and 2 on each of MRuleList, MatchRule,
		// Pattern and PatternList, because they are the first three inherited draws for each of
		// those nonterminals.
		NMRuleList.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:core:frame";
		NMatchRule.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:core:frame";
		NPattern.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:core:frame";
		NPatternList.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:definition:core:frame";
		NMRuleList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:env:config";
		NMatchRule.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:env:config";
		NPattern.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:env:config";
		NPatternList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:definition:env:config";
		NMRuleList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:env:env";
		NMatchRule.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:env:env";
		NPattern.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:env:env";
		NPatternList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:definition:env:env";
		// Synthesized names go into occurs_syn and inherited names into occurs_inh. Each index was
		// drawn from the counter of the matching kind, so putting a name in the other table would
		// use an index from the wrong sequence.
		NAbstractMatchRule.occurs_syn[silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = "silver:compiler:extension:patternmatching:headPattern";
		NMRuleList.occurs_syn[silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:patternmatching:matchRuleList";
		NMatchRule.occurs_syn[silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:patternmatching:matchRuleList";
		// matchRulePatternSize is inherited and takes slot 3 on both MRuleList and MatchRule,
		// after frame, config and env.
		NMRuleList.occurs_inh[silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:patternmatching:matchRulePatternSize";
		NMatchRule.occurs_inh[silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:patternmatching:matchRulePatternSize";
		NPatternList.occurs_syn[silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternList";
		NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternSortKey";
		// patternVarEnv is likewise the fourth inherited attribute and takes slot 3 on both
		// Pattern and PatternList.
		NPattern.occurs_inh[silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVarEnv";
		NPatternList.occurs_inh[silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternVarEnv";
		NMRuleList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:langutil:unparse";
		NMatchRule.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:langutil:unparse";
		NPattern.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:langutil:unparse";
		NPatternList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:langutil:unparse";
	}

	/**
	 * Registers the two keyword terminals and the five nonterminals. Then, for each of the eight
	 * productions, it runs that production's own attribute setup and then registers its prodleton.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TArrow_kwd.terminalton);
		RTTIManager.registerTerminal(TVbar_kwd.terminalton);
		// Each nonterminal is registered through its nonterminalton. For Pattern and PatternList,
		// that object reports the full name and the occurs_inh table that setupInheritedAttributes
		// filled earlier in init.
		RTTIManager.registerNonterminal(NAbstractMatchRule.nonterminalton);
		RTTIManager.registerNonterminal(NMRuleList.nonterminalton);
		RTTIManager.registerNonterminal(NMatchRule.nonterminalton);
		RTTIManager.registerNonterminal(NPattern.nonterminalton);
		RTTIManager.registerNonterminal(NPatternList.nonterminalton);
		// Each production's setup runs just before its prodleton is registered, so registration
		// always sees a production whose attribute definitions are already in place.
		PcaseExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcaseExpr.prodleton);
		PmRuleList_cons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmRuleList_cons.prodleton);
		PmRuleList_one.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmRuleList_one.prodleton);
		PmatchRule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRule.prodleton);
		PmatchRule_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRule_c.prodleton);
		PpatternList_one.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_one.prodleton);
		PprodAppPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodAppPattern.prodleton);
		PvarPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarPattern.prodleton);
	}

	/**
	 * Counters of inherited and synthesized slots for each nonterminal. They are declared above
	 * the index fields so their zero initializers run first, and each index field below then reads
	 * the current value and increments it. Moving the counters below the index fields would reset
	 * them to 0 after the draws had been made.
	 */
	public static int count_inh__ON__AbstractMatchRule = 0;
	public static int count_syn__ON__AbstractMatchRule = 0;
	public static int count_inh__ON__MRuleList = 0;
	public static int count_syn__ON__MRuleList = 0;
	public static int count_inh__ON__MatchRule = 0;
	public static int count_syn__ON__MatchRule = 0;
	public static int count_inh__ON__Pattern = 0;
	public static int count_syn__ON__Pattern = 0;
	public static int count_inh__ON__PatternList = 0;
	public static int count_syn__ON__PatternList = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_caseExpr = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_mRuleList_cons = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_mRuleList_one = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRule = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRule_c = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_one = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_varPattern = 0;
	/**
	 * Each index is the counter value before the increment, so the draws on one nonterminal are
	 * numbered 0, 1, 2 and so on in declaration order. Pattern's inherited draws give frame 0,
	 * config 1, env 2 and patternVarEnv 3, which leaves count_inh__ON__Pattern at 4.
	 */
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	/**
	 * This synthesized draw is AbstractMatchRule's only one, so headPattern gets 0,
	 * count_syn__ON__AbstractMatchRule ends at 1 and the inherited count for AbstractMatchRule
	 * stays 0.
	 */
	public static final int silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule = count_syn__ON__AbstractMatchRule++;
	public static final int silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	/**
	 * Declared after the env draws, so this inherited index is 3 on MRuleList and on MatchRule.
	 * Adding a new inherited draw for either nonterminal above this line would shift it to 4.
	 */
	public static final int silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	/**
	 * patternList is the first synthesized draw on PatternList and patternSortKey is the first on
	 * Pattern, so both get 0 and unparse follows at 1.
	 */
	public static final int silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	/**
	 * unparse is the last synthesized draw for each of these four nonterminals, so each one ends
	 * with a synthesized count of 2.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;

	/**
	 * Package-private context that holds TopNode.singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
