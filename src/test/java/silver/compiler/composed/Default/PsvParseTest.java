/*
 * Tests PsvParse on grammar headers. A header with an import parses to a root whose name a:b,
 * single whole-module import and empty module and declaration lists are checked child by child. A
 * header missing its semicolon reports failure with a file:line:column message.
 */
package silver.compiler.composed.Default;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.DecoratedNode;
import common.StringCatter;
import common.TopNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.definition.core.*;
import silver.core.Init;

class PsvParseTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	private static DecoratedNode parse(final String text) {
		// The parse result is decorated at the top with no inherited attributes, so its
		// parseSuccess, parseTree and parseErrors can be read directly.
		return PsvParse.invoke(new common.OriginContext(null, null), new StringCatter(text), new StringCatter("f.sv")).decorate(TopNode.singleton, (common.Lazy[])null);
	}

	@Test
	void headerParsesToRoot() {
		final DecoratedNode result = parse("grammar a:b;\nimport c;\n");
		assertTrue((Boolean)result.synthesized(Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		final Proot root = (Proot)result.synthesized(Init.silver_core_parseTree__ON__silver_core_ParseResult);
		final PgrammarDcl_c gdcl = (PgrammarDcl_c)root.getChild_gdcl();
		// The name a:b nests to the right: a qNameCons whose head is a and whose tail is a qNameId
		// for b.
		final PqNameCons qn = (PqNameCons)gdcl.getChild_qn();
		assertEquals("a", ((PnameIdLower)qn.getChild_id()).getChild_id().getLexeme().toString());
		assertEquals("b", ((PnameIdLower)((PqNameId)qn.getChild_q()).getChild_id()).getChild_id().getLexeme().toString());
		assertTrue(root.getChild_ms() instanceof PnilModuleStmts);
		final PconsImportStmts imports = (PconsImportStmts)root.getChild_ims();
		assertTrue(((PimportStmt)imports.getChild_h()).getChild_m() instanceof PmoduleAll);
		assertTrue(imports.getChild_t() instanceof PnilImportStmts);
		assertTrue(root.getChild_ags() instanceof PnilAGDcls);
	}

	@Test
	void missingSemicolonFailsAtItsPosition() {
		final DecoratedNode result = parse("grammar a:b");
		assertFalse((Boolean)result.synthesized(Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		// "grammar a:b" is 11 characters long, so column 12 is the position just past them, at the
		// end of input.
		assertEquals("f.sv:1:12: Expected ';' but found end of input", result.synthesized(Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString());
	}

}
