/*
 * Describes the SyntaxTerminalModifiers nonterminal at run time: Init counts size its inherited
 * and synthesized attribute name tables and its default synthesized equations. Concrete
 * productions extend this class and reach those tables through shared index-based getters. The
 * nonterminal has no annotations, so annotation lookups always fail. A nested wrapper delegates to
 * an already decorated node, and the Nonterminalton exposes the nonterminal's name and
 * inherited-attribute list to runtime type checks.
 */
package silver.compiler.definition.concrete_syntax.ast;

public abstract class NSyntaxTerminalModifiers extends common.Node
{
  /**
   * Table lengths below are fixed by these counts; out-of-range indexes to the getters throw.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SyntaxTerminalModifiers;
  public static final int num_syn_attrs = Init.count_syn__ON__SyntaxTerminalModifiers;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Default synthesized equations, indexed like occurs_syn; a slot nobody set comes back as null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * No annotation fields exist, so construction only records uniqueness.
   */
  protected NSyntaxTerminalModifiers(final boolean isUnique)
  {
    super(isUnique);
    
  }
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
    // Empty because the nonterminal declares no annotations; getAnno agrees by rejecting any name.
    return new String[]{};
  }
  public final Object getAnno(final String name)
  {
    // Every name is invalid here, so callers must check getAnnoNames before asking.
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);

  }
  /**
   * Wraps a DecoratedNode so it can be passed as an undecorated SyntaxTerminalModifiers.
   * Decoration is redirected to the wrapped reference, structural queries read the wrapped node,
   * and everything else throws.
   */
  public static final class DecorationSiteWrapper extends NSyntaxTerminalModifiers
  {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref)
    {
      // Uniqueness is always true for the wrapper, and with no annotations the wrapped node is
      // stored without any cast.
      super(true);
      this.ref = ref;
    }
    public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs)
    {
      // Decoration goes straight to the wrapped reference, so decorating the wrapper yields
      // whatever the wrapped node yields for the same parent and inherited attributes.
      return ref.decorate(parent, inhs);
    }
    public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.DecoratedNode fwdParent)
    {
      return ref.decorate(parent, inhs, fwdParent);
    }
    public final common.TypeRep getType()
    {
      // Structure is read from the wrapped node's undecorated form, keeping type, name, child
      // count and children identical to the original.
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
      // A wrapper is never decorated as itself, so every hook below, from child sites through
      // locals, forwarding and synthesized attributes, throws an internal error.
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
   * Runtime descriptor whose getOccursInh returns the class's own occurs_inh array, not a copy.
   */
  public static final common.RTTIManager.Nonterminalton<NSyntaxTerminalModifiers> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxTerminalModifiers>
  {
    public final String getName()
    {
      return "silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers";
    }
    public final String[] getOccursInh()
    {
      return NSyntaxTerminalModifiers.occurs_inh;
    }
  }
}
