package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:definition:core in three phases: statics, init and postInit. Each phase first
 * runs the same phase of every grammar listed. A static flag makes any repeated call return at
 * once, so a grammar reached through several imports is set up only once.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;

		setupInheritedAttributes();

		silver.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.env.Init.init();

		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.env.Init.postInit();

		// postInit from this grammar
		postInit();

		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:core:deterministicCount", silver_compiler_definition_core_deterministicCount__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:isRoot", silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:lhsNtName", silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:signature", silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem);
	}

	private static void setupInheritedAttributes() {
		NProductionRHSElem.occurs_inh[silver_compiler_definition_core_deterministicCount__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:core:deterministicCount";
		NExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:frame";
		NExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:grammarName";
		NExpr.occurs_inh[silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:isRoot";
		NBlockContext.occurs_syn[silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:lhsNtName";
		NName.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:name";
		NQName.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:name";
		NExpr.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:originRules";
		NBlockContext.occurs_syn[silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:signature";
		NExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:compiledGrammars";
		NExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:config";
		NExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:env";
		NBlockContext.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:env:fullName";
		NExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = "silver:langutil:errors";
		NProductionRHSElem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TColonColon_t.terminalton);
		RTTIManager.registerTerminal(TColon_t.terminalton);
		RTTIManager.registerTerminal(TExports_kwd.terminalton);
		RTTIManager.registerTerminal(TGrammar_kwd.terminalton);
		RTTIManager.registerTerminal(TIdLower_t.terminalton);
		RTTIManager.registerTerminal(TImport_kwd.terminalton);
		RTTIManager.registerTerminal(TImports_kwd.terminalton);
		RTTIManager.registerTerminal(TLParen_t.terminalton);
		RTTIManager.registerTerminal(TRParen_t.terminalton);
		RTTIManager.registerTerminal(TSemi_t.terminalton);
		RTTIManager.registerTerminal(TUnderScore_t.terminalton);
		RTTIManager.registerNonterminal(NAGDcl.nonterminalton);
		RTTIManager.registerNonterminal(NAGDcls.nonterminalton);
		RTTIManager.registerNonterminal(NAnnoAppExprs.nonterminalton);
		RTTIManager.registerNonterminal(NAnnoExpr.nonterminalton);
		RTTIManager.registerNonterminal(NAppExpr.nonterminalton);
		RTTIManager.registerNonterminal(NAppExprs.nonterminalton);
		RTTIManager.registerNonterminal(NAspectFunctionLHS.nonterminalton);
		RTTIManager.registerNonterminal(NAspectFunctionSignature.nonterminalton);
		RTTIManager.registerNonterminal(NAspectProductionLHS.nonterminalton);
		RTTIManager.registerNonterminal(NAspectProductionSignature.nonterminalton);
		RTTIManager.registerNonterminal(NAspectRHS.nonterminalton);
		RTTIManager.registerNonterminal(NAspectRHSElem.nonterminalton);
		RTTIManager.registerNonterminal(NBlockContext.nonterminalton);
		RTTIManager.registerNonterminal(NClassBody.nonterminalton);
		RTTIManager.registerNonterminal(NClassBodyItem.nonterminalton);
		RTTIManager.registerNonterminal(NDefLHS.nonterminalton);
		RTTIManager.registerNonterminal(NExpr.nonterminalton);
		RTTIManager.registerNonterminal(NExprInh.nonterminalton);
		RTTIManager.registerNonterminal(NExprInhs.nonterminalton);
		RTTIManager.registerNonterminal(NExprLHSExpr.nonterminalton);
		RTTIManager.registerNonterminal(NExprs.nonterminalton);
		RTTIManager.registerNonterminal(NForwardInh.nonterminalton);
		RTTIManager.registerNonterminal(NForwardInhs.nonterminalton);
		RTTIManager.registerNonterminal(NForwardLHSExpr.nonterminalton);
		RTTIManager.registerNonterminal(NFunctionLHS.nonterminalton);
		RTTIManager.registerNonterminal(NFunctionSignature.nonterminalton);
		RTTIManager.registerNonterminal(NGrammar.nonterminalton);
		RTTIManager.registerNonterminal(NGrammarDcl.nonterminalton);
		RTTIManager.registerNonterminal(NImportStmt.nonterminalton);
		RTTIManager.registerNonterminal(NImportStmts.nonterminalton);
		RTTIManager.registerNonterminal(NInstanceBody.nonterminalton);
		RTTIManager.registerNonterminal(NInstanceBodyItem.nonterminalton);
		RTTIManager.registerNonterminal(NModule.nonterminalton);
		RTTIManager.registerNonterminal(NModuleExportedDefs.nonterminalton);
		RTTIManager.registerNonterminal(NModuleExpr.nonterminalton);
		RTTIManager.registerNonterminal(NModuleName.nonterminalton);
		RTTIManager.registerNonterminal(NModuleStmt.nonterminalton);
		RTTIManager.registerNonterminal(NModuleStmts.nonterminalton);
		RTTIManager.registerNonterminal(NNTDeclQualifiers.nonterminalton);
		RTTIManager.registerNonterminal(NName.nonterminalton);
		RTTIManager.registerNonterminal(NNameList.nonterminalton);
		RTTIManager.registerNonterminal(NNonterminalModifier.nonterminalton);
		RTTIManager.registerNonterminal(NNonterminalModifierList.nonterminalton);
		RTTIManager.registerNonterminal(NNonterminalModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NProductionBody.nonterminalton);
		RTTIManager.registerNonterminal(NProductionLHS.nonterminalton);
		RTTIManager.registerNonterminal(NProductionRHS.nonterminalton);
		RTTIManager.registerNonterminal(NProductionRHSElem.nonterminalton);
		RTTIManager.registerNonterminal(NProductionSignature.nonterminalton);
		RTTIManager.registerNonterminal(NProductionStmt.nonterminalton);
		RTTIManager.registerNonterminal(NProductionStmts.nonterminalton);
		RTTIManager.registerNonterminal(NQName.nonterminalton);
		RTTIManager.registerNonterminal(NQNameAttrOccur.nonterminalton);
		RTTIManager.registerNonterminal(NQNameLookup.nonterminalton);
		RTTIManager.registerNonterminal(NQNameType.nonterminalton);
		RTTIManager.registerNonterminal(NRoot.nonterminalton);
		RTTIManager.registerNonterminal(NWithElem.nonterminalton);
		RTTIManager.registerNonterminal(NWithElems.nonterminalton);
		PconsImportStmts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsImportStmts.prodleton);
		PconsModuleStmts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsModuleStmts.prodleton);
		PexportsStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexportsStmt.prodleton);
		PgrammarDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgrammarDcl_c.prodleton);
		PimportStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimportStmt.prodleton);
		PimportsStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimportsStmt.prodleton);
		PmoduleAll.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmoduleAll.prodleton);
		PmoduleName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmoduleName.prodleton);
		PnameIdLower.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnameIdLower.prodleton);
		PnilAGDcls.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilAGDcls.prodleton);
		PnilImportStmts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilImportStmts.prodleton);
		PnilModuleStmts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilModuleStmts.prodleton);
		PnoGrammarDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoGrammarDcl.prodleton);
		PproductionRHSElem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionRHSElem.prodleton);
		PproductionRHSElemType_tmp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionRHSElemType_tmp.prodleton);
		PqNameCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameCons.prodleton);
		PqNameId.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameId.prodleton);
		Proot.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Proot.prodleton);
	}

	public static int count_inh__ON__AGDcl = 0;
	public static int count_syn__ON__AGDcl = 0;
	public static int count_inh__ON__AGDcls = 0;
	public static int count_syn__ON__AGDcls = 0;
	public static int count_inh__ON__AnnoAppExprs = 0;
	public static int count_syn__ON__AnnoAppExprs = 0;
	public static int count_inh__ON__AnnoExpr = 0;
	public static int count_syn__ON__AnnoExpr = 0;
	public static int count_inh__ON__AppExpr = 0;
	public static int count_syn__ON__AppExpr = 0;
	public static int count_inh__ON__AppExprs = 0;
	public static int count_syn__ON__AppExprs = 0;
	public static int count_inh__ON__AspectFunctionLHS = 0;
	public static int count_syn__ON__AspectFunctionLHS = 0;
	public static int count_inh__ON__AspectFunctionSignature = 0;
	public static int count_syn__ON__AspectFunctionSignature = 0;
	public static int count_inh__ON__AspectProductionLHS = 0;
	public static int count_syn__ON__AspectProductionLHS = 0;
	public static int count_inh__ON__AspectProductionSignature = 0;
	public static int count_syn__ON__AspectProductionSignature = 0;
	public static int count_inh__ON__AspectRHS = 0;
	public static int count_syn__ON__AspectRHS = 0;
	public static int count_inh__ON__AspectRHSElem = 0;
	public static int count_syn__ON__AspectRHSElem = 0;
	public static int count_inh__ON__BlockContext = 0;
	public static int count_syn__ON__BlockContext = 0;
	public static int count_inh__ON__ClassBody = 0;
	public static int count_syn__ON__ClassBody = 0;
	public static int count_inh__ON__ClassBodyItem = 0;
	public static int count_syn__ON__ClassBodyItem = 0;
	public static int count_inh__ON__DefLHS = 0;
	public static int count_syn__ON__DefLHS = 0;
	public static int count_inh__ON__Expr = 0;
	public static int count_syn__ON__Expr = 0;
	public static int count_inh__ON__ExprInh = 0;
	public static int count_syn__ON__ExprInh = 0;
	public static int count_inh__ON__ExprInhs = 0;
	public static int count_syn__ON__ExprInhs = 0;
	public static int count_inh__ON__ExprLHSExpr = 0;
	public static int count_syn__ON__ExprLHSExpr = 0;
	public static int count_inh__ON__Exprs = 0;
	public static int count_syn__ON__Exprs = 0;
	public static int count_inh__ON__ForwardInh = 0;
	public static int count_syn__ON__ForwardInh = 0;
	public static int count_inh__ON__ForwardInhs = 0;
	public static int count_syn__ON__ForwardInhs = 0;
	public static int count_inh__ON__ForwardLHSExpr = 0;
	public static int count_syn__ON__ForwardLHSExpr = 0;
	public static int count_inh__ON__FunctionLHS = 0;
	public static int count_syn__ON__FunctionLHS = 0;
	public static int count_inh__ON__FunctionSignature = 0;
	public static int count_syn__ON__FunctionSignature = 0;
	public static int count_inh__ON__Grammar = 0;
	public static int count_syn__ON__Grammar = 0;
	public static int count_inh__ON__GrammarDcl = 0;
	public static int count_syn__ON__GrammarDcl = 0;
	public static int count_inh__ON__ImportStmt = 0;
	public static int count_syn__ON__ImportStmt = 0;
	public static int count_inh__ON__ImportStmts = 0;
	public static int count_syn__ON__ImportStmts = 0;
	public static int count_inh__ON__InstanceBody = 0;
	public static int count_syn__ON__InstanceBody = 0;
	public static int count_inh__ON__InstanceBodyItem = 0;
	public static int count_syn__ON__InstanceBodyItem = 0;
	public static int count_inh__ON__Module = 0;
	public static int count_syn__ON__Module = 0;
	public static int count_inh__ON__ModuleExportedDefs = 0;
	public static int count_syn__ON__ModuleExportedDefs = 0;
	public static int count_inh__ON__ModuleExpr = 0;
	public static int count_syn__ON__ModuleExpr = 0;
	public static int count_inh__ON__ModuleName = 0;
	public static int count_syn__ON__ModuleName = 0;
	public static int count_inh__ON__ModuleStmt = 0;
	public static int count_syn__ON__ModuleStmt = 0;
	public static int count_inh__ON__ModuleStmts = 0;
	public static int count_syn__ON__ModuleStmts = 0;
	public static int count_inh__ON__NTDeclQualifiers = 0;
	public static int count_syn__ON__NTDeclQualifiers = 0;
	public static int count_inh__ON__Name = 0;
	public static int count_syn__ON__Name = 0;
	public static int count_inh__ON__NameList = 0;
	public static int count_syn__ON__NameList = 0;
	public static int count_inh__ON__NonterminalModifier = 0;
	public static int count_syn__ON__NonterminalModifier = 0;
	public static int count_inh__ON__NonterminalModifierList = 0;
	public static int count_syn__ON__NonterminalModifierList = 0;
	public static int count_inh__ON__NonterminalModifiers = 0;
	public static int count_syn__ON__NonterminalModifiers = 0;
	public static int count_inh__ON__ProductionBody = 0;
	public static int count_syn__ON__ProductionBody = 0;
	public static int count_inh__ON__ProductionLHS = 0;
	public static int count_syn__ON__ProductionLHS = 0;
	public static int count_inh__ON__ProductionRHS = 0;
	public static int count_syn__ON__ProductionRHS = 0;
	public static int count_inh__ON__ProductionRHSElem = 0;
	public static int count_syn__ON__ProductionRHSElem = 0;
	public static int count_inh__ON__ProductionSignature = 0;
	public static int count_syn__ON__ProductionSignature = 0;
	public static int count_inh__ON__ProductionStmt = 0;
	public static int count_syn__ON__ProductionStmt = 0;
	public static int count_inh__ON__ProductionStmts = 0;
	public static int count_syn__ON__ProductionStmts = 0;
	public static int count_inh__ON__QName = 0;
	public static int count_syn__ON__QName = 0;
	public static int count_inh__ON__QNameAttrOccur = 0;
	public static int count_syn__ON__QNameAttrOccur = 0;
	public static int count_inh__ON__QNameLookup = 0;
	public static int count_syn__ON__QNameLookup = 0;
	public static int count_inh__ON__QNameType = 0;
	public static int count_syn__ON__QNameType = 0;
	public static int count_inh__ON__Root = 0;
	public static int count_syn__ON__Root = 0;
	public static int count_inh__ON__WithElem = 0;
	public static int count_syn__ON__WithElem = 0;
	public static int count_inh__ON__WithElems = 0;
	public static int count_syn__ON__WithElems = 0;
	public static int count_local__ON__silver_compiler_definition_core_consImportStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_consModuleStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_exportsStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_grammarDcl_c = 0;
	public static int count_local__ON__silver_compiler_definition_core_importStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_importsStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleAll = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleName = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameIdLower = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilAGDcls = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilImportStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilModuleStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_noGrammarDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSElem = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSElemType_tmp = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameId = 0;
	public static int count_local__ON__silver_compiler_definition_core_root = 0;
	public static int count_local__ON__silver_compiler_definition_core_name = 0;
	public static final int silver_compiler_definition_core_deterministicCount__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name = count_syn__ON__Name++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;

	static final DecoratedNode context = TopNode.singleton;
}
