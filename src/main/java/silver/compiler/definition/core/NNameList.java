/*
 * Abstract base for the runtime tree nodes of the NameList nonterminal. Static arrays hold the
 * attribute metadata for the nonterminal, and an instance field holds the location annotation that
 * every concrete production inherits. The counts from Init set the sizes of occurs_inh, occurs_syn
 * and defaultSynthesizedAttributes, and the final accessors index those arrays directly. The
 * location is stored as a plain Object, passed through common.Util.demand on its first read, and
 * cached back as an NLocation. DecorationSiteWrapper stands in for an existing DecoratedNode, and
 * nonterminalton describes the nonterminal to RTTIManager.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Implements Alocation by storing the location annotation in anno_silver_core_location and
 * exposing it both through a typed getter and through the generic getAnno lookup.
 */
public abstract class NNameList extends Node implements Alocation {
  // Constants
  public static final int num_inh_attrs = Init.count_inh__ON__NameList;
  /**
   * Both counts are read from Init during class initialization and fix the lengths of the three
   * arrays below, so any index given to the accessors must lie between 0 and count minus 1.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__NameList;
  /**
   * The name tables start with every slot null; the accessors return whatever is stored at the
   * index.
   */
  public static final String[] occurs_inh = new String[NNameList.num_inh_attrs];
  public static final String[] occurs_syn = new String[NNameList.num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NNameList.num_syn_attrs];

  // Annotation fields
  protected Object anno_silver_core_location;

  /**
   * The location is kept exactly as passed and is only resolved by the getter; isUnique goes
   * straight to Node.
   */
  protected NNameList(final boolean isUnique, Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }

  public final NLocation getAnno_silver_core_location() {
    // The cast assumes demand yields an NLocation; any other value raises ClassCastException here.
    final NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    // Writing the resolved value back means later calls hand an NLocation to demand instead of the
    // original object.
    anno_silver_core_location = result;
    return result;
  }

  // Attribute functions
  public final int getNumberOfInhAttrs() {
    return NNameList.num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return NNameList.num_syn_attrs;
  }
  /**
   * Indexes the shared static array, so an out-of-range index throws
   * ArrayIndexOutOfBoundsException rather than SilverInternalError.
   */
  public final common.Lazy getDefaultSynthesized(final int index) {
    return NNameList.defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int i) {
    return NNameList.occurs_inh[i];
  }
  public final String getNameOfSynAttr(final int i) {
    return NNameList.occurs_syn[i];
  }
  // Annotation functions
  public final String[] getAnnoNames() {
    // Builds a fresh one-element array on each call, so a caller can alter it without affecting
    // this node.
    return new String[] { "silver:core:location" };
  }
  public final Object getAnno(final String s) {
    // Only an exact match is accepted; a null s throws NullPointerException from equals, and any
    // other name falls through to the SilverInternalError below.
    if (s.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + s);
  }

  /**
   * Lets an already decorated NameList sit where a plain NNameList node is expected: decorate goes
   * to ref, and structural queries read ref.getNode() anew on each call.
   */
  public static final class DecorationSiteWrapper extends NNameList {
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // The wrapped node must be an NNameList or the cast fails; its location is demanded now and
      // copied into this wrapper, which is always created unique.
      super(true, ((NNameList)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Hands the same parent and inherited attributes to ref; the wrapper adds no equations of its
     * own.
     */
    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inh) {
      return ref.decorate(parent, inh);
    }
    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inh, DecoratedNode forward) {
      return ref.decorate(parent, inh, forward);
    }

    public common.TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(int index) { return ref.getNode().getChild(index); }
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * Every production hook from here down throws, so any attempt to evaluate children, locals,
     * forwarding or synthesized attributes on the wrapper itself stops with SilverInternalError.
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
   * Single shared descriptor for this nonterminal, created when the class is initialized.
   */
  public static final RTTIManager.Nonterminalton<NNameList> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNameList> {
    public String getName() { return "silver:compiler:definition:core:NameList"; }
    /**
     * Returns the live occurs_inh array rather than a copy, so a change made through it is also
     * seen by getNameOfInhAttr.
     */
    public String[] getOccursInh() { return NNameList.occurs_inh; }
  }
}
