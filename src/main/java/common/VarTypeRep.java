package common;

/**
 * A type variable of a polymorphic production, bound by unification.
 */
public final class VarTypeRep extends TypeRep {
	private TypeRep binding;

	void bind(final TypeRep type) {
		binding = type;
	}

	@Override
	protected boolean unifyPart(final TypeRep other) {
		return false;
	}

	@Override
	protected TypeRep substitute() {
		// Follows the chain of bindings to its end. An unbound variable stands for itself.
		return binding == null ? this : binding.substitute();
	}

	@Override
	public String toString() {
		// An unbound variable prints as "a".
		return binding == null ? "a" : binding.substitute().toString();
	}
}
