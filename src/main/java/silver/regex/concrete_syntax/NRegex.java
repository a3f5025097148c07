/*
 * Abstract base for nodes of the concrete-syntax Regex nonterminal, holding the attribute tables
 * that all of its productions share. The static arrays are sized from Init counts and read by
 * index through the final getters, so subclasses supply only their own children, locals and
 * equations. DecorationSiteWrapper lets an already decorated node stand in as a Regex value. It
 * sends decoration and shape queries to the wrapped DecoratedNode, and every attribute or local
 * lookup on it throws. The Nonterminalton gives runtime reflection the nonterminal's full name and
 * inherited-attribute names.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NRegex extends Node {
  
	/**
	 * The two Init counts fix the sizes of the tables below; any index at or above them throws
	 * ArrayIndexOutOfBoundsException in the getters.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Regex;
	public static final int num_syn_attrs = Init.count_syn__ON__Regex;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Fallback synthesized equations, one slot per attribute; a slot stays null unless something
	 * assigns it.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  
  protected NRegex(final boolean isUnique) {
    super(isUnique);
  }
  
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  
  /**
   * The nonterminal declares no annotations, so the name list is empty and getAnno throws for any
   * name asked.
   */
  public final String[] getAnnoNames() { return new String[0]; }
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }
  
  /**
   * Wraps a decorated node so it can be placed where an undecorated Regex value is expected.
   */
  public static final class DecorationSiteWrapper extends NRegex {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Built with isUnique true; ref is the wrapper's only per-instance state.
      super(true);
      this.ref = ref;
    }
	/**
	 * Both decorate overloads delegate to ref.decorate with the same arguments, so the wrapper
	 * itself is never the node being decorated.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) { return ref.decorate(parent, inhs); }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent) {
      return ref.decorate(parent, inhs, fwdParent);
    }
    
    /**
     * The type, name, child and prodleton queries all read through ref.getNode(), so the wrapper
     * reports the wrapped production's shape.
     */
    public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(final int child) { return ref.getNode().getChild(child); }
    public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * From here on each lookup throws SilverInternalError, which keeps attribute evaluation on the
     * referenced decoration rather than the wrapper.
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
   * Shared reflection descriptor; getOccursInh returns the live occurs_inh array, not a copy.
   */
  public static final RTTIManager.Nonterminalton<NRegex> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRegex> {
    public String getName() { return "silver:regex:concrete_syntax:Regex"; }
    public String[] getOccursInh() { return occurs_inh; }
  }
}
