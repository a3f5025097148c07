package silver.core;

/**
 * Semigroup instance for a type constructor applied to a type, given Alt for the constructor:
 * append is alt.
 */
public class Isilver_core_Semigroup_a0_a1 implements CSemigroup {
	private final CAlt alt;

	public Isilver_core_Semigroup_a0_a1(final CAlt alt) {
		this.alt = alt;
	}

	@Override
	public common.NodeFactory<?> getMember_append() {
		// Every call goes to the Alt instance, so append behaves exactly like alt.
		return alt.getMember_alt();
	}
}
