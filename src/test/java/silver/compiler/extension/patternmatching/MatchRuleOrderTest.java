/*
 * Tests the Eq and Ord instances for abstract match rules, which compare rules by their head
 * patterns. eq and lte call the instance members through their NodeFactory. The helpers build a
 * rule from a decorated head pattern, with no condition, or from a production pattern
 * grammar:prod(x).
 */
package silver.compiler.extension.patternmatching;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.core.PbogusLoc;
import silver.core.Pnothing;

class MatchRuleOrderTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	private static PnameIdLower name(final String n) {
		return new PnameIdLower(new TIdLower_t(new StringCatter(n), PbogusLoc.invoke(null)), PbogusLoc.invoke(null));
	}

	/**
	 * The head pattern is decorated before it goes into the list. The rule has no condition and a
	 * null result expression.
	 */
	private static NAbstractMatchRule rule(final NPattern head) {
		return new PmatchRule(new ConsCell(head.decorate(TopNode.singleton, null), ConsCell.nil), new Pnothing(), null, PbogusLoc.invoke(null));
	}

	/** A rule whose head pattern is the production grammar:prod with a variable child. */
	private static NAbstractMatchRule prodRule(final String grammar, final String prod) {
		return rule(new PprodAppPattern(new PqNameCons(name(grammar), new TColon_t(new StringCatter(":"), PbogusLoc.invoke(null)), new PqNameId(name(prod), PbogusLoc.invoke(null)), PbogusLoc.invoke(null)),
			null, new PpatternList_one(new PvarPattern(name("x"), PbogusLoc.invoke(null)), PbogusLoc.invoke(null)), null, PbogusLoc.invoke(null)));
	}

	private static boolean eq(final NAbstractMatchRule a, final NAbstractMatchRule b) {
		// The members are NodeFactory values invoked with the two rules as their argument array.
		return new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule().getMember_eq().invoke(new OriginContext(null, null), new Object[] {a, b}, null);
	}

	private static boolean lte(final NAbstractMatchRule a, final NAbstractMatchRule b) {
		return new Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule().getMember_lte().invoke(new OriginContext(null, null), new Object[] {a, b}, null);
	}

	@Test
	void rulesAreEqualWhenTheirHeadPatternsAreTheSameProduction() {
		assertEquals(true, eq(prodRule("a", "cons"), prodRule("a", "cons")));
		// Rules whose heads are different productions compare unequal, even with the same grammar
		// and the same child pattern.
		assertEquals(false, eq(prodRule("a", "cons"), prodRule("a", "nil")));
	}

	@Test
	void rulesAreOrderedByTheirHeadPatternsSortKey() {
		// The ordering is one-sided: cons sorts before nil, and nil is not lte cons.
		assertEquals(true, lte(prodRule("a", "cons"), prodRule("a", "nil")));
		assertEquals(false, lte(prodRule("a", "nil"), prodRule("a", "cons")));
		// A production pattern head sorts at or before a variable pattern head.
		assertEquals(true, lte(prodRule("a", "nil"), rule(new PvarPattern(name("y"), PbogusLoc.invoke(null)))));
	}
}
