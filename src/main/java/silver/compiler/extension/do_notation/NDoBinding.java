/*
 * Defines the shared base for DoBody nodes: it holds a location annotation and answers
 * attribute-count, attribute-name and default-synthesized queries from static tables sized by
 * counts from Init. The location is kept as whatever the constructor received and is replaced by
 * its demanded NLocation on first read. DecorationSiteWrapper stands in for an already decorated
 * node by handing decoration and structural queries to it. The Nonterminalton singleton exposes
 * the nonterminal's name and inherited-attribute names at runtime.
 */
package silver.compiler.extension.do_notation;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

@SuppressWarnings({"unchecked", "unused", "cast"})

public abstract class NDoBinding extends common.Node implements silver.core.Alocation {
  // These counts size every static table below, so attribute indexes run from 0 to count minus
  // one; the tables are shared by all DoBinding nodes, not held per instance.
  public static final int num_inh_attrs = Init.count_inh__ON__DoBinding;
  public static final int num_syn_attrs = Init.count_syn__ON__DoBinding;

  // Allocated with one null slot per attribute; getNameOfInhAttr and getNameOfSynAttr read them by
  // index and return null for any slot never assigned.
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  // One default per synthesized attribute, indexed like occurs_syn; getDefaultSynthesized returns
  // the slot unchanged, null when unset.
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  // Typed Object so it can hold a value not yet demanded; the getter overwrites it with the
  // resulting NLocation.
  protected Object anno_silver_core_location;
  protected NDoBinding(final boolean isUnique, Object anno_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = anno_silver_core_location;
  }
  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Writing the demanded result back means later calls start from the NLocation itself; a value
    // that is not an NLocation after demand fails here with ClassCastException.
    final silver.core.NLocation tr = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = tr;
    return tr;
  }

  @Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  @Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  @Override public final Lazy getDefaultSynthesized(int index) {
    return defaultSynthesizedAttributes[index];
  }

  @Override public final String getNameOfInhAttr(int i) { return occurs_inh[i]; }
  @Override public final String getNameOfSynAttr(int i) { return occurs_syn[i]; }

  @Override
  public final String[] getAnnoNames() {
    // A fresh array on each call, so a caller that changes it does not affect the node.
    return new String[] {"silver:core:location"};
  }
  @Override public final Object getAnno(String s) {
    // Only the exact name listed by getAnnoNames is accepted; any other string raises
    // SilverInternalError, and a null s throws NullPointerException.
    if(s.equals("silver:core:location")) return getAnno_silver_core_location();
    else throw new common.exceptions.SilverInternalError("Invalid annotation "+s);
  }

  /**
   * Wraps an already decorated node: decoration is handed on to the wrapped node, and the
   * structural queries are answered by the wrapped node. It must never be decorated directly.
   */
  public static final class DecorationSiteWrapper extends NDoBinding {
    private DecoratedNode ref;

    public DecorationSiteWrapper(DecoratedNode ref) {
      // The location is read from the wrapped node when the wrapper is built, so ref.getNode()
      // must be an NDoBinding or the cast fails; true marks the wrapper unique.
      super(true, ((NDoBinding)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(DecoratedNode context, Lazy[] inhs) {
      // The result is whatever the wrapped node's decorate returns, so the wrapper never builds a
      // DecoratedNode of its own.
      return ref.decorate(context, inhs);
    }

    @Override
    public DecoratedNode decorate(DecoratedNode context, Lazy[] inhs, DecoratedNode forwardInhs) {
      return ref.decorate(context, inhs, forwardInhs);
    }

    @Override public TypeRep getType() { return ref.getNode().getType(); }
    @Override public String getName() { return ref.getNode().getName(); }
    @Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override public Object getChild(int i) { return ref.getNode().getChild(i); }
    @Override public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
    @Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    /**
     * This and each accessor below serve direct decoration; because decorate is redirected to ref,
     * each one throws SilverInternalError instead of answering.
     */
    @Override public Lazy getChildDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getChildInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public String getNameOfLocalAttr(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocal(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getLocalDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean getLocalIsForward(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy[] getLocalInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Node evalUndecorate(DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getForwardInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override public Lazy getSynthesized(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }

  public static final RTTIManager.Nonterminalton<silver.compiler.extension.do_notation.NDoBinding> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<silver.compiler.extension.do_notation.NDoBinding> {
      @Override public String getName() { return "silver:compiler:extension:do_notation:DoBinding"; }
      /**
       * Returns the occurs_inh array itself, so a change made through it is also seen by
       * getNameOfInhAttr.
       */
      @Override public String[] getOccursInh() { return silver.compiler.extension.do_notation.NDoBinding.occurs_inh; }
  }

}
