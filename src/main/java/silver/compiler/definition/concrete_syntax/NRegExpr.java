/*
 * Declares the abstract runtime node for the RegExpr nonterminal that its concrete productions
 * build on. Attribute counts and name tables are static and shared across all instances, while
 * each node keeps its own location annotation. That annotation is demanded on first access and
 * then stored as a forced NLocation. DecorationSiteWrapper reuses an existing decoration in place
 * of a fresh node, and the Nonterminalton exposes the nonterminal's name and inherited-attribute
 * table.
 */
package silver.compiler.definition.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NRegExpr extends common.Node implements silver.core.Alocation {

  /**
   * Read once from Init during class initialization; all index-based lookups below assume indexes
   * from 0 up to these counts minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__RegExpr;
  public static final int num_syn_attrs = Init.count_syn__ON__RegExpr;
  /**
   * Allocated with all-null entries, so a name lookup returns null until a name has been stored at
   * that index.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Indexed by synthesized-attribute number; getDefaultSynthesized returns the slot as stored,
   * null included.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  protected Object anno_silver_core_location;

  protected NRegExpr(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Forces the annotation and caches it in the field, so the constructor's argument is dropped
    // after the first call; a non-NLocation result throws ClassCastException.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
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
  public final Lazy getDefaultSynthesized(final int index) {
    // An index at or above num_syn_attrs, or a negative one, throws
    // ArrayIndexOutOfBoundsException.
    return defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int i) {
    return NRegExpr.occurs_inh[i];
  }

  @Override
  public final String getNameOfSynAttr(final int i) {
    return NRegExpr.occurs_syn[i];
  }

  @Override
  public final String [] getAnnoNames(){
    return new String[] {"silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name) {
    // The match is case-sensitive, and a null name throws NullPointerException before the check
    // completes.
    if (name.equals("silver:core:location"))
      return getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Presents a DecoratedNode as an undecorated RegExpr, so code that decorates children can be
   * handed an existing decoration and receive it back.
   */
  public static final class DecorationSiteWrapper extends silver.compiler.definition.concrete_syntax.NRegExpr {
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Reads the location from ref's undecorated node, forcing it now; that node must be a
      // RegExpr or the cast throws.
      super(true, ((NRegExpr)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
      // Decoration is delegated entirely to ref, which is why no hook below is ever needed.
      return ref.decorate(parent, inhs);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, DecoratedNode fwdParent) {
      return ref.decorate(parent, inhs, fwdParent);
    }

    @Override
    public final TypeRep getType() {
      return ref.getNode().getType();
    }
    @Override
    public final String getName() {
      return ref.getNode().getName();
    }
    @Override
    public final int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }
    @Override
    public final Object getChild(final int child) {
      // Children are read from ref's node on every call; the wrapper stores nothing but ref and
      // the location.
      return ref.getNode().getChild(child);
    }
    
    public final Object getChildLazy(final int child) {
	return ref.getNode().getChildLazy(child);    
    }
    
    @Override
    public final RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    @Override
    public final Lazy getChildDecSite(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final Lazy[] getChildInheritedAttributes(final int childIndex) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final String getNameOfLocalAttr(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final Lazy getLocal(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final Lazy getLocalDecSite(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public boolean getLocalIsForward(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final Lazy[] getLocalInheritedAttributes(final int localIndex) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final Node evalUndecorate(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final Lazy getForwardInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public final Lazy getSynthesized(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  public static final RTTIManager.Nonterminalton<NRegExpr> nonterminalton =
        new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRegExpr> {
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:RegExpr";
    }

    @Override
    public String[] getOccursInh() {
      // The shared static array is returned as is, not copied.
      return NRegExpr.occurs_inh;
    }
  }

}
