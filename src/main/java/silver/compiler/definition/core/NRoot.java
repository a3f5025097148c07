/*
 * Defines the abstract base for Root tree nodes, pairing a lazily resolved location annotation
 * with the per-nonterminal attribute metadata that the runtime reads by index. Static arrays sized
 * from Init's counts hold the inherited and synthesized attribute names and the default
 * synthesized equations, and all nodes and the Nonterminalton share them. getAnno routes the
 * single known annotation name to the caching location getter. DecorationSiteWrapper reuses an
 * existing decoration by forwarding decorate and structural queries to it, while each
 * per-decoration accessor throws.
 */
package silver.compiler.definition.core;

import common.Node;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Only the metadata and annotation accessors are fixed here as final; subclasses provide type,
 * name, children, locals, forwarding and synthesized lookups.
 */
public abstract class NRoot extends common.Node implements Alocation {
  // Occurs on information
  public static final int num_inh_attrs = Init.count_inh__ON__Root;
  public static final int num_syn_attrs = Init.count_syn__ON__Root;
  /**
   * Index i names the i-th inherited attribute; the array's length equals num_inh_attrs and cannot
   * change after class initialisation, though its slots can be reassigned.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * A null slot is returned as null by getDefaultSynthesized.
   */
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
  protected NRoot(final boolean _unique, final Object anno_silver_core_location) {
    super(_unique);
    // Kept as a plain Object so that an unresolved value can be stored now and resolved later.
    this.anno_silver_core_location = anno_silver_core_location;
  }
  /**
   * Returns the annotation silver:core:location.
   */
  public final NLocation getAnno_silver_core_location() {
    // After the first call the field already holds this NLocation, so demanding it again returns
    // the cached value instead of resolving anew.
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
    // Index range is 0 to num_syn_attrs - 1; anything outside throws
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
    // Each call allocates a fresh one-element array, so callers cannot disturb one another's copy.
    return new String[] { "silver:core:location" };
  }
  public final Object getAnno(final String name) {
    // Only an exact match is accepted; a null name throws NullPointerException instead of the
    // internal error.
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
      throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
    }
  }
  public static final class DecorationSiteWrapper extends NRoot {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // The cast requires ref's node to be a Root, and the location is demanded from it
      // immediately, so the wrapper never holds an unresolved annotation.
      super(true, ((NRoot)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes) {
      // Decoration is forwarded so that the existing decorated node receives the new parent and
      // inherited attributes, which keeps the wrapper itself undecorated.
      return ref.decorate(parent, inheritedAttributes);
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.DecoratedNode forwardParent) {
      return ref.decorate(parent, inheritedAttributes, forwardParent);
    }
    // Methods delegated directly to the node referenced by ref
    public common.TypeRep getType() {
      // Structural answers come from the node behind ref, so callers see the original production's
      // type, name and children.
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
      // From here down every accessor throws SilverInternalError, because decoration is never
      // performed on the wrapper.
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
  public static final common.RTTIManager.Nonterminalton<NRoot> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRoot> {
    public String getName() {
      // The qualified Silver name, colon-separated, that identifies this nonterminal at run time.
      return "silver:compiler:definition:core:Root";
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
  }
}
