package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the grammar silver:compiler:definition:concrete_syntax:ast
 * in three phases: statics, init and postInit. Each phase first runs the same phase of every
 * grammar listed. A static flag makes any repeated call return at once, so a grammar reached
 * through several imports is set up only once.
 */
public class Init {
	/**
	 * One flag per phase, set before the phase does any work, so a call that comes back round
	 * through the imported grammars returns at once instead of looping.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;

		// Imported grammars are set up first, in this fixed order, so whatever they provide exists
		// before this grammar's own statics run.
		silver.core.Init.initAllStatics();
		silver.regex.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();

		// initAllStatics from this grammar
		initAllStatics();
	}

	/**
	 * Sets up the inherited-attribute tables, then runs the imported grammars' init, then this
	 * grammar's production definitions. The definitions come last so that every attribute slot
	 * they index is already fixed.
	 */
	public static void init() {
		if(init) return;
		init = true;

		// This step needs only the asLiteral slot number, which is fixed when this class loads, so
		// it can run before the imported grammars' init.
		setupInheritedAttributes();

		silver.core.Init.init();
		silver.regex.Init.init();
		silver.compiler.definition.env.Init.init();

		// init from this grammar
		init();

		initProductionAttributeDefinitions();
	}

	/**
	 * Occurrences are registered with RTTIManager only after every imported grammar has finished
	 * its own postInit.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;

		silver.core.Init.postInit();
		silver.regex.Init.postInit();
		silver.compiler.definition.env.Init.postInit();

		// postInit from this grammar
		postInit();

		// Makes asLiteral on Regex known to runtime reflection, by its full name and by the slot
		// this grammar reserved.
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:compiler:definition:concrete_syntax:ast:asLiteral", silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex);
	}

	/**
	 * Records the attribute's full name in Regex's table of synthesized attribute names, at the
	 * reserved slot.
	 */
	private static void setupInheritedAttributes() {
		silver.regex.NRegex.occurs_syn[silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex] = "silver:compiler:definition:concrete_syntax:ast:asLiteral";
	}

	/**
	 * Registers this grammar's nonterminals, then installs the asLiteral equations on Regex's
	 * productions.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NSyntaxRoot.nonterminalton);
		RTTIManager.registerNonterminal(NSyntaxTerminalModifier.nonterminalton);
		RTTIManager.registerNonterminal(NSyntaxTerminalModifiers.nonterminalton);
		// aspect default production for Regex: a regex has no literal text
		silver.regex.NRegex.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		};
		// aspect production char: the character itself
		silver.regex.Pchar.synthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pjust(context.childAsIsLazy(silver.regex.Pchar.i_c));
			}
		};
		// aspect production seq: the two literals joined, when both parts have one
		silver.regex.Pseq.synthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Both children are decorated and asked for asLiteral. The result is a Maybe, so
				// only the Pjust case carries text.
				final Object r1 = context.childDecorated(silver.regex.Pseq.i_r1).synthesized(silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex);
				final Object r2 = context.childDecorated(silver.regex.Pseq.i_r2).synthesized(silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex);
				// For example, "a" and "b" give just("ab"). If either side is nothing, the whole
				// sequence is nothing.
				if(r1 instanceof silver.core.Pjust && r2 instanceof silver.core.Pjust) {
					return new silver.core.Pjust(new common.StringCatter((common.StringCatter)((silver.core.Pjust)r1).getChild_v(), (common.StringCatter)((silver.core.Pjust)r2).getChild_v()));
				}
				return new silver.core.Pnothing();
			}
		};
	}

	public static int count_inh__ON__SyntaxRoot = 0;
	public static int count_syn__ON__SyntaxRoot = 0;
	public static int count_inh__ON__SyntaxTerminalModifier = 0;
	public static int count_syn__ON__SyntaxTerminalModifier = 0;
	public static int count_inh__ON__SyntaxTerminalModifiers = 0;
	public static int count_syn__ON__SyntaxTerminalModifiers = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_asPrettyName = 0;
	/**
	 * Takes the next free slot in Regex's synthesized-attribute count when this class loads, and
	 * bumps that count, so no other attribute on Regex gets the same slot.
	 */
	public static final int silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex = silver.regex.Init.count_syn__ON__Regex++;

	static final DecoratedNode context = TopNode.singleton;
}
