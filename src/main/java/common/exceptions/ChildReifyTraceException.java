package common.exceptions;

/**
 * A child's AST failed to reify while a production was being reified.
 */
public class ChildReifyTraceException extends TraceException {
	public ChildReifyTraceException(final String prodName, final String childName, final int childCount, final int childIndex, final SilverException cause) {
		// childIndex counts from 0 but is printed from 1, so index 0 of 1 reads "child 1 of 1".
		super("While reifying child " + (childIndex + 1) + " of " + childCount + ", " + childName + ", of production " + prodName, cause);
	}
}
