/*
 * Defines the abstract base for QNameLookup tree nodes, which carry no annotations and only report
 * attribute metadata to the runtime. The inherited and synthesized attribute names and the default
 * synthesized equations sit in static arrays sized by Init's counts, and every node shares them.
 * DecorationSiteWrapper lets an already decorated node appear where an undecorated one is
 * expected: it forwards decoration and structural queries to that node and refuses the
 * per-decoration queries. The Nonterminalton exposes the nonterminal's qualified name and its
 * inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.Node;

/**
 * Unlike the location-annotated nonterminals, this base keeps no fields of its own, so the
 * constructor only forwards the uniqueness flag.
 */
public abstract class NQNameLookup extends common.Node {
  // Occurs on information
  public static final int num_inh_attrs = Init.count_inh__ON__QNameLookup;
  public static final int num_syn_attrs = Init.count_syn__ON__QNameLookup;
  /**
   * The length is fixed at class initialisation from Init; if the count is 2, valid indexes for
   * getNameOfInhAttr are 0 and 1, and 2 throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One slot per synthesized attribute, returned as is by getDefaultSynthesized, so an unfilled
   * slot yields null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  
  /**
   * Constructor for all nodes of this type.
   *
   * @param _unique Identifies whether this is the canonical node for the associated term or not.
   */
  protected NQNameLookup(final boolean _unique) {
    super(_unique);
    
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
    // An empty array, because this nonterminal declares no annotations.
    return new String[] {  };
  }
  public final Object getAnno(final String name) {
      // Throws for every name, since no annotation exists to return; a null name still reaches the
      // throw, because string concatenation accepts null.
      throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  public static final class DecorationSiteWrapper extends NQNameLookup {
    private common.DecoratedNode ref;
    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // There is no annotation to copy, so nothing is read from ref during construction and no
      // cast is needed.
      super(true);
      this.ref = ref;
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes) {
      // Both decorate overloads hand the work to ref, so the inherited attributes and parent
      // attach to the wrapped decoration and not to this wrapper.
      return ref.decorate(parent, inheritedAttributes);
    }
    public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.DecoratedNode forwardParent) {
      return ref.decorate(parent, inheritedAttributes, forwardParent);
    }
    // Methods delegated directly to the node referenced by ref
    public common.TypeRep getType() {
      return ref.getNode().getType();
    }
    public String getName() {
      return ref.getNode().getName();
    }
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    public Object getChild(final int index) {
      // Children come from the node underlying ref, so indexes follow that node's production.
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
      // Every per-decoration accessor from here on throws SilverInternalError, because decoration
      // never reaches this wrapper directly.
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
  public static final common.RTTIManager.Nonterminalton<NQNameLookup> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NQNameLookup> {
    public String getName() {
      // Uses the colon-separated qualified name, not the Java class name.
      return "silver:compiler:definition:core:QNameLookup";
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
  }
}
