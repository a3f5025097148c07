package common;

/**
 * The type of a decorated node of the given nonterminal type.
 */
public final class DecoratedTypeRep extends TypeRep {
	private final TypeRep type;

	public DecoratedTypeRep(final TypeRep type) {
		this.type = type;
	}

	@Override
	protected boolean unifyPart(final TypeRep other) {
		return other instanceof DecoratedTypeRep && TypeRep.unify(type, ((DecoratedTypeRep)other).type);
	}

	@Override
	public String toString() {
		return "Decorated " + type;
	}
}
