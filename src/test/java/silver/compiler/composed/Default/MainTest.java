/*
 * Tests Main's exit codes and the parsing of the --warn-error flag. Main.run returns 0 with no
 * files, or with files that parse, and returns 1 when a listed file fails to parse or does not
 * exist. Main.cmdArgs gives a decorated argument list whose warnError and cmdRemaining attributes
 * are read directly.
 */
package silver.compiler.composed.Default;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import common.ConsCell;
import common.DecoratedNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	Path dir;

	@Test
	void startsWithNoFile() {
		assertEquals(0, Main.run(new String[0]));
	}

	@Test
	void exitsOneWhenAFileFailsToParse() throws Exception {
		final Path good = Files.writeString(dir.resolve("good.sv"), "grammar a:b;\nimport c;\n");
		// This file lacks the semicolon after the grammar name, so it does not parse.
		final Path bad = Files.writeString(dir.resolve("bad.sv"), "grammar a:b\n");
		assertEquals(0, Main.run(new String[] {good.toString()}));
		// The good file alone gives 0, but adding one bad file makes the whole run return 1.
		assertEquals(1, Main.run(new String[] {good.toString(), bad.toString()}));
		assertEquals(1, Main.run(new String[] {dir.resolve("missing.sv").toString()}));
	}

	private static final int warnError = silver.compiler.driver.Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs;
	private static final int cmdRemaining = silver.util.cmdargs.Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs;

	@Test
	void warnErrorFlagSetsWarnErrorAndForwardsTheRest() {
		Main.run(new String[0]);
		// The flag is consumed into a warnErrorFlag node, and only "a.sv" remains in cmdRemaining.
		final DecoratedNode flagged = Main.cmdArgs(new String[] {"--warn-error", "a.sv"});
		assertEquals(silver.compiler.driver.PwarnErrorFlag.class, flagged.getNode().getClass());
		assertEquals(true, flagged.synthesized(warnError));
		assertEquals("[a.sv]", ((ConsCell)flagged.synthesized(cmdRemaining)).toList().toString());

		final DecoratedNode plain = Main.cmdArgs(new String[] {"a.sv"});
		// Without the flag, warnError is false and the remaining list is the arguments unchanged.
		assertEquals(false, plain.synthesized(warnError));
		assertEquals("[a.sv]", ((ConsCell)plain.synthesized(cmdRemaining)).toList().toString());
	}
}
