/*
 * Defines the childless regex production silver:regex:wildChar as a tree node, plus the hooks that
 * let the runtime rebuild or construct it. Its one attribute equation, installed into the shared
 * synthesizedAttributes table by initProductionAttributeDefinitions, makes basePP a text document
 * holding a single dot. That method has to run before getSynthesized can return a non-null Lazy
 * for that slot. The Prodleton rebuilds an instance from an AST after checking the result type,
 * child count and annotation names. constructDirect and Factory.invoke each build a fresh node
 * without reading their arguments. All tables are static, so every wildChar node shares them.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Ptext;

public final class PwildChar extends NRegex {
	/**
	 * Empty because the production has no children; getChildTypes hands this same array to
	 * reflection callers.
	 */
	public static final String[] childTypes = {};
	
	/**
	 * The Init counter sizes every per-local table below, so all of them are indexed by the same
	 * local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_wildChar;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	/**
	 * Sized by the inherited-attribute count taken from the superclass; being static, one table
	 * serves every wildChar node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Slots are filled by initProductionAttributeDefinitions; any slot left unset makes
	 * getSynthesized return null for that attribute.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * Empty since there are no children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any key.
	 */
	public static final Lazy[][] childInheritedAttributes = {};
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final int[] childInhContextTypeVars = {};
	/**
	 * One row per local attribute; a row stays null until something assigns it.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    

  /**
   * Only isUnique is passed to the superclass constructor; this class keeps no field for the
   * origin value.
   */
  public PwildChar(final NOriginInfo origin, final boolean isUnique) {
    super(isUnique);
    
  }
  /**
   * Convenience overloads chain down to the two-argument constructor, defaulting origin to null
   * and isUnique to false.
   */
  public PwildChar(final NOriginInfo origin) { this(origin, false); }
  public PwildChar(final boolean isUnique) { this(null, isUnique); }
  public PwildChar() { this(null); }

  /**
   * With no children, every index falls to the default branch and yields null rather than
   * throwing.
   */
  @SuppressWarnings("unchecked")
  public Object getChild(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public Object getChildLazy(int i) { return getChild(i); }
  /**
   * The same empty switch applies here: no child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 0; }

  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Returns this same instance as the undecorated form, since there are no children to rebuild.
   */
  public Node evalUndecorate(final common.DecoratedNode context) { return this; }
  
  /**
   * Paired with hasForward returning false: the production defines no forward, so any request for
   * one throws SilverInternalError.
   */
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:wildChar erroneously claimed to forward");
  }
  public boolean hasForward() { return false; }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public boolean getLocalIsForward(int key) { return localIsForward[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() { return "silver:regex:wildChar"; }
  public final TypeRep getType() { return new BaseTypeRep("silver:regex:Regex"); }

  
  /**
   * Installs the basePP equation at the slot Init assigns to basePP on Regex.
   */
  static void initProductionAttributeDefinitions() {
    
    
    synthesizedAttributes[silver.regex.Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
    			public final Object eval(final DecoratedNode context) {
    				final OriginContext originCtx = context.originCtx;
    				
    				// Decorating a wildChar node and demanding basePP gives a text document
    				// containing exactly ".".
    				return new Ptext(false, new StringCatter("."));
    			}
    		};
    
  }

  public static final RTTIManager.Prodleton<PwildChar> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PwildChar> {
  	/**
  	 * The checks run in a fixed order: the annotation arrays must have equal length, the result
  	 * type must unify with Regex, there must be zero child ASTs, and the annotation names must
  	 * match the empty expected list. Only then is a bare node returned.
  	 */
  	public PwildChar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  		// This check runs only when assertions are enabled in the JVM.
  		assert(annotationNames.length == annotationASTs.length);
  		
  		TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
  		if (!TypeRep.unify(resultType, givenType))
  			throw new SilverError("reify is constructing " + resultType.toString() +
  				", but found " + givenType.toString() + " production silver:regex:wildChar AST.");
  		
  		// For example, an AST with one child gives childASTs.length 1 and throws "expected 0
  		// child(ren), but got 1".
  		if (childASTs.length != 0) {
  			throw new SilverError("Production silver:regex:wildChar expected " + 0 + " child(ren), but got " + childASTs.length + ".");
  		}
  		
  		
  		final String[] expectedAnnotationNames = {
  		};
  		
  		// Arrays.equals compares length and order, so a single supplied annotation name already
  		// fails against the empty expected list.
  		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
  			throw new SilverError("Production silver:regex:wildChar expected " + common.Util.namesToString(expectedAnnotationNames, "no") +
  				" annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  		
  		PwildChar result = new PwildChar();
  		
  		
  		return result;
  	}
  	/**
  	 * Neither array is read, because the production has no children or annotations; each call
  	 * builds a new node.
  	 */
  	public PwildChar constructDirect(final Object[] children, final Object[] annos) {
  		
  
  		int counter = 0;
  
  
  		return new PwildChar();
  	}
  	public String getName() { return "silver:regex:wildChar"; }
  	public RTTIManager.Nonterminalton<NRegex> getNonterminalton() { return NRegex.nonterminalton; }
  	public String getTypeUnparse() { return "top::Regex ::= "; }
  	public int getChildCount() { return 0; }
  	public int getAnnoCount() { return 0; }
  	public String[] getOccursInh() { return occurs_inh; }
  	public String[] getChildTypes() { return childTypes; }
  	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PwildChar> getProdleton() { return prodleton; }

  /**
   * Shared factory for applying the production as a function value; invoke discards its origin
   * context, children and annotations.
   */
  public static final NodeFactory<NRegex> factory = new Factory();
  public static final class Factory extends NodeFactory<NRegex> {
    public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PwildChar();
    }

    /**
     * Zero arity with an empty name list, returning Regex, matching the Prodleton's child and
     * annotation counts of zero.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:regex:Regex"));
    }

    public final String toString() { return "silver:regex:wildChar"; }
  }
}
