/*
 * Defines the abstract runtime base for tree nodes of one nonterminal. Attribute counts and name
 * tables are kept in static arrays that every subclass shares, and the instance methods read them
 * by index. Each node carries a single location annotation, which is stored as it was given and
 * forced on first read. A nested wrapper stands in for an already-decorated node: it sends
 * decoration and structural queries to that node and throws on everything else. A nested singleton
 * gives the nonterminal's qualified name and inherited-attribute names to the runtime type
 * manager.
 */
package silver.compiler.extension.easyterminal;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NEasyTerminalRef extends Node implements Alocation {

  /**
   * The counts come from Init and size the static arrays below, so every subclass reports the same
   * numbers.
   */
  public static final int num_inh_attrs = 
      Init.count_inh__ON__EasyTerminalRef;
  public static final int num_syn_attrs = 
      Init.count_syn__ON__EasyTerminalRef;
  /**
   * Each array has one slot per attribute, and the getters below index it directly, so an index
   * outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Holds whatever the constructor received until the first getter call, and the forced NLocation
   * after that.
   */
  protected Object anno_silver_core_location;
  
  protected NEasyTerminalRef(final boolean isUnique, final Object anno_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = anno_silver_core_location;
  }
  
  public final NLocation getAnno_silver_core_location() {
    // The demanded result is written back into the field, so later calls return the stored
    // NLocation without demanding again.
    NLocation result = (NLocation) Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }
  
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  public final String[] getAnnoNames() {
    return new String[]{ "silver:core:location" };
  }
  /**
   * Only the one listed name is accepted, and any other name raises SilverInternalError; a null
   * name fails with NullPointerException at equals.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new SilverInternalError("Invalid annotation " + name);
  }

  public static final class DecorationSiteWrapper extends NEasyTerminalRef {
    private DecoratedNode ref;
    
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The location is copied from the wrapped node at construction, so that node must be an
      // NEasyTerminalRef or this cast throws ClassCastException. The wrapper is built as unique.
      super(true, ((NEasyTerminalRef) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    
    /**
     * Decorating the wrapper decorates the wrapped node with the new parent and arguments, so the
     * result is never a decoration of the wrapper itself.
     */
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] args) {
      return ref.decorate(parent, args);
    }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] args, final DecoratedNode fwdInhs) {
      return ref.decorate(parent, args, fwdInhs);
    }

    /**
     * Type, name, children and prodleton are all read from the wrapped node, so the wrapper looks
     * like it structurally.
     */
    public final TypeRep getType() {
      return ref.getNode().getType();
    }
    public final String getName() {
      return ref.getNode().getName();
    }
    public final int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    public final Object getChild(final int index) {
      return ref.getNode().getChild(index);
    }
    public final Object getChildLazy(final int index) {
      return ref.getNode().getChildLazy(index);
    }
    public final RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }
    /**
     * This method and all that follow in the wrapper are reached only by decorating the wrapper
     * directly. Because decorate forwards elsewhere, each one throws instead.
     */
    public final Lazy getChildDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final String getNameOfLocalAttr(final int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getLocal(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getLocalDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean getLocalIsForward(final int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getLocalInheritedAttributes(final int i) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }  
    public final Node evalUndecorate(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }
  
  // The Nonterminalton for this nonterminal
  public static final RTTIManager.Nonterminalton<NEasyTerminalRef> nonterminalton = new Nonterminalton();

  /**
   * The runtime type manager uses this singleton to look up the nonterminal by its qualified name.
   */
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NEasyTerminalRef> {

    public final String getName() {
      return "silver:compiler:extension:easyterminal:EasyTerminalRef";
    }

    /**
     * This returns the shared static array itself, not a copy.
     */
    public final String[] getOccursInh() {
      return occurs_inh;
    }
  }

}
