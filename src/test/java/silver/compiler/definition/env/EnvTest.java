/*
 * Tests the valueList attribute of environment definitions. A value definition lists its one item
 * unchanged. An aliased left-hand-side definition lists one item under the alias, whose
 * declaration keeps the left-hand-side name and the grammar.
 */
package silver.compiler.definition.env;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.PbogusLoc;

class EnvTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	private static List<Object> valueList(final NDef def) {
		// Decorates with no inherited attributes and copies valueList into a Java list.
		return ((ConsCell)def.decorate(TopNode.singleton, null).synthesized(Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def)).toList();
	}

	@Test
	void valueDefListsItsItem() {
		final NValueDclInfo dcl = new PlhsDcl(new StringCatter("a:x"), null, new StringCatter("a"), null);
		final List<Object> values = valueList(new PvalueDef(new PonlyRenamedEnvItem(0, 0, new StringCatter("x"), dcl)));
		assertEquals(1, values.size());
		assertEquals("x", ((PonlyRenamedEnvItem)values.get(0)).getChild_newName().toString());
		// The listed item keeps the very declaration object it was built with.
		assertSame(dcl, ((PonlyRenamedEnvItem)values.get(0)).getChild_dcl());
	}

	@Test
	void aliasedLhsDefIsTheLhsUnderTheAliasOnly() {
		// Built with grammar "a", name "top", type a:T and alias "e". The checks below find one
		// item named e whose declaration has full name top and sourceGrammar a.
		final NDef def = PaliasedLhsDef.invoke(new OriginContext(null, null), new StringCatter("a"), PbogusLoc.invoke(null),
			new StringCatter("top"), new PnonterminalType(new StringCatter("a:T"), ConsCell.nil, false), new StringCatter("e"));
		final List<Object> values = valueList(def);
		assertEquals(1, values.size());
		final DecoratedNode item = ((NEnvItem)values.get(0)).decorate(TopNode.singleton, null);
		assertEquals("e", item.synthesized(Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem).toString());
		final DecoratedNode dcl = ((NValueDclInfo)item.synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem)).decorate(TopNode.singleton, null);
		assertEquals("top", dcl.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
		assertEquals("a", ((NValueDclInfo)dcl.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar().toString());
	}
}
