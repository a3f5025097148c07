package common;

/**
 * One step of a compiled pattern match: computes a result from the context and the scrutinee.
 */
public interface PatternLazy<S, T> {
	/**
	 * scrutinee is the value being matched; context is the decoration where the match appears.
	 */
	public T eval(final DecoratedNode context, final S scrutinee);
}
