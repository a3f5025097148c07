package silver.core;

/**
 * Monoid instance for a type constructor applied to a type, given Plus for the constructor:
 * mempty is empty and append is alt.
 */
public class Isilver_core_Monoid_a0_a1 implements CMonoid {
	private final CPlus plus;

	public Isilver_core_Monoid_a0_a1(final CPlus plus) {
		this.plus = plus;
	}

	@Override
	public Object getMember_mempty() {
		// Both members come from the Plus instance, so list Monoid is the empty list and list
		// concatenation.
		return plus.getMember_empty();
	}

	@Override
	public common.NodeFactory<?> getMember_append() {
		return plus.getMember_alt();
	}
}
