/*
 * Provides the abstract runtime node class for the ProductionModifiers nonterminal, which its
 * concrete productions extend. Every instance shares one set of static tables that size and name
 * its inherited and synthesized attributes. Each instance also carries a location annotation that
 * starts as any object and is replaced by a forced NLocation on first read. The nested
 * DecorationSiteWrapper forwards decoration to an existing DecoratedNode, and the Nonterminalton
 * describes the nonterminal to runtime type information.
 */
package silver.compiler.definition.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NProductionModifiers extends common.Node implements silver.core.Alocation {

  /**
   * The sizes come from Init when this class initializes; getNumberOfInhAttrs and
   * getNumberOfSynAttrs return them unchanged.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ProductionModifiers;
  public static final int num_syn_attrs = Init.count_syn__ON__ProductionModifiers;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One default per synthesized attribute, shared by all productions of this nonterminal; a slot
   * never filled makes getDefaultSynthesized return null for that index.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  protected Object anno_silver_core_location;

  /**
   * isUnique goes straight to common.Node; the location may be an unforced value, since it is only
   * demanded when first read.
   */
  protected NProductionModifiers(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // The demanded result overwrites the field, so the cast and demand run on the forced NLocation
    // from then on rather than on the original argument.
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
    return defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int i) {
    return NProductionModifiers.occurs_inh[i];
  }

  @Override
  public final String getNameOfSynAttr(final int i) {
    return NProductionModifiers.occurs_syn[i];
  }

  @Override
  public final String [] getAnnoNames(){
    // A fresh one-element array is built on each call, so callers may change it without affecting
    // getAnno.
    return new String[] {"silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location"))
      return getAnno_silver_core_location();
    // Reached for every name other than the location annotation.
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Wraps a decoration that already exists so it can take a child slot of this nonterminal; asking
   * it to decorate yields ref's decoration with the new parent and inherited attributes.
   */
  public static final class DecorationSiteWrapper extends silver.compiler.definition.concrete_syntax.NProductionModifiers {
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Forces the wrapped node's location eagerly; a wrapped node of another nonterminal fails
      // the cast before ref is stored.
      super(true, ((NProductionModifiers)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
      return ref.decorate(parent, inhs);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, DecoratedNode fwdParent) {
      // The forward-parent overload delegates the same way, passing fwdParent along unchanged.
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
      return ref.getNode().getChild(child);
    }
    
    public final Object getChildLazy(final int child) {
	// Unlike getChild, this reads the child through getChildLazy on ref's node, keeping any
	// not-yet-evaluated child unevaluated.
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

  public static final RTTIManager.Nonterminalton<NProductionModifiers> nonterminalton =
        new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionModifiers> {
    public String getName() {
      // Fully qualified, colon-separated name of the nonterminal, distinct from the Java class
      // name.
      return "silver:compiler:definition:concrete_syntax:ProductionModifiers";
    }

    @Override
    public String[] getOccursInh() {
      return NProductionModifiers.occurs_inh;
    }
  }

}
