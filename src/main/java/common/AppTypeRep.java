/*
 * Represents one type application and prints it. Unification matches constructor with constructor
 * and argument with argument. toString walks down nested applications to collect the arguments,
 * then hands them to a function type's printer or shows them in angle brackets.
 */
package common;

/**
 * A type constructor applied to one argument; several arguments nest to the left.
 */
public final class AppTypeRep extends TypeRep {
	private final TypeRep constructor;
	private final TypeRep argument;

	public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
		this.constructor = constructor;
		this.argument = argument;
	}

	@Override
	protected boolean unifyPart(final TypeRep other) {
		return other instanceof AppTypeRep &&
			TypeRep.unify(constructor, ((AppTypeRep)other).constructor) &&
			TypeRep.unify(argument, ((AppTypeRep)other).argument);
	}

	@Override
	public String toString() {
		final java.util.List<String> arguments = new java.util.LinkedList<>();
		TypeRep head = this;
		// Each argument is inserted at the front while walking left, so for ((F a) b) the list
		// ends as [a, b] and the output reads F<a b>.
		while(head.substitute() instanceof AppTypeRep) {
			final AppTypeRep app = (AppTypeRep)head.substitute();
			arguments.add(0, app.argument.substitute().toString());
			head = app.constructor;
		}
		head = head.substitute();
		if(head instanceof FunctionTypeRep) {
			return ((FunctionTypeRep)head).toString(arguments);
		}
		return head + "<" + String.join(" ", arguments) + ">";
	}
}
