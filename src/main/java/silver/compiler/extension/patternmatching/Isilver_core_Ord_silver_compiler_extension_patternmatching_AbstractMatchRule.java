/*
 * Orders AbstractMatchRule values by the same string key the Eq instance uses: each rule's
 * headPattern attribute, then that Pattern's patternSortKey. getMember_lte decorates both
 * arguments under the top node and passes the two keys, wrapped in thunks, to the String Ord
 * instance's lte. Its Boolean result is returned unchanged, so rule order is exactly String order
 * on those keys. getSuper_silver_core_Eq supplies the matching Eq instance, which keeps equality
 * and ordering consistent on one key.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

public class Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule implements silver.core.COrd{
  public Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule() {
    super();
    
    
  }
  /**
   * Parent tree for decorating both arguments; the top node gives them no enclosing context.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  public final CEq getSuper_silver_core_Eq() {
	  // A new Eq instance is built on each call. It compares the same key, so equality agrees with
	  // lte.
	  return new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule();
  }
  
  public NodeFactory<Boolean> getMember_lte() {
	  return new NodeFactory<Boolean>() {
      // Only args[0] and args[1] are read, and namedArgs is ignored. Keys are computed lazily
      // inside thunks, when String lte demands them.
      public final Boolean invoke(final OriginContext originCtx, final Object [] args, final Object[] namedArgs) {return (Boolean)(new silver.core.Isilver_core_Ord_String()).getMember_lte().invoke(originCtx, new Object [] {new Thunk<Object>(

        new Thunk.Evaluable<Object>() {

          
          
			@Override
          public final Object eval() {

            // Decoration passes a null inherited array, so the key is computed without inherited
            // values supplied here.
            return ((DecoratedNode)((DecoratedNode)((Decorable)Util.demandIndex(args, 0)).decorate(context, null)).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule))
			.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);

          }
        }),new Thunk<Object>(

        new Thunk.Evaluable<Object>() {

          
          
			@Override
          public final Object eval() {

            return ((DecoratedNode)((DecoratedNode)((Decorable)Util.demandIndex(args, 1)).decorate(context, null)).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule))
			.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);

          }
        })},null);}

          @Override
          public final TypeRep getType() {
            // Curried type of two AbstractMatchRule parameters and a Boolean result.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
          }

          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:1298:8";
          }
        };}

}
