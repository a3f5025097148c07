package common;

/**
 * An equation: a value computed in the context of the decorated node it belongs to.
 */
public interface Lazy {
	/**
	 * The context is the decoration owning the equation, or its parent when the equation is an
	 * inherited one.
	 */
	public Object eval(final DecoratedNode context);
}
