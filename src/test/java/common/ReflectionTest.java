/*
 * Tests Reflection.reify, which builds typed nodes from ASTs by finding each production's
 * prodleton by its full name. It checks success for nested productions and the three failure
 * messages: a wrong child count, a wrong requested type, and a failing child wrapped in a trace
 * exception. The ast helper builds the nonterminal ASTs these calls take.
 */
package common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.exceptions.SilverError;
import common.exceptions.TraceException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.origins.PuseRuntimePassedInfo;
import silver.compiler.driver.PwarnErrorFlag;
import silver.core.NAST;
import silver.core.PlistAST;
import silver.core.PnonterminalAST;
import silver.core.PstringAST;
import silver.regex.PwildChar;
import silver.util.cmdargs.PendCmdArgs;

class ReflectionTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	private static NAST ast(final String prod, final NAST... children) {
		// Builds the cons list from the last child back to the first, so the result keeps the
		// given order. For (a, b) it makes cons(b, nil) first, then cons(a, that), giving [a, b].
		ConsCell list = ConsCell.nil;
		for(int i = children.length - 1; i >= 0; i--) {
			list = new ConsCell(children[i], list);
		}
		return new PnonterminalAST(new StringCatter(prod), list, ConsCell.nil);
	}

	@Test
	void reifiesTermsThroughTheRegisteredProdletons() {
		assertTrue(Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:regex:Regex"), ast("silver:regex:wildChar")) instanceof PwildChar);
		assertTrue(Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource"), ast("silver:compiler:definition:origins:useRuntimePassedInfo")) instanceof PuseRuntimePassedInfo);

		final NAST files = new PlistAST(new ConsCell(new PstringAST(new StringCatter("a.sv")), ConsCell.nil));
		// The flag's child is an endCmdArgs AST holding a one-string list. Decorating the result
		// shows warnError set and cmdRemaining passed through from the inner production.
		final PwarnErrorFlag flag = (PwarnErrorFlag)Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), ast("silver:compiler:driver:warnErrorFlag", ast("silver:util:cmdargs:endCmdArgs", files)));
		final DecoratedNode decorated = flag.decorate(TopNode.singleton, null);
		assertEquals(true, decorated.synthesized(silver.compiler.driver.Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs));
		assertEquals("a.sv", ((ConsCell)decorated.synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs)).head().toString());
	}

	@Test
	void constructDirectBuildsFromChildren() {
		final PendCmdArgs end = new PendCmdArgs(ConsCell.nil);
		final PwarnErrorFlag flag = PwarnErrorFlag.prodleton.constructDirect(new Object[] {end}, new Object[0]);
		// constructDirect places the children in order with no reification, so the child is the
		// same object that was passed.
		assertEquals(end, flag.getChild_rest());
	}

	@Test
	void reifyFailsWithTheProdletonsMessage() {
		// wildChar takes no children, so one child fails the count check with that prodleton's
		// message.
		final SilverError count = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:regex:Regex"), ast("silver:regex:wildChar", ast("silver:regex:wildChar"))));
		assertEquals("Production silver:regex:wildChar expected 0 child(ren), but got 1.", count.getMessage());
		final SilverError type = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, new BaseTypeRep("String"), ast("silver:regex:wildChar")));
		assertEquals("reify is constructing String, but found silver:regex:Regex production silver:regex:wildChar AST.", type.getMessage());
		// The wrong-typed child raises a TraceException. The type message from the child's own
		// prodleton is kept as the cause.
		final TraceException child = assertThrows(TraceException.class, () -> Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), ast("silver:compiler:driver:warnErrorFlag", ast("silver:regex:wildChar"))));
		assertEquals("reify is constructing silver:util:cmdargs:CmdArgs, but found silver:regex:Regex production silver:regex:wildChar AST.", child.getCause().getMessage());
	}
}
