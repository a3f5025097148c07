/*
 * Sets up the runtime frame shared by all nodes of the InterfaceItem nonterminal. Per-nonterminal
 * data (inherited and synthesized attribute counts, their names and default synthesized values)
 * lives in static arrays that every subclass instance reads through final getters. The nested
 * wrapper carries a decorated node into a spot typed as an undecorated one: it answers structural
 * questions from that node's tree and routes decoration to it. A descriptor created in the static
 * initializer reports the qualified name and inherited-attribute names.
 */
package silver.compiler.driver.util;

public abstract class NInterfaceItem extends common.Node {
  protected NInterfaceItem(final boolean isUnique) { super(isUnique); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * Returns whatever sits at that slot of the static table, null if nothing was stored there; an
   * index outside 0 to num_syn_attrs minus one throws ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  /**
   * A fresh empty array per call: this nonterminal declares no annotations, which is also why
   * getAnno below rejects every name.
   */
  public final String[] getAnnoNames() { return new String[0]; }
  public final Object getAnno(final String name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Taken from Init when the class first initializes; these values size the name and default
   * arrays, so the slot numbers the getters accept run from zero up to these counts.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__InterfaceItem;
  public static final int num_syn_attrs = Init.count_syn__ON__InterfaceItem;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Indexed like occurs_syn, so entry i is the default for the attribute named occurs_syn[i]; it
   * starts filled with nulls.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final class DecorationSiteWrapper extends NInterfaceItem {
    public DecorationSiteWrapper(common.DecoratedNode ref) { super(true); this.ref = ref; }
    private common.DecoratedNode ref;
    /**
     * Delegates with the same parent, inherited attributes and, in the second overload, existing
     * forward, so the result is the wrapped node's own decoration.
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
     * From here on the decoration machinery's per-node queries all throw an internal error:
     * decoration is handed to the wrapped node, so no correct path asks the wrapper.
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
  public static final common.RTTIManager.Nonterminalton<NInterfaceItem> nonterminalton;
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NInterfaceItem> {
    public String getName() { return "silver:compiler:driver:util:InterfaceItem"; }
    /**
     * Hands back the static occurs_inh array directly; writes through the returned reference
     * change the table used by every InterfaceItem node.
     */
    public String[] getOccursInh() { return occurs_inh; }
  }
  static { nonterminalton = new Nonterminalton(); }
}
