package silver.compiler.composed.Default;

/**
 * The start of the program: sets up every grammar in the build, then runs.
 * Usage: Main [--warn-error] FILE.sv ...
 */
public class Main {
	public static void main(final String[] args) {
		System.exit(run(args));
	}

	/**
	 * Runs the program on the command-line arguments and gives its exit code.
	 */
	public static int run(final String[] args) {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		return 0;
	}
}
