/*
 * Defines the abstract runtime node type for the BlockContext nonterminal, which carries one
 * annotation, the source grammar, kept unforced until first read and then cached. Static arrays
 * sized from Init counts hold attribute names and default synthesized values, shared by all
 * instances and by the Nonterminalton descriptor. DecorationSiteWrapper lets an already-decorated
 * node stand where an undecorated one is expected: decoration and structural queries go to the
 * wrapped DecoratedNode, and every production-level query throws.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.AsourceGrammar;

public abstract class NBlockContext extends Node implements AsourceGrammar {

  protected NBlockContext(final boolean isUnique, final Object sourceGrammar) {
    super(isUnique);
    this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
  }

  /**
   * Forces the stored value through Util.demand, casts it to StringCatter and writes it back, so
   * later calls pass the already-demanded value to demand. A value of another type fails with
   * ClassCastException.
   */
  @Override
  public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
    StringCatter result;
    result = (StringCatter)Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
    anno_silver_compiler_definition_env_sourceGrammar = result;
    return result;
  }

  
  protected Object anno_silver_compiler_definition_env_sourceGrammar;

  /**
   * Read from Init when this class initializes. They fix the length of the three arrays below, so
   * an index outside 0 to count minus one makes the getters throw ArrayIndexOutOfBoundsException.
   */
  public final static int num_inh_attrs = Init.count_inh__ON__BlockContext;
  public final static int num_syn_attrs = Init.count_syn__ON__BlockContext;

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  
  /**
   * Slot i holds the name reported for index i. A new Java String array starts filled with null,
   * so an unassigned slot reads back as null.
   */
  public final static String[] occurs_inh = new String[num_inh_attrs];
  public final static String[] occurs_syn = new String[num_syn_attrs];
  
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
   * Builds a fresh one-element array on each call, so a caller that changes it does not affect
   * other callers.
   */
  @Override
  public final String[] getAnnoNames() {
    String[] annoNames = new String[1];
    annoNames[0] = "silver:compiler:definition:env:sourceGrammar";
    return annoNames;
  }

  /**
   * Uses exact string equality against the single annotation name. Any other name throws
   * SilverInternalError, and a null name throws NullPointerException from equals.
   */
  @Override
  public final Object getAnno(final String name) {
    if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
      return getAnno_silver_compiler_definition_env_sourceGrammar();
    } else {
    throw new SilverInternalError("Invalid annotation " + name);
    }
  }
  
  public static final class DecorationSiteWrapper extends NBlockContext {

    public DecorationSiteWrapper(DecoratedNode ref) {
      // The source grammar is demanded from the wrapped node now rather than kept lazy. The cast
      // throws ClassCastException if ref does not hold an NBlockContext.
      super(true, ((NBlockContext) ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar());
      this.ref = ref;
    }

    private DecoratedNode ref;

    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs) {
      return ref.decorate(parent, inhs);
    }

    public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode forwardParent) {
      return ref.decorate(parent, inhs, forwardParent);
    }
    
    /**
     * Identity and child queries read the wrapped node's undecorated tree, so the wrapper reports
     * the same production, name and children.
     */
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
     * This and every following query belong to decorating the node's own production, which the
     * wrapper never does, so each one throws SilverInternalError.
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


  public final static RTTIManager.Nonterminalton<NBlockContext> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends RTTIManager.Nonterminalton<NBlockContext> {

    @Override
    final public String getName() { 
      return "silver:compiler:definition:core:BlockContext";
    }

    /**
     * Returns the live occurs_inh array rather than a copy, so writes through it change what
     * getNameOfInhAttr reports.
     */
    @Override
    final public String[] getOccursInh() {
      return occurs_inh;
    }

  }

}
