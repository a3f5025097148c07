package silver.compiler.composed.Default;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MainTest {
	@Test
	void startsWithNoFile() {
		assertEquals(0, Main.run(new String[0]));
	}
}
