/*
 * Registers Java translations for the list-literal productions and chains three start-up phases
 * through this grammar's dependencies. initAllStatics, init and postInit each set their own flag
 * first and then call the same phase on the six dependency Init classes, so a repeated or circular
 * call returns at once. init runs the empty setupInheritedAttributes before its dependency calls.
 * It runs initProductionAttributeDefinitions after them, which stores Lazy evaluators into the
 * synthesizedAttributes tables of PemptyList and PconsListOp.
 */
package silver.compiler.modification.list.java;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

public class Init {

	/**
	 * One guard per phase. Each is set to true before any dependency call and is never reset, so
	 * each phase body runs at most once per class loading.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		//call initAllStatics for every dependency
		silver.langutil.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		// The trailing self call finds preInit already true and returns without doing anything
		// further.
		silver.compiler.modification.list.Init.initAllStatics();
		//self call; returns at once because preInit is already set
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		//call init for every dependency
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.modification.list.Init.init();
		//self call; returns at once because init is already set
		init();
		// Runs only after every dependency's init has returned, so the production tables are
		// written last in this phase.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		//call postInit for every dependency
		silver.langutil.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		//self call; returns at once because postInit is already set
		postInit();
	}
	private static void setupInheritedAttributes() {
	}
	/**
	 * Fills two slots for each of the two productions: the translation and lazyTranslation
	 * attributes on Expr. The slots are indexed by the numbers held in the core Java translation
	 * Init.
	 */
	private static void initProductionAttributeDefinitions() {
		// The empty list always translates to the fixed Java text
		// (common.ConsCell)common.ConsCell.nil, whatever the node holds.
		silver.compiler.modification.list.PemptyList.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return new StringCatter("(common.ConsCell)common.ConsCell.nil");
	}};
		// lazyTranslation just returns the node's own translation attribute, so both slots yield
		// the same text.
		silver.compiler.modification.list.PemptyList.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
	}};
		// Builds new common.ConsCell(H, T), where H and T are the lazyTranslation texts of the
		// head child i_h and the tail child i_t. For example, head text a and tail text b give new
		// common.ConsCell(a, b). The StringCatter casts throw ClassCastException if a child yields
		// another type.
		silver.compiler.modification.list.PconsListOp.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return new StringCatter(new StringCatter(
		"new common.ConsCell("),
		new StringCatter((StringCatter)context.childDecorated(silver.compiler.modification.list.PconsListOp.i_h).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(
		", "),
		new StringCatter((StringCatter)context.childDecorated(silver.compiler.modification.list.PconsListOp.i_t).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr), new StringCatter(
		")")))));
	}};
		// As with the empty list, the cons node's lazyTranslation is its own translation
		// attribute.
		silver.compiler.modification.list.PconsListOp.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
	}};
	}
	static final DecoratedNode context = TopNode.singleton;
}
