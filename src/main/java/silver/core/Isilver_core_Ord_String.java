/*
 * Provides lte for String, ordering texts by String.compareTo. Its Eq superclass is the String Eq
 * instance, so equality and ordering both go by the same text.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/**
 * Ord instance for String: the texts in lexicographic order of their characters.
 */
public class Isilver_core_Ord_String implements COrd {
	public Isilver_core_Ord_String() {}

	@Override
	public CEq getSuper_silver_core_Eq() {
		// A new Eq instance is built on each call. It holds no state, so every copy compares the
		// same way.
		return new Isilver_core_Eq_String();
	}

	@Override
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// compareTo compares UTF-16 chars one by one, then compares lengths. "apple"
				// against "banana" is negative, so true. "ab" against "a" is 1, so false. Equal
				// texts give 0, so true.
				return Util.demandIndex(args, 0).toString().compareTo(Util.demandIndex(args, 1).toString()) <= 0;
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:lte";
			}
		};
	}
}
