/*
 * Provides the abstract base for runtime nodes of the FlowVertex nonterminal. It keeps static
 * arrays shared by every FlowVertex production: inherited-attribute names, synthesized-attribute
 * names and default synthesized equations, each sized by a count from Init. The attribute count
 * and name queries, along with getDefaultSynthesized, index those arrays with no further lookup.
 * DecorationSiteWrapper lets an already decorated node be passed where a FlowVertex is expected,
 * and Nonterminalton gives the nonterminal's name and inherited-attribute names.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NFlowVertex extends Node {
  public static final int num_inh_attrs = Init.count_inh__ON__FlowVertex;
  public static final int num_syn_attrs = Init.count_syn__ON__FlowVertex;
  /**
   * Maps each inherited-attribute index to its name; getNameOfInhAttr and
   * Nonterminalton.getOccursInh share this array.
   */
  public static final String[] occurs_inh = new String[NFlowVertex.num_inh_attrs];
  public static final String[] occurs_syn = new String[NFlowVertex.num_syn_attrs];
  /**
   * One slot per synthesized attribute, shared across FlowVertex productions;
   * getDefaultSynthesized reads it unchecked, so an out-of-range index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NFlowVertex.num_syn_attrs];
  
  
  /**
   * Passes the uniqueness flag straight to Node; DecorationSiteWrapper always passes true here.
   */
  protected NFlowVertex(final boolean isUnique) {
    super(isUnique);
    
  }
  public final int getNumberOfInhAttrs() {
    return NFlowVertex.num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return NFlowVertex.num_syn_attrs;
  }
  public final Lazy getDefaultSynthesized(final int index) {
    return NFlowVertex.defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index) {
    return NFlowVertex.occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return NFlowVertex.occurs_syn[index];
  }
  /**
   * FlowVertex declares no annotations, so this returns an empty array, and getAnno rejects every
   * name by throwing.
   */
  public final String[] getAnnoNames() {
    return new String[0];
    
  }
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Stands in for an existing DecoratedNode wherever a FlowVertex is needed. Calls to decorate and
   * structural queries go to ref, while the members used only to decorate a node directly throw
   * SilverInternalError.
   */
  public static final class DecorationSiteWrapper extends NFlowVertex {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    /**
     * Decoration is forwarded to ref, so the given parent and inherited attributes attach to the
     * existing decorated node instead of a new one.
     */
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
      return this.ref.decorate(parent, inhs);
    }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent) {
      return this.ref.decorate(parent, inhs, fwdParent);
    }
    /**
     * Answers about type, name, children and prodleton come from ref.getNode(), describing the
     * wrapped production.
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
     * Each member from here on throws, because these are consulted only when a node is decorated
     * directly, which a wrapper never is.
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
   * The one shared Nonterminalton for FlowVertex; it reports the nonterminal name and the
   * inherited-attribute name table.
   */
  public static final RTTIManager.Nonterminalton<NFlowVertex> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowVertex> {
    public String getName() {
      return "silver:compiler:definition:flow:ast:FlowVertex";
    }
    public String[] getOccursInh() {
      return NFlowVertex.occurs_inh;
    }
  }
}
