/*
 * Tests strategy expressions: sequence, choice, all, printTerm and rewrite rules. Each is
 * decorated as the outermost strategy in a fixed production frame, with a hand-built environment.
 * The tests check unparse, totality, traversal use, the lifted strategy attributes and the partial
 * and total translations. show turns a translation into a compact prod(child, ...) string, so
 * translations can be compared by prefix, suffix or whole. attr reads a synthesized attribute by
 * looking up its Init field name reflectively.
 */
package silver.compiler.extension.strategyattr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Terminal;
import common.TopNode;
import common.Util;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.composed.Default.Main;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionContext;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.*;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.extension.patternmatching.*;
import silver.core.PbogusLoc;

class StrategyExprTest {
	@BeforeAll
	static void init() {
		Main.run(new String[0]);
	}

	/** A term as prod(child, ...), terminals as their lexemes. */
	static String show(final Object value) {
		// A DecoratedNode is replaced by its undecorated node, and any thunk is forced first.
		final Object v = Util.demand(value) instanceof DecoratedNode ? ((DecoratedNode)Util.demand(value)).getNode() : Util.demand(value);
		if(v instanceof Terminal) {
			return "'" + ((Terminal)v).getLexeme() + "'";
		} else if(v instanceof ConsCell) {
			final StringBuilder b = new StringBuilder("[");
			for(final Object x : ((ConsCell)v).toList()) {
				// The separator is added only once the builder holds more than the opening "[", so
				// the first element has no comma before it.
				b.append(b.length() > 1 ? ", " : "").append(show(x));
			}
			return b.append("]").toString();
		} else if(v instanceof Node) {
			final Node n = (Node)v;
			// Only the part after the last colon is kept, so "silver:core:just" shows as "just".
			final StringBuilder b = new StringBuilder(n.getName().substring(n.getName().lastIndexOf(':') + 1)).append("(");
			for(int i = 0; i < n.getNumberOfChildren(); i++) {
				b.append(i > 0 ? ", " : "").append(show(n.getChild(i)));
			}
			return b.append(")").toString();
		}
		// Anything else prints through String.valueOf, so a null child shows as "null".
		return String.valueOf(v);
	}

	/**
	 * An environment with the strategy attributes named, total or not, the inherited attribute
	 * a:env and the synthesized a:value, which occur on a:Expr with the attributes in onExpr.
	 */
	static NEnv env(final java.util.Map<String, Boolean> strategies, final String... onExpr) {
		final int attrFullName = silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo;
		final int occursFullName = silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo;
		ConsCell defs = ConsCell.nil;
		for(final java.util.Map.Entry<String, Boolean> s : strategies.entrySet()) {
			// Each strategy attribute is declared with its total flag. a:env and a:value are then
			// added as Integer inherited and synthesized attributes.
			defs = new ConsCell(new PattrDef(new PdefaultEnvItem(attrFullName, new PstrategyDcl(new StringCatter(s.getKey()), s.getValue()))), defs);
		}
		defs = new ConsCell(new PattrDef(new PdefaultEnvItem(attrFullName, new PinhDcl(new StringCatter("a:env"), new PintType()))), defs);
		defs = new ConsCell(new PattrDef(new PdefaultEnvItem(attrFullName, new PsynDcl(new StringCatter("a:value"), new PintType()))), defs);
		for(final String a : onExpr) {
			// Each name in onExpr becomes an occurrence on a:Expr. That decides which attributes
			// the strategy code sees on the frame's a:Expr children.
			defs = new ConsCell(new PoccursDef(new PdefaultEnvItem(occursFullName, new PoccursDcl(new StringCatter("a:Expr"), new StringCatter(a)))), defs);
		}
		return new PtoEnv(defs);
	}

	/** The context of production a:add, top::a:Expr ::= l::a:Expr n::Integer. */
	static PproductionContext frame() {
		final PnonterminalType expr = new PnonterminalType(new StringCatter("a:Expr"), ConsCell.nil, false);
		// The signature is a:add with inputs l::a:Expr and n::Integer and output top::a:Expr, in
		// grammar "a".
		return new PproductionContext(new PnamedSignature(new StringCatter("a:add"),
			new ConsCell(new PnamedSignatureElement(new StringCatter("l"), expr), new ConsCell(new PnamedSignatureElement(new StringCatter("n"), new PintType()), ConsCell.nil)),
			new PnamedSignatureElement(new StringCatter("top"), expr), ConsCell.nil), new StringCatter("a"));
	}

