/*
 * Defines the abstract base for StrategyExpr tree nodes, which hold two annotations: a generated
 * name and a source location. Attribute-count and attribute-name queries are answered from static
 * tables shared by every subclass. Each annotation field starts as whatever the constructor
 * receives and is replaced by its demanded value on first read. A nested wrapper stands in for an
 * already decorated node, forwarding decoration and structural queries to it and refusing
 * everything else. A static Nonterminalton exposes the nonterminal's name and inherited-attribute
 * names at run time.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NStrategyExpr extends Node implements AgenName, Alocation {
  /**
   * Counts come from Init and size the three static arrays below. Any index passed to the lookup
   * methods must lie in 0..count-1, or an ArrayIndexOutOfBoundsException is thrown.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__StrategyExpr;
  public static final int num_syn_attrs = Init.count_syn__ON__StrategyExpr;
  public static final String[] occurs_inh = new String[NStrategyExpr.num_inh_attrs];
  public static final String[] occurs_syn = new String[NStrategyExpr.num_syn_attrs];
  /**
   * Indexed by synthesized-attribute number; getDefaultSynthesized returns the entry as is, which
   * is null for any slot never assigned.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];

  protected NStrategyExpr(final boolean isUnique, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    super(isUnique);
    this.anno_silver_compiler_extension_strategyattr_genName = anno_silver_compiler_extension_strategyattr_genName;
    this.anno_silver_core_location = anno_silver_core_location;
  }

  protected Object anno_silver_compiler_extension_strategyattr_genName;
  @Override
  public final StringCatter getAnno_silver_compiler_extension_strategyattr_genName() {
    // The field may hold an unevaluated value. After demanding it, the result is written back, so
    // later calls demand an already-evaluated StringCatter.
    StringCatter result = (StringCatter)Util.demand(anno_silver_compiler_extension_strategyattr_genName);
    anno_silver_compiler_extension_strategyattr_genName = result;
    return result;
  }

  protected Object anno_silver_core_location;
  @Override
  public final NLocation getAnno_silver_core_location() {
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return NStrategyExpr.num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return NStrategyExpr.num_syn_attrs;
  }

  @Override
  public final common.Lazy getDefaultSynthesized(final int index) {
    return NStrategyExpr.defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int index) {
    return NStrategyExpr.occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return NStrategyExpr.occurs_syn[index];
  }

  @Override
  public final String[] getAnnoNames() {
    // Names are listed in the same order getAnno tests them, and a fresh array is returned on each
    // call.
    return new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name) {
    if(name.equals("silver:compiler:extension:strategyattr:genName")) return this.getAnno_silver_compiler_extension_strategyattr_genName();
    if(name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    // Any other name lands here; a null name fails earlier with a NullPointerException from
    // name.equals.
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Presents an existing DecoratedNode as a StrategyExpr node. Decoration is handed to ref with
   * the caller's parent and inherited attributes, structural queries read ref's node, and all
   * per-node evaluation hooks throw.
   */
  public static final class DecorationSiteWrapper extends NStrategyExpr {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Passes true for isUnique and copies both annotations by calling the getters on ref's node,
      // which forces them at construction time.
      super(true, ((NStrategyExpr)ref.getNode()).getAnno_silver_compiler_extension_strategyattr_genName(), ((NStrategyExpr)ref.getNode()).getAnno_silver_core_location());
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
     * From here down every method throws SilverInternalError, since decoration goes through ref
     * instead of this object.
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
   * Single shared instance used for run-time type information; getOccursInh returns the static
   * occurs_inh array itself, not a copy.
   */
  public static final RTTIManager.Nonterminalton<NStrategyExpr> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStrategyExpr> {
    @Override public String getName() { return "silver:compiler:extension:strategyattr:StrategyExpr"; }

    @Override public String[] getOccursInh() { return NStrategyExpr.occurs_inh; }
  }

}
