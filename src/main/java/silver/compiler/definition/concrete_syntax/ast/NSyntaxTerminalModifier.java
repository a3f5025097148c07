/*
 * Describes the SyntaxTerminalModifier nonterminal at run time: per-nonterminal tables of
 * inherited and synthesized attribute names and default synthesized equations, all sized from Init
 * counts. Concrete productions extend this class and inherit the index-based lookups. The
 * nonterminal carries no annotations, so the annotation list is empty and every annotation lookup
 * fails. A nested wrapper forwards decoration and structure to an already decorated node, and the
 * Nonterminalton publishes the name and inherited-attribute list.
 */
package silver.compiler.definition.concrete_syntax.ast;

public abstract class NSyntaxTerminalModifier extends common.Node
{
  /**
   * Counts from Init fix the length of each table below; an index at or beyond them makes the
   * getters throw an array index exception.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__SyntaxTerminalModifier;
  public static final int num_syn_attrs = Init.count_syn__ON__SyntaxTerminalModifier;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One default synthesized equation slot per synthesized attribute index; unset slots stay null
   * and are returned as null by getDefaultSynthesized.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Only the uniqueness flag is passed up, since there are no annotations to store.
   */
  protected NSyntaxTerminalModifier(final boolean isUnique)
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
    // An empty list, matching getAnno, which rejects every name.
    return new String[]{};
  }
  public final Object getAnno(final String name)
  {
    // With no annotations declared, every requested name is reported as invalid, whatever its
    // value.
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);

  }
  /**
   * Lets an existing DecoratedNode appear where an undecorated SyntaxTerminalModifier is expected.
   * Decoration and structural queries are forwarded, and the per-decoration hooks refuse to run.
   */
  public static final class DecorationSiteWrapper extends NSyntaxTerminalModifier
  {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref)
    {
      // Always marked unique, and no annotations need copying, so unlike the root wrapper this
      // constructor does not inspect the wrapped node's type.
      super(true);
      this.ref = ref;
    }
    public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs)
    {
      // Both decorate overloads just re-decorate the wrapped reference with the caller's parent,
      // inherited attributes and, in the second overload, the forwarding parent.
      return ref.decorate(parent, inhs);
    }
    public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.DecoratedNode fwdParent)
    {
      return ref.decorate(parent, inhs, fwdParent);
    }
    public final common.TypeRep getType()
    {
      // Type, name, children and prodleton all come from the wrapped node's undecorated form, so
      // the wrapper reports the same structure as the node it wraps.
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
      // Child sites, locals, forwarding and synthesized lookups belong to a node being decorated
      // in its own right; the wrapper never is, so each of these throws an internal error.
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
   * Single runtime descriptor for this nonterminal, giving its fully qualified name and the same
   * occurs_inh array used by getNameOfInhAttr.
   */
  public static final common.RTTIManager.Nonterminalton<NSyntaxTerminalModifier> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxTerminalModifier>
  {
    public final String getName()
    {
      return "silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier";
    }
    public final String[] getOccursInh()
    {
      return NSyntaxTerminalModifier.occurs_inh;
    }
  }
}
