/*
 * Sets up the runtime tables for the type-expression syntax grammar. Three synthesized attributes
 * on TypeExpr get fixed indices from a counter when the class loads. The init phase writes their
 * full names into TypeExpr's occurrence table and registers the grammar's terminal, its
 * nonterminals and its two productions. Each production fills its own attribute table before it is
 * registered. postInit then registers each attribute name with its index for lookup by the
 * runtime.
 */
package silver.compiler.definition.type.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:definition:type:syntax
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each flag is set before its phase does any work, so a call that re-enters the same phase
	 * returns at once instead of repeating it.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		// Runs the statics phase of the core grammar first and then that of the type grammar.
		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		// Writes the names at the indices fixed below, so NTypeExpr.occurs_syn must already hold
		// at least three slots or this throws ArrayIndexOutOfBoundsException.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();

		// init from this grammar
		init();

		// The productions fill their attribute tables only after the imported grammars have
		// finished their own init phase.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();

		// postInit from this grammar
		postInit();

		// Each registration pairs the nonterminal with the attribute name and the same index that
		// setupInheritedAttributes used for occurs_syn.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsKindStar", silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}

	private static void setupInheritedAttributes() {
		NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsKindStar";
		NTypeExpr.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:typerep";
		NTypeExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TDecorated_tkwd.terminalton);
		RTTIManager.registerNonterminal(NConstraintPosition.nonterminalton);
		RTTIManager.registerNonterminal(NKindExpr.nonterminalton);
		RTTIManager.registerNonterminal(NNamedTypeExprs.nonterminalton);
		RTTIManager.registerNonterminal(NSignature.nonterminalton);
		RTTIManager.registerNonterminal(NSignatureLHS.nonterminalton);
		RTTIManager.registerNonterminal(NTypeExpr.nonterminalton);
		RTTIManager.registerNonterminal(NTypeExprs.nonterminalton);
		PrefDefaultTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrefDefaultTypeExpr.prodleton);
		PtyperepTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtyperepTypeExpr.prodleton);
	}

	/**
	 * Counters start at zero and are advanced by the index declarations below. A nonterminal that
	 * declares no attributes here keeps both of its counts at zero.
	 */
	public static int count_inh__ON__ConstraintPosition = 0;
	public static int count_syn__ON__ConstraintPosition = 0;
	public static int count_inh__ON__KindExpr = 0;
	public static int count_syn__ON__KindExpr = 0;
	public static int count_inh__ON__NamedTypeExprs = 0;
	public static int count_syn__ON__NamedTypeExprs = 0;
	public static int count_inh__ON__Signature = 0;
	public static int count_syn__ON__Signature = 0;
	public static int count_inh__ON__SignatureLHS = 0;
	public static int count_syn__ON__SignatureLHS = 0;
	public static int count_inh__ON__TypeExpr = 0;
	public static int count_syn__ON__TypeExpr = 0;
	public static int count_inh__ON__TypeExprs = 0;
	public static int count_syn__ON__TypeExprs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_refDefaultTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typerepTypeExpr = 0;
	/**
	 * Static initializers run in textual order, so these three lines take indices 0, 1 and 2 and
	 * leave count_syn__ON__TypeExpr at 3. Reordering the lines renumbers the attributes.
	 */
	public static final int silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;

	/**
	 * Holds the single TopNode instance as a decoration context visible to the whole package.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
