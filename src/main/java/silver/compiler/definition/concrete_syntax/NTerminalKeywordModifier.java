/*
 * Supplies the abstract runtime node class for the TerminalKeywordModifier nonterminal, which its
 * concrete productions extend. Static tables give every instance the same attribute counts,
 * attribute names and default synthesized attributes. Each node's location annotation is forced on
 * first access and then kept as an NLocation. DecorationSiteWrapper passes decorate calls and
 * structural queries to an existing DecoratedNode and throws on the remaining hooks. The
 * Nonterminalton names the nonterminal and shares its inherited-attribute table.
 */
package silver.compiler.definition.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NTerminalKeywordModifier extends common.Node implements silver.core.Alocation {

  /**
   * Counts are fixed from Init at class initialization and cannot differ between productions of
   * this nonterminal.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TerminalKeywordModifier;
  public static final int num_syn_attrs = Init.count_syn__ON__TerminalKeywordModifier;
  /**
   * Entries stay null until something stores attribute names at their indexes; every instance
   * reads the same arrays.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Starts as whatever the constructor received and becomes the forced NLocation after the first
   * annotation read.
   */
  protected Object anno_silver_core_location;

  protected NTerminalKeywordModifier(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Demands the stored value, then overwrites the field with the cast result, so later calls
    // demand an NLocation; any other result throws ClassCastException.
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
    return NTerminalKeywordModifier.occurs_inh[i];
  }

  @Override
  public final String getNameOfSynAttr(final int i) {
    return NTerminalKeywordModifier.occurs_syn[i];
  }

  @Override
  public final String [] getAnnoNames(){
    // Lists one annotation, the only name getAnno accepts.
    return new String[] {"silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name) {
    // Exact, case-sensitive match; any other string throws SilverInternalError, and null throws
    // NullPointerException from equals.
    if (name.equals("silver:core:location"))
      return getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Stands in for an existing decoration wherever an undecorated TerminalKeywordModifier is
   * expected; decorating it returns ref's decoration.
   */
  public static final class DecorationSiteWrapper extends silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier {
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The cast requires ref's node to be of this nonterminal, and the location is forced at
      // construction, not on first read.
      super(true, ((NTerminalKeywordModifier)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
      return ref.decorate(parent, inhs);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, DecoratedNode fwdParent) {
      // Both overloads pass their arguments, including fwdParent here, straight to ref.
      return ref.decorate(parent, inhs, fwdParent);
    }

    @Override
    public final TypeRep getType() {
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
      // The prodleton, like type, name and children, comes from ref's node, so runtime type checks
      // see the wrapped production.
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

  public static final RTTIManager.Nonterminalton<NTerminalKeywordModifier> nonterminalton =
        new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTerminalKeywordModifier> {
    public String getName() {
      // Colon-separated qualified name of the nonterminal, used where runtime type information
      // names it.
      return "silver:compiler:definition:concrete_syntax:TerminalKeywordModifier";
    }

    @Override
    public String[] getOccursInh() {
      // Gives out the shared static array itself, so names stored in occurs_inh show up here too.
      return NTerminalKeywordModifier.occurs_inh;
    }
  }

}
