/*
 * Describes at runtime a tree node kind that carries no annotations. Static tables sized from Init
 * hold its inherited and synthesized attribute names and default synthesized values, read by index
 * through final getters. A nested wrapper lets an already decorated node take this kind's place by
 * passing decoration and structural queries to it, and a static descriptor exposes the qualified
 * name and inherited names.
 */
package silver.compiler.definition.core;

public abstract class NGrammar extends common.Node {
  /**
   * Both counts are read once when the class initializes and fix the lengths of the three tables
   * below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Grammar;
  public static final int num_syn_attrs = Init.count_syn__ON__Grammar;
  /**
   * Every slot starts null and this class never writes one, so a getter on an unset slot returns
   * null.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected NGrammar(final boolean isUnique) {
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
  public final common.Lazy getDefaultSynthesized(final int index) {
    // Plain array access: an index outside the table throws ArrayIndexOutOfBoundsException, which
    // holds for both name lookups as well.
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
    // Empty because this kind has no annotations; a new array is returned each call.
    return new String[]{};
  }

  @Override
  public final Object getAnno(final String name) {
    // With no annotations every name is invalid, so this always throws SilverInternalError,
    // including for a null name, which is concatenated as null.
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }




  /**
   * Stands in for an existing DecoratedNode: decorate requests and structural queries reach it
   * through ref, while attribute and forwarding lookups on the wrapper throw.
   */
  public static final class DecorationSiteWrapper extends NGrammar {
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(final common.DecoratedNode ref) {
      // Unlike the located kinds, there is no annotation to copy, so the constructor never touches
      // the wrapped node and accepts any DecoratedNode without a cast.
      super(true);
      this.ref = ref;
    }

    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, common.Lazy[] inh) {
        // Forwards both decorate overloads unchanged to the wrapped node and returns its result.
        return this.ref.decorate(context, inh);
    }
    @Override
    public common.DecoratedNode decorate(final common.DecoratedNode context, common.Lazy[] inh, common.DecoratedNode forwardInheritedAttributes) {
        return this.ref.decorate(context, inh, forwardInheritedAttributes);
    }

    // Delegate all methods to original node.
    @Override public common.TypeRep getType() { return this.ref.getNode().getType(); }
    /**
     * Each call goes through ref.getNode() afresh, so answers follow the wrapped node; since
     * nothing casts it, a node of another kind would still be reported here.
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

    @Override public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public final common.Node evalForward(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public common.Node evalUndecorate(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }





  /**
   * Single descriptor created when the class initializes, after the tables it refers to.
   */
  public static final common.RTTIManager.Nonterminalton<NGrammar> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NGrammar> {
    @Override public String getName() { return "silver:compiler:definition:core:Grammar"; }
    /**
     * Exposes the very occurs_inh array getNameOfInhAttr reads, so the two always agree.
     */
    @Override public String[] getOccursInh() { return NGrammar.occurs_inh; }
  }
}
