/*
 * Defines the abstract base for StrategyExprs tree nodes, a nonterminal with no annotations. Its
 * attribute counts and names come from static tables shared by all subclasses. Annotation queries
 * report an empty list and reject every name. A nested wrapper stands in for an already decorated
 * node, and a static Nonterminalton gives the nonterminal's name and inherited-attribute names.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NStrategyExprs extends Node {
  /**
   * Both counts come from Init and fix the length of the arrays below; lookups by index outside
   * 0..count-1 throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__StrategyExprs;
  public static final int num_syn_attrs = Init.count_syn__ON__StrategyExprs;
  public static final String[] occurs_inh = new String[NStrategyExprs.num_inh_attrs];
  public static final String[] occurs_syn = new String[NStrategyExprs.num_syn_attrs];
  /**
   * One default per synthesized attribute, looked up by getDefaultSynthesized; unset slots are
   * null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyExprs.num_syn_attrs];

  protected NStrategyExprs(final boolean isUnique) {
    super(isUnique);
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return NStrategyExprs.num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return NStrategyExprs.num_syn_attrs;
  }

  @Override
  public final common.Lazy getDefaultSynthesized(final int index) {
    return NStrategyExprs.defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int index) {
    return NStrategyExprs.occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return NStrategyExprs.occurs_syn[index];
  }

  @Override
  public final String[] getAnnoNames() {
    // No annotations occur on this nonterminal, so the list is empty and getAnno has nothing to
    // match.
    return new String[]{};
  }

  @Override
  public final Object getAnno(final String name) {
    // Throws for every name, including null, since there is no comparison before the throw.
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Forwards both decorate overloads to ref with the caller's parent, inherited attributes and
   * forward parent. It answers type, name, children and prodleton from ref's node.
   */
  public static final class DecorationSiteWrapper extends NStrategyExprs {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // With no annotations to copy, only isUnique is set, to true.
      super(true);
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes) {
      // Returns ref's own decoration result, so the DecoratedNode handed back is whatever
      // ref.decorate yields rather than one built from this wrapper.
      return ref.decorate(parent, inheritedAttributes);
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, DecoratedNode forwardParent) {
      return ref.decorate(parent, inheritedAttributes, forwardParent);
    }

    @Override
    public TypeRep getType() { return ref.getNode().getType(); }

    @Override
    public String getName() { return ref.getNode().getName(); }

    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }

    @Override
    public Object getChild(int index) { return ref.getNode().getChild(index); }

    @Override
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }

    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * Each hook from here on throws SilverInternalError because this wrapper is never itself
     * decorated; callers reach ref's decoration through decorate.
     */
    @Override
    public Lazy getChildDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getChildInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public String getNameOfLocalAttr(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getLocal(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getLocalDecSite(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy[] getLocalInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getForwardInheritedAttributes(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public Lazy getSynthesized(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  /**
   * Shared run-time descriptor for StrategyExprs. getOccursInh hands out the static occurs_inh
   * array itself, so a change made through it is seen by every node of this type.
   */
  public static final RTTIManager.Nonterminalton<NStrategyExprs> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStrategyExprs> {
    @Override public String getName() { return "silver:compiler:extension:strategyattr:StrategyExprs"; }

    @Override public String[] getOccursInh() { return NStrategyExprs.occurs_inh; }
  }

}
