/*
 * Runtime description of a tree node kind with one location annotation. Its attribute name tables
 * and default synthesized values are static arrays sized from Init and indexed by the final
 * getters, shared by every instance. The location arrives as an Object, is forced by the first
 * call to its getter and cached in the same field. A nested wrapper delegates to an existing
 * decorated node, and a static descriptor names the kind.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NGrammarDcl extends common.Node implements Alocation {
  /**
   * Taken from Init when this class initializes; they decide the length of each table and what
   * getNumberOfInhAttrs and getNumberOfSynAttrs report.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__GrammarDcl;
  public static final int num_syn_attrs = Init.count_syn__ON__GrammarDcl;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Starts with every entry null; getDefaultSynthesized returns null for an index that no code has
   * filled.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected Object anno_silver_core_location;

  protected NGrammarDcl(final boolean isUnique,
      final Object _location) {
    super(isUnique);
    // Stored as given, without forcing; the first call to getAnno_silver_core_location does that.
    this.anno_silver_core_location = _location;
  }

  @Override
  public final NLocation getAnno_silver_core_location() {
    // A value still to be computed is forced here, cast to NLocation and stored, so the second
    // call passes demand the stored NLocation rather than the original.
    final NLocation result = (NLocation) common.Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = result;
    return result;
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
  public final common.Lazy getDefaultSynthesized(final int index) {
    // Indexes are not checked here; anything outside zero to num_syn_attrs minus one throws
    // ArrayIndexOutOfBoundsException, and likewise in the two name getters.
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
    return new String[]{"silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name) {
    // Exactly one annotation is known; other names throw SilverInternalError and a null name
    // throws NullPointerException.
    if(name.equals("silver:core:location")) return this.getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }




  /**
   * Presents an already decorated node as a GrammarDcl: decorate and structural queries go to the
   * wrapped node, and every attribute or forwarding query on the wrapper throws.
   */
  public static final class DecorationSiteWrapper extends NGrammarDcl {
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Requires the wrapped node to be a GrammarDcl, or the cast throws; its location is forced
      // during construction and held as this wrapper's own annotation.
      super(true,((NGrammarDcl)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, common.Lazy[] inh) {
        return this.ref.decorate(context, inh);
    }
    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, common.Lazy[] inh, common.DecoratedNode forwardInheritedAttributes) {
        // The three-argument form also hands over the forward's inherited attributes unchanged.
        return this.ref.decorate(context, inh, forwardInheritedAttributes);
    }

    // Delegate all methods to original node.
    @Override public common.TypeRep getType() { return this.ref.getNode().getType(); }
    /**
     * These read ref.getNode() on every call with nothing cached; getType and getName are the only
     * non-final ones.
     */
    @Override public String getName() { return this.ref.getNode().getName(); }
    @Override public final int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
    @Override public final Object getChild(final int index) { return this.ref.getNode().getChild(index); }
    @Override public final Object getChildLazy(final int index) { return this.ref.getNode().getChildLazy(index); }
    @Override public final common.RTTIManager.Prodleton<? extends common.Node> getProdleton() { return this.ref.getNode().getProdleton(); }

    // Override methods that should never be used if this delegation node is working correctly.
    @Override
    public common.Lazy getChildDecSite(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public common.Lazy[] getChildInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override public final int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    /**
     * Forwarding queries throw as well, so a wrapper cannot report or evaluate a forward of its
     * own.
     */
    @Override public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final common.Node evalForward(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public common.Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }





  public static final common.RTTIManager.Nonterminalton<NGrammarDcl> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NGrammarDcl> {
    @Override public String getName() { return "silver:compiler:definition:core:GrammarDcl"; }
    /**
     * Gives out the shared occurs_inh array, not a copy.
     */
    @Override public String[] getOccursInh() { return NGrammarDcl.occurs_inh; }
  }
}
