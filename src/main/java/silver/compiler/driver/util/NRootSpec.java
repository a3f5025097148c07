/*
 * Forms the base of every RootSpec node at runtime. The number of inherited and synthesized
 * attributes, their names and the default synthesized values are held once per nonterminal in
 * static arrays sized from Init, and instances reach them through final getters. A nested wrapper
 * places a decorated node where an undecorated child belongs, passing decoration and tree-shape
 * queries on to it and rejecting the rest. A descriptor built in the static initializer supplies
 * the qualified name and inherited-attribute names.
 */
package silver.compiler.driver.util;

public abstract class NRootSpec extends common.Node {
  protected NRootSpec(final boolean isUnique) { super(isUnique); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * Indexes the shared static array directly: indexes from 0 to num_syn_attrs minus one are valid,
   * others throw ArrayIndexOutOfBoundsException, and a slot left unset returns null.
   */
  public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  /**
   * RootSpec declares no annotations, so callers get an empty list, built anew on every call, and
   * getAnno refuses any name.
   */
  public final String[] getAnnoNames() { return new String[0]; }
  public final Object getAnno(final String name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Both values come from Init once, when the class initializes, and set the fixed lengths of the
   * three static arrays, which bounds every index accepted above.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__RootSpec;
  public static final int num_syn_attrs = Init.count_syn__ON__RootSpec;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Lines up with occurs_syn by position: entry i is the default for the synthesized attribute
   * named there, initially null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final class DecorationSiteWrapper extends NRootSpec {
    public DecorationSiteWrapper(common.DecoratedNode ref) { super(true); this.ref = ref; }
    private common.DecoratedNode ref;
    /**
     * Decoration passes straight through with the same parent, inherited attributes and optional
     * forward, so the decorated result belongs to the wrapped node.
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
     * Every override from here to the end of the wrapper throws an internal error, since
     * decoration is always sent to the wrapped node and these per-node queries have no meaning for
     * the wrapper.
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
  public static final common.RTTIManager.Nonterminalton<NRootSpec> nonterminalton;
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRootSpec> {
    public String getName() { return "silver:compiler:driver:util:RootSpec"; }
    /**
     * Gives out the static occurs_inh array itself, so editing the returned array alters the names
     * seen by every RootSpec node.
     */
    public String[] getOccursInh() { return occurs_inh; }
  }
  static { nonterminalton = new Nonterminalton(); }
}
