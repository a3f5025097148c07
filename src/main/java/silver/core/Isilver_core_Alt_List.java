/*
 * Provides alt for lists as a NodeFactory that joins its first list argument onto the front of its
 * second, along with a type of the form list, list to list and the name silver:core:alt.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Alt instance for lists: alt is the first list followed by the second.
 */
public class Isilver_core_Alt_List implements CAlt {
	public Isilver_core_Alt_List() {}

	@Override
	public NodeFactory<ConsCell> getMember_alt() {
		return new NodeFactory<ConsCell>() {
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The first list is copied into a Java list and walked from its end, consing each
				// element onto the second list. For [1, 2] alt [3] this gives [3], then [2, 3],
				// then [1, 2, 3]. The second list becomes the tail as it is, without a copy, and
				// an empty first list returns the second list itself.
				final java.util.List<Object> first = ((ConsCell)Util.demandIndex(args, 0)).toList();
				ConsCell result = Util.demandIndex(args, 1);
				for(int i = first.size() - 1; i >= 0; i--) {
					result = new ConsCell(first.get(i), result);
				}
				return result;
			}
			@Override
			public final TypeRep getType() {
				// One VarTypeRep object is used for both arguments and the result, so all three
				// are lists of the same element type.
				final TypeRep list = new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), list), list), list);
			}
			@Override
			public final String toString() {
				return "silver:core:alt";
			}
		};
	}
}
