package common;

import java.util.ArrayList;
import java.util.List;

/**
 * The equation of a collection attribute on one production: a base value and the pieces that
 * aspects add, which the subclass combines with the attribute's operator.
 */
public abstract class CollectionAttribute implements Lazy {
	protected final int index;
	protected Lazy base;
	/**
	 * Pieces stay in the order aspects added them; base is null until setBase is called.
	 */
	protected final List<Lazy> pieces = new ArrayList<>();

	protected CollectionAttribute(final int index) {
		this.index = index;
	}

	public void setBase(final Lazy base) {
		this.base = base;
	}

	public void addPiece(final Lazy piece) {
		pieces.add(piece);
	}
}
