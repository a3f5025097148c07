package common.exceptions;

/**
 * Base of every exception the runtime throws while evaluating a Silver program.
 */
public class SilverException extends RuntimeException {
	public SilverException(final String message) {
		super(message);
	}
	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
