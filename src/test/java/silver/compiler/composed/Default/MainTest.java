package silver.compiler.composed.Default;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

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
		final Path bad = Files.writeString(dir.resolve("bad.sv"), "grammar a:b\n");
		assertEquals(0, Main.run(new String[] {good.toString()}));
		assertEquals(1, Main.run(new String[] {good.toString(), bad.toString()}));
		assertEquals(1, Main.run(new String[] {dir.resolve("missing.sv").toString()}));
	}
}
