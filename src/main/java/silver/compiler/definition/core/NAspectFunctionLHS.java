/*
 * Acts as the runtime base for AspectFunctionLHS tree nodes, giving each node one location
 * annotation. The attribute counts, names and default synthesized values it reports come from
 * static arrays shared by every subclass, with sizes taken from Init counts. A nested wrapper
 * stands in for an AspectFunctionLHS that has already been decorated and forwards decoration and
 * structure queries to it. A nested singleton reports the nonterminal name and inherited-attribute
 * table.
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

public abstract class NAspectFunctionLHS extends Node implements Alocation {
  /**
   * The counts are captured at class initialization and fix the lengths of the three arrays below.
   * Indices from zero to the count minus one are valid.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__AspectFunctionLHS;
  public static final int num_syn_attrs = Init.count_syn__ON__AspectFunctionLHS;
  /**
   * The arrays are created with every slot null. Since the getters return slots unchanged, a slot
   * that was never set is returned as null.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  // anno_silver_core_location : silver:core:location
  protected Object anno_silver_core_location;

  /**
   * The location is kept exactly as passed, possibly unevaluated. Any failure while computing it
   * only surfaces when the getter first runs.
   */
  protected NAspectFunctionLHS(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final NLocation getAnno_silver_core_location() {
    // After demand resolves a lazy value, the field is overwritten with the NLocation, so repeated
    // calls skip the evaluation. A resolved value that is not an NLocation throws
    // ClassCastException here.
    NLocation result = (NLocation) Util.demand(anno_silver_core_location);
    this.anno_silver_core_location = result;
    return result;
  }

  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }

  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  @Override
  public final Lazy getDefaultSynthesized(final int index) {
    // ArrayIndexOutOfBoundsException results from any index below zero or at least num_syn_attrs.
    return defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }

  @Override
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

  @Override
  public final String[] getAnnoNames() {
    // The array is newly allocated every time, so no caller can change what another caller sees.
    return new String[] {
      // @silver:core:location
      "silver:core:location"
    };
  }

  @Override
  public final Object getAnno(final String name) {
    // The location name is the only accepted key. Any other name throws SilverInternalError, and
    // null throws NullPointerException from equals.
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Reuses an already decorated AspectFunctionLHS in a position expecting an undecorated one.
   * Decoration is routed to the referenced node, while structural queries read its underlying
   * node.
   */
  public static final class DecorationSiteWrapper extends NAspectFunctionLHS {

    private final DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Construction requires ref to wrap an NAspectFunctionLHS, or the cast throws. The location
      // is forced at this point and stored already resolved.
      super(true, ((NAspectFunctionLHS) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
      // Hands decoration to ref together with the caller's parent and inherited attributes. The
      // returned node therefore comes from ref, not from decorating the wrapper.
      return ref.decorate(parent, inhs);
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent) {
      return ref.decorate(parent, inhs, fwdParent);
    }

    /**
     * Type, name, children and production are all read from ref's node, so they match the original
     * exactly.
     */
    @Override public TypeRep getType() { return ref.getNode().getType(); }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
    @Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
    @Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * The hooks from here on all throw SilverInternalError, because decoration is always handed to
     * ref and the wrapper is never itself decorated.
     */
    @Override public Lazy getChildDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  /**
   * The singleton returns the static occurs_inh array itself, not a copy, so entries written to it
   * are seen here.
   */
  public static final RTTIManager.Nonterminalton<NAspectFunctionLHS> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectFunctionLHS> {
    @Override
    public String getName() { return "silver:compiler:definition:core:AspectFunctionLHS"; }

    @Override
    public String[] getOccursInh() { return occurs_inh; }
  }
}
