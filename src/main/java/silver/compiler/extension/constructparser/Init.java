/*
 * Starts this grammar's runtime in three phases: initAllStatics, init and postInit. Each is a
 * static method guarded by its own boolean, so a second call returns at once. Each phase runs the
 * same phase of nine imported or forwarded-to grammars in a fixed order. Only init does work of
 * its own here. First it sizes the inherited-attribute slots for five locals of the construct_c
 * production. Then, once the other grammars have run, it registers three terminals and that
 * production with RTTIManager. The slot indices come from a static counter that is settled when
 * the class is initialized.
 */
package silver.compiler.extension.constructparser;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NImportStmts;

public class Init {

	/**
	 * The flag is set before any other grammar is called. A grammar that calls back into this one
	 * through a cycle of imports then returns at once instead of recursing without end.
	 */
	private static boolean preInit = false;
	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;
		
		// initAllStatics from each imported or forwarded-to grammar
		silver.langutil.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		
		// initAllStatics from this grammar
		initAllStatics();
	}
	
	private static boolean init = false;
	/**
	 * The order is: inherited-attribute slots first, then every imported grammar's init, then this
	 * grammar's terminal and production registration.
	 */
	public static void init() {
		if(init) return;
		init = true;
		
		// Set up inherited attributes
		setupInheritedAttributes();
		
		// init from each imported or forwarded-to grammar
		silver.langutil.reflect.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		
		// init from this grammar
		init();
		
		// Initialize attribute definitions
		initProductionAttributeDefinitions();
	}
	
	private static boolean postInit = false;
	/**
	 * Runs after init in the same guarded way. It does no work of its own beyond calling the
	 * imported grammars' postInit in the same order as the other phases.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;
		
		// postInit from each imported or forwarded-to grammar
		silver.langutil.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		
		// postInit from this grammar
		postInit();
	}
	
	/**
	 * For each local of Pconstruct_c, this puts an empty Lazy array in localInheritedAttributes at
	 * that local's index. The array is as long as the inherited-attribute count of the nonterminal
	 * class used for that local. The local's fully qualified name goes into occurs_local at the
	 * same index. For example, prsr has index 2, so slot 2 gets NAGDcl.num_inh_attrs entries.
	 */
	private static void setupInheritedAttributes() {
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NAGDcls.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:17:2:agDcls";
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:22:2:setJarName";
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:24:2:prsr";
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:34:2:main";
		// importStmts is sized by NImportStmts.num_inh_attrs, unlike the three NAGDcl locals and
		// the NAGDcls local above it.
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NImportStmts.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:72:2:importStmts";
	}
	
	/**
	 * The terminals are registered first. The production's attribute definitions are then set up
	 * before its prodleton is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TConstruct_t.terminalton);
		RTTIManager.registerTerminal(TTranslator_t.terminalton);
		RTTIManager.registerTerminal(TUsing_t.terminalton);
		
		Pconstruct_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pconstruct_c.prodleton);
	}
	
	/**
	 * Shared counter that hands out local indices for construct_c. It is public and not final.
	 * Static fields initialize in textual order, so it must stay declared above the constants that
	 * read it.
	 */
	public static int count_local__ON__silver_compiler_extension_constructparser_construct_c = 0;
	/**
	 * Each constant takes the counter's value before the post-increment. So agDcls is 0,
	 * setJarName 1, prsr 2, main 3 and importStmts 4, and the counter ends at 5. Reordering these
	 * lines changes every index.
	 */
	public static final int silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	
	/**
	 * Package-visible reference to the TopNode singleton, typed as a DecoratedNode.
	 */
	final static DecoratedNode context = TopNode.singleton;
}
