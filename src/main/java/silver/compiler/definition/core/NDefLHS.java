/*
 * Defines the abstract runtime node type for the DefLHS nonterminal, whose single annotation is a
 * source location stored unevaluated and cached after the first read. Init supplies the inherited
 * and synthesized attribute counts that size static tables of names and default synthesized
 * values, used by the index-based getters. The nested DecorationSiteWrapper stands in for an
 * already-decorated node by forwarding decoration and tree-shape queries and throwing on
 * everything else. Nonterminalton provides the qualified name and inherited names at runtime.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NDefLHS extends Node implements Alocation {

  protected NDefLHS(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * Calls Util.demand on the stored location, casts to NLocation and caches the result in the
   * field, so the thunk is forced only through the first call. A non-NLocation value fails the
   * cast.
   */
  @Override
  public final NLocation getAnno_silver_core_location() {
    NLocation result;
    result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  
  protected Object anno_silver_core_location;

  /**
   * Read from Init once at class initialization. They fix the sizes of the tables below and so
   * bound every index passed to the name and default getters.
   */
  public final static int num_inh_attrs = Init.count_inh__ON__DefLHS;
  public final static int num_syn_attrs = Init.count_syn__ON__DefLHS;

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  
  /**
   * Each slot is null until something writes it, since Java zero-initializes object arrays.
   * Nonterminalton shares this same occurs_inh array.
   */
  public final static String[] occurs_inh = new String[num_inh_attrs];
  public final static String[] occurs_syn = new String[num_syn_attrs];
  
  /**
   * A slot that was never filled makes getDefaultSynthesized return null.
   */
  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  
  @Override
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }
  
  /**
   * Allocates a fresh single-entry array on each call, so a caller's edits do not leak to others.
   */
  @Override
  public final String[] getAnnoNames() {
    String[] annoNames = new String[1];
    annoNames[0] = "silver:core:location";
    return annoNames;
  }

  /**
   * Accepts only the exact string silver:core:location. Any other name throws SilverInternalError,
   * and null throws NullPointerException from equals.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
    throw new SilverInternalError("Invalid annotation " + name);
    }
  }
  
  public static final class DecorationSiteWrapper extends NDefLHS {

    public DecorationSiteWrapper(DecoratedNode ref) {
      // Demands the wrapped node's location immediately and passes it to the parent constructor.
      // ClassCastException results if ref's node is not an NDefLHS.
      super(true, ((NDefLHS) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    private DecoratedNode ref;

    /**
     * Decoration is delegated to the referenced node, with the same parent and inherited
     * attributes passed through.
     */
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs) {
      return ref.decorate(parent, inhs);
    }

    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode forwardParent) {
      return ref.decorate(parent, inhs, forwardParent);
    }
    
    public TypeRep getType() {
      return ref.getNode().getType();
    }

    public String getName() {
      return ref.getNode().getName();
    }

    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }

    public Object getChild(int index) {
      return ref.getNode().getChild(index);
    }

    public Object getChildLazy(int index) {
      return ref.getNode().getChildLazy(index);
    }

    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    /**
     * Every method from here on is part of decorating this node's own production. The wrapper is
     * never decorated that way, so each one throws SilverInternalError.
     */
    public Lazy getChildDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy[] getChildInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public String getNameOfLocalAttr(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getLocal(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getLocalDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    public boolean getLocalIsForward(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy[] getLocalInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalForward(DecoratedNode dn) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalUndecorate(DecoratedNode dn) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getForwardInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getSynthesized(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }


  public final static RTTIManager.Nonterminalton<NDefLHS> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends RTTIManager.Nonterminalton<NDefLHS> {

    @Override
    final public String getName() { 
      return "silver:compiler:definition:core:DefLHS";
    }

    /**
     * Returns the live occurs_inh array, not a copy.
     */
    @Override
    final public String[] getOccursInh() {
      return occurs_inh;
    }

  }

}
