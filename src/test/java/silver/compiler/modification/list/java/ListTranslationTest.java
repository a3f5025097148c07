/*
 * Checks the Java text that list expressions translate to. An empty list becomes ConsCell.nil cast
 * to ConsCell. A cons of two empty lists becomes a ConsCell construction from two such constants.
 */
package silver.compiler.modification.list.java;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.StringCatter;
import common.TopNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.modification.list.PconsListOp;
import silver.compiler.modification.list.PemptyList;
import silver.core.PbogusLoc;

class ListTranslationTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	private static String translation(final NExpr e) {
		// Decorates e with TopNode.singleton as parent and null as second argument. It then reads
		// the translation attribute of Expr by its index from the java core Init class and turns
		// the result into a string.
		return e.decorate(TopNode.singleton, null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	void listsTranslateToConsCells() {
		final String nil = "(common.ConsCell)common.ConsCell.nil";
		assertEquals(nil, translation(new PemptyList(PbogusLoc.invoke(null))));
		final NExpr cons = new PconsListOp(new PemptyList(PbogusLoc.invoke(null)), new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(null)), new PemptyList(PbogusLoc.invoke(null)), PbogusLoc.invoke(null));
		assertEquals("new common.ConsCell(" + nil + ", " + nil + ")", translation(cons));
	}
}
