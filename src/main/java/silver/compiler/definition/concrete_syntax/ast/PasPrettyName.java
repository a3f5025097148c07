/*
 * Turns a regex into an optional display string. invoke builds a one-child node holding the regex,
 * decorates it, and reads the child's lazy asLiteral synthesized attribute. It then maps a quoting
 * lambda over that Maybe through the Maybe functor instance. The static tables describe the single
 * child and the local attributes for the decoration machinery, and Factory lets the function be
 * called as a first-class value of type Regex to Maybe String.
 */
package silver.compiler.definition.concrete_syntax.ast;

public final class PasPrettyName extends common.FunctionNode
{
  /**
   * Index of the only child, used both in getChild and when reading the child's synthesized
   * attribute.
   */
  public static final int i_r = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_asPrettyName;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * The child's entry is -1, and the local entries are left at zero.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static
  {
    // Child 0 is a Regex, so its inherited-attribute slots are sized from the Regex count.
    childInheritedAttributes[0] = new common.Lazy[silver.regex.NRegex.num_inh_attrs];
  }
  public PasPrettyName(final Object r)
  {
    super();
    this.child_r = r;
  }
  public final silver.regex.NRegex getChild_r()
  {
    // Forces the stored child and keeps the result, so a thunk passed to the constructor is
    // evaluated at most once here; the cast requires a Regex.
    final silver.regex.NRegex result = (silver.regex.NRegex)common.Util.demand(this.child_r);
    this.child_r = result;
    return result;

  }
  private Object child_r;
  public Object getChild(final int index)
  {
    switch (index)
    {
    case 0: return getChild_r();
    // Any index other than 0 yields null rather than an error.
    default: return null;
    }

  }
  public Object getChildLazy(final int index)
  {
    switch (index)
    {
    case 0: return this.child_r;
    default: return null;
    }

  }
  public common.Lazy getChildDecSite(final int index)
  {
    switch (index)
    {
    // No child has a decoration site, so every index returns null.
    default: return null;
    }

  }
  public final int getNumberOfChildren()
  {
    return 1;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key)
  {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key)
  {
    return childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key)
  {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key)
  {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs()
  {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index)
  {
    return occurs_local[index];
  }
  public String getName()
  {
    return "silver:compiler:definition:concrete_syntax:ast:asPrettyName";
  }
  public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object r)
  {
    try
    {
    // Decoration is needed so the child's synthesized attribute can be requested below; the
    // attribute is passed lazily, so the regex is only analysed when the map demands it.
    final common.DecoratedNode context = new PasPrettyName(r).decorate(originCtx);
    // Wraps the regex's literal text, if it has one, in single quotes
    return (silver.core.NMaybe)new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<common.StringCatter>()
      {
        public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs)
        {
          // Builds the quoted text as "'" appended to (argument appended to "'"), with the inner
          // parts thunked; for literal text abc the result is 'abc', and a Maybe with no value
          // stays without one.
          return (common.StringCatter)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("'"), new common.Thunk<>(new common.Thunk.Evaluable<Object>()
            {
              public final Object eval()
              {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>()
                  {
                    public final Object eval()
                    {
                      return common.Util.demandIndex(lambdaArgs, 0);
                    }
                  }), new common.StringCatter("'")}, null);
              }
            })}, null);
        }
        public final common.TypeRep getType()
        {
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
        }
        public final String toString()
        {
          return "lambda at silver:compiler:definition:concrete_syntax:ast:PrettyNames.sv:6:13";
        }
      }, context.childDecoratedSynthesizedLazy(i_r, silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex)}, null);
    }
    catch (final Throwable t)
    {
      // Any failure inside, including a bad cast of the child, is rethrown wrapped with the
      // function's name for tracing.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:asPrettyName", t);
    }
  }
  public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.core.NMaybe>
  {
    public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations)
    {
      // Only children[0] is used; annotations are ignored since the function takes none.
      return PasPrettyName.invoke(originCtx, children[0]);
    }
    public final common.AppTypeRep getType()
    {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:regex:Regex")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
    }
    public final String toString()
    {
      return "silver:compiler:definition:concrete_syntax:ast:asPrettyName";
    }
  }
}
