/*
 * Serves as the abstract base for runtime nodes of the FlowDefs nonterminal. Static tables are
 * shared by every FlowDefs production: inherited-attribute names, synthesized-attribute names and
 * default synthesized equations, all sized from counts that Init holds. The Node methods for
 * attribute counts, names and defaults read those arrays directly. The nested
 * DecorationSiteWrapper passes decoration through to an existing DecoratedNode, and the
 * Nonterminalton singleton exposes the nonterminal name and its inherited-attribute names.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NFlowDefs extends Node {
  public static final int num_inh_attrs = Init.count_inh__ON__FlowDefs;
  public static final int num_syn_attrs = Init.count_syn__ON__FlowDefs;
  /**
   * Slot i names inherited attribute i; getNameOfInhAttr and the Nonterminalton's getOccursInh
   * return entries from this same array.
   */
  public static final String[] occurs_inh = new String[NFlowDefs.num_inh_attrs];
  public static final String[] occurs_syn = new String[NFlowDefs.num_syn_attrs];
  /**
   * Indexed by synthesized-attribute number for all FlowDefs productions; an index of
   * num_syn_attrs or more makes getDefaultSynthesized throw ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NFlowDefs.num_syn_attrs];
  protected NFlowDefs(final boolean isUnique) {
    super(isUnique);
  }
  public final int getNumberOfInhAttrs() {
    return NFlowDefs.num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return NFlowDefs.num_syn_attrs;
  }
  public final Lazy getDefaultSynthesized(final int index) {
    return NFlowDefs.defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index) {
    return NFlowDefs.occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return NFlowDefs.occurs_syn[index];
  }
  /**
   * FlowDefs has no annotations, so the list is empty, and getAnno throws SilverInternalError for
   * any name it is given.
   */
  public final String[] getAnnoNames() {
    return new String[0];
    
  }
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Lets a node that is already decorated be supplied in place of an undecorated FlowDefs. Calls
   * to decorate and structural queries pass through to ref, while every decoration-time member
   * throws SilverInternalError.
   */
  public static final class DecorationSiteWrapper extends NFlowDefs {
    private DecoratedNode ref;
    /**
     * Always marked unique by passing true to the base constructor.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    /**
     * Both decorate overloads delegate to ref, so the existing decoration receives the new parent,
     * the inherited attributes and, in the second overload, fwdParent.
     */
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
      return this.ref.decorate(parent, inhs);
    }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent) {
      return this.ref.decorate(parent, inhs, fwdParent);
    }
    /**
     * These queries go through ref.getNode(), so the answers describe the wrapped production
     * rather than the wrapper.
     */
    public TypeRep getType() {
      return this.ref.getNode().getType();
    }
    public String getName() {
      return this.ref.getNode().getName();
    }
    public int getNumberOfChildren() {
      return this.ref.getNode().getNumberOfChildren();
    }
    public Object getChild(final int child) {
      return this.ref.getNode().getChild(child);
    }
    public Object getChildLazy(final int child) {
      return this.ref.getNode().getChildLazy(child);
    }
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return this.ref.getNode().getProdleton();
    }
    /**
     * The remaining members throw, because these are consulted only when a node is decorated
     * directly, and that never applies to a wrapper.
     */
    public Lazy getChildDecSite(final int child) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[] getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public String getNameOfLocalAttr(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy getLocal(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy getLocalDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[] getLocalInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Node evalUndecorate(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }
  /**
   * The single Nonterminalton instance used for FlowDefs runtime type information.
   */
  public static final RTTIManager.Nonterminalton<NFlowDefs> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowDefs> {
    public String getName() {
      return "silver:compiler:definition:flow:ast:FlowDefs";
    }
    public String[] getOccursInh() {
      return NFlowDefs.occurs_inh;
    }
  }
}
