package silver.core;

/**
 * The type class Semigroup: append combines two values.
 */
public interface CSemigroup {
	/**
	 * Gives the factory that combines two values of the type.
	 */
	public common.NodeFactory<?> getMember_append();
}
