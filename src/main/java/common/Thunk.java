package common;

/**
 * A value computed at most once, when first demanded.
 */
public final class Thunk<T> {

	public static interface Evaluable<T> {
		public T eval();
	}

	private Evaluable<T> evaluable;
	private T value;

	public Thunk(final Evaluable<T> evaluable) {
		this.evaluable = evaluable;
	}

	/**
	 * Computes the value on the first call (demanding any thunk it yields) and keeps it.
	 */
	public T eval() {
		if(evaluable != null) {
			// Clearing evaluable marks the value as computed, so a null result is kept too; if
			// eval throws, evaluable stays set and the next call tries again.
			value = Util.<T>demand(evaluable.eval());
			evaluable = null;
		}
		return value;
	}

	/**
	 * The undecorated form of a value that is, or will be, a decorated node.
	 */
	public static Object transformUndecorate(final Object decorated) {
		// Both demanding and undecorating wait until this thunk is forced.
		return new Thunk<Object>(() -> ((DecoratedNode)Util.demand(decorated)).undecorate());
	}
}
