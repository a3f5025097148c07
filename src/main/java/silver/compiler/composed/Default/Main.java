package silver.compiler.composed.Default;

import common.ConsCell;
import common.DecoratedNode;
import common.StringCatter;
import common.TopNode;

import silver.core.Init;

/**
 * The start of the program: sets up every grammar in the build, then parses each file named.
 * Usage: Main [--warn-error] FILE.sv ...
 */
public class Main {
	public static void main(final String[] args) {
		// The code returned by run becomes the process exit status.
		System.exit(run(args));
	}

	/**
	 * Runs the program on the command-line arguments and gives its exit code: 0 when every file
	 * parsed, 1 otherwise. Each syntax error is printed as FILE:LINE:COLUMN: MESSAGE.
	 */
	public static int run(final String[] args) {
		// The phases must run in this order, each over the whole build: statics, then init, then
		// postInit.
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();

		final DecoratedNode cmdArgs = cmdArgs(args);
		final boolean warnError = (Boolean)cmdArgs.synthesized(silver.compiler.driver.Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs);
		boolean failed = false;
		// No phase in the build reports warnings; with --warn-error they would fail the run too.
		final boolean warned = false;
		// The files are the arguments left after the flag. With no files, nothing is parsed and
		// the run returns 0.
		for(final Object file : ((ConsCell)cmdArgs.synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs)).toList()) {
			final String text;
			try {
				// A missing file or one that is not valid UTF-8 is reported and fails the run, but
				// later files are still parsed.
				text = java.nio.file.Files.readString(java.nio.file.Path.of(file.toString()));
			} catch(final java.io.IOException e) {
				System.err.println(file + ": cannot read the file: " + e.getMessage());
				failed = true;
				continue;
			}
			// Decorated at the top of the tree, with no inherited attributes.
			final DecoratedNode result = PsvParse.invoke(new common.OriginContext(null, null), new StringCatter(text), new StringCatter(file.toString())).decorate(TopNode.singleton, (common.Lazy[])null);
			if(!(Boolean)result.synthesized(Init.silver_core_parseSuccess__ON__silver_core_ParseResult)) {
				System.err.println(result.synthesized(Init.silver_core_parseErrors__ON__silver_core_ParseResult));
				failed = true;
			}
		}
		// The conditional binds loosest, so this reads as (failed || (warnError && warned)) ? 1 :
		// 0.
		return failed || (warnError && warned) ? 1 : 0;
	}

	/**
	 * The command line as a decorated CmdArgs node: a leading --warn-error is the warnErrorFlag
	 * production over the rest, which ends in endCmdArgs with the files.
	 */
	static DecoratedNode cmdArgs(final String[] args) {
		// Only the first argument is checked: {"a.sv", "--warn-error"} gives two files and no
		// flag.
		final boolean flag = args.length > 0 && args[0].equals("--warn-error");
		final java.util.List<StringCatter> files = new java.util.ArrayList<>();
		for(int i = flag ? 1 : 0; i < args.length; i++) {
			files.add(new StringCatter(args[i]));
		}
		silver.util.cmdargs.NCmdArgs node = new silver.util.cmdargs.PendCmdArgs(ConsCell.fromList(files));
		if(flag) {
			// The flag production wraps the end node, so the file list stays reachable beneath it.
			node = silver.compiler.driver.PwarnErrorFlag.factory.invoke(new common.OriginContext(null, null), new Object[] {node}, null);
		}
		return node.decorate(TopNode.singleton, (common.Lazy[])null);
	}
}
