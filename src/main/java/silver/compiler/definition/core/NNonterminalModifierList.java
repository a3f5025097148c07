/*
 * Abstract base for the runtime tree nodes of the NonterminalModifierList nonterminal. The class
 * is shared by all productions of that nonterminal and holds static attribute metadata plus a
 * per-node location annotation. Counts from Init set the sizes of the static name and default
 * arrays, which the final accessors index directly. The location starts as whatever object the
 * constructor receives, and the getter demands it once and keeps the NLocation result.
 * DecorationSiteWrapper hands decoration and structure queries to a wrapped DecoratedNode and
 * rejects direct decoration, and nonterminalton gives RTTIManager the nonterminal's qualified name
 * and inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Node supplies the decoration machinery; this class adds only per-nonterminal metadata and the
 * location annotation required by Alocation.
 */
public abstract class NNonterminalModifierList extends Node implements Alocation {
  // Constants
  public static final int num_inh_attrs = Init.count_inh__ON__NonterminalModifierList;
  /**
   * The synthesized count sizes both occurs_syn and defaultSynthesizedAttributes, so those two
   * arrays always have the same length.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__NonterminalModifierList;
  /**
   * Slots stay null until assigned, and the name accessors return them as they are.
   */
  public static final String[] occurs_inh = new String[NNonterminalModifierList.num_inh_attrs];
  public static final String[] occurs_syn = new String[NNonterminalModifierList.num_syn_attrs];
  /**
   * getDefaultSynthesized reads this table by index; a null slot means there is no default for
   * that attribute.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NNonterminalModifierList.num_syn_attrs];

  // Annotation fields
  protected Object anno_silver_core_location;

  /**
   * The location argument is stored unevaluated; resolving it is deferred to
   * getAnno_silver_core_location.
   */
  protected NNonterminalModifierList(final boolean isUnique, Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }

  public final NLocation getAnno_silver_core_location() {
    // The demanded value must be an NLocation or ClassCastException is raised.
    final NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    // Overwriting the field with the resolved value means later reads skip re-resolving the
    // original object.
    anno_silver_core_location = result;
    return result;
  }

  // Attribute functions
  public final int getNumberOfInhAttrs() {
    return NNonterminalModifierList.num_inh_attrs;
  }
  /**
   * Reads the static constant, so every production of this nonterminal reports the same
   * synthesized count.
   */
  public final int getNumberOfSynAttrs() {
    return NNonterminalModifierList.num_syn_attrs;
  }
  /**
   * Indexes the static array with no check of its own; an index at or beyond num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy getDefaultSynthesized(final int index) {
    return NNonterminalModifierList.defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int i) {
    return NNonterminalModifierList.occurs_inh[i];
  }
  public final String getNameOfSynAttr(final int i) {
    return NNonterminalModifierList.occurs_syn[i];
  }
  // Annotation functions
  public final String[] getAnnoNames() {
    // The single annotation name is returned in a newly allocated array each time, so the result
    // can be altered freely.
    return new String[] { "silver:core:location" };    
  }
  public final Object getAnno(final String s) {
    // Exact comparison only; a null name throws NullPointerException from equals, and an unknown
    // name is rejected below with SilverInternalError.
    if (s.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + s);
  }

  /**
   * Adapts a DecoratedNode into an NNonterminalModifierList: decorate is routed to ref, and type,
   * name, children and prodleton are read from ref.getNode().
   */
  public static final class DecorationSiteWrapper extends NNonterminalModifierList {
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // Fails with ClassCastException if the wrapped node is of another nonterminal; otherwise its
      // location is demanded immediately and becomes this wrapper's annotation, and the wrapper is
      // always unique.
      super(true, ((NNonterminalModifierList)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    /**
     * Forwards parent and inherited attributes to ref unchanged, so the decorated result comes
     * from ref.
     */
    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inh) {
      return ref.decorate(parent, inh);
    }
    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inh, DecoratedNode forward) {
      return ref.decorate(parent, inh, forward);
    }

    /**
     * Delegation happens on each call rather than being cached at construction.
     */
    public common.TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(int index) { return ref.getNode().getChild(index); }
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * All remaining methods throw SilverInternalError, so the wrapper supplies no children,
     * locals, forward or synthesized equations of its own.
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
   * Shared descriptor for this nonterminal, created once during class initialization.
   */
  public static final RTTIManager.Nonterminalton<NNonterminalModifierList> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNonterminalModifierList> {
    public String getName() { return "silver:compiler:definition:core:NonterminalModifierList"; }
    /**
     * Returns the same occurs_inh array used by getNameOfInhAttr, not a copy.
     */
    public String[] getOccursInh() { return NNonterminalModifierList.occurs_inh; }
  }
}
