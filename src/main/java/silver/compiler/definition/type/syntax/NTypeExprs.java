/*
 * Abstract base for nodes of the type-expression list nonterminal. Every subclass shares the
 * static tables of inherited names, synthesized names and synthesized defaults, whose sizes come
 * from Init. Each node keeps a location annotation, demanded lazily through Util and cached. A
 * wrapper class re-exposes an existing decoration under this type, and a Nonterminalton gives
 * runtime type information.
 */
package silver.compiler.definition.type.syntax;

import common.DecoratedNode;
import common.Node;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NTypeExprs extends Node implements Alocation {

  /**
   * Read from Init when the class initializes. The three arrays below take their lengths from
   * these two numbers.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TypeExprs;
  public static final int num_syn_attrs = Init.count_syn__ON__TypeExprs;

  public static final String[] occurs_inh = new String[num_inh_attrs];

  /**
   * It is indexed by synthesized-attribute number. Its entries start null, so getNameOfSynAttr
   * returns null for any unassigned slot.
   */
  public static final String[] occurs_syn = new String[num_syn_attrs];

  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected Object anno_silver_core_location;
  @Override
  public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation) Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

  /**
   * The location may be given in a form that is not yet an NLocation. It is checked and converted
   * only when the getter first runs.
   */
  protected NTypeExprs(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  /**
   * Decoration requests go to the wrapped DecoratedNode, and structural queries read the wrapped
   * node. Anything that would decorate the wrapper as a node of its own throws
   * SilverInternalError.
   */
  public static final class DecorationSiteWrapper extends NTypeExprs {
    private DecoratedNode ref;
  
    public DecorationSiteWrapper(DecoratedNode ref) {
      // Throws ClassCastException unless ref wraps an NTypeExprs. The location is fetched
      // immediately and copied into this wrapper.
      super(true, ((NTypeExprs) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
  
    @Override
    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inhs) {
      return ref.decorate(parent, inhs);
    }

    @Override
    public DecoratedNode decorate(DecoratedNode parent, common.Lazy[] inhs, DecoratedNode fwdParent) {
      return ref.decorate(parent, inhs, fwdParent);
    }
    @Override public common.TypeRep getType() { return ref.getNode().getType(); }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
    @Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
    /**
     * From here through getSynthesized, every override throws. The wrapper keeps no children's
     * decoration sites, locals, forward or synthesized attributes of its own.
     */
    @Override public common.Lazy getChildDecSite(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy[] getChildInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getLocalDecSite(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean getLocalIsForward(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalUndecorate(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    /**
     * Reported from the wrapped node, so runtime type queries see the real production, not the
     * wrapper.
     */
    @Override public common.RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }

  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }

  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }

  /**
   * Only the one name in getAnnoNames is accepted. Any other string raises SilverInternalError,
   * and null throws NullPointerException.
   */
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * A single shared instance that reports this nonterminal's name and its inherited-attribute name
   * table.
   */
  public static final common.RTTIManager.Nonterminalton<NTypeExprs> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTypeExprs> {
    @Override
    public String getName() { return "silver:compiler:definition:type:syntax:TypeExprs"; }

    @Override
    public String[] getOccursInh() { return occurs_inh; }

  }

}
