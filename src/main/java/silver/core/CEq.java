package silver.core;

/**
 * The type class Eq: eq tells whether two values are equal.
 */
public interface CEq {
	/**
	 * Gives the two-argument factory that decides equality and returns a Boolean.
	 */
	public common.NodeFactory<Boolean> getMember_eq();
}
