/*
 * Declares the abstract Java base for nodes of the Silver nonterminal ForwardInhs. Counts from
 * Init size static tables of inherited and synthesized attribute names and default synthesized
 * values, and all instances share those tables. Each instance carries a location annotation that
 * is demanded on first access and cached in place. DecorationSiteWrapper reuses an already
 * decorated node by forwarding decoration and structural reads to it, while its attribute hooks
 * throw. Nonterminalton exposes name and inherited-attribute metadata at runtime.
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

public abstract class NForwardInhs extends Node implements Alocation {
  /**
   * The inherited and synthesized counts here are the only sizes used for the tables below, so
   * indexes outside 0 to count minus one throw on access.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ForwardInhs, num_syn_attrs = Init.count_syn__ON__ForwardInhs;
  /**
   * Slots remain null until assigned, and the name getters return the slot contents as they are.
   */
  public static final String[] occurs_inh = new String[NForwardInhs.num_inh_attrs], occurs_syn = new String[NForwardInhs.num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NForwardInhs.num_syn_attrs];
  /**
   * Starts as whatever was passed to the constructor and becomes the forced NLocation once the
   * getter runs.
   */
  protected Object anno_silver_core_location;
  protected NForwardInhs(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }
  /**
   * Util.demand produces the location, and storing it back means any later call demands the cached
   * NLocation rather than the original value; a wrong type fails at the cast.
   */
  public final NLocation getAnno_silver_core_location() {
    final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = result;
    return result;
  }
  /**
   * These getters read the static tables shared by every ForwardInhs node, not per-instance data.
   */
  public final int getNumberOfInhAttrs() { return NForwardInhs.num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return NForwardInhs.num_syn_attrs; }
  public final Lazy getDefaultSynthesized(final int index) { return NForwardInhs.defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return NForwardInhs.occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return NForwardInhs.occurs_syn[index]; }
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  /**
   * Exactly one annotation name is recognised; anything else, including a case variant, ends in
   * SilverInternalError, and null throws NullPointerException.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }
  public static final class DecorationSiteWrapper extends NForwardInhs {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // ref.getNode() must be a ForwardInhs node or the cast throws. Its location is forced during
      // construction, and the wrapper always marks itself unique.
      super(true, ((NForwardInhs) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {return this.ref.decorate(parent, inhs);}
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent) {return this.ref.decorate(parent, inhs, fwdParent);}
    @Override
    public TypeRep getType() {return this.ref.getNode().getType();}
    @Override
    public String getName() {return this.ref.getNode().getName();}
    @Override
    public int getNumberOfChildren() {return this.ref.getNode().getNumberOfChildren();}
    @Override
    public Object getChild(final int child) {return this.ref.getNode().getChild(child);}
    @Override
    public Object getChildLazy(final int child) {return this.ref.getNode().getChildLazy(child);}
    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() {return this.ref.getNode().getProdleton();}
    /**
     * All hooks from here down concern evaluating attributes on the wrapper itself, so each throws
     * SilverInternalError instead of answering.
     */
    public Lazy getChildDecSite(final int child) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public int getNumberOfLocalAttrs() { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public String getNameOfLocalAttr(final int index) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getLocal(final int index) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getLocalDecSite(final int index) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public boolean getLocalIsForward(final int index) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public boolean hasForward() { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalForward(final DecoratedNode context) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
    public Lazy getSynthesized(final int index) { throw new SilverInternalError ("Decoration site wrapper node should never be driectly decorated!"); }
  }
  public static final RTTIManager.Nonterminalton<NForwardInhs> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NForwardInhs> {
    public String getName() { return "silver:compiler:definition:core:ForwardInhs"; }
    /**
     * Hands out the static array directly, so it is shared with every caller.
     */
    public String[] getOccursInh() { return NForwardInhs.occurs_inh; }
  }
}
