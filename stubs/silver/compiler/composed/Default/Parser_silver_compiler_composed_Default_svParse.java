/*
 * STAND-IN for the generated parser of the language's whole concrete syntax, which a parser
 * generator makes and which is not available here. It reads only the module header of a file:
 * an optional `grammar a:b:c;`, then `imports`/`exports` module statements, then `import`
 * statements, with white space and `--` comments between. It builds the Root tree from the
 * concrete productions of silver:compiler:definition:core; any other text is a syntax error at
 * its line and column. See README.md.
 */
package silver.compiler.composed.Default;

import common.StringCatter;
import common.parser.Parser;
import common.parser.SyntaxError;

import silver.compiler.definition.core.*;
import silver.core.Ploc;

public class Parser_silver_compiler_composed_Default_svParse implements Parser<NRoot> {

	/**
	 * A token: its text, kind (a keyword, ";", ":", an identifier, or the end) and span.
	 */
	private static final class Token {
		final String kind;
		final String text;
		final int line, column, index, endLine, endColumn, endIndex;

		Token(final String kind, final String text, final int line, final int column, final int index, final int endLine, final int endColumn, final int endIndex) {
			this.kind = kind;
			this.text = text;
			this.line = line;
			this.column = column;
			this.index = index;
			this.endLine = endLine;
			this.endColumn = endColumn;
			this.endIndex = endIndex;
		}
	}

	private static final java.util.Set<String> KEYWORDS = java.util.Set.of("grammar", "imports", "exports", "import");

	private String text;
	private String filename;
	private int pos, line, column;
	private Token token;
	private Token last;

	@Override
	public NRoot parse(final String text, final String filename) throws SyntaxError {
		this.text = text;
		this.filename = filename;
		this.pos = 0;
		this.line = 1;
		this.column = 1;
		advance();
		final Token first = token;
		final NGrammarDcl gdcl = grammarDcl();
		final NModuleStmts ms = moduleStmts();
		final NImportStmts ims = importStmts();
		if(!token.kind.equals("end")) {
			throw new SyntaxError("Unexpected " + describe(token), token.line, token.column, token.index);
		}
		// The declaration list is always empty here. Any text after the import statements fails as
		// unexpected, so a file with a declaration, which the generated parser would put in this
		// list, gives a SyntaxError instead of a tree.
		final NAGDcls ags = new PnilAGDcls(here());
		return new Proot(gdcl, ms, ims, ags, span(first));
	}

	private NGrammarDcl grammarDcl() throws SyntaxError {
		if(!token.kind.equals("grammar")) {
			return new PnoGrammarDcl(here());
		}
		final Token first = token;
		final TGrammar_kwd g = new TGrammar_kwd(lexeme(), location(token));
		advance();
		final NQName qn = qName();
		final TSemi_t s = semi();
		return new PgrammarDcl_c(g, qn, s, span(first));
	}

	private NModuleStmts moduleStmts() throws SyntaxError {
		final Token first = token;
		if(token.kind.equals("imports")) {
			final TImports_kwd i = new TImports_kwd(lexeme(), location(token));
			advance();
			final NModuleExpr m = moduleExpr();
			final NModuleStmt h = new PimportsStmt(i, m, semi(), span(first));
			return new PconsModuleStmts(h, moduleStmts(), span(first));
		} else if(token.kind.equals("exports")) {
			final TExports_kwd e = new TExports_kwd(lexeme(), location(token));
			advance();
			final Token start = token;
			final NModuleName m = new PmoduleName(qName(), span(start));
			final NModuleStmt h = new PexportsStmt(e, m, semi(), span(first));
			return new PconsModuleStmts(h, moduleStmts(), span(first));
		}
		return new PnilModuleStmts(here());
	}

	private NImportStmts importStmts() throws SyntaxError {
		if(!token.kind.equals("import")) {
			return new PnilImportStmts(here());
		}
		final Token first = token;
		final TImport_kwd i = new TImport_kwd(lexeme(), location(token));
		advance();
		final NModuleExpr m = moduleExpr();
		final NImportStmt h = new PimportStmt(i, m, semi(), span(first));
		return new PconsImportStmts(h, importStmts(), span(first));
	}

	private NModuleExpr moduleExpr() throws SyntaxError {
		final Token first = token;
		return new PmoduleAll(qName(), span(first));
	}

	private NQName qName() throws SyntaxError {
		final Token first = token;
		final NName id = name();
		if(!token.kind.equals(":")) {
			return new PqNameId(id, span(first));
		}
		final TColon_t c = new TColon_t(lexeme(), location(token));
		advance();
		final NQName q = qName();
		return new PqNameCons(id, c, q, span(first));
	}

	private NName name() throws SyntaxError {
		if(!token.kind.equals("id")) {
			throw new SyntaxError("Expected a name but found " + describe(token), token.line, token.column, token.index);
		}
		final Token first = token;
		final TIdLower_t id = new TIdLower_t(lexeme(), location(token));
		advance();
		return new PnameIdLower(id, span(first));
	}

	private TSemi_t semi() throws SyntaxError {
		if(!token.kind.equals(";")) {
			throw new SyntaxError("Expected ';' but found " + describe(token), token.line, token.column, token.index);
		}
		final TSemi_t s = new TSemi_t(lexeme(), location(token));
		advance();
		return s;
	}

	private static String describe(final Token t) {
		return t.kind.equals("end") ? "end of input" : "'" + t.text + "'";
	}

	private StringCatter lexeme() {
		return new StringCatter(token.text);
	}

	private Ploc location(final Token t) {
		return new Ploc(new StringCatter(filename), t.line, t.column, t.endLine, t.endColumn, t.index, t.endIndex);
	}

	/**
	 * From the start of first to the end of the last token read.
	 */
	private Ploc span(final Token first) {
		final Token end = last == null || last.endIndex < first.index ? first : last;
		return new Ploc(new StringCatter(filename), first.line, first.column, end.endLine, end.endColumn, first.index, end.endIndex);
	}

	/**
	 * An empty span where the next token starts.
	 */
	private Ploc here() {
		return new Ploc(new StringCatter(filename), token.line, token.column, token.line, token.column, token.index, token.index);
	}

	private void advance() {
		last = token;
		skipLayout();
		final int startLine = line, startColumn = column, start = pos;
		final String kind;
		if(pos >= text.length()) {
			kind = "end";
		} else if(text.charAt(pos) == ';' || text.charAt(pos) == ':') {
			kind = String.valueOf(text.charAt(pos));
			step();
		} else if(Character.isLetter(text.charAt(pos))) {
			while(pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
				step();
			}
			final String word = text.substring(start, pos);
			kind = KEYWORDS.contains(word) ? word : Character.isLowerCase(word.charAt(0)) ? "id" : "other";
		} else {
			step();
			kind = "other";
		}
		token = new Token(kind, text.substring(start, pos), startLine, startColumn, start, line, column, pos);
	}

	private void skipLayout() {
		while(pos < text.length()) {
			if(Character.isWhitespace(text.charAt(pos))) {
				step();
			} else if(text.startsWith("--", pos)) {
				while(pos < text.length() && text.charAt(pos) != '\n') {
					step();
				}
			} else {
				return;
			}
		}
	}

	private void step() {
		if(text.charAt(pos) == '\n') {
			line++;
			column = 1;
		} else {
			column++;
		}
		pos++;
	}
}
