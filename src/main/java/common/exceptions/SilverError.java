package common.exceptions;

/**
 * An error in the program of the language being run, such as a call to error() or a failed reify.
 */
public class SilverError extends SilverException {
	/**
	 * Carries a message only, with no cause. It reports a fault in the program being run.
	 */
	public SilverError(final String message) {
		super(message);
	}
}
