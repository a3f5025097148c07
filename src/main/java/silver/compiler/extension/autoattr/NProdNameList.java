/*
 * Abstract base for nodes of the ProdNameList nonterminal: it holds the location annotation and
 * answers attribute-count, attribute-name and default-synthesized queries from static arrays
 * shared by all subclasses. The location is kept as a possibly unevaluated value, forced through
 * common.Util.demand on first request and then cached in the same field. DecorationSiteWrapper
 * lets an already decorated node stand in as an undecorated one by passing decoration and
 * structural queries to it. Nonterminalton exposes the nonterminal's runtime name and its
 * inherited-attribute name table.
 */
package silver.compiler.extension.autoattr;

import common.Node;

public abstract class NProdNameList extends Node implements silver.core.Alocation {
  /**
   * Array sizes below come from these counts, so every index passed to the getters must stay below
   * them.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ProdNameList;
  public static final int num_syn_attrs = Init.count_syn__ON__ProdNameList;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Entries stay null unless assigned elsewhere; getDefaultSynthesized returns them as they are.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Holds either the value given to the constructor or, after the first getter call, the demanded
   * NLocation.
   */
  protected Object anno_silver_core_location;

  protected NProdNameList(final boolean _unique, final Object a_silver_core_location) {
    super(_unique);

    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override public final silver.core.NLocation getAnno_silver_core_location() {
    // The cast fails with ClassCastException if the demanded value is not an NLocation.
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.anno_silver_core_location);
    // Writing the result back means later calls hand the already-evaluated location to demand
    // instead of the original stored value.
    this.anno_silver_core_location = result;
    return result;
  }

  @Override public final int getNumberOfInhAttrs() { return NProdNameList.num_inh_attrs; }
  @Override public final int getNumberOfSynAttrs() { return NProdNameList.num_syn_attrs; }
  /**
   * An index at or above num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  @Override public final common.Lazy getDefaultSynthesized(final int i) { return NProdNameList.defaultSynthesizedAttributes[i]; }

  @Override public final String getNameOfInhAttr(final int index) { return NProdNameList.occurs_inh[index]; }
  @Override public final String getNameOfSynAttr(final int index) { return NProdNameList.occurs_syn[index]; }

  @Override public final String[] getAnnoNames() {
    // A new one-element array is built on each call; its name must match the string getAnno
    // accepts.
    return new String[]{/*1*/ "silver:core:location"};
  }

  @Override public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return this.getAnno_silver_core_location();
    } else {
      // Any other name, including a differently qualified one, is an error rather than a null
      // result.
      throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
    }
  }

  public static final class DecorationSiteWrapper extends NProdNameList {
    /**
     * The wrapped node's undecorated node must be an NProdNameList, or the cast throws; its
     * location is forced here, at construction, and the wrapper is marked unique.
     */
    public DecorationSiteWrapper(final common.DecoratedNode w) { super(true, ((silver.compiler.extension.autoattr.NProdNameList)w.getNode()).getAnno_silver_core_location()); this.ref = w; }
    private common.DecoratedNode ref;
    /**
     * Decorating the wrapper decorates the wrapped node again with the new context and inherited
     * attributes, so the wrapper never builds its own decorated node.
     */
    @Override public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh) {
      return this.ref.decorate(context, inh);
    }
    @Override public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh, common.DecoratedNode forwardTree) {
      return this.ref.decorate(context, inh, forwardTree);
    }
    /**
     * Type, name, children and prodleton all come from the wrapped node, so the wrapper reports
     * the same production shape.
     */
    @Override public common.TypeRep getType() { return this.ref.getNode().getType(); }
    @Override public String getName() { return this.ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
    @Override public Object getChild(final int i) { return this.ref.getNode().getChild(i); }
    @Override public Object getChildLazy(final int i) { return this.ref.getNode().getChildLazy(i); }
    @Override public common.RTTIManager.Prodleton<? extends Node> getProdleton() { return this.ref.getNode().getProdleton(); }
    /**
     * This and every remaining override throws, since these hooks are only reached when a
     * production node is decorated itself, which the delegating decorate methods avoid.
     */
    @Override public common.Lazy getChildDecSite(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy[] getChildInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public String getNameOfLocalAttr(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getLocal(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getLocalDecSite(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean getLocalIsForward(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy[] getLocalInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getForwardInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getSynthesized(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  //Nonterminalton
  public static final common.RTTIManager.Nonterminalton<NProdNameList> nonterminalton = new Nonterminalton();
  /**
   * Singleton runtime descriptor, held in the static nonterminalton field just above.
   */
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NProdNameList> {
    @Override public String getName() { return "silver:compiler:extension:autoattr:ProdNameList"; }
    /**
     * Returns the same shared array that getNameOfInhAttr reads, not a copy.
     */
    @Override public String[] getOccursInh() { return NProdNameList.occurs_inh; }
  }
}
