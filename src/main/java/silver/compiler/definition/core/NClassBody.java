/*
 * Defines the abstract runtime node type for the ClassBody nonterminal, annotated with a source
 * location that is stored unforced and cached once demanded. Attribute counts come from Init and
 * size static tables of inherited names, synthesized names and default synthesized values shared
 * by all instances. The nested DecorationSiteWrapper forwards decoration and tree-shape queries to
 * an existing DecoratedNode and rejects the rest, while Nonterminalton exposes the nonterminal's
 * name and inherited attribute table.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NClassBody extends Node implements Alocation {

  protected NClassBody(final boolean isUnique, final Object location) {
    super(isUnique);
    this.anno_silver_core_location = location;
  }

  /**
   * Demands the stored location, casts it to NLocation and stores the result back in the field, so
   * each later call hands demand the value already obtained. A non-NLocation value throws
   * ClassCastException.
   */
  @Override
  public final NLocation getAnno_silver_core_location() {
    NLocation result;
    result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  
  protected Object anno_silver_core_location;

  /**
   * Fixed when the class initializes and used as the array lengths below. Valid indices for the
   * name and default getters are therefore 0 to count minus one.
   */
  public final static int num_inh_attrs = Init.count_inh__ON__ClassBody;
  public final static int num_syn_attrs = Init.count_syn__ON__ClassBody;

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  
  /**
   * Entries are null until assigned, because Java initializes new String arrays that way. The
   * Nonterminalton returns occurs_inh itself, so both views share these slots.
   */
  public final static String[] occurs_inh = new String[num_inh_attrs];
  public final static String[] occurs_syn = new String[num_syn_attrs];
  
  /**
   * Read by getDefaultSynthesized with no check, so an unset slot returns null.
   */
  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  
  @Override
  public final Lazy getDefaultSynthesized(final int index) {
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
  
  /**
   * A new array is built per call, so callers may modify the result freely.
   */
  @Override
  public final String[] getAnnoNames() {
    String[] annoNames = new String[1];
    annoNames[0] = "silver:core:location";
    return annoNames;
  }

  /**
   * Only the exact string silver:core:location is accepted. Any other name raises
   * SilverInternalError, and passing null raises NullPointerException at equals.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
    throw new SilverInternalError("Invalid annotation " + name);
    }
  }
  
  public static final class DecorationSiteWrapper extends NClassBody {

    public DecorationSiteWrapper(DecoratedNode ref) {
      // Copies the location from the wrapped node, forcing it immediately. The cast fails with
      // ClassCastException when ref's node is not an NClassBody.
      super(true, ((NClassBody) ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    private DecoratedNode ref;

    /**
     * Both decorate overloads decorate the referenced node, so the result comes from ref rather
     * than a new decoration of this wrapper.
     */
    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs) {
      return ref.decorate(parent, inhs);
    }

    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode forwardParent) {
      return ref.decorate(parent, inhs, forwardParent);
    }
    
    public TypeRep getType() {
      return ref.getNode().getType();
    }

    public String getName() {
      return ref.getNode().getName();
    }

    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }

    public Object getChild(int index) {
      return ref.getNode().getChild(index);
    }

    public Object getChildLazy(int index) {
      return ref.getNode().getChildLazy(index);
    }

    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    /**
     * All per-production lookups from here on throw SilverInternalError, because the wrapper is
     * meant to reach decoration only through ref.
     */
    public Lazy getChildDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy[] getChildInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public String getNameOfLocalAttr(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getLocal(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getLocalDecSite(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    
    public boolean getLocalIsForward(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy[] getLocalInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalForward(DecoratedNode dn) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Node evalUndecorate(DecoratedNode dn) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getForwardInheritedAttributes(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public Lazy getSynthesized(int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }


  /**
   * One shared instance describing the nonterminal for runtime type queries.
   */
  public final static RTTIManager.Nonterminalton<NClassBody> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends RTTIManager.Nonterminalton<NClassBody> {

    @Override
    final public String getName() { 
      return "silver:compiler:definition:core:ClassBody";
    }

    @Override
    final public String[] getOccursInh() {
      return occurs_inh;
    }

  }

}
