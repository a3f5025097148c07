package common;

/**
 * The runtime representation of a type of the language, as reify and the factories report it.
 */
public abstract class TypeRep {

	/**
	 * Whether two types are the same, binding type variables on either side as needed.
	 */
	public static boolean unify(final TypeRep t1, final TypeRep t2) {
		// Bindings are followed first, so a bound variable compares as the type it stands for.
		final TypeRep a = t1.substitute();
		final TypeRep b = t2.substitute();
		// Identity also covers one unbound variable on both sides, which must not be bound to
		// itself.
		if(a == b) {
			return true;
		} else if(a instanceof VarTypeRep) {
			((VarTypeRep)a).bind(b);
			return true;
		} else if(b instanceof VarTypeRep) {
			((VarTypeRep)b).bind(a);
			return true;
		}
		// Neither side is a variable here. Bindings made by an earlier part stay in place even if
		// a later part fails to match.
		return a.unifyPart(b);
	}

	/**
	 * Unifies this with another type that is not a variable, part by part.
	 */
	protected abstract boolean unifyPart(final TypeRep other);

	/**
	 * This type, or what it is bound to.
	 */
	protected TypeRep substitute() {
		return this;
	}

	@Override
	public abstract String toString();
}
