package common;

/**
 * A string of the language: appends are kept as a tree of parts and joined once, when the text is read.
 */
public final class StringCatter {
	private String text;
	private StringCatter left;
	private StringCatter right;

	public StringCatter(final String text) {
		this.text = text;
	}

	public StringCatter(final StringCatter left, final StringCatter right) {
		this.left = left;
		this.right = right;
	}

	@Override
	public String toString() {
		if(text == null) {
			final StringBuilder builder = new StringBuilder();
			// An explicit stack instead of recursion, so a long chain of appends cannot overflow
			// the call stack.
			final java.util.ArrayDeque<StringCatter> parts = new java.util.ArrayDeque<>();
			parts.push(this);
			while(!parts.isEmpty()) {
				final StringCatter part = parts.pop();
				if(part.text != null) {
					builder.append(part.text);
				} else {
					// Right is pushed first so left pops first, which keeps the text in order.
					parts.push(part.right);
					parts.push(part.left);
				}
			}
			text = builder.toString();
			// Once joined, the text is the only state, and the parts are released.
			left = right = null;
		}
		return text;
	}

	@Override
	public boolean equals(final Object other) {
		return other instanceof StringCatter && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
