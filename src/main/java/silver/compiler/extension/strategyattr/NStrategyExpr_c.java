/*
 * Defines the abstract base for StrategyExpr_c tree nodes, which carry one annotation, a source
 * location. Attribute-count and attribute-name lookups are answered from static tables shared by
 * all subclasses. The location is stored as passed in and replaced by its demanded NLocation on
 * first access. A nested wrapper lets an already decorated node stand where a StrategyExpr_c is
 * expected, and a static Nonterminalton reports the nonterminal's name and inherited-attribute
 * names.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NStrategyExpr_c extends Node implements Alocation {
  /**
   * Taken from Init, these size occurs_inh, occurs_syn and defaultSynthesizedAttributes. Every
   * index-based lookup below reads those arrays without a bounds check of its own.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__StrategyExpr_c;
  public static final int num_syn_attrs = Init.count_syn__ON__StrategyExpr_c;
  public static final String[] occurs_inh = new String[NStrategyExpr_c.num_inh_attrs];
  public static final String[] occurs_syn = new String[NStrategyExpr_c.num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];

  protected NStrategyExpr_c(final boolean isUnique, final Object anno_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = anno_silver_core_location;
  }

  protected Object anno_silver_core_location;
  @Override
  public final NLocation getAnno_silver_core_location() {
    // Demands the stored value and writes the NLocation back, so later calls see an
    // already-evaluated value.
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return NStrategyExpr_c.num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return NStrategyExpr_c.num_syn_attrs;
  }

  @Override
  public final common.Lazy getDefaultSynthesized(final int index) {
    // Returns the slot unchanged; a slot never filled holds null.
    return NStrategyExpr_c.defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int index) {
    return NStrategyExpr_c.occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return NStrategyExpr_c.occurs_syn[index];
  }

  @Override
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name) {
    // Only the location annotation is recognised. Every other name, such as the genName that
    // StrategyExpr nodes carry, throws SilverInternalError.
    if(name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Wraps ref so it can be used as a StrategyExpr_c child. Both decorate overloads pass the
   * caller's arguments straight to ref, and type, name, children and prodleton are read from ref's
   * node.
   */
  public static final class DecorationSiteWrapper extends NStrategyExpr_c {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Reads the location from ref's node, which forces it, and marks the wrapper unique.
      super(true, ((NStrategyExpr_c)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes) {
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
     * The remaining hooks serve decoration of the node itself and all throw, because the wrapper
     * never decorates itself but hands decoration to ref.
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
   * Shared run-time type descriptor; its name string is the fully qualified nonterminal name, and
   * its inherited-attribute list is the occurs_inh array itself.
   */
  public static final RTTIManager.Nonterminalton<NStrategyExpr_c> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStrategyExpr_c> {
    @Override public String getName() { return "silver:compiler:extension:strategyattr:StrategyExpr_c"; }

    @Override public String[] getOccursInh() { return NStrategyExpr_c.occurs_inh; }
  }

}
