/*
 * Provides toString for Integer as a NodeFactory of one argument that returns the number's decimal
 * text as a StringCatter, with type Integer to String.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * ConvertiblePrim instance for Integer: toString gives the decimal digits.
 */
public class Isilver_core_ConvertiblePrim_Integer {
	public Isilver_core_ConvertiblePrim_Integer() {}

	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() {
			@Override
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The argument at index 0 is cast to Integer, so any other type fails with
				// ClassCastException. A negative value keeps its sign, so -42 gives "-42".
				return new StringCatter(String.valueOf((Integer)Util.demandIndex(args, 0)));
			}
			@Override
			public final TypeRep getType() {
				// This builds a one-argument function type applied first to Integer, then to the
				// String result.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("String"));
			}
			@Override
			public final String toString() {
				return "silver:core:toString";
			}
		};
	}
}
