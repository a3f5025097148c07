/*
 * Supplies the attribute metadata for nodes of the Silver nonterminal silver:core:State: fixed
 * inherited and synthesized attribute counts, per-index attribute names and default synthesized
 * attributes, all in static arrays shared by every instance. The final accessors read these arrays
 * by attribute index, so concrete subclasses only add production-specific behaviour. The nested
 * DecorationSiteWrapper lets an already decorated node stand where an undecorated State node is
 * expected: decoration and structural queries go to the wrapped node, and per-node attribute
 * queries throw. The nonterminalton reports the nonterminal's qualified name and
 * inherited-attribute names for runtime type information.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NState extends Node {
  /**
   * The counts come from Init when this class initializes and fix the length of the three arrays
   * below, so an index passed to the accessors must lie in 0..count-1 or an
   * ArrayIndexOutOfBoundsException results.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__State;
  public static final int num_syn_attrs = Init.count_syn__ON__State;
  /**
   * These arrays are only sized here and start filled with null; this class never writes into
   * them, and the getters return whatever entry is present, null included.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NState(final boolean isUnique) {
    super(isUnique);
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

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

  @Override
  public final String[] getAnnoNames() {
    // State has no annotations, so a new empty array is built on each call and getAnno rejects
    // every name it is given.
    return new String[] {
    };
  }

  @Override
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }

  /**
   * This type expresses a {@link DecoratedNode} node that may be used when a {@link Node} in
   * Silver is required. This type ensures that interface methods must forwarded to the wrapped
   * {@link DecoratedNode}'s underlying {@link Node} value.
   */
  public static final class DecorationSiteWrapper extends NState {
    /**
     * The decorated node that all forwarding goes to; the wrapper holds no attribute values of its
     * own.
     */
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // Passes true as isUnique to the Node constructor.
      super(true);
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs) {
      // Decoration is handed to the wrapped DecoratedNode with the new parent and inherited
      // attributes, so the result comes from it rather than from decorating the wrapper.
      return ref.decorate(parent, inhs);
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode fwdParent) {
      return ref.decorate(parent, inhs, fwdParent);
    }

    @Override
    public TypeRep getType() {
      // Structural queries go through getNode() to the wrapped node's underlying Node, so type,
      // name, children and production all match the original.
      return ref.getNode().getType();
    }

    @Override
    public String getName() {
      return ref.getNode().getName();
    }

    @Override
    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }

    @Override
    public Object getChild(int child) {
      return ref.getNode().getChild(child);
    }

    @Override
    public Object getChildLazy(int child) {
      return ref.getNode().getChildLazy(child);
    }

    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    @Override
    public Lazy getChildDecSite(int child) {
      // Child, local, forward and synthesized queries are asked only of a node that is itself
      // being decorated; since decorate above reroutes to ref, reaching any of them throws.
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public Lazy[] getChildInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public String getNameOfLocalAttr(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public Lazy getLocal(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public Lazy getLocalDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public boolean getLocalIsForward(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public Lazy[] getLocalInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public Node evalForward(DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public Node evalUndecorate(DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public Lazy getForwardInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }

    @Override
    public Lazy getSynthesized(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly "
          + "decorated!");
    }
  }

  /**
   * One shared instance that describes State for runtime type information.
   */
  public static final RTTIManager.Nonterminalton<NState> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NState> {
    @Override
    public String getName() {
      return "silver:core:State";
    }

    @Override
    public String[] getOccursInh() {
      // Returns the static array itself rather than a copy, so any change a caller makes is
      // visible to all State nodes.
      return occurs_inh;
    }
  }
}
