/*
 * Provides map for Maybe as a two-argument NodeFactory. It checks whether the Maybe is a just, and
 * if so wraps a deferred call of the function in a new just. Any other Maybe gives nothing.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Functor instance for Maybe: map applies the function to the value of a just, and keeps nothing.
 */
public class Isilver_core_Functor_silver_core_Maybe {
	public Isilver_core_Functor_silver_core_Maybe() {}

	public NodeFactory<NMaybe> getMember_map() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe m = Util.demandIndex(args, 1);
				// Any NMaybe that is not a Pjust gives a new Pnothing, and in that case the
				// function argument is never read.
				if(m instanceof Pjust) {
					final NodeFactory<?> f = Util.demandIndex(args, 0);
					// The child is passed as its lazy value rather than its forced value, and the
					// call sits inside a Thunk. So neither f nor the child is evaluated until the
					// new just's value is demanded.
					return new Pjust(new Thunk<Object>(() -> f.invoke(originCtx, new Object[] {((Pjust)m).getChildLazy(0)}, null)));
				}
				return new Pnothing();
			}
			@Override
			public final TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), b));
			}
			@Override
			public final String toString() {
				return "silver:core:map";
			}
		};
	}
}
