package common.exceptions;

/**
 * Wraps an exception with the place it passed through (a function, a child, an annotation).
 */
public class TraceException extends SilverException {
	/**
	 * The cause holds the original failure, and this message adds one step of the path it took.
	 */
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
