/*
 * Describes the SyntaxRoot nonterminal at run time: its attribute tables, its two annotations
 * (source grammar and location) and the lookups a decorated node uses to reach them. Concrete root
 * nodes extend this class and pass both annotations to the constructor, possibly unevaluated. The
 * getters force them on first read. A nested wrapper lets an already decorated node stand where a
 * SyntaxRoot is expected, and the Nonterminalton exposes the nonterminal's name and
 * inherited-attribute list for runtime type queries.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NLocation;

public abstract class NSyntaxRoot extends common.Node implements silver.compiler.definition.env.AsourceGrammar, silver.core.Alocation
{
  /**
   * Both counts come from Init and size every table below, so an index passed to the index-based
   * getters must be below the matching count or the array access throws.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SyntaxRoot;
  public static final int num_syn_attrs = Init.count_syn__ON__SyntaxRoot;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One default synthesized equation slot per synthesized attribute index; getDefaultSynthesized
   * hands back a slot as it is, so a slot that was never set yields null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Annotations are stored as given and may still be unevaluated; they are only forced when first
   * read through their getters.
   */
  protected NSyntaxRoot(final boolean isUnique, final Object sourceGrammar, final Object location)
  {
    super(isUnique);
    this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
    this.anno_silver_core_location = location;
  }
  public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar()
  {
    // Forcing the stored object and writing the result back means later reads return the resolved
    // value; the cast fails if the annotation does not evaluate to a StringCatter.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(this.anno_silver_compiler_definition_env_sourceGrammar);
    this.anno_silver_compiler_definition_env_sourceGrammar = result;
    return result;

  }
  protected Object anno_silver_compiler_definition_env_sourceGrammar;
  public final NLocation getAnno_silver_core_location()
  {
    // Same force-and-store pattern as the source grammar getter, here expecting an NLocation.
    final NLocation result = (NLocation)common.Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = result;
    return result;

  }
  protected Object anno_silver_core_location;
  public final int getNumberOfInhAttrs()
  {
    return num_inh_attrs;
  }
  public final int getNumberOfSynAttrs()
  {
    return num_syn_attrs;
  }
  public final common.Lazy getDefaultSynthesized(final int index)
  {
    return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index)
  {
    return occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index)
  {
    return occurs_syn[index];
  }
  public final String[] getAnnoNames()
  {
    // A fresh array on every call, listing the fully qualified names in the same order getAnno
    // tests them.
    return new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
  }
  public final Object getAnno(final String name)
  {
    // Matching is exact string equality, so any other spelling, including a short form without the
    // grammar prefix, falls through to the internal error.
    if (name.equals("silver:compiler:definition:env:sourceGrammar"))
    {
    return getAnno_silver_compiler_definition_env_sourceGrammar();

    }
    if (name.equals("silver:core:location"))
    {
    return getAnno_silver_core_location();

    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);

  }
  /**
   * Stands in for an already decorated SyntaxRoot. Decoration requests go to the wrapped
   * DecoratedNode and structural queries go to its undecorated node, while the hooks a node needs
   * during its own decoration throw instead.
   */
  public static final class DecorationSiteWrapper extends NSyntaxRoot
  {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref)
    {
      // Annotations are copied from the wrapped node at construction, which forces them; the
      // wrapped node must be an NSyntaxRoot or the casts throw ClassCastException.
      super(true, ((NSyntaxRoot)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NSyntaxRoot)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs)
    {
      // Re-decoration is delegated entirely to the wrapped reference, so the wrapper contributes
      // no attributes of its own.
      return ref.decorate(parent, inhs);
    }
    public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.DecoratedNode fwdParent)
    {
      return ref.decorate(parent, inhs, fwdParent);
    }
    public final common.TypeRep getType()
    {
      return ref.getNode().getType();
    }
    public final String getName()
    {
      return ref.getNode().getName();
    }
    public final int getNumberOfChildren()
    {
      return ref.getNode().getNumberOfChildren();
    }
    public final Object getChild(final int child)
    {
      return ref.getNode().getChild(child);
    }
    public final Object getChildLazy(final int child)
    {
      return ref.getNode().getChildLazy(child);
    }
    public final common.RTTIManager.Prodleton<? extends common.Node> getProdleton()
    {
      return ref.getNode().getProdleton();
    }
    public final common.Lazy getChildDecSite(final int child)
    {
      // From here on every accessor is per-decoration detail that a wrapper never supplies, so
      // each call fails with an internal error instead of returning a value.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final common.Lazy[] getChildInheritedAttributes(final int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final int getNumberOfLocalAttrs()
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final String getNameOfLocalAttr(final int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final common.Lazy getLocal(final int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final common.Lazy getLocalDecSite(final int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean getLocalIsForward(final int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final common.Lazy[] getLocalInheritedAttributes(final int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean hasForward()
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final common.Node evalForward(final common.DecoratedNode context)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final common.Node evalUndecorate(final common.DecoratedNode context)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final common.Lazy getForwardInheritedAttributes(final int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final common.Lazy getSynthesized(final int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }
  /**
   * Runtime type information for this nonterminal; getOccursInh returns the shared occurs_inh
   * array itself, so changes to one are visible through the other.
   */
  public static final common.RTTIManager.Nonterminalton<NSyntaxRoot> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxRoot>
  {
    public final String getName()
    {
      return "silver:compiler:definition:concrete_syntax:ast:SyntaxRoot";
    }
    public final String[] getOccursInh()
    {
      return NSyntaxRoot.occurs_inh;
    }
  }
}
