/*
 * Defines the abstract base for every QNameAttrOccur tree node: it carries a location annotation
 * and answers the runtime's queries about which inherited and synthesized attributes occur on the
 * node. The attribute metadata sits in static arrays sized from counts in Init, and all instances
 * share them with the Nonterminalton. The location is stored as a raw object and is resolved on
 * its first read. DecorationSiteWrapper stands in for an already decorated node: it forwards
 * decorate calls and structural queries to that node and throws on every per-decoration query.
 */
package silver.compiler.definition.core;

import common.Node;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Subclasses must supply the remaining Node members, as DecorationSiteWrapper does; the metadata
 * and annotation accessors here are final and cannot be overridden.
 */
public abstract class NQNameAttrOccur extends common.Node implements Alocation {
  // Occurs on information
  public static final int num_inh_attrs = Init.count_inh__ON__QNameAttrOccur;
  public static final int num_syn_attrs = Init.count_syn__ON__QNameAttrOccur;
  /**
   * Indexed by inherited attribute number from 0 to num_inh_attrs - 1, and every slot is null
   * until assigned; Nonterminalton.getOccursInh returns this same array object.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The annotations stored in this node.
   */
  protected Object anno_silver_core_location;
  /**
   * Constructor for all nodes of this type.
   *
   * @param _unique Identifies whether this is the canonical node for the associated term or not.
   */
  protected NQNameAttrOccur(final boolean _unique, final Object anno_silver_core_location) {
    super(_unique);
    this.anno_silver_core_location = anno_silver_core_location;
  }
  /**
   * Returns the annotation silver:core:location.
   */
  public final NLocation getAnno_silver_core_location() {
    // The value that common.Util.demand returns for the stored object must be an NLocation, or the
    // cast throws ClassCastException.
    NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result; // Update the annotation to use the updated value
    return result;
  }
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  public final common.Lazy getDefaultSynthesized(final int index) {
    // Only Java's own bounds check applies, so an index outside 0 to num_syn_attrs - 1 throws
    // ArrayIndexOutOfBoundsException.
    return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }
  public final String[] getAnnoNames() {
    // Each call builds a fresh array, so a caller that edits it changes nothing shared; its one
    // entry is the only name getAnno accepts.
    return new String[] { "silver:core:location" };
  }
  public final Object getAnno(final String name) {
    // A null name throws NullPointerException here, before the error branch is reached.
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
      throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
    }
  }
  public static final class DecorationSiteWrapper extends NQNameAttrOccur {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // The wrapper always passes unique as true; it reads, and so resolves, the wrapped node's
      // location during construction, and the cast throws ClassCastException if that node is not a
      // NQNameAttrOccur.
      super(true, ((NQNameAttrOccur)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes) {
      // Decoration goes to the referenced node, so the wrapper itself is never the node being
      // decorated; that is why the per-decoration methods below may throw.
      return ref.decorate(parent, inheritedAttributes);
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.DecoratedNode forwardParent) {
      return ref.decorate(parent, inheritedAttributes, forwardParent);
    }
    // Methods delegated directly to the node referenced by ref
    public common.TypeRep getType() {
      // These queries read the undecorated node behind ref, so the wrapper reports the same type,
      // name, children and prodleton as the node it wraps.
      return ref.getNode().getType();
    }
    public String getName() {
      return ref.getNode().getName();
    }
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    public Object getChild(final int index) {
      return ref.getNode().getChild(index);
    }
    public Object getChildLazy(final int index) {
      return ref.getNode().getChildLazy(index);
    }
    public common.RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }
    // Methods that should never be reachable due to the fact that we directly decorate with the node referenced by this node.
    public common.Lazy getChildDecSite(final int index) {
      // Every method from here to the end of the wrapper throws unconditionally, so reaching one
      // means decoration went around the delegating decorate methods.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public String getNameOfLocalAttr(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocal(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocalDecSite(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Node evalForward(final common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Node evalUndecorate(final common.DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getForwardInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getSynthesized(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  // The nonterminalton
  public static final common.RTTIManager.Nonterminalton<NQNameAttrOccur> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NQNameAttrOccur> {
    public String getName() {
      return "silver:compiler:definition:core:QNameAttrOccur";
    }
    public String[] getOccursInh() {
      // Returns the shared static array itself, not a copy, so a write through it is seen by every
      // node of this nonterminal.
      return occurs_inh;
    }
  }
}
