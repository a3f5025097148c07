package common;

/**
 * A function value: a production, a function or a lambda, called with positional and named
 * arguments (each may be a thunk).
 */
public abstract class NodeFactory<T> {

	public abstract T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs);

	public abstract TypeRep getType();

	/**
	 * This function with the positional arguments at the given indices supplied; the result
	 * takes the others, in order.
	 */
	public NodeFactory<T> invokePartial(final int[] indices, final Object[] args) {
		// No named arguments are fixed, so the result takes all of them.
		return invokeNamedPartial(indices, args, new int[0], new Object[0]);
	}

	/**
	 * This function with all positional arguments still to come (positional is null) or all
	 * given, and the named arguments at the given indices supplied.
	 */
	public NodeFactory<T> invokeNamedPartial(final Object[] positional, final int[] namedIndices, final Object[] namedArgs) {
		// Indices 0 to n-1 place the given positional arguments first; with null, none are fixed
		// and all come in later calls.
		final int[] indices = new int[positional == null ? 0 : positional.length];
		for(int i = 0; i < indices.length; i++) {
			indices[i] = i;
		}
		return invokeNamedPartial(indices, positional == null ? new Object[0] : positional, namedIndices, namedArgs);
	}

	private NodeFactory<T> invokeNamedPartial(final int[] indices, final Object[] args, final int[] namedIndices, final Object[] namedArgs) {
		final NodeFactory<T> function = this;
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] restArgs, final Object[] restNamedArgs) {
				// Each call merges the fixed arguments with the new ones; the fixed arrays are
				// shared by every call of the result.
				return function.invoke(originCtx, merge(indices, args, restArgs), merge(namedIndices, namedArgs, restNamedArgs));
			}
			@Override
			public TypeRep getType() {
				throw new common.exceptions.SilverInternalError("The type of a partial application is not known at run time");
			}
			@Override
			public String toString() {
				return "partial application of " + function;
			}
		};
	}

	/**
	 * Example: indices {1}, given {x} and rest {a, b} give {a, x, b}. A null rest counts as empty;
	 * indices must be distinct and below the merged length.
	 */
	private static Object[] merge(final int[] indices, final Object[] given, final Object[] rest) {
		final Object[] restOrEmpty = rest == null ? new Object[0] : rest;
		final Object[] result = new Object[given.length + restOrEmpty.length];
		for(int i = 0; i < indices.length; i++) {
			result[indices[i]] = given[i];
		}
		for(int i = 0, j = 0; i < result.length; i++) {
			if(!contains(indices, i)) {
				result[i] = restOrEmpty[j++];
			}
		}
		return result;
	}

	private static boolean contains(final int[] indices, final int index) {
		for(final int i : indices) {
			if(i == index) {
				return true;
			}
		}
		return false;
	}
}
