/*
 * Checks regex output after one Main.run. The basePP attribute of a wildcard, read by its Init
 * index, is a Ptext holding a dot. asPrettyName gives a just value with the quoted text for a
 * sequence of plain characters, but nothing where any part is a wildcard.
 */
package silver.regex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.concrete_syntax.ast.PasPrettyName;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.langutil.pp.Ptext;

class RegexTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	@Test
	void wildCharPrintsAsDot() {
		final Object pp = new PwildChar().decorate(TopNode.singleton, null).synthesized(Init.silver_regex_basePP__ON__silver_regex_Regex);
		assertEquals(".", ((Ptext)pp).getChild_s().toString());
	}

	@Test
	void prettyNameOfALiteralIsQuoted() {
		// The sequence nests to the right, a then the sequence of b and c, and asPrettyName joins
		// all three into one quoted 'abc'.
		final NRegex abc = new Pseq(new Pchar(new StringCatter("a")), new Pseq(new Pchar(new StringCatter("b")), new Pchar(new StringCatter("c"))));
		final Object name = PasPrettyName.invoke(new OriginContext(null, null), abc);
		assertEquals("'abc'", ((Pjust)name).getChild_v().toString());
	}

	@Test
	void prettyNameOfANonLiteralIsNothing() {
		assertTrue(PasPrettyName.invoke(new OriginContext(null, null), new PwildChar()) instanceof Pnothing);
		assertTrue(PasPrettyName.invoke(new OriginContext(null, null), new Pseq(new Pchar(new StringCatter("a")), new PwildChar())) instanceof Pnothing);
	}
}
