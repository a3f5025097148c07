/*
 * Defines equality on AbstractMatchRule values by comparing one string key taken from each rule.
 * getMember_eq returns a two-argument function object. It decorates each argument, reads the
 * argument's headPattern attribute, and takes that Pattern's patternSortKey as the key. Both keys
 * go to the String Eq instance, so two rules are equal exactly when their head patterns' sort keys
 * are equal strings.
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

public class Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule implements silver.core.CEq{
  public Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule() {
    super();
    
    
  }
  /**
   * Parent tree used when decorating both arguments; it is the top node, so no enclosing tree
   * supplies context to the rules being compared.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  public NodeFactory<Boolean> getMember_eq() {
	  return new NodeFactory<Boolean>() {
      // Arguments are read by position, args[0] and args[1], and namedArgs is ignored. Each key
      // sits in a thunk, so a rule is decorated only when String Eq demands its key.
      public final Boolean invoke(final OriginContext originCtx, final Object [] args, final Object[] namedArgs) {return (Boolean)(new silver.core.Isilver_core_Eq_String()).getMember_eq().invoke(originCtx, new Object [] {new Thunk<Object>(

        new Thunk.Evaluable<Object>() {

          
          
			@Override
          public final Object eval() {

            // A null inherited array is passed, so headPattern and patternSortKey are computed
            // with no inherited values from this call.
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
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:1294:7";
          }
        };}

}
