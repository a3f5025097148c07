/*
 * Tests the unparse attribute of expressions by building trees by hand and comparing the printed
 * text. The helpers build name references, attribute occurrences and full function calls, and
 * unparse decorates at the top with no inherited attributes.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.syntax.PrefDefaultTypeExpr;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.list.PconsListOp;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Ppair;

/**
 * The unparse of the concrete expressions. Their fixed tokens are printed from the productions, so
 * the terminal children other than the string constant are left null here.
 */
class ExprUnparseTest {
	/**
	 * One placeholder location shared by every node built here.
	 */
	static final NLocation l = PbogusLoc.invoke(null);

	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	static NExpr ref(final String n) {
		// The string is turned into a qualified name by PqName.invoke and wrapped as a plain name
		// expression.
		return new PbaseExpr(PqName.invoke(null, l, new StringCatter(n)), l);
	}

	static NQNameAttrOccur attr(final String n) {
		return new PqNameAttrOccur(PqName.invoke(null, l, new StringCatter(n)), l);
	}

	static NExpr call(final String f, final List<Object> args, final List<Object> named) {
		// Positional and named arguments are copied from Java lists into ConsCells. Each named one
		// is a pair of a name and an expression.
		return PmkFullFunctionInvocation.invoke(null, l, ref(f), ConsCell.fromList(args), ConsCell.fromList(named));
	}

	static String unparse(final NExpr e) {
		return e.decorate(TopNode.singleton, (Lazy[])null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	void applicationsDecorationAccessAndAppendPrintAsWritten() {
		final NExpr f = call("f", List.of(ref("x"), ref("y")), List.of(new Ppair(new StringCatter("n"), ref("y"))));
		// One equation, a:env = top.a:env, followed by the empty tail of the equation list.
		final NExprInhs inhs = new PexprInhsCons(new PexprInh(new PexprLhsExpr(attr("a:env"), l), null, new Paccess(ref("top"), null, attr("a:env"), l), null, l), new PexprInhsEmpty(l), l);
		final NExpr value = new Paccess(new PdecorateExprWith(null, f, null, null, inhs, null, l), null, attr("a:value"), l);
		final NExpr g = call("g", List.of(), List.of(new Ppair(new StringCatter("n"), ref("y")), new Ppair(new StringCatter("m"), ref("z"))));
		// The left-nested appends print flat with ++ and no parentheses. The string constant's
		// lexeme already includes its quotes and is printed as written.
		assertEquals("decorate f(x, y, n=y) with { a:env = top.a:env; }.a:value ++ g(n=y, m=z) ++ \"s\"",
			unparse(new PplusPlus(new PplusPlus(value, null, g, l), null, new PstringConst(new TString_t(new StringCatter("\"s\""), l), l), l)));
	}

	@Test
	void letLambdaAndConsPrintAsWritten() {
		// The nonterminal type a:T takes no type arguments.
		final PtyperepTypeExpr t = new PtyperepTypeExpr(new PnonterminalType(new StringCatter("a:T"), ConsCell.nil, false), l);
		final NExpr lambda = new Plambda_c(null, new PproductionRHSCons(new PproductionRHSElem(Pname.invoke(null, new StringCatter("x"), l), null, t, l), new PproductionRHSNil(l), l), null, new PconsListOp(ref("x"), null, ref("xs"), l), l);
		// The default-reference type expression prints as "Decorated a:T". The lambda binds x::a:T
		// and its body is the cons x :: xs.
		final NExpr let = new Pletp_c(null, new PassignListSingle(new PassignExpr(Pname.invoke(null, new StringCatter("v"), l), null, new PrefDefaultTypeExpr(null, t, l), null, lambda, l), l), null, ref("v"), null, l);
		assertEquals("let v::Decorated a:T = \\x::a:T -> x :: xs in v end", unparse(let));
	}
}
