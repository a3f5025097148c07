/*
 * Provides the abstract base for runtime nodes of the FlowDef nonterminal. It keeps static tables
 * shared by all its productions: the inherited-attribute names, the synthesized-attribute names
 * and the default synthesized equations, each sized from counts in Init. The Node queries for
 * counts, names and defaults are answered straight from those tables. DecorationSiteWrapper lets
 * an already decorated node stand in where a FlowDef is expected, and Nonterminalton reports the
 * nonterminal's name and inherited-attribute names for runtime type information.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NFlowDef extends Node {
  public static final int num_inh_attrs = Init.count_inh__ON__FlowDef;
  public static final int num_syn_attrs = Init.count_syn__ON__FlowDef;
  /**
   * Indexed by inherited-attribute number; getNameOfInhAttr and Nonterminalton.getOccursInh both
   * read this same array.
   */
  public static final String[] occurs_inh = new String[NFlowDef.num_inh_attrs];
  public static final String[] occurs_syn = new String[NFlowDef.num_syn_attrs];
  /**
   * Shared by every FlowDef production; getDefaultSynthesized indexes it directly, so an index at
   * or past num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  protected NFlowDef(final boolean isUnique) {
    super(isUnique);
  }
  public final int getNumberOfInhAttrs() {
    return NFlowDef.num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return NFlowDef.num_syn_attrs;
  }
  public final Lazy getDefaultSynthesized(final int index) {
    return NFlowDef.defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index) {
    return NFlowDef.occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return NFlowDef.occurs_syn[index];
  }
  /**
   * FlowDef carries no annotations, so this is always empty, and getAnno below throws for every
   * name.
   */
  public final String[] getAnnoNames() {
    return new String[0];
    
  }
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Wraps an existing DecoratedNode so it can be supplied where an undecorated FlowDef is
   * expected. Decoration and structural queries go to the wrapped node, while members that only
   * make sense when decorating the wrapper itself throw SilverInternalError.
   */
  public static final class DecorationSiteWrapper extends NFlowDef {
    private DecoratedNode ref;
    /**
     * The wrapper is always created with isUnique true, whatever the wrapped node is.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true);
      this.ref = ref;
    }
    /**
     * Hands the parent and inherited attributes to the wrapped node, so decoration reuses that
     * node instead of creating a new one.
     */
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
      return this.ref.decorate(parent, inhs);
    }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent) {
      return this.ref.decorate(parent, inhs, fwdParent);
    }
    /**
     * Type, name, children and prodleton all come from the node under ref, so the wrapper reports
     * the wrapped production.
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
     * From here on, each member throws; these are only needed to decorate a node directly, and a
     * wrapper is never decorated that way.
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
   * Single shared instance returned wherever the FlowDef nonterminal's runtime type information is
   * needed.
   */
  public static final RTTIManager.Nonterminalton<NFlowDef> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowDef> {
    public String getName() {
      return "silver:compiler:definition:flow:ast:FlowDef";
    }
    public String[] getOccursInh() {
      return NFlowDef.occurs_inh;
    }
  }
}
