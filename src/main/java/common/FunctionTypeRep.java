package common;

/**
 * The constructor of function types with so many positional parameters and these named ones;
 * applied to the parameter types, then to the result type.
 */
public final class FunctionTypeRep extends TypeRep {
	private final int params;
	private final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	@Override
	protected boolean unifyPart(final TypeRep other) {
		// Named parameters must match in the same order, since Arrays.equals compares position by
		// position.
		return other instanceof FunctionTypeRep &&
			params == ((FunctionTypeRep)other).params &&
			java.util.Arrays.equals(namedParams, ((FunctionTypeRep)other).namedParams);
	}

	/**
	 * Shown with its arguments: the positional types, the named ones, then the result.
	 */
	String toString(final java.util.List<String> arguments) {
		// A partial or over-full application keeps the generic form, e.g. Function(2) applied only
		// to A and B shows as Function(2)<A B>.
		if(arguments.size() != params + namedParams.length + 1) {
			return toString() + "<" + String.join(" ", arguments) + ">";
		}
		final StringBuilder result = new StringBuilder("(");
		// The result type is the last argument: with 2 positional and 1 named parameter n, [A, B,
		// C, R] shows as (R ::= A B ; n::C).
		result.append(arguments.get(params + namedParams.length));
		result.append(" ::=");
		for(int i = 0; i < params; i++) {
			result.append(" ").append(arguments.get(i));
		}
		if(namedParams.length > 0) {
			result.append(" ;");
			for(int i = 0; i < namedParams.length; i++) {
				result.append(" ").append(namedParams[i]).append("::").append(arguments.get(params + i));
			}
		}
		return result.append(")").toString();
	}

	@Override
	public String toString() {
		return "Function(" + params + (namedParams.length > 0 ? "; " + String.join(", ", namedParams) : "") + ")";
	}
}
