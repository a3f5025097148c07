/*
 * Base type for InstanceBodyItem tree nodes, carrying a source location that is evaluated on the
 * first request and attribute metadata held in static arrays shared across instances. Its final
 * methods give attribute counts, names by index and default synthesized attributes, while concrete
 * productions provide their own decoration hooks. DecorationSiteWrapper wraps an already decorated
 * node so it can be used as an NInstanceBodyItem, delegating decoration and structure queries to
 * it. The nonterminalton singleton reports the qualified type name and the inherited attribute
 * name table.
 */
package silver.compiler.definition.core;

public abstract class NInstanceBodyItem extends common.Node implements silver.core.Alocation
{
  /**
   * The counts give the length of each array below and are returned as is by the getNumberOf
   * methods.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__InstanceBodyItem;
  public static final int num_syn_attrs = Init.count_syn__ON__InstanceBodyItem;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One Lazy per synthesized attribute, shared by all instances; a slot nobody filled yields null
   * from getDefaultSynthesized.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  
  /**
   * Starts as whatever location value the constructor received and is replaced by the evaluated
   * NLocation on the first getter call.
   */
  protected Object anno_silver_core_location;

  protected NInstanceBodyItem(final boolean isUnique, final Object a_silver_core_location)
  {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }


  // Demands the location once and caches the evaluated value.
  @Override
  public final silver.core.NLocation getAnno_silver_core_location()
  {
    // A demanded value that is not an NLocation makes this cast throw ClassCastException, leaving
    // the field unchanged.
    silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  @Override
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  
  @Override
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  
  @Override
  public final common.Lazy getDefaultSynthesized(int i) {
    return defaultSynthesizedAttributes[i];
  }
  
  @Override
  public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  
  @Override
  public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
  
  /**
   * A new array per call, so callers may change it without affecting other callers.
   */
  @Override
  public final String[] getAnnoNames() { return new String[] {"silver:core:location"}; }
  
  @Override
  public final Object getAnno(String name)
  {
    // Any name but this one raises SilverInternalError, and a null name throws
    // NullPointerException at the equals call.
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
      throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
    }
  }


  /**
   * Makes an already decorated node usable as an NInstanceBodyItem value; decorating it returns
   * the wrapped node's decoration.
   */
  public static final class DecorationSiteWrapper extends NInstanceBodyItem
  {
    private common.DecoratedNode ref;
    
    public DecorationSiteWrapper(common.DecoratedNode ref)
    {
      // The wrapped node must be an NInstanceBodyItem or the cast throws; its location is
      // evaluated here, so errors in that evaluation appear at construction.
      super(true, ((NInstanceBodyItem)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
  
    /**
     * Forwards parent and inherited attributes to ref, so the caller receives ref's decoration,
     * not one made from this wrapper.
     */
    @Override
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh)
    {
      return ref.decorate(parent,inh);
    }
  
    @Override
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.DecoratedNode forward)
    {
      return ref.decorate(parent, inh, forward);
    }

    @Override
    public common.TypeRep getType() { return ref.getNode().getType(); }
    
    @Override
    public String getName() { return ref.getNode().getName(); }
  
    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
  
    @Override
    public Object getChild(final int index) { return ref.getNode().getChild(index); }
  
    @Override
    public Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
  
    @Override
    public common.RTTIManager.Prodleton<? extends common.Node> getProdleton()
    {
      return ref.getNode().getProdleton();
    }
  
    /**
     * Every hook from here to the end of the wrapper throws SilverInternalError, since decoration
     * is delegated to ref and these tables belong to the wrapped node.
     */
    @Override
    public common.Lazy getChildDecSite(int index) 
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy[] getChildInheritedAttributes(int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public int getNumberOfLocalAttrs()
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public String getNameOfLocalAttr(int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy getLocal(int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy getLocalDecSite(int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public boolean getLocalIsForward(int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy[] getLocalInheritedAttributes(int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public boolean hasForward()
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Node evalForward(common.DecoratedNode dn)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Node evalUndecorate(common.DecoratedNode dn)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy getForwardInheritedAttributes(int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    @Override
    public common.Lazy getSynthesized(int index)
    {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  public static final common.RTTIManager.Nonterminalton<NInstanceBodyItem> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NInstanceBodyItem>
  {
    @Override
    public String getName() { return "silver:compiler:definition:core:InstanceBodyItem"; }

    /**
     * Returns the class's own occurs_inh array rather than a copy, so changes through it affect
     * getNameOfInhAttr for all nodes of this type.
     */
    @Override
    public String[] getOccursInh() { return occurs_inh; }
  }
}
