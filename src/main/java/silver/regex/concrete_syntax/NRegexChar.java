/*
 * Abstract base for every node of the concrete-syntax RegexChar nonterminal. It owns the static
 * inherited and synthesized attribute tables, which concrete productions read through its final
 * index-based getters. Sizes come from Init counts, so each table has exactly one slot per
 * attribute on RegexChar. DecorationSiteWrapper adapts an existing DecoratedNode into a RegexChar
 * value. It forwards decoration and structural queries to that node and throws on any attempt to
 * read its attributes, locals or forward. The Nonterminalton publishes the nonterminal name and
 * inherited-attribute names for runtime reflection.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NRegexChar extends Node {
  
	/**
	 * These counts bound every index used by the getters below; a larger index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RegexChar;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexChar;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Default synthesized equations indexed by attribute slot; an entry is null until assigned.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  
  protected NRegexChar(final boolean isUnique) {
    super(isUnique);
  }
  
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
  
  /**
   * RegexChar carries no annotations, so the name array is empty and getAnno rejects every name
   * with SilverInternalError.
   */
  public final String[] getAnnoNames() { return new String[0]; }
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }
  
  /**
   * Lets a RegexChar position hold a reference to an existing decoration instead of a fresh tree.
   */
  public static final class DecorationSiteWrapper extends NRegexChar {
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The superclass receives isUnique true; the wrapped reference is the only state added.
      super(true);
      this.ref = ref;
    }
	/**
	 * Decoration is delegated to the referenced DecoratedNode with the caller's parent, inherited
	 * attributes and, in the second overload, forward parent.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) { return ref.decorate(parent, inhs); }
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent) {
      return ref.decorate(parent, inhs, fwdParent);
    }
    
    /**
     * These reads go through ref.getNode(), so callers see the wrapped node's type, name, children
     * and prodleton.
     */
    public TypeRep getType() { return ref.getNode().getType(); }
    public String getName() { return ref.getNode().getName(); }
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    public Object getChild(final int child) { return ref.getNode().getChild(child); }
    public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
    public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

    /**
     * The remaining methods all throw SilverInternalError, since attribute and local lookups
     * belong to the referenced decoration.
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
   * Singleton descriptor for reflection; it returns the shared occurs_inh array directly, so
   * changes to that array show through it.
   */
  public static final RTTIManager.Nonterminalton<NRegexChar> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRegexChar> {
    public String getName() { return "silver:regex:concrete_syntax:RegexChar"; }
    public String[] getOccursInh() { return occurs_inh; }
  }
}
