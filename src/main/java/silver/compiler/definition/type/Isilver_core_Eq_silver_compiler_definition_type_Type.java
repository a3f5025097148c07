/*
 * Supplies the Eq instance for Type, whose eq member is a two-argument NodeFactory. It runs
 * unifyDirectional on the two arguments, decorates the resulting Substitution at the top-level
 * context, and returns the negation of its failure attribute.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_definition_type_Type implements CEq {
	/**
	 * Decorations made here have no parent, so they all hang off the shared TopNode singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Eq_silver_compiler_definition_type_Type() {}
	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
			}
			
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_98859_args, final Object[] namedArgs) {
						
// Both arguments are wrapped in thunks, so each is fetched from the array only when unification
// demands it; a failure value of false makes eq return true, and true makes it return false.
return !(Boolean)PunifyDirectional.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {return Util.demandIndex(lambda_98859_args, 0);}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {return Util.demandIndex(lambda_98859_args, 1);}
			})).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
				}
					
					@Override
					public final String toString() {
						return "lambda at silver:compiler:definition:type:Util.sv:266:7";
					}
				};
		}
	}
