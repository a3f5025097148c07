/*
 * Defines the abstract runtime node that every concrete production of the ProductionModifierList
 * nonterminal extends. It supplies fixed attribute-table sizes, static name tables shared by all
 * instances, and a location annotation that is forced on first read. DecorationSiteWrapper stands
 * in for an already decorated node: it passes decorate calls and structural queries to that node
 * and refuses every per-production hook. The Nonterminalton reports the nonterminal's qualified
 * name and its inherited-attribute table.
 */
package silver.compiler.definition.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NProductionModifierList extends common.Node implements silver.core.Alocation {

  /**
   * Both counts are read from Init once, at class initialization, so the arrays below are sized
   * before any instance exists.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ProductionModifierList;
  public static final int num_syn_attrs = Init.count_syn__ON__ProductionModifierList;
  /**
   * The name arrays start with every entry null; the getNameOf...Attr methods return whatever has
   * been stored by the time they run, and an index outside 0..count-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Holds the constructor's argument until the first getAnno_silver_core_location call replaces it
   * with the forced NLocation.
   */
  protected Object anno_silver_core_location;

  protected NProductionModifierList(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Runs the stored value through common.Util.demand and writes the cast result back, so later
    // reads start from an NLocation; a value of any other type fails here with ClassCastException.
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
    return NProductionModifierList.occurs_inh[i];
  }

  @Override
  public final String getNameOfSynAttr(final int i) {
    return NProductionModifierList.occurs_syn[i];
  }

  @Override
  public final String [] getAnnoNames(){
    return new String[] {"silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name) {
    // Only the exact name listed by getAnnoNames matches; any other string falls through to the
    // error, and a null name throws NullPointerException from equals.
    if (name.equals("silver:core:location"))
      return getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Lets an existing DecoratedNode be passed where an undecorated node of this nonterminal is
   * expected; decorating the wrapper returns ref's decoration instead of building a new one.
   */
  public static final class DecorationSiteWrapper extends silver.compiler.definition.concrete_syntax.NProductionModifierList {
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // ref.getNode() must be a ProductionModifierList node or the cast throws; its location is
      // forced now, at construction, and isUnique is set to true.
      super(true, ((NProductionModifierList)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
      return ref.decorate(parent, inhs);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, DecoratedNode fwdParent) {
      return ref.decorate(parent, inhs, fwdParent);
    }

    @Override
    public final TypeRep getType() {
      // Type, name, children and prodleton all come from ref's undecorated node, so the wrapper
      // reports the same shape as the node it wraps.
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

  public static final RTTIManager.Nonterminalton<NProductionModifierList> nonterminalton =
        new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionModifierList> {
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ProductionModifierList";
    }

    @Override
    public String[] getOccursInh() {
      // Returns the static array itself rather than a copy, so entries stored in occurs_inh are
      // visible through the descriptor.
      return NProductionModifierList.occurs_inh;
    }
  }

}
