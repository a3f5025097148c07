/*
 * Abstract base for every node of the concrete-syntax RegexCharSet nonterminal, keeping the
 * attribute tables its productions share. Each static table is sized by an Init count and reached
 * only by slot index through the final getters, so productions add just their own children, locals
 * and equations. DecorationSiteWrapper turns an existing DecoratedNode into a RegexCharSet value.
 * It forwards decoration and structural queries to that node and throws whenever its attributes,
 * locals or forward are requested. The Nonterminalton reports the nonterminal name and
 * inherited-attribute names to runtime reflection.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NRegexCharSet extends Node {
  
	/**
	 * Taken from Init, these counts size every table below; a getter index at or above the count
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RegexCharSet;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexCharSet;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Holds default synthesized equations per slot; unassigned slots hold null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  
  protected NRegexCharSet(final boolean isUnique) {
    super(isUnique);
  }
  
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  
  /**
   * No annotations exist on RegexCharSet, so the name list is empty and getAnno throws for any
   * requested name.
   */
  public final String[] getAnnoNames() { return new String[0]; }
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }
  
  /**
   * Places an already decorated RegexCharSet where an undecorated value is required, without
   * copying it.
   */
  public static final class DecorationSiteWrapper extends NRegexCharSet {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Passes isUnique true upward; ref is the one field this wrapper adds.
      super(true);
      this.ref = ref;
    }
	/**
	 * Both overloads pass their arguments straight to ref.decorate, so decoration lands on the
	 * referenced node.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) { return ref.decorate(parent, inhs); }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent) {
      return ref.decorate(parent, inhs, fwdParent);
    }
    
    /**
     * Structural queries read from ref.getNode(), making the wrapper look like the production it
     * wraps.
     */
    public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(final int child) { return ref.getNode().getChild(child); }
    public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * Each method below throws SilverInternalError; attribute, local and forward lookups must go
     * through the referenced decoration instead.
     */
    public Lazy getChildDecSite(final int child) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
  	}
  	public Lazy[] getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public String getNameOfLocalAttr(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy getLocal(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy getLocalDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy[] getLocalInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Node evalUndecorate(final DecoratedNode context) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * Reflection descriptor shared by all RegexCharSet nodes; getOccursInh exposes the static
   * occurs_inh array itself.
   */
  public static final RTTIManager.Nonterminalton<NRegexCharSet> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRegexCharSet> {
    public String getName() { return "silver:regex:concrete_syntax:RegexCharSet"; }
    public String[] getOccursInh() { return occurs_inh; }
  }
}
