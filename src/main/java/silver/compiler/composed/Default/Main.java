package silver.compiler.composed.Default;

import common.StringCatter;
import common.TopNode;

import silver.core.Init;
import silver.core.NParseResult;

/**
 * The start of the program: sets up every grammar in the build, then parses each file named.
 * Usage: Main [--warn-error] FILE.sv ...
 */
public class Main {
	public static void main(final String[] args) {
		System.exit(run(args));
	}

	/**
	 * Runs the program on the command-line arguments and gives its exit code: 0 when every file
	 * parsed, 1 otherwise. Each syntax error is printed as FILE:LINE:COLUMN: MESSAGE.
	 */
	public static int run(final String[] args) {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();

		boolean failed = false;
		for(final String file : args) {
			final String text;
			try {
				text = java.nio.file.Files.readString(java.nio.file.Path.of(file));
			} catch(final java.io.IOException e) {
				System.err.println(file + ": cannot read the file: " + e.getMessage());
				failed = true;
				continue;
			}
			final NParseResult result = PsvParse.invoke(new common.OriginContext(null, null), new StringCatter(text), new StringCatter(file));
			final common.DecoratedNode decorated = result.decorate(TopNode.singleton, (common.Lazy[])null);
			if(!(Boolean)decorated.synthesized(Init.silver_core_parseSuccess__ON__silver_core_ParseResult)) {
				System.err.println(decorated.synthesized(Init.silver_core_parseErrors__ON__silver_core_ParseResult));
				failed = true;
			}
		}
		return failed ? 1 : 0;
	}
}
