/*
 * A list cell whose head and tail may be thunks. head() and tail() force them on first access and
 * store the forced value back, so later reads skip evaluation. nil is recognised by identity, and
 * fromList and toList convert to and from Java lists.
 */
package common;

/**
 * A cell of a list of the language; the shared cell nil ends every list.
 */
public final class ConsCell {
	public static final ConsCell nil = new ConsCell(null, null);

	private Object head;
	private Object tail;

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean isNil() {
		return this == nil;
	}

	public Object head() {
		if(isNil()) {
			throw new common.exceptions.SilverError("Attempted to take the head of an empty list");
		}
		return head = Util.demand(head);
	}

	public ConsCell tail() {
		if(isNil()) {
			throw new common.exceptions.SilverError("Attempted to take the tail of an empty list");
		}
		final ConsCell result = (ConsCell)Util.demand(tail);
		tail = result;
		return result;
	}


	public static ConsCell fromList(final java.util.List<?> list) {
		ConsCell result = nil;
		// The list is built from the last element backwards, so each new cell points at the list
		// built so far and the original order is kept; an empty list yields nil.
		for(int i = list.size() - 1; i >= 0; i--) {
			result = new ConsCell(list.get(i), result);
		}
		return result;
	}

	public java.util.List<Object> toList() {
		final java.util.List<Object> result = new java.util.ArrayList<>();
		for(ConsCell cell = this; !cell.isNil(); cell = cell.tail()) {
			result.add(cell.head());
		}
		return result;
	}
}
