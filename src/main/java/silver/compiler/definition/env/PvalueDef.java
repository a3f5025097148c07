/*
 * Defines one runtime production that builds a Def node from a single EnvItem child and holds that
 * child lazily until it is first demanded. The per-production attribute tables are static arrays
 * shared by every instance, and their sizes come from counts kept in Init.
 * initProductionAttributeDefinitions fills the valueList slot, which a decorated node later reads
 * through getSynthesized. The nested Prodleton rebuilds instances from reflected ASTs after
 * checking the type, the child count and the annotations. Factory builds instances from an
 * argument array.
 */
package silver.compiler.definition.env;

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
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PvalueDef extends NDef {
  /**
   * Index of the only child, d; getChild and getChildLazy use it as case 0, and the valueList
   * equation uses it to reach the child through the decorated context.
   */
  public static final int i_d = 0;
  public static final String[] childTypes = new String[]{null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_valueDef;
  public static final String[] occurs_local = new String[PvalueDef.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDef.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDef.num_syn_attrs];
  /**
   * Holds one row per child, and row 0 is allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PvalueDef.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PvalueDef.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PvalueDef.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PvalueDef.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PvalueDef.num_local_attrs];
  /**
   * Starts as the value passed to the constructor, which may still be unevaluated; getChild_d
   * overwrites it with the forced NEnvItem, so later reads get the cached node.
   */
  private Object child_d;
  public static final RTTIManager.Prodleton<PvalueDef> prodleton;
  public static final NodeFactory<NDef> factory;
  static {
    // The row is sized by NEnvItem's inherited-attribute count because child d has type EnvItem.
    childInheritedAttributes[0] = new Lazy[NEnvItem.num_inh_attrs];
    prodleton = new Prodleton();
    
    factory = new Factory();
  }
  /**
   * Stores the child as given without forcing it; each of the other constructors delegates here,
   * either directly or through the two-argument form, defaulting isUnique to false.
   */
  public PvalueDef(final NOriginInfo origin, final boolean isUnique, final Object c_d) {
    super(isUnique);
    
    child_d = c_d;
    
  }
  
  public PvalueDef(final NOriginInfo origin, final Object c_d) {
    this(origin, false, c_d);
  }
  
  public PvalueDef(final boolean isUnique, final Object c_d) {
    this(null, isUnique, c_d);
  }
  
  public PvalueDef(final Object c_d) {
    this(null, c_d);
  }
  
  /**
   * Forces the stored child with Util.demand and writes the result back, so the child is evaluated
   * at most once per instance; the cast fails if the forced value is not an NEnvItem.
   */
  public final NEnvItem getChild_d() {
    final NEnvItem result = (NEnvItem)(Util.<Object>demand(this.child_d));
    this.child_d = result;
    return (NEnvItem)result;
  }
  
  /**
   * Only index 0 exists; any other index returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_d();
    default:
      return null;
    }
  }
  
  /**
   * Returns the raw field, which is the unforced value before the first getChild_d call and the
   * cached NEnvItem after it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_d;
    default:
      return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public Lazy getSynthesized(final int index) {
    return PvalueDef.synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PvalueDef.localInheritedAttributes[key];
    
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PvalueDef.childInheritedAttributes[key];
  }
  
  /**
   * Builds a fresh node from the context's undecorated lazy child, using the one-argument
   * constructor, so the copy has isUnique false and a null origin.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PvalueDef(context.childUndecoratedLazy(i_d));
  }
  
  /**
   * Because this returns false, evalForward is never expected to run, and it throws if it is
   * reached.
   */
  public boolean hasForward() {
    return false;
    
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:valueDef erroneously claimed to forward");
    
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return PvalueDef.forwardInheritedAttributes[index];
    
  }
  
  public Lazy getLocal(final int key) {
    return PvalueDef.localAttributes[key];
    
  }
  
  public Lazy getLocalDecSite(final int key) {
    return PvalueDef.localDecSites[key];
    
  }
  
  public boolean getLocalIsForward(final int key) {
    return PvalueDef.localIsForward[key];
    
  }
  
  public final int getNumberOfLocalAttrs() {
    return PvalueDef.num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return PvalueDef.occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:env:valueDef";
  }
  
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:Def");
  }
  
  static void initProductionAttributeDefinitions() {
    // Registers the valueList equation for Def at the slot index Init assigns. Until this method
    // runs, getSynthesized returns null for that slot.
    PvalueDef.synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Object lhsValue;
        final OriginContext originCtx = context.originCtx;
        // A singleton list holding the undecorated child d
        lhsValue = new ConsCell(Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), ConsCell.nil);
        return lhsValue;
        
      }
    };
    
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<PvalueDef> {
    /**
     * Validates in a fixed order, checking the result type first, then the child count, then the
     * annotations, before reifying the child; each failure raises SilverError with the production
     * name.
     */
    public PvalueDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Def");
      // Unification must succeed against Def; for example, asking this production to build any
      // other nonterminal type fails here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:valueDef AST.");
        
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:env:valueDef expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
        
      }
      // Comparing with an empty array means that any annotation name at all causes a failure.
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:valueDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        
      }
      final Object c_d;
      try {
        // Reifies the single child AST at type EnvItem<ValueDclInfo>, using the same rules that
        // were passed in.
        c_d = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"),new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), childASTs[0]);
      } catch (SilverException e) {
        // Wraps a child failure with the production name, the child name d, the child count 1 and
        // the child index 0, so the trace shows which child failed.
        throw new ChildReifyTraceException("silver:compiler:definition:env:valueDef", "d", 1, 0, e);
      }
      return new PvalueDef(c_d);
    }
    
    /**
     * Takes children[0] as d; the production has no annotations, so annos is not read.
     */
    public PvalueDef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_d = children[counter];
      counter = counter + 1;
      
      
      counter = 0;
      return new PvalueDef(c_d);
      
    }
    
    public String getName() {
      return "silver:compiler:definition:env:valueDef";
    }
    
    public RTTIManager.Nonterminalton<NDef> getNonterminalton() {
      return NDef.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::Def ::= d::EnvItem<ValueDclInfo> ";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 0;
      
    }
    
    public String[] getOccursInh() {
      return PvalueDef.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PvalueDef.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PvalueDef.childInheritedAttributes;
    }
    
  }
  
  public RTTIManager.Prodleton<PvalueDef> getProdleton() {
    return prodleton;
    
  }
  
  public static final class Factory extends NodeFactory<NDef> {
    /**
     * Only children[0] is used; originCtx and annotations are not consulted.
     */
    public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PvalueDef(children[0]);
    }
    
    public final AppTypeRep getType() {
      // Builds a one-argument function type, applied first to the EnvItem<ValueDclInfo> argument
      // type and then to the Def result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"),new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:env:valueDef";
      
    }
    
  }
  
}
