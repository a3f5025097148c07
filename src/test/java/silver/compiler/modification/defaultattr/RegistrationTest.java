/*
 * Checks, after one Main.run with an empty argument list, that RTTIManager maps full
 * colon-separated names back to the very singleton objects of generated classes in two grammars:
 * the prodletons, terminaltons and nonterminaltons. Because assertSame demands identity, an equal
 * but different object under a name fails the test. Occurrence indices are taken from each
 * grammar's Init constants, named after attribute and nonterminal. They are compared with what
 * RTTIManager.getOccursIndex returns and with the entries of the nonterminal's getOccursInh array.
 */
package silver.compiler.modification.defaultattr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import common.RTTIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.extension.constructparser.Pconstruct_c;
import silver.compiler.extension.constructparser.TConstruct_t;
import silver.compiler.extension.constructparser.TTranslator_t;
import silver.compiler.extension.constructparser.TUsing_t;

class RegistrationTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	@Test
	void constructparserRegistersItsProductionAndTerminals() {
		assertSame(Pconstruct_c.prodleton, RTTIManager.getProdleton("silver:compiler:extension:constructparser:construct_c"));
		assertSame(TConstruct_t.terminalton, RTTIManager.getTerminalton("silver:compiler:extension:constructparser:Construct_t"));
		assertSame(TTranslator_t.terminalton, RTTIManager.getTerminalton("silver:compiler:extension:constructparser:Translator_t"));
		assertSame(TUsing_t.terminalton, RTTIManager.getTerminalton("silver:compiler:extension:constructparser:Using_t"));
		// occurs_local is indexed by a constant from the constructparser Init class. The entry
		// there must be the full name string: the production name, then local, then the rest.
		assertEquals("silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:24:2:prsr",
			Pconstruct_c.occurs_local[silver.compiler.extension.constructparser.Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c]);
	}

	@Test
	void defaultattrRegistersItsDeclarationsAndOccurrences() {
		assertSame(TDefault_kwd.terminalton, RTTIManager.getTerminalton("silver:compiler:modification:defaultattr:Default_kwd"));
		assertSame(NAspectDefaultProductionSignature.nonterminalton, RTTIManager.getNonterminalton("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"));
		// Each prodleton must come back from getProdleton under the name its own getName gives, so
		// the loop checks five productions without spelling out their names.
		for(final RTTIManager.Prodleton<?> p : new RTTIManager.Prodleton<?>[] {PaspectDefaultProduction.prodleton, PaspectDefaultProductionSignature.prodleton, PdefaultLhsDcl.prodleton, PdefaultLhsDefLHS.prodleton, PdefaultAspectContext.prodleton}) {
			assertSame(p, RTTIManager.getProdleton(p.getName()));
		}
		final String nt = "silver:compiler:modification:defaultattr:AspectDefaultProductionSignature";
		assertEquals(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature, RTTIManager.getOccursIndex(nt, "silver:compiler:definition:env:env"));
		assertEquals(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature, RTTIManager.getOccursIndex(nt, "silver:langutil:errors"));
		// getOccursInh is indexed by the same Init constant used above, so the entry there must
		// name the env attribute.
		assertEquals("silver:compiler:definition:env:env", NAspectDefaultProductionSignature.nonterminalton.getOccursInh()[Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]);
	}
}
