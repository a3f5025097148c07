/*
 * Abstract base for every MRuleList tree node, holding what all its concrete nodes share:
 * attribute-table sizes, attribute-name lookups and the location annotation. Init supplies the
 * inherited and synthesized attribute counts, and the static arrays sized from them are common to
 * all instances and read by index. The location is stored possibly unevaluated and is forced and
 * cached on first access. DecorationSiteWrapper forwards to a node already decorated elsewhere,
 * and Nonterminalton reports the type's runtime name and inherited-attribute names.
 */
package silver.compiler.extension.patternmatching;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NLocation;

public abstract class NMRuleList extends common.Node implements silver.core.Alocation{
  public static final int num_inh_attrs = Init.count_inh__ON__MRuleList;
  public static final int num_syn_attrs = Init.count_syn__ON__MRuleList;
  /**
   * Created empty at the Init count and shared by every instance; the name getters index these
   * directly, so an out-of-range index throws.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Default synthesized equations, indexed like occurs_syn; getDefaultSynthesized returns null for
   * a slot with nothing stored.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Either an NLocation or a value Util.demand evaluates to one; it is overwritten with the
   * evaluated result on first read.
   */
  protected Object anno_silver_core_location;  
  protected NMRuleList(final boolean isUnique, final java.lang.Object annoloc) {
    super(isUnique);
    
    anno_silver_core_location = annoloc;
    
    
  }
  
  /**
   * Evaluation happens once: the result replaces the stored value, so later reads return it
   * directly. A non-NLocation result throws ClassCastException.
   */
  @Override    
  public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation) common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }
  
  
  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  @Override
  public final Lazy getDefaultSynthesized(int i) {
    return defaultSynthesizedAttributes[i];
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
    // A fresh array is built on each call, so callers cannot change the shared state through it.
    return new String[]{"silver:core:location"};
  }
  @Override
  public final Object getAnno(final String name) {
    // The location is the only annotation; any other name throws SilverInternalError, and a null
    // name throws NullPointerException.
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    else {
      throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
    }
  }
  
  /**
   * Lets a decorated MRuleList be used where an undecorated one is expected. Both decorate
   * overloads delegate to the wrapped node, structural queries read its underlying node, and every
   * decoration-time member throws SilverInternalError.
   */
  public static final class DecorationSiteWrapper extends NMRuleList {
	private DecoratedNode ref;
    public DecorationSiteWrapper(DecoratedNode ref) {
      // Marks the node unique and copies the wrapped node's location; the wrapped node must be an
      // NMRuleList or the cast throws.
      super(true, ((NMRuleList)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    
    @Override
    public DecoratedNode decorate(DecoratedNode parentTree, Lazy[] inherited) {
      return ref.decorate(parentTree, inherited);
    }
    
    @Override
    public DecoratedNode decorate(DecoratedNode parentTree, Lazy[] inherited, DecoratedNode forwardInhProvider) {
      return ref.decorate(parentTree, inherited, forwardInhProvider);
    }
    
    @Override
    public TypeRep getType() { return ref.getNode().getType(); }
    @Override
    public String getName() { return ref.getNode().getName(); }
    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override
    public Object getChild(int index) { return ref.getNode().getChild(index); }
    @Override
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
    
    @Override
    public Lazy getChildDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getChildInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

    @Override
    public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public String getNameOfLocalAttr(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getLocal(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getLocalDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public boolean getLocalIsForward(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy[] getLocalInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    
    @Override
    public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public common.Node evalForward(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public common.Node evalUndecorate(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    @Override
    public Lazy getForwardInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
    
    @Override
    public Lazy getSynthesized(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
  }
  
  /**
   * The one runtime type descriptor for MRuleList.
   */
  public static final common.RTTIManager.Nonterminalton<NMRuleList> nonterminalton = 
    new Nonterminalton();
  
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NMRuleList> {
    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:MRuleList";
    }
    @Override
    public String[] getOccursInh() {
      // Returns the shared array itself, so changes to it are visible to every user.
      return occurs_inh;
    }
  }
}
