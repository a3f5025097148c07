/*
 * Gives every node of the Grammars nonterminal a common runtime shape. Attribute counts, attribute
 * names and default synthesized attributes sit in static arrays, so one table serves all
 * instances. A nested wrapper lets an already decorated node stand where an undecorated child is
 * expected: it hands decoration to the wrapped node and refuses queries that only a node under
 * decoration answers. A descriptor built when the class initializes gives the runtime the
 * nonterminal's qualified name and inherited-attribute names.
 */
package silver.compiler.driver.util;

public abstract class NGrammars extends common.Node {
  protected NGrammars(final boolean isUnique) { super(isUnique); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * Reads slot index of the shared static array, so index must lie from 0 to num_syn_attrs minus
   * one; anything else raises ArrayIndexOutOfBoundsException, and a slot never filled yields null.
   */
  public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  /**
   * No annotations exist on this nonterminal, so each call builds a new zero-length array instead
   * of sharing one.
   */
  public final String[] getAnnoNames() { return new String[0]; }
  public final Object getAnno(final String name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Both counts are read from Init once, during class initialization, and fix the lengths of the
   * three arrays below for the life of the program.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Grammars;
  public static final int num_syn_attrs = Init.count_syn__ON__Grammars;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Parallel to occurs_syn: slot i holds the fallback for the synthesized attribute named at
   * occurs_syn[i], and stays null until something stores one.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final class DecorationSiteWrapper extends NGrammars {
    public DecorationSiteWrapper(common.DecoratedNode ref) { super(true); this.ref = ref; }
    private common.DecoratedNode ref;
    /**
     * Both decorate overloads pass the caller's parent, inherited attributes and optional existing
     * forward straight to the wrapped node, so the wrapper itself is never the node being
     * decorated.
     */
    @Override public final common.DecoratedNode decorate(final common.DecoratedNode _parent, final common.Lazy[] inheritedAttributes) { return ref.decorate(_parent, inheritedAttributes); }
    @Override public final common.DecoratedNode decorate(final common.DecoratedNode _parent, final common.Lazy[] inheritedAttributes, final common.DecoratedNode existingForward) { return ref.decorate(_parent, inheritedAttributes, existingForward); }
    @Override public common.TypeRep getType() { return ref.getNode().getType(); }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override public Object getChild(final int index) { return ref.getNode().getChild(index); }
    @Override public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
    @Override public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }
    /**
     * This method and every one below throw, because decoration always goes to the wrapped node,
     * so only a misrouted call could reach them.
     */
    @Override public common.Lazy getChildDecSite(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy[] getChildInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public String getNameOfLocalAttr(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getLocal(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getLocalDecSite(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean getLocalIsForward(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy[] getLocalInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Node evalForward(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Node evalUndecorate(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getForwardInheritedAttributes(int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getSynthesized(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }
  public static final common.RTTIManager.Nonterminalton<NGrammars> nonterminalton;
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NGrammars> {
    public String getName() { return "silver:compiler:driver:util:Grammars"; }
    /**
     * Returns the shared static array itself, not a copy, so a caller's change to it is seen by
     * every node of this nonterminal.
     */
    public String[] getOccursInh() { return occurs_inh; }
  }
  static { nonterminalton = new Nonterminalton(); }
}
