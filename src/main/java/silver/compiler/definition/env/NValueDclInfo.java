/*
 * Abstract base node for a nonterminal that carries two annotations, a grammar name and a source
 * location. Each annotation is stored as a possibly unevaluated value, forced on first read and
 * then cached in place. The attribute counts come from `Init` and size static arrays of attribute
 * names and default synthesized attributes, which all instances share. `DecorationSiteWrapper`
 * stands in for an already decorated node: it redirects decoration and structural queries to that
 * node and throws on every per-decoration hook. `Nonterminalton` exposes the name and
 * inherited-attribute names for runtime type queries.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;

import silver.core.NLocation;

public abstract class NValueDclInfo extends common.Node implements AsourceGrammar, AsourceLocation {
  /**
   * Both counts are read from `Init` while this class initializes, and the three arrays below are
   * sized from them, so those `Init` fields must already hold their final values at that point.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ValueDclInfo, num_syn_attrs = Init.count_syn__ON__ValueDclInfo;
  /**
   * Entries start as null; the index-based getters below return whatever entry sits at the index,
   * and an index outside the count throws `ArrayIndexOutOfBoundsException`.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs], occurs_syn = new String[num_syn_attrs];
  /**
   * Static and shared by every instance and subclass, so a default stored here applies to all
   * `ValueDclInfo` nodes.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Holds either a thunk or the already forced `StringCatter`; the getter below overwrites it with
   * the forced value.
   */
  protected Object anno_silver_compiler_definition_env_sourceGrammar;
  protected Object anno_silver_compiler_definition_env_sourceLocation;
  protected NValueDclInfo(final boolean isUnique, Object sourceGrammar, Object sourceLocation) {
    super(isUnique);
    this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
    this.anno_silver_compiler_definition_env_sourceLocation = sourceLocation;
  }
  @Override()
  public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
    // `demand` forces the stored value, and storing the result back means later calls skip
    // evaluation; the cast throws `ClassCastException` if the value is not a `StringCatter`.
    StringCatter result = (StringCatter)common.Util.demand(this.anno_silver_compiler_definition_env_sourceGrammar);
    this.anno_silver_compiler_definition_env_sourceGrammar = result;
    return result;
  }
  @Override()
  public final NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
    NLocation result = (NLocation)common.Util.demand(this.anno_silver_compiler_definition_env_sourceLocation);
    this.anno_silver_compiler_definition_env_sourceLocation = result;
    return result;
  }
  @Override()
  public final int getNumberOfInhAttrs() {
    return NValueDclInfo.num_inh_attrs;
  }
  @Override()
  public final int getNumberOfSynAttrs() {
    return NValueDclInfo.num_syn_attrs;
  }
  @Override()
  public final Lazy getDefaultSynthesized(final int index) {
    return NValueDclInfo.defaultSynthesizedAttributes[index];
  }
  @Override()
  public final String getNameOfInhAttr(final int index) {
    return NValueDclInfo.occurs_inh[index];
  }
  @Override()
  public final String getNameOfSynAttr(final int index) {
    return NValueDclInfo.occurs_syn[index];
  }
  @Override()
  public final String[] getAnnoNames() {
    // A new array is built on every call, and its names are the same strings that `getAnno`
    // compares against.
    return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
  }
  @Override()
  public final Object getAnno(final String name) {
    if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
      return getAnno_silver_compiler_definition_env_sourceGrammar();
    }
    if (name.equals("silver:compiler:definition:env:sourceLocation")) {
      return getAnno_silver_compiler_definition_env_sourceLocation();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  public static final class DecorationSiteWrapper extends NValueDclInfo {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Calling both getters on the wrapped node forces its two annotations at construction time;
      // the cast fails if `ref.getNode()` is not a `NValueDclInfo`.
      super(true, ((NValueDclInfo)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NValueDclInfo)ref.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
      this.ref = ref;
    }
    @Override()
    public final common.DecoratedNode decorate(final DecoratedNode context, final Lazy[] inh) {
      // Decorating the wrapper decorates the wrapped node again with the new context and inherited
      // attributes, so the wrapper itself never becomes the decorated node.
      return this.ref.decorate(context, inh);
    }
    @Override()
    public final common.DecoratedNode decorate(final DecoratedNode context, final Lazy[] inh, common.DecoratedNode fwrd) {
      return this.ref.decorate(context, inh, fwrd);
    }
    @Override()
    public final TypeRep getType() {
      // Type, name and children all come from the wrapped node's undecorated node, so the wrapper
      // reports the same structure as the node it wraps.
      return this.ref.getNode().getType();
    }
    @Override()
    public final String getName() {
      return this.ref.getNode().getName();
    }
    @Override()
    public final int getNumberOfChildren() {
      return this.ref.getNode().getNumberOfChildren();
    }
    @Override()
    public final Object getChild(final int index) {
      return this.ref.getNode().getChild(index);
    }
    @Override()
    public final Object getChildLazy(final int index) {
      return this.ref.getNode().getChildLazy(index);
    }
    @Override()
    public final RTTIManager.Prodleton<? extends common.Node> getProdleton() {
      return this.ref.getNode().getProdleton();
    }
    @Override()
    public final Lazy getChildDecSite(final int index) {
      // Because `decorate` is redirected, the hooks from here on are never meant to be reached;
      // each one throws `SilverInternalError` instead of returning a value.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final Lazy[] getChildInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final String getNameOfLocalAttr(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final Lazy getLocal(final int key) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final Lazy getLocalDecSite(final int key) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final boolean getLocalIsForward(final int key) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final Lazy[] getLocalInheritedAttributes(final int key) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final Node evalForward(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final Node evalUndecorate(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final Lazy getForwardInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override()
    public final Lazy getSynthesized(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }
  /**
   * Single shared instance used for runtime type information about this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NValueDclInfo> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NValueDclInfo> {
    @Override()
    public final String getName() {
      return "silver:compiler:definition:env:ValueDclInfo";
    }
    @Override()
    public final String[] getOccursInh() {
      // Returns the static array itself, so a caller that writes into it changes the names seen by
      // every instance.
      return NValueDclInfo.occurs_inh;
    }
  }
}
