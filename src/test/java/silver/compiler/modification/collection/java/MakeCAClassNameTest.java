/*
 * Checks that makeCAClassName turns a colon-separated grammar-qualified name into a dotted Java
 * class name whose last part gets a CA prefix.
 */
package silver.compiler.modification.collection.java;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.OriginContext;
import common.StringCatter;

import org.junit.jupiter.api.Test;

class MakeCAClassNameTest {
	@Test
	void collectionAttributeClassIsInTheGrammarsPackage() {
		assertEquals("silver.compiler.definition.core.CAerrors", PmakeCAClassName.invoke(new OriginContext(null, null), new StringCatter("silver:compiler:definition:core:errors")).toString());
	}
}
