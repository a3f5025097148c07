/*
 * Abstract base for the runtime tree nodes of the NonterminalModifiers nonterminal. It keeps the
 * attribute metadata that is common to all productions of that nonterminal, plus a location
 * annotation on each node. The inherited and synthesized counts from Init fix the lengths of the
 * static tables, which the final accessors read by index. The location passes through
 * common.Util.demand on its first read through getAnno_silver_core_location, and the NLocation
 * result replaces the stored object. DecorationSiteWrapper and nonterminalton handle re-decoration
 * of an existing DecoratedNode and the runtime type descriptor.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Each production subclass inherits the final metadata accessors and annotation handling defined
 * here and cannot override them.
 */
public abstract class NNonterminalModifiers extends Node implements Alocation {
  // Constants
  public static final int num_inh_attrs = Init.count_inh__ON__NonterminalModifiers;
  /**
   * Both counts are fixed for the life of the program, so the arrays sized from them never grow.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__NonterminalModifiers;
  /**
   * The name arrays are created with every entry null; the name accessors return the entries as
   * stored.
   */
  public static final String[] occurs_inh = new String[NNonterminalModifiers.num_inh_attrs];
  public static final String[] occurs_syn = new String[NNonterminalModifiers.num_syn_attrs];
  /**
   * Backs getDefaultSynthesized; an entry left null makes that lookup return null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NNonterminalModifiers.num_syn_attrs];

  // Annotation fields
  protected Object anno_silver_core_location;

  /**
   * Accepts any object as the location without checking it; type errors only surface when the
   * getter casts.
   */
  protected NNonterminalModifiers(final boolean isUnique, Object a_silver_core_location) {
    super(isUnique);
    anno_silver_core_location = a_silver_core_location;
  }

  public final NLocation getAnno_silver_core_location() {
    // ClassCastException results here if demand does not produce an NLocation.
    final NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    // After the first successful read, the field holds the NLocation itself rather than the
    // original object.
    anno_silver_core_location = result;
    return result;
  }

  // Attribute functions
  public final int getNumberOfInhAttrs() {
    // Served from the static constant, so the value is the same for every node of this
    // nonterminal.
    return NNonterminalModifiers.num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return NNonterminalModifiers.num_syn_attrs;
  }
  public final common.Lazy getDefaultSynthesized(final int index) {
    return NNonterminalModifiers.defaultSynthesizedAttributes[index];
  }
  /**
   * The index is not validated here; out-of-range values throw ArrayIndexOutOfBoundsException from
   * the array access.
   */
  public final String getNameOfInhAttr(final int i) {
    return NNonterminalModifiers.occurs_inh[i];
  }
  public final String getNameOfSynAttr(final int i) {
    return NNonterminalModifiers.occurs_syn[i];
  }
  // Annotation functions
  public final String[] getAnnoNames() {
    // Each call allocates a new array, so edits by one caller do not leak to another.
    return new String[] { "silver:core:location" };    
  }
  public final Object getAnno(final String s) {
    // Uses exact string equality; any other name, or a null one via NullPointerException from
    // equals, never returns a value.
    if (s.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new SilverInternalError("Invalid annotation " + s);
  }

  /**
   * Represents an already decorated node as an NNonterminalModifiers value, so decoration requests
   * reach ref and structural queries reach ref.getNode().
   */
  public static final class DecorationSiteWrapper extends NNonterminalModifiers {
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // The wrapped node must be an NNonterminalModifiers; its location is resolved at
      // construction and copied, and the wrapper is flagged unique.
      super(true, ((NNonterminalModifiers)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inh) {
      return ref.decorate(parent, inh);
    }
    /**
     * Passes the forward node through to ref together with the parent and inherited attributes.
     */
    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inh, DecoratedNode forward) {
      return ref.decorate(parent, inh, forward);
    }

    public common.TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(int index) { return ref.getNode().getChild(index); }
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
    /**
     * The prodleton, like the other structural answers, is that of the wrapped node, so runtime
     * type checks see the original production.
     */
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * From here on, every production hook throws SilverInternalError, so the wrapper can never
     * evaluate attributes as if it were a production.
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
   * Single descriptor shared by all nodes of this nonterminal, created during class
   * initialization.
   */
  public static final RTTIManager.Nonterminalton<NNonterminalModifiers> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNonterminalModifiers> {
    public String getName() { return "silver:compiler:definition:core:NonterminalModifiers"; }
    /**
     * Returns the static occurs_inh array directly, so an edit made through it also changes what
     * getNameOfInhAttr returns.
     */
    public String[] getOccursInh() { return NNonterminalModifiers.occurs_inh; }
  }
}
