/*
 * Checks findSpec against a ConsCell list of three parser specs, each built by spec, after one
 * Main.run with an empty argument list. Searching for "b" gives a one-element list holding that
 * very spec object. Searching for "d", which no spec has, gives an empty list.
 */
package silver.compiler.modification.copper_mda;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.concrete_syntax.PparserSpec;

class FindSpecTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	private static PparserSpec spec(final String name) {
		return new PparserSpec(new StringCatter(name), new StringCatter("g"), null);
	}

	@Test
	void findsTheSpecByFullName() {
		final PparserSpec b = spec("b");
		final ConsCell specs = new ConsCell(spec("a"), new ConsCell(b, new ConsCell(spec("c"), ConsCell.nil)));
		assertEquals(List.of(b), PfindSpec.invoke(new OriginContext(null, null), new StringCatter("b"), specs).toList());
		assertEquals(List.of(), PfindSpec.invoke(new OriginContext(null, null), new StringCatter("d"), specs).toList());
	}
}
