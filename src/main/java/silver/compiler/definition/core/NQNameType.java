/*
 * Defines the abstract base for every QNameType tree node, holding its location annotation and the
 * attribute metadata the runtime asks for. The counts come from Init, and the name and
 * default-equation arrays are static, so all nodes and the Nonterminalton share one copy. The
 * location is kept as an unresolved object until getAnno_silver_core_location first runs; that
 * call casts the result and stores it back. DecorationSiteWrapper wraps an existing decoration: it
 * forwards decorate and structural calls to it and throws on any query that would need the wrapper
 * itself to be decorated.
 */
package silver.compiler.definition.core;

import common.Node;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * The attribute-count, attribute-name and annotation accessors are final here, so subclasses such
 * as DecorationSiteWrapper supply only the remaining Node members.
 */
public abstract class NQNameType extends common.Node implements Alocation {
  // Occurs on information
  public static final int num_inh_attrs = Init.count_inh__ON__QNameType;
  public static final int num_syn_attrs = Init.count_syn__ON__QNameType;
  /**
   * Shared by every instance; slots stay null until something assigns them, so getNameOfInhAttr
   * can return null for a valid index.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Read through getDefaultSynthesized with no bounds check of its own; for example, if
   * num_syn_attrs is 3, index 3 throws ArrayIndexOutOfBoundsException.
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
  protected NQNameType(final boolean _unique, final Object anno_silver_core_location) {
    super(_unique);
    // The value may still need resolving; it is stored as given and resolved on first read.
    this.anno_silver_core_location = anno_silver_core_location;
  }
  /**
   * Returns the annotation silver:core:location.
   */
  public final NLocation getAnno_silver_core_location() {
    // The cast fails with ClassCastException if common.Util.demand yields anything other than an
    // NLocation.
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
    return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }
  public final String[] getAnnoNames() {
    // A new array on every call, holding the single name that getAnno recognises.
    return new String[] { "silver:core:location" };
  }
  public final Object getAnno(final String name) {
    // Any other name, including a differently spelled location key, ends in SilverInternalError,
    // and a null name throws NullPointerException at equals.
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
      throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
    }
  }
  public static final class DecorationSiteWrapper extends NQNameType {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // The wrapped node must be a NQNameType, or the cast throws; its location is demanded now,
      // so the wrapper holds an already resolved NLocation.
      super(true, ((NQNameType)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes) {
      // Delegating decoration to ref means the runtime never decorates this wrapper, so its own
      // children, locals, forward and synthesized accessors are never needed.
      return ref.decorate(parent, inheritedAttributes);
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.DecoratedNode forwardParent) {
      return ref.decorate(parent, inheritedAttributes, forwardParent);
    }
    // Methods delegated directly to the node referenced by ref
    public common.TypeRep getType() {
      // Type, name, children and prodleton all come from ref's undecorated node, so the wrapper
      // looks identical to it in structure.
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
      // This and all later wrapper methods throw unconditionally; a call signals that something
      // tried to decorate the wrapper itself.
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
  public static final common.RTTIManager.Nonterminalton<NQNameType> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NQNameType> {
    public String getName() {
      return "silver:compiler:definition:core:QNameType";
    }
    public String[] getOccursInh() {
      // Returns the live static array, so changes made through it reach every node of this
      // nonterminal.
      return occurs_inh;
    }
  }
}
