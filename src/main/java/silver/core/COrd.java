package silver.core;

/**
 * The type class Ord, a subclass of Eq: lte tells whether the first value is ordered before or
 * equal to the second.
 */
public interface COrd {
	/**
	 * Gives the Eq instance for the same type, because Ord extends Eq.
	 */
	public CEq getSuper_silver_core_Eq();
	public common.NodeFactory<Boolean> getMember_lte();
}
