package silver.core;

import common.ConsCell;

/**
 * Plus instance for lists: empty is the empty list.
 */
public class Isilver_core_Plus_List extends Isilver_core_Alt_List implements CPlus {
	public Isilver_core_Plus_List() {}

	@Override
	public Object getMember_empty() {
		// Appending the shared empty list through alt gives the other list unchanged.
		return ConsCell.nil;
	}
}
