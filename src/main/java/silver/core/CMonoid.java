package silver.core;

/**
 * The type class Monoid, a subclass of Semigroup: mempty is the value that append leaves
 * unchanged.
 */
public interface CMonoid extends CSemigroup {
	/**
	 * Appending this to any value gives that value back.
	 */
	public Object getMember_mempty();
}
