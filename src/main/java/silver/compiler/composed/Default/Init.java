/*
 * Sets up every grammar of the composed compiler build and adds two synthesized attributes of
 * silver:core:ParseResult, parseErrors and parseSuccess, which Main reads after each parse. Main
 * calls initAllStatics, then init, then postInit. Each phase here calls the same phase of the
 * listed grammars in one fixed sequence, and then does this grammar's own work. The two attribute
 * indices come from silver:core's ParseResult synthesized counter when the class loads.
 * setupInheritedAttributes writes their names into NParseResult.occurs_syn at those indices, and
 * postInit registers the same pairs with RTTIManager.
 */
package silver.compiler.composed.Default;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:composed:Default
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * Each guard is set before the listed grammars are called, so a call that comes back here from
	 * one of them returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		// In the shown Init classes, a grammar sets up the grammars it imports from its own
		// initAllStatics. A grammar may therefore be set up earlier than its place in this list.
		// The list order only settles the order among grammars that have not been reached yet.
		silver.langutil.reflect.Init.initAllStatics();
		silver.compiler.translation.java.driver.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.regex.Init.initAllStatics();
		silver.regex.concrete_syntax.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.translation.java.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.origins.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.modification.list.java.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.modification.copper_mda.Init.initAllStatics();
		silver.compiler.modification.collection.java.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.primitivepattern.Init.initAllStatics();
		silver.compiler.modification.defaultattr.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.extension.autoattr.Init.initAllStatics();
		silver.compiler.extension.convenience.Init.initAllStatics();
		silver.compiler.extension.do_notation.Init.initAllStatics();
		silver.compiler.extension.easyterminal.Init.initAllStatics();
		silver.compiler.extension.constructparser.Init.initAllStatics();
		silver.compiler.extension.strategyattr.Init.initAllStatics();
		silver.compiler.driver.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		// Both names are written into NParseResult.occurs_syn before silver:core or any other
		// listed grammar runs its init.
		setupInheritedAttributes();

		// Same sequence as initAllStatics. Main completes initAllStatics for every grammar before
		// init starts, so each init here runs after all statics are in place.
		silver.langutil.reflect.Init.init();
		silver.compiler.translation.java.driver.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		silver.core.Init.init();
		silver.util.cmdargs.Init.init();
		silver.regex.Init.init();
		silver.regex.concrete_syntax.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.translation.java.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.origins.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.modification.list.java.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.modification.copper_mda.Init.init();
		silver.compiler.modification.collection.java.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.primitivepattern.Init.init();
		silver.compiler.modification.defaultattr.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.extension.autoattr.Init.init();
		silver.compiler.extension.convenience.Init.init();
		silver.compiler.extension.do_notation.Init.init();
		silver.compiler.extension.easyterminal.Init.init();
		silver.compiler.extension.constructparser.Init.init();
		silver.compiler.extension.strategyattr.Init.init();
		silver.compiler.driver.Init.init();

		// init from this grammar
		init();

		// Empty here: this grammar adds no nonterminals or productions for RTTIManager.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		// Same sequence again. Main calls postInit only after init has finished for the whole
		// build.
		silver.langutil.reflect.Init.postInit();
		silver.compiler.translation.java.driver.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.core.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.regex.Init.postInit();
		silver.regex.concrete_syntax.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.translation.java.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.origins.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.modification.list.java.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.modification.copper_mda.Init.postInit();
		silver.compiler.modification.collection.java.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.primitivepattern.Init.postInit();
		silver.compiler.modification.defaultattr.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.extension.autoattr.Init.postInit();
		silver.compiler.extension.convenience.Init.postInit();
		silver.compiler.extension.do_notation.Init.postInit();
		silver.compiler.extension.easyterminal.Init.postInit();
		silver.compiler.extension.constructparser.Init.postInit();
		silver.compiler.extension.strategyattr.Init.postInit();
		silver.compiler.driver.Init.postInit();

		// postInit from this grammar
		postInit();

		// These pairs are registered after every listed grammar's postInit, each with the index it
		// was given at class load.
		RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseErrors", silver_core_parseErrors__ON__silver_core_ParseResult);
		RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseSuccess", silver_core_parseSuccess__ON__silver_core_ParseResult);
	}

	/**
	 * Only synthesized names are written here, because both attributes took slots from the
	 * synthesized counter.
	 */
	private static void setupInheritedAttributes() {
		silver.core.NParseResult.occurs_syn[silver_core_parseErrors__ON__silver_core_ParseResult] = "silver:core:parseErrors";
		silver.core.NParseResult.occurs_syn[silver_core_parseSuccess__ON__silver_core_ParseResult] = "silver:core:parseSuccess";
	}

	private static void initProductionAttributeDefinitions() {
	}

	/**
	 * Counter of local slots for svParse. Like the concrete_syntax counter that PparserSpec reads,
	 * it sizes that production's local tables when that class first loads.
	 */
	public static int count_local__ON__silver_compiler_composed_Default_svParse = 0;
	/**
	 * Two consecutive slots come from silver:core's counter. If it stood at 3, parseErrors gets 3,
	 * parseSuccess gets 4, and the counter is left at 5. The array written in
	 * setupInheritedAttributes must have room for both slots.
	 */
	public static final int silver_core_parseErrors__ON__silver_core_ParseResult = silver.core.Init.count_syn__ON__ParseResult++;
	public static final int silver_core_parseSuccess__ON__silver_core_ParseResult = silver.core.Init.count_syn__ON__ParseResult++;

	static final DecoratedNode context = TopNode.singleton;
}
