/*
 * Tests three behaviours of the runtime. A Thunk and a decorated node's attributes are computed
 * once and then reused. A decoration-site wrapper hands decoration, name, children and prodleton
 * to the node it wraps. A nonterminalton reports its name and its inherited attribute names.
 * Main.run with no arguments runs once before the tests.
 */
package common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.extension.strategyattr.NStrategyExpr;
import silver.core.PbogusLoc;

class DecoratedNodeTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	@Test
	void aThunkAndAnAttributeAreEvaluatedOnce() {
		// A one-element array so the lambdas can increment a count while the variable itself stays
		// effectively final.
		final int[] calls = {0};
		final Thunk<Object> thunk = new Thunk<>(() -> new StringCatter("v" + ++calls[0]));
		assertEquals("v1", thunk.eval().toString());
		assertEquals("v1", Util.demand(thunk).toString());
		// eval and Util.demand return the same cached StringCatter, so the first thunk ran once
		// and the count is 1.
		assertEquals(1, calls[0]);

		// This thunk raises the count only when the terminal child of the name is demanded.
		final PnameIdLower name = new PnameIdLower(new Thunk<Object>(() -> {
			calls[0]++;
			return new TIdLower_t(new StringCatter("x"), PbogusLoc.invoke(null));
		}), PbogusLoc.invoke(null));
		final DecoratedNode decorated = new PqNameId(name, PbogusLoc.invoke(null)).decorate(TopNode.singleton, null);
		final int nameAttr = silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName;
		assertSame(decorated.synthesized(nameAttr), decorated.synthesized(nameAttr));
		assertSame(decorated.childDecorated(0), decorated.childDecorated(0));
		// The count is 2: 1 from the first thunk plus 1 for the terminal. Reading the name
		// attribute twice and decorating child 0 twice therefore evaluated that child once.
		assertEquals(2, calls[0]);
	}

	@Test
	void aDecorationSiteWrapperDecoratesThroughTheNodeItWraps() {
		final PqNameId qn = new PqNameId(new PnameIdLower(new TIdLower_t(new StringCatter("x"), PbogusLoc.invoke(null)), PbogusLoc.invoke(null)), PbogusLoc.invoke(null));
		final DecoratedNode ref = qn.decorate(TopNode.singleton, null);
		final NQName wrapper = new NQName.DecorationSiteWrapper(ref);
		// Decorating the wrapper returns the very DecoratedNode it was built from, not a new
		// decoration.
		assertSame(ref, wrapper.decorate(TopNode.singleton, null));
		assertEquals("silver:compiler:definition:core:qNameId", wrapper.getName());
		assertEquals(1, wrapper.getNumberOfChildren());
		assertSame(qn.getChild(0), wrapper.getChild(0));
		assertSame(qn.getProdleton(), wrapper.getProdleton());
	}

	@Test
	void aNonterminaltonGivesTheNameAndInheritedAttributes() {
		assertEquals("silver:compiler:extension:strategyattr:StrategyExpr", NStrategyExpr.nonterminalton.getName());
		assertEquals("silver:compiler:definition:env:env", NStrategyExpr.nonterminalton.getOccursInh()[silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr]);
		assertEquals(NStrategyExpr.num_inh_attrs, NStrategyExpr.nonterminalton.getOccursInh().length);
		// Unit has no inherited attributes, so its name array is empty.
		assertArrayEquals(new String[0], silver.core.NUnit.nonterminalton.getOccursInh());
	}
}
