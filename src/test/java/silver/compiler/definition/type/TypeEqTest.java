/*
 * Checks the Eq instance for Type and the Punify function on hand-built primitive, variable,
 * nonterminal and application types. Main.run is called once, with no arguments, before any test
 * runs.
 */
package silver.compiler.definition.type;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;

class TypeEqTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	private static boolean eq(final NType t1, final NType t2) {
		// Takes the eq member of the Type Eq instance and applies it to both types, with null
		// named arguments.
		final NodeFactory<Boolean> eq = new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq();
		return eq.invoke(new OriginContext(null, null), new Object[] {t1, t2}, null);
	}

	private static NType maybe(final NType a) {
		// Wraps a in silver:core:Maybe, which is declared with a single star kind.
		return new PappType(new PnonterminalType(new StringCatter("silver:core:Maybe"), new ConsCell(new PstarKind(), ConsCell.nil), false), a);
	}

	@Test
	void primitiveTypesAreEqualOnlyToThemselves() {
		assertEquals(true, eq(new PintType(), new PintType()));
		assertEquals(false, eq(new PintType(), new PstringType()));
	}

	@Test
	void aTypeVariableIsEqualToWhatItCanBeBoundToInThatDirection() {
		assertEquals(true, eq(maybe(new PvarType(1)), maybe(new PintType())));
		// Expected false because swapping the sides puts the variable in the second type, which eq
		// must not bind.
		assertEquals(false, eq(maybe(new PintType()), maybe(new PvarType(1))));
		assertEquals(false, eq(maybe(new PintType()), new PnonterminalType(new StringCatter("a:List"), ConsCell.nil, false)));
	}

	@Test
	void unificationFollowsBindingsAndRefusesACyclicOne() {
		final NType pair = new PnonterminalType(new StringCatter("silver:core:Pair"), new ConsCell(new PstarKind(), new ConsCell(new PstarKind(), ConsCell.nil)), false);
		// Pair a a against Pair b Int: a must equal both b and Int, so success requires b to end
		// up equal to Int as well.
		final NType aa = new PappType(new PappType(pair, new PvarType(1)), new PvarType(1));
		final NType bInt = new PappType(new PappType(pair, new PvarType(2)), new PintType());
		final NSubstitution s = Punify.invoke(new OriginContext(null, null), aa, bInt);
		assertEquals(false, s.decorate(TopNode.singleton, null).synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution));
		// Variable 1 against Maybe of itself has no finite solution, so a failing substitution is
		// expected.
		final NSubstitution cyclic = Punify.invoke(new OriginContext(null, null), new PvarType(1), maybe(new PvarType(1)));
		assertEquals(true, cyclic.decorate(TopNode.singleton, null).synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution));
	}
}
