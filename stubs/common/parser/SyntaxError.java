/*
 * STAND-IN: the syntax error of the stand-in parser runtime; see Parser and README.md.
 */
package common.parser;

/**
 * Text that does not parse: the message and where it is (line from 1, column from 1).
 */
public class SyntaxError extends Exception {
	private final int line;
	private final int column;
	private final int index;

	public SyntaxError(final String message, final int line, final int column, final int index) {
		super(message);
		this.line = line;
		this.column = column;
		this.index = index;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public int getIndex() {
		return index;
	}
}