	static NStrategyExpr printTerm() {
		return new PprintTerm(new StringCatter("p"), PbogusLoc.invoke(null));
	}

	static NStrategyExpr rewriteRule() {
		// A rewrite rule with no variable, type or rules, named r. The tests use it as a strategy
		// that is not total.
		return new PrewriteRule(null, null, null, new StringCatter("r"), PbogusLoc.invoke(null));
	}

	/** s decorated at the top of a strategy in the frame above, with the environment env. */
	static DecoratedNode decorate(final NStrategyExpr s, final NEnv env) {
		// Sets three inherited attributes, env, frame and isOutermost true, and leaves every other
		// slot empty.
		return s.decorate(TopNode.singleton, Util.populateInh(NStrategyExpr.num_inh_attrs,
			new int[] {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr},
			new Lazy[] {context -> env, context -> frame(), context -> true}));
	}

	static DecoratedNode decorate(final NStrategyExpr s) {
		// The default environment has a total rw_snd, with a:env and a:value occurring on a:Expr.
		return decorate(s, env(java.util.Map.of("rw_snd", true), "a:env", "a:value"));
	}

	static Object attr(final DecoratedNode s, final String name) throws Exception {
		// Looks up the Init constant by building its field name, so a misspelled attribute name
		// throws NoSuchFieldException.
		return s.synthesized(Init.class.getField("silver_compiler_extension_strategyattr_" + name + "__ON__silver_compiler_extension_strategyattr_StrategyExpr").getInt(null));
	}

	static String unparse(final DecoratedNode s) {
		return s.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString();
	}

	/**
	 * How show prints silver:core:just applied to one argument, up to where that argument begins.
	 */
	static final String JUST = "applicationExpr(baseExpr(qNameCons(nameIdLower('silver'), ':', qNameCons(nameIdLower('core'), ':', qNameId(nameIdLower('just'))))), '(', oneAppExprs(presentAppExpr(";

	@Test
	void sequenceOfTotalStrategiesLiftsTheSecondAndPassesOnTheInheritedAttributes() throws Exception {
		final NStrategyExpr second = printTerm();
		// The prefix "rw" gives the lifted name rw_snd for the second strategy, which the default
		// environment marks total.
		final DecoratedNode s = decorate(new Psequence(printTerm(), second, new StringCatter("rw"), PbogusLoc.invoke(null)));
		assertEquals("(printTerm <* printTerm)", unparse(s));
		assertEquals(true, attr(s, "isTotal"));
		assertEquals(true, attr(s, "isTotalNoEnv"));
		final java.util.List<Object> lifted = ((ConsCell)attr(s, "liftedStrategies")).toList();
		assertEquals(1, lifted.size());
		assertEquals("rw_snd", ((silver.core.Ppair)lifted.get(0)).getChild_fst().toString());
		// The lifted pair holds the second strategy decorated, and its node is the same object
		// passed in.
		assertSame(second, ((DecoratedNode)((silver.core.Ppair)lifted.get(0)).getChild_snd()).getNode());
		final String partial = show(attr(s, "partialTranslation"));
		assertTrue(partial.startsWith(JUST + "access(decorateExprWith('decorate', applicationExpr("), partial);
		// The partial translation decorates with a:env = top.a:env, then reads .rw_snd, all inside
		// just.
		assertTrue(partial.endsWith("'with', '{', exprInhsCons(exprInh(exprLhsExpr(qNameAttrOccur(qNameId(nameIdLower('a:env')))), '=', access(baseExpr(qNameId(nameIdLower('top'))), '.', qNameAttrOccur(qNameId(nameIdLower('a:env')))), ';'), exprInhsEmpty()), '}'), '.', qNameAttrOccur(qNameId(nameIdLower('rw_snd')))))), ')')"), partial);
		assertTrue(show(attr(s, "totalTranslation")).startsWith("access(decorateExprWith('decorate', applicationExpr("));
	}

