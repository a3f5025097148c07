/*
 * Tests the anonymous right-hand-side element _::a:T. Its unparse is only the type, and it
 * forwards to a named element whose generated name comes from the inherited deterministicCount.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;
import common.Util;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.core.PbogusLoc;

class ProductionRHSElemTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	@Test
	void anonymousElementUnparsesAsItsTypeAndForwardsToANamedOne() {
		final PproductionRHSElemType_tmp elem = new PproductionRHSElemType_tmp(new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(null)), new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(null)),
			new PtyperepTypeExpr(new PnonterminalType(new StringCatter("a:T"), ConsCell.nil, false), PbogusLoc.invoke(null)), PbogusLoc.invoke(null));
		// The inherited array has num_inh_attrs slots, with only deterministicCount set, to 4.
		final DecoratedNode decorated = elem.decorate(TopNode.singleton, Util.populateInh(NProductionRHSElem.num_inh_attrs,
			new int[] {Init.silver_compiler_definition_core_deterministicCount__ON__silver_compiler_definition_core_ProductionRHSElem}, new Lazy[] {context -> 4}));
		assertEquals("a:T", decorated.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem).toString());
		final PproductionRHSElem forward = (PproductionRHSElem)decorated.forward().getNode();
		// With deterministicCount 4 the forward's name is "_G_4". The type child keeps a:T.
		assertEquals("_G_4", ((PnameIdLower)forward.getChild_ns()).getChild_id().getLexeme().toString());
		assertEquals("a:T", ((PnonterminalType)((PtyperepTypeExpr)forward.getChild_t()).getChild_t()).getChild_fn().toString());
	}
}
