package common;

/**
 * Helpers the generated code calls.
 */
public final class Util {

	/**
	 * The value itself, with any thunks around it evaluated.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T demand(final Object value) {
		// A thunk may evaluate to another thunk, so this keeps evaluating until it reaches a plain
		// value. A null passes straight through.
		Object result = value;
		while(result instanceof Thunk) {
			result = ((Thunk<?>)result).eval();
		}
		return (T)result;
	}

	/**
	 * The argument at index, demanded and stored back so it is evaluated once.
	 */
	public static <T> T demandIndex(final Object[] args, final int index) {
		// The demanded value is stored back, so a later call on the same index does not evaluate
		// the thunk again.
		final T result = demand(args[index]);
		args[index] = result;
		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object value) {
		return (T)value;
	}

	/**
	 * Names as an English list, such as "a, b and c", or none when there are no names.
	 */
	public static String namesToString(final String[] names, final String none) {
		if(names.length == 0) {
			return none;
		}
		final StringBuilder result = new StringBuilder(names[0]);
		for(int i = 1; i < names.length; i++) {
			// For {"a", "b", "c"} this builds "a", then ", b", then " and c". Two names give "a
			// and b", and one name gives just that name.
			result.append(i == names.length - 1 ? " and " : ", ").append(names[i]);
		}
		return result.toString();
	}

	/**
	 * An inherited-attribute array of the given size with the equations at the given indices.
	 */
	public static <T> Lazy[] populateInh(final int size, final int[] indices, final Lazy[] equations) {
		// indices and equations are read in parallel. Slots that no index names stay null, and a
		// repeated index keeps the last equation.
		final Lazy[] result = new Lazy[size];
		for(int i = 0; i < indices.length; i++) {
			result[indices[i]] = equations[i];
		}
		return result;
	}

	/**
	 * Runs a parser on a text: the success production of ParseResult with the tree, or the failure
	 * production with the syntax error.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T callCopperParser(final common.parser.Parser<?> parser, final Object text, final Object filename) {
		// The file name is demanded outside the try, so only a syntax error from the parse becomes
		// parseFailed.
		final String file = demand(filename).toString();
		try {
			return (T)new silver.core.PparseSucceeded(parser.parse(demand(text).toString(), file));
		} catch(final common.parser.SyntaxError e) {
			// The error location is a single point: start and end share the same line, column and
			// index.
			return (T)new silver.core.PparseFailed(new silver.core.PsyntaxError(new StringCatter(e.getMessage()),
				new silver.core.Ploc(new StringCatter(file), e.getLine(), e.getColumn(), e.getLine(), e.getColumn(), e.getIndex(), e.getIndex())));
		}
	}
}