	@Test
	void sequenceWithAPartialSecondIsPartial() throws Exception {
		// Here rw_snd is partial and only a:env occurs. The partial translation starts with the
		// decorate, not with just, and the total translation wraps the result in fromJust.
		final DecoratedNode s = decorate(new Psequence(printTerm(), printTerm(), new StringCatter("rw"), PbogusLoc.invoke(null)), env(java.util.Map.of("rw_snd", false), "a:env"));
		assertTrue(show(attr(s, "partialTranslation")).startsWith("access(decorateExprWith('decorate', "));
		assertTrue(show(attr(s, "totalTranslation")).startsWith("applicationExpr(baseExpr(qNameCons(nameIdLower('silver'), ':', qNameCons(nameIdLower('core'), ':', qNameId(nameIdLower('fromJust'))))), '(', oneAppExprs(presentAppExpr(access(decorateExprWith("));
		// A rewrite rule first makes the sequence not total, even though printTerm second is
		// total.
		assertEquals(false, attr(decorate(new Psequence(rewriteRule(), printTerm(), new StringCatter("rw"), PbogusLoc.invoke(null))), "isTotal"));
	}

	@Test
	void choiceIsTotalWhenEitherSideIs() throws Exception {
		final DecoratedNode s = decorate(new Pchoice(printTerm(), printTerm(), new StringCatter("rw"), PbogusLoc.invoke(null)));
		assertEquals("(printTerm <+ printTerm)", unparse(s));
		assertEquals(true, attr(decorate(new Pchoice(rewriteRule(), printTerm(), new StringCatter("rw"), PbogusLoc.invoke(null))), "isTotal"));
		// Choice is total if either side is, so only two rewrite rules make it partial.
		assertEquals(false, attr(decorate(new Pchoice(rewriteRule(), rewriteRule(), new StringCatter("rw"), PbogusLoc.invoke(null))), "isTotal"));
		assertEquals(java.util.List.of(), ((ConsCell)attr(s, "liftedStrategies")).toList());
		// The choice translates to orElse, whose first argument is just of the first strategy's
		// translation.
		assertTrue(show(attr(s, "partialTranslation")).startsWith("applicationExpr(baseExpr(qNameCons(nameIdLower('silver'), ':', qNameCons(nameIdLower('core'), ':', qNameId(nameIdLower('orElse'))))), '(', snocAppExprs(oneAppExprs(presentAppExpr(" + JUST));
	}

	@Test
	void allMatchesTheChildrenTheLiftedAttributeOccursOn() throws Exception {
		// No named strategies are given, so only a:env and rw_all_arg occur on a:Expr. Of a:add's
		// children only l is an a:Expr; n is an Integer.
		final DecoratedNode s = decorate(new PallTraversal(printTerm(), new StringCatter("rw"), PbogusLoc.invoke(null)), env(java.util.Map.of(), "a:env", "rw_all_arg"));
		assertEquals("all(printTerm)", unparse(s));
		assertEquals(true, attr(s, "isTotal"));
		assertEquals(false, attr(decorate(new PallTraversal(rewriteRule(), new StringCatter("rw"), PbogusLoc.invoke(null))), "isTotal"));
		assertEquals(true, attr(s, "containsTraversal"));
		assertEquals("rw_all_arg", ((silver.core.Ppair)((ConsCell)attr(s, "liftedStrategies")).head()).getChild_fst().toString());
		final String partial = show(attr(s, "partialTranslation"));
		// The partial translation cases on l.rw_all_arg and binds the just payload to
		// l_rw_all_arg, which is used again further in the term.
		assertTrue(partial.startsWith("caseExpr([access(baseExpr(qNameId(nameIdLower('l'))), '.', qNameAttrOccur(qNameId(nameIdLower('rw_all_arg'))))], [matchRule([prodAppPattern(qNameCons(nameIdLower('silver'), ':', qNameCons(nameIdLower('core'), ':', qNameId(nameIdLower('just')))), '(', patternList_one(varPattern(nameIdLower('l_rw_all_arg'))), ')')], nothing(), "), partial);
		assertTrue(partial.contains("qNameId(nameIdLower('l_rw_all_arg'))"), partial);
	}

	@Test
	void printTermDefaults() throws Exception {
		final DecoratedNode p = decorate(printTerm());
		assertEquals("printTerm", unparse(p));
		assertEquals(true, attr(p, "isTotalNoEnv"));
		assertEquals(false, attr(p, "containsTraversal"));
		// printTerm's partial translation is just applied to its total translation, so the
		// expected text wraps the total translation's show in JUST and the closing.
		assertEquals(JUST + show(attr(p, "totalTranslation")) + ")), ')')", show(attr(p, "partialTranslation")));
	}

