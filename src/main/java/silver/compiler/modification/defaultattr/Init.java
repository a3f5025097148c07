/*
 * Prepares the runtime tables for one grammar module in three phases that a caller runs in order:
 * initAllStatics, init and postInit. Each phase sets its own flag on entry, so a repeated call
 * returns at once, and then forwards the same phase to the same sixteen dependency Init classes in
 * a fixed order. The static final index fields are numbered from per-owner counters when the class
 * loads. init uses those indices to write attribute names and inherited-attribute slot arrays into
 * the production and nonterminal classes, then installs each production's definitions. postInit
 * then registers the nonterminal's attribute occurrences with the RTTIManager under the same
 * indices.
 */
package silver.compiler.modification.defaultattr;

public class Init {
	/**
	 * Guard for initAllStatics, set before any dependency call, so a later call to this method
	 * returns without repeating the cascade.
	 */
	private static boolean preInit = false;
	/**
	 * Guard for init, set at entry before the dependency calls, so each table write and
	 * registration in that phase happens once per class loading.
	 */
	private static boolean init = false;
	/**
	 * Guard for postInit, set at entry in the same way, so each registerOccurs call below runs
	 * once per class loading.
	 */
	private static boolean postInit = false;

	/**
	 * First phase, which does no work of its own here beyond setting its flag and forwarding the
	 * phase to each dependency.
	 */
	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		// The same sixteen classes, in this same order, are visited again by init and by postInit.
		silver.langutil.reflect.Init.initAllStatics();
		silver.compiler.translation.java.driver.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.translation.java.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.origins.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Running counters of slots per owner. Each static final index below takes the current value
	 * and increments it. Java initialises static fields in textual order, and an initializer
	 * cannot read a later field by simple name, so these counters must stay declared above the
	 * indices that use them. This one ends at 4 after the four aspectDefaultProduction locals.
	 */
	public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = 0;
	/**
	 * Counts inherited occurrences on the signature nonterminal: config, grammarName, env and
	 * flowEnv take 0 to 3, which leaves this counter at 4.
	 */
	public static int count_inh__ON__AspectDefaultProductionSignature = 0;
	/**
	 * Counts synthesized occurrences: unparse, errors, defs, namedSignature, lexicalTypeVariables
	 * and lexicalTyVarKinds take 0 to 5, which leaves this counter at 6.
	 */
	public static int count_syn__ON__AspectDefaultProductionSignature = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature = 0;
	/**
	 * No index in this class reads this counter or the ones for defaultLhsDcl and
	 * defaultAspectContext, so within this class they stay 0.
	 */
	public static int count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDef = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDcl = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_defaultAspectContext = 0;
	/**
	 * Local-attribute indices for aspectDefaultProduction, taken in order: sigDefs 0, myFlow 1,
	 * myProds 2, myFlowGraph 3. Each index selects the occurs_local entry that init fills and, for
	 * myFlowGraph, also its localInheritedAttributes entry.
	 */
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_26_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_29_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_30_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_32_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
	/**
	 * Inherited-occurrence indices on the signature nonterminal. The same value selects the
	 * occurs_inh entry in init and is passed to the RTTIManager in postInit, so the two uses stay
	 * in step only because both read this field.
	 */
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
	/**
	 * Synthesized-occurrence indices, used both for occurs_syn in init and for the matching
	 * registerOccurs calls in postInit.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
	/**
	 * The only local of aspectDefaultProductionSignature, so it gets index 0 and that counter ends
	 * at 1.
	 */
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_64_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature++;
	/**
	 * Likewise index 0 for the single local of defaultLhsDefLHS, which leaves its counter at 1.
	 */
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_111_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS = count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS++;

	/**
	 * Second phase. Its order is fixed: this module's own table entries first, then each
	 * dependency's init, then this module's production definitions.
	 */
	public static void init() {
		if(init) return;
		init = true;

		// Runs first in this phase, so the name tables and slot arrays are filled before any
		// dependency's init or this module's production definitions run.
		setupInheritedAttributes();

		// Same sixteen dependencies, in the same order, as in initAllStatics.
		silver.langutil.reflect.Init.init();
		silver.compiler.translation.java.driver.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.translation.java.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.origins.Init.init();
		silver.compiler.definition.core.Init.init();
		init();

		// Comes after the init call for every listed dependency has returned, so the productions
		// are registered only once those modules have been through this phase.
		initProductionAttributeDefinitions();
	}

	/**
	 * Third phase: forwards to the dependencies in the same order, then records each attribute
	 * occurrence of the signature nonterminal with the RTTIManager.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.langutil.reflect.Init.postInit();
		silver.compiler.translation.java.driver.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.translation.java.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.origins.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		postInit();

		// Each call pairs the nonterminal's full name with an attribute's full name and the index
		// that attribute got above. Inherited and synthesized indices come from separate counters,
		// so config and unparse are both registered with 0, and lexicalTyVarKinds is registered
		// with 5.
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:namedSignature", silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
	}

	/**
	 * Package-visible decoration context, bound to the TopNode singleton.
	 */
	static final common.DecoratedNode context = common.TopNode.singleton;
	/**
	 * Writes the full name of each local into occurs_local at its index, and the bare attribute
	 * name into occurs_inh or occurs_syn. It only assigns array elements, so each of those arrays
	 * must already exist and be long enough for every index used here, or Java throws at that
	 * assignment.
	 */
	private static void setupInheritedAttributes() {
		// A local's stored name joins the production's full name, the word local and the local's
		// own qualified name, as in this string.
		PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_26_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:26:2:sigDefs";
		PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_29_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:29:2:myFlow";
		PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_30_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:30:2:myProds";
		// myFlowGraph is the one local of this production given an inherited-attribute array, with
		// one Lazy slot per inherited attribute of NProductionGraph. The other three locals get
		// only a name.
		PaspectDefaultProduction.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_32_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
		PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_32_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:32:2:myFlowGraph";

		// Inh occurrences
		NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:config";
		NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:core:grammarName";
		NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:env";
		NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:flow:env:flowEnv";

		// Syn occurrences
		NAspectDefaultProductionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:langutil:unparse";
		NAspectDefaultProductionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:langutil:errors";
		NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:defs";
		NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:namedSignature";
		NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";

		// As with myFlowGraph, checkNT gets an array of Lazy slots sized by the
		// inherited-attribute count of NTypeCheck, stored at index 0.
		PaspectDefaultProductionSignature.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_64_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PaspectDefaultProductionSignature.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_64_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:64:2:checkNT";
		// existingProblems gets only a name entry and no inherited-attribute array.
		PdefaultLhsDefLHS.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_111_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS] = "silver:compiler:modification:defaultattr:defaultLhsDefLHS:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:111:2:existingProblems";

	}

	/**
	 * Registers the keyword terminal, the signature nonterminal and five productions with the
	 * RTTIManager. Each production's attribute definitions are installed just before its singleton
	 * is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		// The terminal is registered before any production in this module.
		common.RTTIManager.registerTerminal(TDefault_kwd.terminalton);
				PaspectDefaultProduction.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PaspectDefaultProduction.prodleton);
		// The nonterminal is registered before its signature production's definitions are
		// installed and that production is registered.
		common.RTTIManager.registerNonterminal(NAspectDefaultProductionSignature.nonterminalton);
				PaspectDefaultProductionSignature.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PaspectDefaultProductionSignature.prodleton);
				PdefaultLhsDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdefaultLhsDcl.prodleton);
				PdefaultLhsDefLHS.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdefaultLhsDefLHS.prodleton);
				PdefaultAspectContext.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdefaultAspectContext.prodleton);
	}
}
