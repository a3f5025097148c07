/*
 * Defines the abstract runtime node type for the ClassBodyItem nonterminal, annotated with a
 * location that is kept lazy until read and then cached in place. Inherited and synthesized
 * attribute counts come from Init and size static name tables and a default-synthesized table used
 * by index-based lookups. DecorationSiteWrapper lets a decorated node be reused where an
 * undecorated item is expected, forwarding decoration and tree queries and throwing for all
 * others. Nonterminalton exposes the qualified name and the inherited attribute table.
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

public abstract class NClassBodyItem extends Node implements Alocation {

  protected NClassBodyItem(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * The first call forces the field via Util.demand and overwrites it with the NLocation obtained.
   * Later calls pass that value to demand again rather than the original thunk. A wrong type
   * throws ClassCastException.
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
   * Taken from Init at class initialization and used as the length of each static table. Getter
   * indices outside 0 to count minus one throw ArrayIndexOutOfBoundsException.
   */
  public final static int num_inh_attrs = Init.count_inh__ON__ClassBodyItem;
  public final static int num_syn_attrs = Init.count_syn__ON__ClassBodyItem;

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  
  /**
   * Index i maps to the attribute name reported for i. Slots start as null and stay null unless
   * assigned.
   */
  public final static String[] occurs_inh = new String[num_inh_attrs];
  public final static String[] occurs_syn = new String[num_syn_attrs];
  
  /**
   * getDefaultSynthesized returns whatever this slot holds, including null for a slot never set.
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
   * Returns a newly allocated array each time, so changes by one caller are not seen by another.
   */
  @Override
  public final String[] getAnnoNames() {
    String[] annoNames = new String[1];
    annoNames[0] = "silver:core:location";
    return annoNames;
  }

  /**
   * Compares the name by exact equality with the one known annotation. Anything else throws
   * SilverInternalError, and a null name throws NullPointerException.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
    throw new SilverInternalError("Invalid annotation " + name);
    }
  }
  
  public static final class DecorationSiteWrapper extends NClassBodyItem {

    public DecorationSiteWrapper(DecoratedNode ref) {
      // Takes the location from the wrapped node and demands it at construction. The cast throws
      // ClassCastException unless ref holds an NClassBodyItem.
      super(true, ((NClassBodyItem) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    private DecoratedNode ref;

    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs) {
      return ref.decorate(parent, inhs);
    }

    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode forwardParent) {
      return ref.decorate(parent, inhs, forwardParent);
    }
    
    /**
     * Queries about the node's production, name and children are answered by the wrapped node's
     * undecorated tree.
     */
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
     * Each query from here on concerns decorating this production directly, which the wrapper does
     * not support, so all of them throw SilverInternalError.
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


  public final static RTTIManager.Nonterminalton<NClassBodyItem> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends RTTIManager.Nonterminalton<NClassBodyItem> {

    @Override
    final public String getName() { 
      return "silver:compiler:definition:core:ClassBodyItem";
    }

    /**
     * Hands out the shared occurs_inh array itself, so edits made through it are visible through
     * getNameOfInhAttr.
     */
    @Override
    final public String[] getOccursInh() {
      return occurs_inh;
    }

  }

}