	/** e decorated with no inherited attributes, unparsed. */
	static String unparseExpr(final Object e) {
		// Forces a lazy value and decorates it with no inherited attributes before reading its
		// unparse.
		return ((Node)Util.demand(e)).decorate(TopNode.singleton, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	/** rule on top::ty of a:neg(l) -> l | x -> x end */
	static NStrategyExpr rewriteRule(final silver.compiler.definition.type.NType ty) {
		final silver.core.NLocation l = PbogusLoc.invoke(null);
		final java.util.function.Function<String, NPattern> var = n -> new PvarPattern(Pname.invoke(null, new StringCatter(n), l), l);
		final java.util.function.Function<String, NExpr> ref = n -> new PbaseExpr(PqName.invoke(null, l, new StringCatter(n)), l);
		// The first rule matches a:neg(l) and yields l. The second matches any x and yields x.
		final NMatchRule neg = new PmatchRule_c(new PpatternList_one(new PprodAppPattern(PqName.invoke(null, l, new StringCatter("a:neg")), new TLParen_t(new StringCatter("("), l), new PpatternList_one(var.apply("l"), l), new TRParen_t(new StringCatter(")"), l), l), l), new TArrow_kwd(new StringCatter("->"), l), ref.apply("l"), l);
		final NMatchRule any = new PmatchRule_c(new PpatternList_one(var.apply("x"), l), new TArrow_kwd(new StringCatter("->"), l), ref.apply("x"), l);
		return new PrewriteRule(Pname.invoke(null, new StringCatter("top"), l), new PtyperepTypeExpr(ty, l), new PmRuleList_cons(neg, new TVbar_kwd(new StringCatter("|"), l), new PmRuleList_one(any, l), l), new StringCatter("r"), l);
	}

	@Test
	void rewriteRuleOverRulesUnparsesAndTranslatesToACaseOfJusts() throws Exception {
		final DecoratedNode r = decorate(rewriteRule(new PnonterminalType(new StringCatter("a:Expr"), ConsCell.nil, false)));
		assertEquals("rule on top::a:Expr of a:neg(l) -> l | x -> x end", unparse(r));
		assertEquals(false, attr(r, "isTotal"));
		assertEquals(java.util.List.of(), ((ConsCell)attr(r, "liftedStrategies")).toList());
		// The partial translation is a case on top whose rule results are each wrapped in
		// silver:core:just, with nothing() as the fail expression.
		final PcaseExpr c = (PcaseExpr)attr(r, "partialTranslation");
		assertEquals("[top]", c.getChild_es().toList().stream().map(StrategyExprTest::unparseExpr).toList().toString());
		assertEquals("[silver:core:just(l), silver:core:just(x)]", c.getChild_ml().toList().stream().map(m -> unparseExpr(((PmatchRule)m).getChild_e())).toList().toString());
		assertTrue(show(c.getChild_ml().head()).startsWith("matchRule([prodAppPattern(qNameCons(nameIdLower('a'), ':', qNameId(nameIdLower('neg'))), '(', patternList_one(varPattern(nameIdLower('l'))), ')')], nothing(), applicationExpr("));
		assertEquals("silver:core:nothing()", unparseExpr(c.getChild_failExpr()));
		final DecoratedNode rules = r.childDecorated(PrewriteRule.i_ml);
		// The tail of the child's matchRuleList is the x -> x rule alone, still without the just
		// wrapping.
		assertEquals("[matchRule([varPattern(nameIdLower('x'))], nothing(), baseExpr(qNameId(nameIdLower('x'))))]", show(((ConsCell)rules.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)).tail()));
		// On top::String the result is only silver:core:nothing(), with no case.
		assertEquals("silver:core:nothing()", unparseExpr(attr(decorate(rewriteRule(new silver.compiler.definition.type.PstringType())), "partialTranslation")));
	}

	@Test
	void strategiesAreEqualWhenTheyUnparseTheSame() {
		final common.NodeFactory<Boolean> eq = new Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr().getMember_eq();
		final NStrategyExpr seq = new Psequence(printTerm(), printTerm(), new StringCatter("a"), PbogusLoc.invoke(null));
		// Sequences with different prefixes, "a" and "b", are equal because both unparse the same.
		// A choice over the same strategies is not.
		assertEquals(true, eq.invoke(null, new Object[] {seq, new Psequence(printTerm(), printTerm(), new StringCatter("b"), PbogusLoc.invoke(null))}, null));
		assertEquals(false, eq.invoke(null, new Object[] {seq, new Pchoice(printTerm(), printTerm(), new StringCatter("a"), PbogusLoc.invoke(null))}, null));
	}
}
