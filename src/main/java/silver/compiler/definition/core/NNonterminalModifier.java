/*
 * Abstract base for the runtime tree nodes of the NonterminalModifier nonterminal. Static
 * attribute metadata is shared by all instances, and each instance carries one location
 * annotation. Attribute counts come from Init and determine the lengths of the occurs and
 * default-synthesized arrays that the final accessors read without bounds checks of their own. The
 * location field may hold an unevaluated value until getAnno_silver_core_location demands it and
 * replaces the field with the NLocation result. DecorationSiteWrapper forwards decoration and
 * shape queries to a wrapped DecoratedNode, and the nonterminalton exposes the qualified name and
 * the inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Concrete productions extend this class and supply children, locals, forwarding and synthesized
 * equations; this class only fixes the metadata and the annotation.
 */
public abstract class NNonterminalModifier extends Node implements Alocation {
  // Constants
  public static final int num_inh_attrs = Init.count_inh__ON__NonterminalModifier;
  /**
   * Inherited and synthesized counts are separate, so the occurs_inh and occurs_syn tables below
   * can differ in length, and either may be empty when its count is zero.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__NonterminalModifier;
  public static final String[] occurs_inh = new String[NNonterminalModifier.num_inh_attrs];
  public static final String[] occurs_syn = new String[NNonterminalModifier.num_syn_attrs];
  /**
   * A slot holding null makes getDefaultSynthesized return null for that attribute index.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NNonterminalModifier.num_syn_attrs];

  // Annotation fields
  protected Object anno_silver_core_location;

  /**
   * Any object may be passed as the location; it is not checked until the getter casts the
   * demanded result.
   */
  protected NNonterminalModifier(final boolean isUnique, Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }

  public final NLocation getAnno_silver_core_location() {
    // A non-NLocation result fails the cast with ClassCastException before the field is
    // overwritten.
    final NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    // Caching the resolved location means the wrapped value is demanded at most once through this
    // getter.
    anno_silver_core_location = result;
    return result;
  }

  // Attribute functions
  public final int getNumberOfInhAttrs() {
    return NNonterminalModifier.num_inh_attrs;
  }
  /**
   * Returns the same count for every production of this nonterminal, since it reads the static
   * constant.
   */
  public final int getNumberOfSynAttrs() {
    return NNonterminalModifier.num_syn_attrs;
  }
  public final common.Lazy getDefaultSynthesized(final int index) {
    return NNonterminalModifier.defaultSynthesizedAttributes[index];
  }
  /**
   * No range check: i outside 0 to num_inh_attrs minus 1 throws ArrayIndexOutOfBoundsException.
   */
  public final String getNameOfInhAttr(final int i) {
    return NNonterminalModifier.occurs_inh[i];
  }
  public final String getNameOfSynAttr(final int i) {
    return NNonterminalModifier.occurs_syn[i];
  }
  // Annotation functions
  public final String[] getAnnoNames() {
    // A new array is returned on each call, so changing it never affects another caller or this
    // node.
    return new String[] { "silver:core:location" };    
  }
  public final Object getAnno(final String s) {
    // Matching is by exact string equality; for example "silver:core:location" returns the
    // resolved location, and any other string, including one differing only in case, reaches the
    // throw below.
    if (s.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + s);
  }

  /**
   * Presents an existing DecoratedNode as an NNonterminalModifier node, so it can be decorated
   * again through ref while the wrapper itself never evaluates attributes.
   */
  public static final class DecorationSiteWrapper extends NNonterminalModifier {
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // Requires ref.getNode() to be an NNonterminalModifier; otherwise ClassCastException is
      // thrown before the wrapper exists.
      super(true, ((NNonterminalModifier)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inh) {
      return ref.decorate(parent, inh);
    }
    /**
     * Same delegation as above, with the forward node passed to ref unchanged.
     */
    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inh, DecoratedNode forward) {
      return ref.decorate(parent, inh, forward);
    }

    /**
     * These six queries read ref.getNode() on each call rather than caching it, so they always
     * reflect that node.
     */
    public common.TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(int index) { return ref.getNode().getChild(index); }
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * Each hook from here to the end of the class throws, so code that treats the wrapper as an
     * ordinary production and asks for children, locals or attributes stops with
     * SilverInternalError.
     */
    public common.Lazy getChildDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public String getNameOfLocalAttr(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocal(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocalDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalInheritedAttributes(final int index) {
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
    public common.Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * One descriptor instance per nonterminal class, built during class initialization.
   */
  public static final RTTIManager.Nonterminalton<NNonterminalModifier> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNonterminalModifier> {
    public String getName() { return "silver:compiler:definition:core:NonterminalModifier"; }
    /**
     * Hands out the shared occurs_inh array itself, so any change made through it is visible
     * through getNameOfInhAttr too.
     */
    public String[] getOccursInh() { return NNonterminalModifier.occurs_inh; }
  }
}
