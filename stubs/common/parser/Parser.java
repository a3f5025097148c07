/*
 * STAND-IN: the interface of a generated parser, as common.Util.callCopperParser calls it. The
 * real parser runtime and the parser generated for the language's concrete syntax are not
 * available here; see README.md.
 */
package common.parser;

/**
 * A parser for one start nonterminal.
 */
public interface Parser<ROOT> {
	/**
	 * The tree of text, or a SyntaxError where text does not parse.
	 */
	public ROOT parse(final String text, final String filename) throws SyntaxError;
}
