/*
 * Supplies the Eq instance for StrategyExpr values as a two-argument NodeFactory that returns a
 * Boolean. Its invoke turns each argument into a lazy string by decorating it at the top-level
 * node and reading its unparse attribute. It then hands both strings to the String Eq instance for
 * the comparison.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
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
import silver.core.Isilver_core_Eq_String;

public class Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr implements CEq {

  /**
   * Single shared parent used to decorate both arguments; the decoration passes null in place of
   * inherited attributes.
   */
  static final DecoratedNode context = TopNode.singleton;

  // Two StrategyExprs are equal when their unparsed strings are equal.
  @Override
  public NodeFactory<Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      @Override public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // Each Thunk holds off fetching args[0] or args[1], decorating it and reading unparse
        // until the String comparison forces it. The Boolean comes straight from that comparison.
        return ((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {  return ((Decorable)(Util.<Object>demandIndex(args, 0))).decorate((DecoratedNode)context, (Lazy[])null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);}})),(new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {  return ((Decorable)(Util.<Object>demandIndex(args, 1))).decorate((DecoratedNode)context, (Lazy[])null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);}}))},null)));
      }

      @Override public final TypeRep getType() {
        // Curried type StrategyExpr -> StrategyExpr -> Boolean for a function of arity 2 with no
        // named parameters.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("Boolean"));
      }

      @Override public final String toString() {
        return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:1076:7";
      }
    };
  }
}
