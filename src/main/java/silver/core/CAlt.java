package silver.core;

/**
 * The type class Alt: alt combines two values of a type constructor, such as two lists.
 */
public interface CAlt {
	/**
	 * Gives the factory that combines two values of the type.
	 */
	public common.NodeFactory<?> getMember_alt();
}
