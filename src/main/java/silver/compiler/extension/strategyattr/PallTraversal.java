/*
 * Defines the all(s) strategy: a StrategyExpr node with one child strategy s and the annotations
 * genName and location. It translates into expressions that apply one strategy attribute to each
 * child of the enclosing production whose type the attribute matches, then rebuild that
 * production. The runtime metadata here (child types, reification, direct construction, factory
 * type) lets such nodes be built, rebuilt and reified generically. All attribute equations sit in
 * static Lazy tables shared by every instance, and initProductionAttributeDefinitions fills them;
 * until it has run, the lookups return null. Each equation is evaluated against a DecoratedNode
 * context and reads the child s, the locals sName, sTotal, sBaseName and childAccesses, and the
 * inherited frame, env and config.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pexplode;
import silver.core.PflatMap;
import silver.core.PfromMaybe;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Plast;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Ppair;

/**
 * Each instance holds only its child, possibly still unevaluated, plus the two annotations passed
 * to the superclass. Every equation is static and indexed by attribute numbers from Init, so
 * behaviour is the same for all instances and differs only through the DecoratedNode context each
 * equation is given.
 */
public final class PallTraversal extends NStrategyExpr {
  /**
   * Index of the only child, s. getChild, getChildLazy, evalUndecorate and every equation that
   * reads the child through context.childDecorated(i_s) or childDecoratedLazy(i_s) use this index.
   */
  public static final int i_s = 0;
  /**
   * Declared type of each child, by index. There is one entry, and it must agree with
   * getChildCount, getNumberOfChildren and the single slot of childInheritedAttributes.
   */
  public static final String childTypes[] = {
      "silver:compiler:extension:strategyattr:StrategyExpr"
  };
  /**
   * Sizes every per-local table below. The Init indices for this production's locals (sName,
   * sTotal, sBaseName, childAccesses) must all be below it, or the stores in
   * initProductionAttributeDefinitions throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_allTraversal;
  /**
   * Local attribute names, indexed like localAttributes and returned by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[PallTraversal.num_local_attrs];

  /**
   * Inherited equations for a forward tree, indexed by StrategyExpr inherited attribute.
   * hasForward returns false, and nothing in this class writes here.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Synthesized equations keyed by StrategyExpr attribute index. getSynthesized reads this table.
   * Slots for liftedStrategies and containsTraversal hold CollectionAttribute objects rather than
   * plain Lazy equations.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * Inherited equations given to each child. The outer index is the child index and the inner
   * index is a StrategyExpr inherited attribute. The single inner array is allocated in the static
   * block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  /**
   * Equations for this production's locals, keyed by the same Init indices as occurs_local.
   * getLocal reads this table.
   */
  public static final Lazy[] localAttributes = new Lazy[PallTraversal.num_local_attrs];
  /**
   * Decoration sites for locals, read by getLocalDecSite. Nothing in this class stores into it.
   */
  public static final Lazy[] localDecSites = new Lazy[PallTraversal.num_local_attrs];
  /**
   * Whether each local is a forward. Java zero-initializes the array, and nothing here sets an
   * entry.
   */
  public static final boolean[] localIsForward = new boolean[PallTraversal.num_local_attrs];
  /**
   * Inherited equations supplied to locals when they are decorated, indexed by local.
   * getLocalInheritedAttributes reads this table.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PallTraversal.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PallTraversal.num_local_attrs];
  static {
    // Allocated during class initialization so that initProductionAttributeDefinitions can store
    // the isOutermost equation into childInheritedAttributes[0]. Without this array, that store
    // would throw NullPointerException.
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
  }

  /**
   * Forces the child with Util.demand and writes the result back into child_s. Later calls, and
   * getChildLazy, then see the evaluated StrategyExpr rather than the original lazy value.
   */
  public final NStrategyExpr getChild_s() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
    child_s = result;
    return result;
  }

  /**
   * Holds either the lazy value passed to the constructor or, after the first getChild_s call, the
   * StrategyExpr it produced.
   */
  private Object child_s;

  /**
   * Main constructor. It passes isUniqueInvocation and both annotations to NStrategyExpr and
   * stores the child exactly as given, so building a node never evaluates its child.
   */
  public PallTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
    this.child_s = c_s;
  }

  /**
   * Overload that defaults isUniqueInvocation to false; it delegates to the main constructor.
   */
  public PallTraversal(final NOriginInfo origin, final Object c_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(origin, false, c_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location) ;
  }

  /**
   * Overload that defaults origin to null and delegates to the main constructor.
   */
  public PallTraversal(final boolean isUniqueInvocation, final Object c_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, c_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  /**
   * Shortest overload, used by reify, constructDirect, evalUndecorate and the factory. Both origin
   * and isUniqueInvocation take their defaults through the chain above.
   */
  public PallTraversal(final Object c_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(null, c_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location) ;
  }

  /**
   * Index 0 returns the forced child through getChild_s. Any other index returns null instead of
   * throwing.
   */
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_s();
      default: return null;
    }
  }

  /**
   * Returns child_s as it stands, with no demand. Before getChild_s has run, this may be an
   * unevaluated value; afterwards it is the cached node.
   */
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_s;
      default: return null;
    }
  }

  /**
   * No child has a declared decoration site, so the result is null for every index.
   */
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Shared metadata object through which the runtime reifies and directly constructs this
   * production. getProdleton returns it for every instance.
   */
  public static final RTTIManager.Prodleton<PallTraversal> prodleton =
      new Prodleton();

  /**
   * Production-level metadata: the name, child and annotation counts, child types, the owning
   * nonterminal's metadata and the type signature string, plus the two ways of building a node
   * from raw parts.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PallTraversal> {
  
    /**
     * Rebuilds a node from an AST in a fixed order: unify the result type, check the child count,
     * check the annotation names, then reify the child, genName and location. The hard-coded
     * annotation indices 0 and 1 are correct only because the name check has already forced the
     * exact order genName, location.
     */
    public PallTraversal reify(final NAST origAST,
        final common.ConsCell rules,
        final common.TypeRep resultType,
        final NAST[] childASTs,
        final String[] annotationNames,
        final NAST[] annotationASTs) {
      // Each annotation name must pair with one AST. The reifications below index both arrays in
      // parallel.
      assert annotationNames.length == annotationASTs.length;
      final int annotation_silver_compiler_extension_strategyattr_genName = 0;
      final int annotation_silver_core_location = 1;
      final common.TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // resultType may contain type variables. unify both checks and binds them against
      // StrategyExpr; on a mismatch the error reports the requested type and this production's
      // type.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " +
          resultType.toString() +
          ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:allTraversal AST.");
      }
      // Exactly one child AST is accepted. For example, two children fail here, before any
      // reification is tried.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:allTraversal expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {
        "silver:compiler:extension:strategyattr:genName" ,
        "silver:core:location" 
      };
      // Arrays.equals compares element by element in order. A list that is reordered, such as
      // location then genName, is rejected, as is one missing an entry. Both name lists appear in
      // the message.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:allTraversal expected " +
          common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          common.Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_s;
      // A failure while reifying the child is wrapped with the production name, the child name s,
      // the child count 1 and the index 0, so the trace shows which position failed.
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "s", 1, 0, e);
      }
      final Object anno_silver_compiler_extension_strategyattr_genName;
      // genName is reified as a String. A failure is wrapped with the annotation's full name, and
      // location is not attempted.
      try {
        anno_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "silver:compiler:extension:strategyattr:genName", e);
      }
      final Object anno_silver_core_location;
      try {
        // location is reified as silver:core:Location from the second annotation AST, with its own
        // wrapped error.
        anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "silver:core:location", e);
      }
      // The node is built without origin information, through the shortest constructor.
      return new PallTraversal(c_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
    }

    @Override
    public PallTraversal constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_s = children[counter];
      counter++;
      // The reset is needed because children and annotations are separate arrays that both start
      // at index 0.
      counter = 0;
      final Object anno_silver_compiler_extension_strategyattr_genName = annotations[counter];
      counter++;
      final Object anno_silver_core_location = annotations[counter];
      counter++;
      return new PallTraversal(c_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:allTraversal";
    }
    /**
     * Must stay 1, in step with childTypes, constructDirect and getNumberOfChildren.
     */
    @Override
    public int getChildCount() {
      return 1;
    }
    /**
     * Must stay 2, matching the two annotations read by reify, constructDirect and the factory.
     */
    @Override
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return PallTraversal.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PallTraversal.childTypes;
    }
    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PallTraversal.childInheritedAttributes;
    }
    @Override
    public String getTypeUnparse() {
      // Human-readable signature: one StrategyExpr child named s, producing a StrategyExpr.
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }
  }

  @Override
  public final RTTIManager.Prodleton<PallTraversal> getProdleton() {
    return prodleton; }

  /**
   * Must agree with childTypes.length and with the Prodleton's getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Looks up the shared equation for a synthesized attribute index. The result is null for any
   * index this production never defined.
   */
  @Override
  public final Lazy getSynthesized(final int index) {
    return PallTraversal.synthesizedAttributes[index];
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int index) {
    return PallTraversal.localInheritedAttributes[index];
  }

  @Override
  public final Lazy[] getChildInheritedAttributes(final int index) {
    // Inner array for the given child index. Only index 0 exists, and its entries are set by
    // initProductionAttributeDefinitions.
    return PallTraversal.childInheritedAttributes[index];
  }

  /**
   * Builds an undecorated copy from the context's undecorated child, kept lazy, and this node's
   * own annotations. Attribute values computed on the decorated tree are not carried into the
   * copy.
   */
  @Override
  public final Node evalUndecorate(final DecoratedNode ctx) {
    return new PallTraversal(ctx.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  /**
   * This production defines its attributes directly instead of forwarding, so evalForward must
   * never be called.
   */
  @Override
  public final boolean hasForward() {
    return false;
  }

  /**
   * Reached only if something ignored hasForward; it always throws.
   */
  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:allTraversal erroneously claimed to forward");
  }

  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return PallTraversal.forwardInheritedAttributes[index];
  }

  /**
   * key is a local index from Init for this production. A key at or beyond num_local_attrs throws
   * ArrayIndexOutOfBoundsException, and an index with no equation yields null.
   */
  @Override
  public final Lazy getLocal(final int key) {
    return PallTraversal.localAttributes[key];
  }

  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PallTraversal.localDecSites[key];
  }

  @Override
  public final boolean getLocalIsForward(final int key) {
    return PallTraversal.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PallTraversal.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PallTraversal.occurs_local[i];
  }

  @Override
  public final String getName() {
    return "silver:compiler:extension:strategyattr:allTraversal";
  }

  /**
   * A fresh BaseTypeRep on every call; the type carries no parameters.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Function-value form of the production. Callers supply the child positionally and the two
   * annotations as named arguments.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr> {
    /**
     * originCtx is not used. children[0] becomes s, annotations[0] becomes genName and
     * annotations[1] becomes location, matching the order of the named parameters declared in
     * getType.
     */
    @Override
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PallTraversal(
        children[0],
        annotations[0],
        annotations[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A curried application. A FunctionTypeRep with one positional parameter and the named
      // parameters genName and location is applied in turn to StrategyExpr (s), String (genName),
      // Location (location) and finally the StrategyExpr result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"genName", "location"}),
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
        new BaseTypeRep("String")),
        new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:allTraversal";
    }
  }

  /**
   * Installs every equation of this production into the static tables. Plain slots are
   * overwritten. For the collection attributes liftedStrategies and containsTraversal, the shared
   * CollectionAttribute is created only when its slot is empty and is then extended, so each call
   * adds another containsTraversal piece and resets the liftedStrategies base.
   */
  static void initProductionAttributeDefinitions() {
    // Wraps the child's unparse in all( and ). For example, a child unparsing to id gives all(id).
    // The child is decorated through the context, and its unparse is cast to StringCatter.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("all("), new StringCatter(((StringCatter)(context.childDecorated(i_s)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)), new StringCatter(")")));
      }
    };
    // sName is the name of the attribute applied to the children. It is the child's attrRefName
    // when that is just(n); otherwise it is genName followed by _all_arg. For example, with
    // genName foo and attrRefName nothing, sName is foo_all_arg. fromMaybe receives the default as
    // a thunk, so genName is read only when it is needed.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return common.Util.<Object>uncheckedCast(PfromMaybe.invoke((new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return (((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append()).invoke((new OriginContext(context.getNode(), null)), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // genName is an annotation on the undecorated term, so the context is first mapped
                // back to that term and cast to AgenName to read it.
                return ((AgenName)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_compiler_extension_strategyattr_genName();
              }
            }), new StringCatter("_all_arg")}, null);
          }
        }), (context.childDecoratedSynthesizedLazy(i_s,silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr))));
      }
    };
    // Asks attrIsTotal whether the attribute named sName is total in the inherited env. This
    // Boolean decides which branch both partialTranslation and totalTranslation take.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_314_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PattrIsTotal.invoke((new OriginContext(context.getNode(), null)), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal));
      }
    };
    // Another production of the same nonterminal may already have installed the collection object
    // for this index. Creating it only when the slot is null keeps contributions made elsewhere
    // instead of replacing them.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((((Boolean)((((Decorable)(context.childDecorated(i_s)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context,(Lazy[])null)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue())?common.ConsCell.nil:new common.ConsCell(new Ppair(false, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), context.childDecoratedLazy(i_s)), common.ConsCell.nil));
      }
    });
    // Totality is taken unchanged from the child: all(s) reports isTotal exactly when s does.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (context.childDecorated(i_s)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // Same pass-through as isTotal, for the variant that is computed without an environment.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (context.childDecorated(i_s)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // Same create-if-absent rule as liftedStrategies, so pieces from other productions survive.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    });
    // The child is decorated with isOutermost false whatever this node's own value is.
    childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // sBaseName is the last colon-separated segment of sName, found by explode then last. For
    // example, a:b:foo_all_arg gives foo_all_arg, and a name with no colon is returned whole. It
    // forms the pattern variable names used in both translations.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_326_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return common.Util.<Object>uncheckedCast(Plast.invoke((new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pexplode.invoke((new OriginContext(context.getNode(), null)), new StringCatter(":"), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal));
          }
        })));
      }
    };
    // childAccesses holds one pair per input element of the enclosing production's signature,
    // taken from the inherited frame in signature order. Each pair is the element's name and
    // whether attrMatchesFrame says the attribute sName fits that element's type. For example,
    // inputs a and b might give [("a", true), ("b", false)]. Every list built in the translations
    // below comes from this list.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_328_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // map applies the lambda to every input element, so the result has exactly as many pairs
        // as the signature has inputs. An empty signature gives an empty list.
        return ((Isilver_core_Functor_List)new Isilver_core_Functor_List()).getMember_map().invoke((new OriginContext(context.getNode(), null)), new Object[]{new NodeFactory<NPair>() {
          public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The element is decorated with no inherited attributes, only to read its
                // synthesized elementName.
                return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The Boolean is left as a thunk, so attrMatchesFrame runs only for pairs whose
                // second component is actually inspected.
                return PattrMatchesFrame.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Element type used for the match test, read through the same attribute-free
                    // decoration as the name.
                    return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                }));
              }
            }));
          }
          // Type of the lambda: from NamedSignatureElement to Pair of String and Boolean.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:330:6";
          }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The frame's signature is decorated to reach inputElements, which is the list the
            // lambda is mapped over.
            return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
          }
        })}, null);
      }
    };
    // Maybe-valued translation. If sTotal holds, it is asPartial of this node's own
    // totalTranslation. Otherwise it builds a case expression that matches each traversed child's
    // sName value against just(...). On a match, the result is just of the enclosing production
    // rebuilt from the matched values; otherwise it is nothing().
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Case scrutinees: flatMap turns each pair with a true second component into the access
        // childName.sName and drops every other pair. With [("a", true), ("b", false)] and sName
        // foo_all_arg, the result is [a.foo_all_arg].
        return ((((Boolean)context.localAsIs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_314_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue())?PasPartial.invoke((new OriginContext(context.getNode(), null)), context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)):new PcaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // flatMap with the list monoid and Plus instances concatenates the per-pair lists.
            // Because each lambda returns either a singleton or nil, the effect is a filter
            // followed by a map.
            return common.Util.<Object>uncheckedCast(PflatMap.invoke((new OriginContext(context.getNode(), null)), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
              public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                return (((Boolean)((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue())?new ConsCell(new Paccess(false, new PbaseExpr(false, new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(346),Integer.valueOf(41),Integer.valueOf(346),Integer.valueOf(53),Integer.valueOf(15212),Integer.valueOf(15224)));
                  }
                }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(346),Integer.valueOf(41),Integer.valueOf(346),Integer.valueOf(53),Integer.valueOf(15212),Integer.valueOf(15224))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(346),Integer.valueOf(41),Integer.valueOf(346),Integer.valueOf(53),Integer.valueOf(15212),Integer.valueOf(15224))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TDot_t(new StringCatter("."), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(346),Integer.valueOf(53),Integer.valueOf(346),Integer.valueOf(54),Integer.valueOf(15224),Integer.valueOf(15225)));
                  }
                }), new PqNameAttrOccur(false, new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PmakeName.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(346),Integer.valueOf(54),Integer.valueOf(346),Integer.valueOf(66),Integer.valueOf(15225),Integer.valueOf(15237)));
                  }
                }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(346),Integer.valueOf(54),Integer.valueOf(346),Integer.valueOf(66),Integer.valueOf(15225),Integer.valueOf(15237))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(346),Integer.valueOf(54),Integer.valueOf(346),Integer.valueOf(66),Integer.valueOf(15225),Integer.valueOf(15237))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(346),Integer.valueOf(41),Integer.valueOf(346),Integer.valueOf(66),Integer.valueOf(15212),Integer.valueOf(15237))), common.ConsCell.nil):common.ConsCell.nil;
              }
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))),new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")));
              }
              public final String toString() {
                return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:345:10";
              }
            }, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_328_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)));
          }
        }), new ConsCell(new PmatchRule(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return common.Util.<Object>uncheckedCast(PflatMap.invoke((new OriginContext(context.getNode(), null)), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
              public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // Each kept pair becomes the pattern silver:core:just(childName_sBaseName). For
                // example, ("a", true) with sBaseName foo_all_arg gives just(a_foo_all_arg). The
                // variable name here must match the one used in the argument list further down.
                return (((Boolean)((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue())?new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new PprodAppPattern(false, new PqNameCons(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TIdLower_t(new StringCatter("silver"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(44),Integer.valueOf(353),Integer.valueOf(50),Integer.valueOf(15446),Integer.valueOf(15452)));
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(44),Integer.valueOf(353),Integer.valueOf(50),Integer.valueOf(15446),Integer.valueOf(15452))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TColon_t(new StringCatter(":"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(50),Integer.valueOf(353),Integer.valueOf(51),Integer.valueOf(15452),Integer.valueOf(15453)));
                      }
                    }), new PqNameCons(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TIdLower_t(new StringCatter("core"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(51),Integer.valueOf(353),Integer.valueOf(55),Integer.valueOf(15453),Integer.valueOf(15457)));
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(51),Integer.valueOf(353),Integer.valueOf(55),Integer.valueOf(15453),Integer.valueOf(15457))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TColon_t(new StringCatter(":"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(55),Integer.valueOf(353),Integer.valueOf(56),Integer.valueOf(15457),Integer.valueOf(15458)));
                      }
                    }), new PqNameId(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TIdLower_t(new StringCatter("just"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(56),Integer.valueOf(353),Integer.valueOf(60),Integer.valueOf(15458),Integer.valueOf(15462)));
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(56),Integer.valueOf(353),Integer.valueOf(60),Integer.valueOf(15458),Integer.valueOf(15462))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(56),Integer.valueOf(353),Integer.valueOf(60),Integer.valueOf(15458),Integer.valueOf(15462))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(51),Integer.valueOf(353),Integer.valueOf(60),Integer.valueOf(15453),Integer.valueOf(15462))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(44),Integer.valueOf(353),Integer.valueOf(60),Integer.valueOf(15446),Integer.valueOf(15462))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TLParen_t(new StringCatter("("), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(60),Integer.valueOf(353),Integer.valueOf(61),Integer.valueOf(15462),Integer.valueOf(15463)));
                      }
                    }), new PpatternList_one(false, new PvarPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return (((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // The suffix is an underscore followed by sBaseName, appended
                                // after the child name.
                                return (((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[]{new StringCatter("_"), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_326_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
                              }
                            })}, null);
                          }
                        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(61),Integer.valueOf(353),Integer.valueOf(93),Integer.valueOf(15463),Integer.valueOf(15495)));
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(61),Integer.valueOf(353),Integer.valueOf(93),Integer.valueOf(15463),Integer.valueOf(15495))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(61),Integer.valueOf(353),Integer.valueOf(93),Integer.valueOf(15463),Integer.valueOf(15495))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TRParen_t(new StringCatter(")"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(93),Integer.valueOf(353),Integer.valueOf(94),Integer.valueOf(15495),Integer.valueOf(15496)));
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(353),Integer.valueOf(44),Integer.valueOf(353),Integer.valueOf(94),Integer.valueOf(15446),Integer.valueOf(15496))).decorate(context,common.Util.<Integer>populateInh(NPattern.num_inh_attrs, new int[]{silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern,silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern,silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern,silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern}, new Lazy[]{new Lazy() {
                      @Override
                      public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                      }
                    }, new Lazy() {
                      @Override
                      public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                      }
                    }, new Lazy() {
                      @Override
                      public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                        return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                      }
                    }, new Lazy() {
                      @Override
                      public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                        return common.ConsCell.nil;
                      }
                    }}));
                  }
                }), common.ConsCell.nil):common.ConsCell.nil;
              }
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))),new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
              }
              public final String toString() {
                return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:350:13";
              }
            }, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_328_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)));
          }
        }), new Pnothing(false), new PapplicationExpr(false, new PbaseExpr(false, new PqNameCons(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TIdLower_t(new StringCatter("silver"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(13),Integer.valueOf(359),Integer.valueOf(19),Integer.valueOf(15715),Integer.valueOf(15721)));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(13),Integer.valueOf(359),Integer.valueOf(19),Integer.valueOf(15715),Integer.valueOf(15721))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TColon_t(new StringCatter(":"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(19),Integer.valueOf(359),Integer.valueOf(20),Integer.valueOf(15721),Integer.valueOf(15722)));
          }
        }), new PqNameCons(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TIdLower_t(new StringCatter("core"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(20),Integer.valueOf(359),Integer.valueOf(24),Integer.valueOf(15722),Integer.valueOf(15726)));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(20),Integer.valueOf(359),Integer.valueOf(24),Integer.valueOf(15722),Integer.valueOf(15726))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TColon_t(new StringCatter(":"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(24),Integer.valueOf(359),Integer.valueOf(25),Integer.valueOf(15726),Integer.valueOf(15727)));
          }
        }), new PqNameId(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TIdLower_t(new StringCatter("just"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(25),Integer.valueOf(359),Integer.valueOf(29),Integer.valueOf(15727),Integer.valueOf(15731)));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(25),Integer.valueOf(359),Integer.valueOf(29),Integer.valueOf(15727),Integer.valueOf(15731))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(25),Integer.valueOf(359),Integer.valueOf(29),Integer.valueOf(15727),Integer.valueOf(15731))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(20),Integer.valueOf(359),Integer.valueOf(29),Integer.valueOf(15722),Integer.valueOf(15731))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(13),Integer.valueOf(359),Integer.valueOf(29),Integer.valueOf(15715),Integer.valueOf(15731))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(13),Integer.valueOf(359),Integer.valueOf(29),Integer.valueOf(15715),Integer.valueOf(15731))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TLParen_t(new StringCatter("("), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(29),Integer.valueOf(359),Integer.valueOf(30),Integer.valueOf(15731),Integer.valueOf(15732)));
          }
        }), new PoneAppExprs(false, new PpresentAppExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The argument to just is a full invocation of the enclosing production, named by the
            // frame's fullName. It is placed at this node's location, which is read from the
            // undecorated term.
            return PmkFullFunctionInvocation.invoke((new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
              }
            }), new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PqName.invoke((new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
              }
            })), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              // Positional arguments, one per signature input and in signature order: the bound
              // variable childName_sBaseName for traversed children and the plain child name for
              // the rest. For example, [("a", true), ("b", false)] gives (a_foo_all_arg, b).
              public final Object eval() {
                return (((Isilver_core_Functor_List)new Isilver_core_Functor_List()).getMember_map()).invoke((new OriginContext(context.getNode(), null)), new Object[]{new NodeFactory<NExpr>() {
                  public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                    return (((Boolean)((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue())?new PbaseExpr(false, new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return (((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[]{new StringCatter("_"), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_326_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
                              }
                            })}, null);
                          }
                        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(367),Integer.valueOf(42),Integer.valueOf(367),Integer.valueOf(74),Integer.valueOf(16072),Integer.valueOf(16104)));
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(367),Integer.valueOf(42),Integer.valueOf(367),Integer.valueOf(74),Integer.valueOf(16072),Integer.valueOf(16104))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(367),Integer.valueOf(42),Integer.valueOf(367),Integer.valueOf(74),Integer.valueOf(16072),Integer.valueOf(16104))):new PbaseExpr(false, new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                          }
                        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(368),Integer.valueOf(42),Integer.valueOf(368),Integer.valueOf(54),Integer.valueOf(16149),Integer.valueOf(16161)));
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(368),Integer.valueOf(42),Integer.valueOf(368),Integer.valueOf(54),Integer.valueOf(16149),Integer.valueOf(16161))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(368),Integer.valueOf(42),Integer.valueOf(368),Integer.valueOf(54),Integer.valueOf(16149),Integer.valueOf(16161)));
                  }
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))),new BaseTypeRep("silver:compiler:definition:core:Expr"));
                  }
                  public final String toString() {
                    return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:365:21";
                  }
                }, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_328_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              // Annotation arguments: makeAnnoArg is partially applied to this node's location and
              // the output element's name, then mapped over the enclosing signature's
              // namedInputElements, giving one annotation argument per named input.
              public final Object eval() {
                return (((Isilver_core_Functor_List)new Isilver_core_Functor_List()).getMember_map()).invoke((new OriginContext(context.getNode(), null)), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PmakeAnnoArg.factory.invokePartial(new int[]{0,1}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                      }
                    })});
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
                  }
                })}, null);
              }
            }));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(360),Integer.valueOf(15),Integer.valueOf(372),Integer.valueOf(62),Integer.valueOf(15748),Integer.valueOf(16386))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(360),Integer.valueOf(15),Integer.valueOf(372),Integer.valueOf(62),Integer.valueOf(15748),Integer.valueOf(16386))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TRParen_t(new StringCatter(")"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(372),Integer.valueOf(62),Integer.valueOf(372),Integer.valueOf(63),Integer.valueOf(16386),Integer.valueOf(16387)));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(359),Integer.valueOf(13),Integer.valueOf(372),Integer.valueOf(63),Integer.valueOf(15715),Integer.valueOf(16387))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
          }
        })), common.ConsCell.nil), java.lang.Boolean.valueOf(false), new PapplicationEmpty(false, new PbaseExpr(false, new PqNameCons(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TIdLower_t(new StringCatter("silver"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(22),Integer.valueOf(376),Integer.valueOf(28),Integer.valueOf(16475),Integer.valueOf(16481)));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(22),Integer.valueOf(376),Integer.valueOf(28),Integer.valueOf(16475),Integer.valueOf(16481))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TColon_t(new StringCatter(":"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(28),Integer.valueOf(376),Integer.valueOf(29),Integer.valueOf(16481),Integer.valueOf(16482)));
          }
        }), new PqNameCons(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TIdLower_t(new StringCatter("core"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(29),Integer.valueOf(376),Integer.valueOf(33),Integer.valueOf(16482),Integer.valueOf(16486)));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(29),Integer.valueOf(376),Integer.valueOf(33),Integer.valueOf(16482),Integer.valueOf(16486))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TColon_t(new StringCatter(":"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(33),Integer.valueOf(376),Integer.valueOf(34),Integer.valueOf(16486),Integer.valueOf(16487)));
          }
        }), new PqNameId(false, new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TIdLower_t(new StringCatter("nothing"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(34),Integer.valueOf(376),Integer.valueOf(41),Integer.valueOf(16487),Integer.valueOf(16494)));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(34),Integer.valueOf(376),Integer.valueOf(41),Integer.valueOf(16487),Integer.valueOf(16494))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(34),Integer.valueOf(376),Integer.valueOf(41),Integer.valueOf(16487),Integer.valueOf(16494))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(29),Integer.valueOf(376),Integer.valueOf(41),Integer.valueOf(16482),Integer.valueOf(16494))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(22),Integer.valueOf(376),Integer.valueOf(41),Integer.valueOf(16475),Integer.valueOf(16494))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(22),Integer.valueOf(376),Integer.valueOf(41),Integer.valueOf(16475),Integer.valueOf(16494))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TLParen_t(new StringCatter("("), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(41),Integer.valueOf(376),Integer.valueOf(42),Integer.valueOf(16494),Integer.valueOf(16495)));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TRParen_t(new StringCatter(")"), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(42),Integer.valueOf(376),Integer.valueOf(43),Integer.valueOf(16495),Integer.valueOf(16496)));
          }
        }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(376),Integer.valueOf(22),Integer.valueOf(376),Integer.valueOf(43),Integer.valueOf(16475),Integer.valueOf(16496))), new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Maybe"), new common.ConsCell(new PstarKind(false), common.ConsCell.nil), java.lang.Boolean.valueOf(false)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
          }
        })), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
          }
        })));
      }
    };
    // Plain-valued translation. If sTotal holds, it invokes the enclosing production directly,
    // passing childName.sName for each traversed child and the plain name for the others, together
    // with the same annotation arguments. Otherwise it is asTotal of this node's
    // partialTranslation. Each of the two translations reaches the other only in the opposite
    // sTotal branch, so evaluating one never loops back into itself.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((((Boolean)context.localAsIs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_314_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue())?PmkFullFunctionInvocation.invoke((new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
          }
        }), new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PqName.invoke((new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
              }
            }));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
          }
        })), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return (((Isilver_core_Functor_List)new Isilver_core_Functor_List()).getMember_map()).invoke((new OriginContext(context.getNode(), null)), new Object[]{new NodeFactory<NExpr>() {
              public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // For example, ("a", true) gives a.foo_all_arg and ("b", false) gives b. Unlike
                // the partial form, the attribute is accessed directly instead of being matched
                // against just.
                return (((Boolean)((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue())?new Paccess(false, new PbaseExpr(false, new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(390),Integer.valueOf(32),Integer.valueOf(390),Integer.valueOf(44),Integer.valueOf(17082),Integer.valueOf(17094)));
                  }
                }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(390),Integer.valueOf(32),Integer.valueOf(390),Integer.valueOf(44),Integer.valueOf(17082),Integer.valueOf(17094))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(390),Integer.valueOf(32),Integer.valueOf(390),Integer.valueOf(44),Integer.valueOf(17082),Integer.valueOf(17094))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TDot_t(new StringCatter("."), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(390),Integer.valueOf(44),Integer.valueOf(390),Integer.valueOf(45),Integer.valueOf(17094),Integer.valueOf(17095)));
                  }
                }), new PqNameAttrOccur(false, new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PmakeName.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_313_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(390),Integer.valueOf(45),Integer.valueOf(390),Integer.valueOf(57),Integer.valueOf(17095),Integer.valueOf(17107)));
                  }
                }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(390),Integer.valueOf(45),Integer.valueOf(390),Integer.valueOf(57),Integer.valueOf(17095),Integer.valueOf(17107))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(390),Integer.valueOf(45),Integer.valueOf(390),Integer.valueOf(57),Integer.valueOf(17095),Integer.valueOf(17107))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(390),Integer.valueOf(32),Integer.valueOf(390),Integer.valueOf(57),Integer.valueOf(17082),Integer.valueOf(17107))):new PbaseExpr(false, new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                      }
                    }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(391),Integer.valueOf(32),Integer.valueOf(391),Integer.valueOf(44),Integer.valueOf(17142),Integer.valueOf(17154)));
                  }
                }), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(391),Integer.valueOf(32),Integer.valueOf(391),Integer.valueOf(44),Integer.valueOf(17142),Integer.valueOf(17154))), new Ploc(false,new StringCatter("StrategyExpr.sv"),Integer.valueOf(391),Integer.valueOf(32),Integer.valueOf(391),Integer.valueOf(44),Integer.valueOf(17142),Integer.valueOf(17154)));
              }
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))),new BaseTypeRep("silver:compiler:definition:core:Expr"));
              }
              public final String toString() {
                return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:388:11";
              }
            }, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_328_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Built exactly as the annotation arguments in partialTranslation: makeAnnoArg fixed
            // to the location and the output element name, mapped over namedInputElements.
            return (((Isilver_core_Functor_List)new Isilver_core_Functor_List()).getMember_map()).invoke((new OriginContext(context.getNode(), null)), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PmakeAnnoArg.factory.invokePartial(new int[]{0,1}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                })});
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
              }
            })}, null);
          }
        })):PasTotal.invoke((new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Output type of the enclosing production, reached through frame, signature,
            // outputElement and typerep, each decorated with no inherited attributes.
            return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context,(Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
          }
        }), context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
      }
    };
  }
}
