/*
 * Supplies the common base for nodes of the InterfaceItems nonterminal. Each instance reads the
 * same static tables, sized once from Init: attribute counts, inherited and synthesized attribute
 * names, and default synthesized values. A nested wrapper lets a node that is already decorated
 * sit where an undecorated one is wanted, forwarding decoration and structural queries to it while
 * rejecting decoration-time queries. A single descriptor made at class initialization exposes the
 * qualified name and inherited-attribute names to the runtime.
 */
package silver.compiler.driver.util;

public abstract class NInterfaceItems extends common.Node {
  protected NInterfaceItems(final boolean isUnique) { super(isUnique); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * Plain array lookup: a valid index is 0 through num_syn_attrs minus one, outside that range
   * ArrayIndexOutOfBoundsException is thrown, and an empty slot comes back as null.
   */
  public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  /**
   * InterfaceItems carries no annotations, so the name list is always empty and a new array is
   * made on each call.
   */
  public final String[] getAnnoNames() { return new String[0]; }
  public final Object getAnno(final String name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Read from Init only once, at class initialization; they fix how many slots the static arrays
   * below hold, and so the legal indexes for the getters.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__InterfaceItems;
  public static final int num_syn_attrs = Init.count_syn__ON__InterfaceItems;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Slot i pairs with the name at occurs_syn[i]; every slot is null right after allocation.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final class DecorationSiteWrapper extends NInterfaceItems {
    public DecorationSiteWrapper(common.DecoratedNode ref) { super(true); this.ref = ref; }
    private common.DecoratedNode ref;
    /**
     * Both overloads forward their arguments unchanged to the wrapped node, so decorating the
     * wrapper yields that node's decoration, not a new one for the wrapper.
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
     * These overrides and all that follow raise an internal error: because decoration is routed to
     * the wrapped node, the machinery should never query the wrapper for children, locals,
     * forwards or synthesized values.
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
  public static final common.RTTIManager.Nonterminalton<NInterfaceItems> nonterminalton;
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NInterfaceItems> {
    public String getName() { return "silver:compiler:driver:util:InterfaceItems"; }
    /**
     * The array returned is the shared static field, not a copy, so changes a caller makes reach
     * every InterfaceItems node.
     */
    public String[] getOccursInh() { return occurs_inh; }
  }
  static { nonterminalton = new Nonterminalton(); }
}
