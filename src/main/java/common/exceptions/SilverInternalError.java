package common.exceptions;

/**
 * A state the generated code or the runtime should never reach.
 */
public class SilverInternalError extends SilverException {
	/**
	 * Thrown where generated code breaks its own rules, such as asking for an annotation on a
	 * nonterminal that has none.
	 */
	public SilverInternalError(final String message) {
		super(message);
	}
	public SilverInternalError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
