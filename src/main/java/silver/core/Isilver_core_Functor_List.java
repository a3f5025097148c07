/*
 * Provides map for lists as a two-argument NodeFactory. It takes a function and a list, and
 * returns a list of the same length whose elements are deferred calls of the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Functor instance for lists: map applies the function to each element, when the element is
 * demanded.
 */
public class Isilver_core_Functor_List {
	public Isilver_core_Functor_List() {}

	public NodeFactory<ConsCell> getMember_map() {
		return new NodeFactory<ConsCell>() {
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NodeFactory<?> f = Util.demandIndex(args, 0);
				final java.util.List<Object> results = new java.util.ArrayList<>();
				// The whole input list is walked here, but f is not called. Each element gets a
				// Thunk that calls f only when that result element is demanded. So [x, y] gives a
				// list of two pending results, and an empty list gives an empty list.
				for(final Object element : ((ConsCell)Util.demandIndex(args, 1)).toList()) {
					results.add(new Thunk<Object>(() -> f.invoke(originCtx, new Object[] {element}, null)));
				}
				return ConsCell.fromList(results);
			}
			@Override
			public final TypeRep getType() {
				// a and b are two separate type variables, giving the type (a to b), [a] to [b].
				// This lets the result element type differ from the input element type.
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), b));
			}
			@Override
			public final String toString() {
				return "silver:core:map";
			}
		};
	}
}
