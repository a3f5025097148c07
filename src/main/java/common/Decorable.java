package common;

/**
 * A value that can be decorated with inherited attributes: an undecorated node, or a decorated
 * node handed on as it is.
 */
public interface Decorable {
	/**
	 * Returns the decoration to use; a DecoratedNode returns itself and ignores both arguments.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes);
}
