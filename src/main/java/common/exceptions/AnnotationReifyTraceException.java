package common.exceptions;

/**
 * An annotation's AST failed to reify while a production was being reified.
 */
public class AnnotationReifyTraceException extends TraceException {
	public AnnotationReifyTraceException(final String prodName, final String annoName, final SilverException cause) {
		// The message names the annotation, then the production. The cause is kept as the next
		// link of the trace.
		super("While reifying annotation " + annoName + " on production " + prodName, cause);
	}
}
