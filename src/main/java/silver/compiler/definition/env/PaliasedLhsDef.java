/*
 * Function node that builds an environment definition for an aliased left-hand-side value. It
 * takes five children (grammar, location, full name, type, alias), stored as possibly unevaluated
 * values and forced and cached by the `getChild_*` getters. `invoke` decorates a fresh instance
 * only to obtain a context, then reads the children from it to build a `PvalueDef` around a
 * `PonlyRenamedEnvItem` that pairs the alias with a `PlhsDcl`. `Factory` adapts an array of
 * children to `invoke` and describes its curried type.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;

import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PaliasedLhsDef extends FunctionNode {
  /**
   * Child indexes shared by `getChild`, `getChildLazy`, `invoke` and `Factory`; they must match
   * the constructor's parameter order.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_ty = 3;
  public static final int i_alias = 4;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_aliasedLhsDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child; only rows 1 (location) and 3 (type) get arrays, sized by those
   * nonterminals' inherited counts, so the three string children return null from
   * `getChildInheritedAttributes`.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs], localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * All five entries are -1, one per child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds a thunk or its forced value; the matching getter replaces it with the
   * forced value on first use.
   */
  private Object sourceGrammar;
  private Object sourceLocation;
  private Object fullName;
  private Object type;
  private Object alias;
  public static final NodeFactory<NDef> factory;
  public PaliasedLhsDef(final Object sourceGrammar, final Object sourceLocation, final Object fullName, final Object type, final Object alias) {
    this.sourceGrammar = sourceGrammar;
    this.sourceLocation = sourceLocation;
    this.fullName = fullName;
    this.type = type;
    this.alias = alias;
  }
  public final StringCatter getChild_sg() {
    StringCatter result = (StringCatter)common.Util.demand(this.sourceGrammar);
    this.sourceGrammar = result;
    return result;
  }
  public final NLocation getChild_sl() {
    NLocation result = (NLocation)common.Util.demand(this.sourceLocation);
    this.sourceLocation = result;
    return result;
  }
  public final StringCatter getChild_fn() {
    StringCatter result = (StringCatter)common.Util.demand(this.fullName);
    this.fullName = result;
    return result;
  }
  public final NType getChild_ty() {
    NType result = (NType)common.Util.demand(this.type);
    this.type = result;
    return result;
  }
  public final StringCatter getChild_alias() {
    StringCatter result = (StringCatter)common.Util.demand(this.alias);
    this.alias = result;
    return result;
  }
  @Override()
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_sg();
      case 1:
        return this.getChild_sl();
      case 2:
        return this.getChild_fn();
      case 3:
        return this.getChild_ty();
      case 4:
        return this.getChild_alias();
      default:
        return null;
    }
  }
  @Override()
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.sourceGrammar;
      case 1:
        return this.sourceLocation;
      case 2:
        return this.fullName;
      case 3:
        return this.type;
      case 4:
        return this.alias;
      default:
        return null;
    }
  }
  @Override()
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  @Override()
  public final int getNumberOfChildren() {
    return 5;
  }
  @Override()
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override()
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override()
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override()
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override()
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override()
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override()
  public String getName() {
    return "silver:compiler:definition:env:aliasedLhsDef";
  }
  public static NDef invoke(final common.OriginContext originCtx, final Object sourceGrammar, final Object sourceLocation, final Object fullName, final Object type, final Object alias) {
    try {
      // The decorated context is used only to read children. Strings pass as is, while type and
      // location are taken decorated and then undecorated. `PlhsDcl` receives them in the order
      // name, type, grammar, location, which differs from this function's parameter order.
      DecoratedNode context = new PaliasedLhsDef(sourceGrammar, sourceLocation, fullName, type, alias).decorate(originCtx);
      return new PvalueDef(false, new PonlyRenamedEnvItem(false, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, context.childAsIsLazy(i_alias), new PlhsDcl(false, context.childAsIsLazy(i_fn), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)))));
    } catch (Throwable t) {
      // Any `Throwable`, errors included, is wrapped with this function's name, so nested failures
      // build a chain naming each function evaluated.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:aliasedLhsDef", t);
    }
  }
  public static final class Factory extends common.NodeFactory<NDef> {
    public Factory() {
      super();
    }
    @Override()
    public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PaliasedLhsDef.invoke(originCtx, children[i_sg], children[i_sl], children[i_fn], children[i_ty], children[i_alias]);
    }
    @Override()
    public final AppTypeRep getType() {
      // Curried type built from the inside out: String, Location, String, Type, String to `Def`,
      // applied to a five-argument function type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    @Override()
    public final String toString() {
      return "silver:compiler:definition:env:aliasedLhsDef";
    }
  }
  static {
    // Assigned in the last static block, after the arrays above are initialized.
    factory = new Factory();
  }
}
