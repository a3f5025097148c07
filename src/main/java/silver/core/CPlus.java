package silver.core;

/**
 * The type class Plus, a subclass of Alt: empty is the value that alt leaves unchanged.
 */
public interface CPlus extends CAlt {
	/**
	 * Combining this with any value through alt gives that value back.
	 */
	public Object getMember_empty();
}
