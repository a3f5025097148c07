package common;

/**
 * A type constructor or a type without parameters, by full name (e.g. String, silver:core:Maybe).
 */
public final class BaseTypeRep extends TypeRep {
	private final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	@Override
	protected boolean unifyPart(final TypeRep other) {
		// Base types match only by equal full names, with no structure to compare.
		return other instanceof BaseTypeRep && name.equals(((BaseTypeRep)other).name);
	}

	@Override
	public String toString() {
		return name;
	}
}
