/*
 * Represents the choice strategy, a StrategyExpr node with children s1 and s2 and the annotations
 * genName and location, and gives all its attribute equations. Children are stored unevaluated and
 * are converted to NStrategyExpr the first time a getter asks for them. The equations live in
 * static arrays shared by every instance and indexed by Init attribute numbers, and
 * initProductionAttributeDefinitions must fill them before any node is decorated, because the
 * lookup methods only read those arrays. The equations render "(s1 <+ s2)", combine the totality
 * flags and lifted strategy lists of both children, and build orElse and fromMaybe call syntax for
 * the translations. Prodleton and Factory build new instances from reflected ASTs or from plain
 * argument arrays.
 */
package silver.compiler.extension.strategyattr;

import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * The production never forwards, so every attribute read on a choice node must come from the
 * static equation tables below and not from a forwarded tree.
 */
public final class Pchoice extends NStrategyExpr {
  /**
   * Index of s1 used by getChild, getChildLazy, the childDecorated calls and the first row of
   * childInheritedAttributes; it must stay 0 to match childTypes and the reify array order.
   */
  public static final int i_s1 = 0;
  /**
   * Index of s2, which must stay 1 for the same reasons.
   */
  public static final int i_s2 = 1;
  /**
   * Both children have the same nonterminal type, in index order s1 then s2.
   */
  public static final String[] childTypes = new String[] {"silver:compiler:extension:strategyattr:StrategyExpr","silver:compiler:extension:strategyattr:StrategyExpr"
};
  /**
   * Local attribute count taken from Init; it sizes every local table below, so those arrays are
   * only as long as Init says.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_choice;
  /**
   * Holds one name per local attribute key, read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized for every inherited attribute of StrategyExpr, but nothing in this class writes an
   * entry, which fits hasForward returning false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Static, so one equation per synthesized attribute is shared by all choice nodes and is indexed
   * by the Init numbers used in initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child; both rows are allocated in the static block below, before any equation is
   * stored in them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, both set to -1.
   */
  public static final int[] childInhContextTypeVars = { -1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // These rows must exist before initProductionAttributeDefinitions assigns the isOutermost
    // equations into [0] and [1], or those writes would throw NullPointerException.
    childInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NStrategyExpr.num_inh_attrs];
  }
  /**
   * Each child field holds whatever the constructor received until its getter runs, then the
   * converted NStrategyExpr.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * The full constructor that the other three call. The annotations go to the superclass and the
   * children are stored exactly as given, with no conversion yet.
   */
  public Pchoice(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }
  /**
   * Same as the full constructor with isUniqueInvocation set to false.
   */
  public Pchoice(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(origin, false, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Same as the full constructor with no origin.
   */
  public Pchoice(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * The shortest form, with no origin and isUniqueInvocation false. evalUndecorate, reify,
   * constructDirect and Factory.invoke all use it.
   */
  public Pchoice(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Runs the stored value through common.Util.demand, casts it to NStrategyExpr and writes it
   * back, so later calls hand demand the converted node. A value that is not a StrategyExpr fails
   * here with ClassCastException.
   */
  public final NStrategyExpr getChild_s1() {
    NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s1);
    child_s1 = result;
    return result;
  }

  /**
   * Same conversion and write-back as getChild_s1, for the second child.
   */
  public final NStrategyExpr getChild_s2() {
    NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s2);
    child_s2 = result;
    return result;
  }

  /**
   * Returns the converted child for index 0 or 1. Any other index returns null instead of
   * throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_s1: return this.getChild_s1();
      case i_s2: return this.getChild_s2();
      default: return null;
    }
  }

  /**
   * Returns the raw field without converting it. This is the unconverted value until the matching
   * getter has run, and the NStrategyExpr afterwards.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_s1: return this.child_s1;
      case i_s2: return this.child_s2;
      default: return null;
    }
  }

  /**
   * Reads the shared equation table directly. A slot with no equation gives null, and an index
   * past num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * The switch has no cases, so this returns null for every index.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
    }
    return null;
  }
  /**
   * The key is a local attribute number below num_local_attrs, and the row it returns may be null.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Only keys 0 and 1 are valid, one for each child, matching the rows allocated in the static
   * block.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Fixed at 2 to match childTypes, getChild and the checks in Prodleton.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Builds a fresh choice from each child's undecorated form, passed lazily, and reuses this
   * node's two annotation values. The copy has no origin and isUniqueInvocation false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new Pchoice(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  /**
   * Reached only if a caller ignores hasForward, which returns false, so it always throws.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:choice erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * Reads the shared local equation table by key. The key must be below num_local_attrs.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Parallel to localAttributes and indexed by the same key.
   */
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Parallel flag table. Entries default to false unless set somewhere else.
   */
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * The index is a local attribute key, and the name comes from occurs_local.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * The same full name is returned by Prodleton.getName and Factory.toString, and appears in the
   * error messages of evalForward and reify.
   */
  public String getName() {
    return "silver:compiler:extension:strategyattr:choice";
  }

  /**
   * Allocates a new BaseTypeRep on every call instead of sharing one instance.
   */
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Fills the static tables with the equations of this production. It must run before any choice
   * node is decorated, since getSynthesized and getChildInheritedAttributes only read what was
   * stored here.
   */
  static void initProductionAttributeDefinitions() {
    // Concatenates "(", the unparse of s1, " <+ ", the unparse of s2, and ")". For children that
    // unparse to "a" and "b", the result is "(a <+ b)". Each child result is cast to StringCatter.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.StringCatter(new common.StringCatter("("), new common.StringCatter(((common.StringCatter)(context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr))), new common.StringCatter(new common.StringCatter(" <+ "), new common.StringCatter(((common.StringCatter)(context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr))), new common.StringCatter(")")))));
        }
      };
    // The collection object is created only when the slot is empty, so an object already placed
    // there by other code is kept and only its base value is set below.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) 
      { synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
    ((common.CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr])).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // The base value appends the lifted strategy list of s1 and then that of s2, using the
          // List instance of Semigroup. The children's values are passed as lazy references rather
          // than demanded ones. For s1 giving [x] and s2 giving [y], the base is [x, y].
          return ((common.NodeFactory<common.Node>)(common.Util.<common.NodeFactory<common.Node>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())))./*append*/invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
        }
      });
    // Java || short-circuits, so the isTotal of s2 is demanded only when s1 is not total. For
    // example, s1 false and s2 true gives true, and s1 true gives true without touching s2.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return ((((Boolean)(context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr))) || ((Boolean)(context.childDecorated(i_s2).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)))));
        }
      };
    // Same short-circuit rule as isTotal, applied to isTotalNoEnv of the two children.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return ((((Boolean)(context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr))) || ((Boolean)(context.childDecorated(i_s2).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)))));
        }
      };
    // Neither child of a choice is outermost, so both get false no matter what this node itself
    // receives.
    childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return ((Boolean)false);
        }
      };
    // Same false value for the second child. Both rows must be set because each child reads only
    // its own row.
    childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return ((Boolean)false);
        }
      };
    // Builds the expression silver:core:orElse(s1 partial, s2 partial) as a syntax tree. The
    // partial translations of both children are placed into the tree lazily rather than demanded
    // here.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // The qualified name nests from the right: PqNameCons(silver, :, PqNameCons(core, :,
          // PqNameId(orElse))). Each token is wrapped in a Thunk, so it is created only when
          // demanded, and each piece carries a fixed Ploc.
          return new PapplicationExpr(false, new PbaseExpr(false, new PqNameCons(false, new PnameIdLower(false, new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() {
            public final TIdLower_t eval() {
              return new TIdLower_t(new common.StringCatter("silver"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(6), Integer.valueOf(296), Integer.valueOf(12), Integer.valueOf(13567), Integer.valueOf(13573)));
            }
          }), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(6), Integer.valueOf(296), Integer.valueOf(12), Integer.valueOf(13567), Integer.valueOf(13573))), new common.Thunk<TColon_t>(new common.Thunk.Evaluable<TColon_t>() {
            public final TColon_t eval() {
              return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(12), Integer.valueOf(296), Integer.valueOf(13), Integer.valueOf(13573), Integer.valueOf(13574)));
            }
          }), new PqNameCons(false, new PnameIdLower(false, new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() {
            public final TIdLower_t eval() {
              return new TIdLower_t(new common.StringCatter("core"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(13), Integer.valueOf(296), Integer.valueOf(17), Integer.valueOf(13574), Integer.valueOf(13578)));
            }
          }), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(13), Integer.valueOf(296), Integer.valueOf(17), Integer.valueOf(13574), Integer.valueOf(13578))), new common.Thunk<TColon_t>(new common.Thunk.Evaluable<TColon_t>() {
            public final TColon_t eval() {
              return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(17), Integer.valueOf(296), Integer.valueOf(18), Integer.valueOf(13578), Integer.valueOf(13579)));
            }
          }), new PqNameId(false, new PnameIdLower(false, new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() {
            public final TIdLower_t eval() {
              // This token supplies the orElse name at the innermost PqNameId.
              return new TIdLower_t(new common.StringCatter("orElse"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(18), Integer.valueOf(296), Integer.valueOf(24), Integer.valueOf(13579), Integer.valueOf(13585)));
            }
          }), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(18), Integer.valueOf(296), Integer.valueOf(24), Integer.valueOf(13579), Integer.valueOf(13585))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(18), Integer.valueOf(296), Integer.valueOf(24), Integer.valueOf(13579), Integer.valueOf(13585))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(13), Integer.valueOf(296), Integer.valueOf(24), Integer.valueOf(13574), Integer.valueOf(13585))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(6), Integer.valueOf(296), Integer.valueOf(24), Integer.valueOf(13567), Integer.valueOf(13585))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(6), Integer.valueOf(296), Integer.valueOf(24), Integer.valueOf(13567), Integer.valueOf(13585))), new common.Thunk<TLParen_t>(new common.Thunk.Evaluable<TLParen_t>() {
            // The opening parenthesis starts the argument list of the application.
            public final TLParen_t eval() {
              return new TLParen_t(new common.StringCatter("("), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(24), Integer.valueOf(296), Integer.valueOf(25), Integer.valueOf(13585), Integer.valueOf(13586)));
            }
          }), new PsnocAppExprs(false, new PoneAppExprs(false, new PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(25), Integer.valueOf(296), Integer.valueOf(53), Integer.valueOf(13586), Integer.valueOf(13614))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(25), Integer.valueOf(296), Integer.valueOf(53), Integer.valueOf(13586), Integer.valueOf(13614))), new common.Thunk<TComma_t>(new common.Thunk.Evaluable<TComma_t>() {
            // The argument list starts as PoneAppExprs holding s1's partial translation, and
            // PsnocAppExprs appends s2's after this comma, so s1 stays the first argument of
            // orElse.
            public final TComma_t eval() {
              return new TComma_t(new common.StringCatter(","), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(53), Integer.valueOf(296), Integer.valueOf(54), Integer.valueOf(13614), Integer.valueOf(13615)));
            }
          }), new PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(55), Integer.valueOf(296), Integer.valueOf(83), Integer.valueOf(13616), Integer.valueOf(13644))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(25), Integer.valueOf(296), Integer.valueOf(83), Integer.valueOf(13586), Integer.valueOf(13644))), new common.Thunk<TRParen_t>(new common.Thunk.Evaluable<TRParen_t>() {
            // The closing parenthesis ends the argument list, and the Ploc right after it covers
            // the whole application.
            public final TRParen_t eval() {
              return new TRParen_t(new common.StringCatter(")"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(83), Integer.valueOf(296), Integer.valueOf(84), Integer.valueOf(13644), Integer.valueOf(13645)));
            }
          }), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(296), Integer.valueOf(6), Integer.valueOf(296), Integer.valueOf(84), Integer.valueOf(13567), Integer.valueOf(13645)));
        }
      };
    // A total s1 is used directly; otherwise fall back from s1's partial translation to s2's total one.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // When s1 is total, its own total translation is returned and s2 is never examined.
          // Otherwise the tree silver:core:fromMaybe(s2 total, s1 partial) is built, with the
          // fallback s2 as the first argument. For example, s1 not total and s2 total yields that
          // fromMaybe call.
          return ((((Boolean)(context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr))) ? context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr) : new PapplicationExpr(false, new PbaseExpr(false, new PqNameCons(false, new PnameIdLower(false, new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() {
            public final TIdLower_t eval() {
              return new TIdLower_t(new common.StringCatter("silver"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(8), Integer.valueOf(303), Integer.valueOf(14), Integer.valueOf(13763), Integer.valueOf(13769)));
            }
          }), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(8), Integer.valueOf(303), Integer.valueOf(14), Integer.valueOf(13763), Integer.valueOf(13769))), new common.Thunk<TColon_t>(new common.Thunk.Evaluable<TColon_t>() {
            public final TColon_t eval() {
              return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(14), Integer.valueOf(303), Integer.valueOf(15), Integer.valueOf(13769), Integer.valueOf(13770)));
            }
          }), new PqNameCons(false, new PnameIdLower(false, new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() {
            public final TIdLower_t eval() {
              return new TIdLower_t(new common.StringCatter("core"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(15), Integer.valueOf(303), Integer.valueOf(19), Integer.valueOf(13770), Integer.valueOf(13774)));
            }
          }), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(15), Integer.valueOf(303), Integer.valueOf(19), Integer.valueOf(13770), Integer.valueOf(13774))), new common.Thunk<TColon_t>(new common.Thunk.Evaluable<TColon_t>() {
            public final TColon_t eval() {
              return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(19), Integer.valueOf(303), Integer.valueOf(20), Integer.valueOf(13774), Integer.valueOf(13775)));
            }
          }), new PqNameId(false, new PnameIdLower(false, new common.Thunk<TIdLower_t>(new common.Thunk.Evaluable<TIdLower_t>() {
            public final TIdLower_t eval() {
              // This token supplies the fromMaybe name, nested under silver and core in the same
              // right-nested shape as the orElse name.
              return new TIdLower_t(new common.StringCatter("fromMaybe"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(20), Integer.valueOf(303), Integer.valueOf(29), Integer.valueOf(13775), Integer.valueOf(13784)));
            }
          }), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(20), Integer.valueOf(303), Integer.valueOf(29), Integer.valueOf(13775), Integer.valueOf(13784))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(20), Integer.valueOf(303), Integer.valueOf(29), Integer.valueOf(13775), Integer.valueOf(13784))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(15), Integer.valueOf(303), Integer.valueOf(29), Integer.valueOf(13770), Integer.valueOf(13784))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(8), Integer.valueOf(303), Integer.valueOf(29), Integer.valueOf(13763), Integer.valueOf(13784))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(8), Integer.valueOf(303), Integer.valueOf(29), Integer.valueOf(13763), Integer.valueOf(13784))), new common.Thunk<TLParen_t>(new common.Thunk.Evaluable<TLParen_t>() {
            public final TLParen_t eval() {
              // The opening parenthesis starts the two-argument list of fromMaybe.
              return new TLParen_t(new common.StringCatter("("), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(29), Integer.valueOf(303), Integer.valueOf(30), Integer.valueOf(13784), Integer.valueOf(13785)));
            }
          }), new PsnocAppExprs(false, new PoneAppExprs(false, new PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(30), Integer.valueOf(303), Integer.valueOf(56), Integer.valueOf(13785), Integer.valueOf(13811))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(30), Integer.valueOf(303), Integer.valueOf(56), Integer.valueOf(13785), Integer.valueOf(13811))), new common.Thunk<TComma_t>(new common.Thunk.Evaluable<TComma_t>() {
            public final TComma_t eval() {
              // The comma separates s2's total translation, held in PoneAppExprs, from s1's
              // partial translation, which is appended next. That order puts the fallback first.
              return new TComma_t(new common.StringCatter(","), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(56), Integer.valueOf(303), Integer.valueOf(57), Integer.valueOf(13811), Integer.valueOf(13812)));
            }
          }), new PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(58), Integer.valueOf(303), Integer.valueOf(86), Integer.valueOf(13813), Integer.valueOf(13841))), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(30), Integer.valueOf(303), Integer.valueOf(86), Integer.valueOf(13785), Integer.valueOf(13841))), new common.Thunk<TRParen_t>(new common.Thunk.Evaluable<TRParen_t>() {
            public final TRParen_t eval() {
              // The closing parenthesis ends the argument list, and the last Ploc covers the whole
              // fromMaybe application.
              return new TRParen_t(new common.StringCatter(")"), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(86), Integer.valueOf(303), Integer.valueOf(87), Integer.valueOf(13841), Integer.valueOf(13842)));
            }
          }), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(8), Integer.valueOf(303), Integer.valueOf(87), Integer.valueOf(13763), Integer.valueOf(13842)))));
        }
      };
  }
  /**
   * Runtime type information for choice, used to rebuild a node from AST values and to report its
   * shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pchoice> {
    /**
     * Checks the expected type, the child count and the annotation names in that order, then
     * reifies s1, s2, genName and location. Each failure is rethrown as a trace exception that
     * names the production and the child or annotation that failed.
     */
    public final Pchoice reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assertion only runs when Java assertions are enabled. Without it, mismatched lengths
      // surface later when annotationASTs is indexed.
      assert annotationNames.length == annotationASTs.length;
      // Positions in annotationASTs follow expectedAnnotationNames, which puts genName first and
      // location second.
      int ia_silver_compiler_extension_strategyattr_genName = 0;
      int ia_silver_core_location = 1;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // Rejects a caller that expects a type which does not unify with StrategyExpr, before any
      // child is touched.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:choice AST.");
      }
      // Checked before childASTs[0] and childASTs[1] are read, so a short array gives a
      // SilverError rather than an index exception.
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:choice expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // Arrays.equals compares in order, so location followed by genName is rejected even though
      // both names are present.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:choice expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s1 = null;
      try {
        // Reified against StrategyExpr. On failure, the trace exception records the child name s1,
        // the child count 2 and index i_s1.
        c_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch(common.exceptions.SilverException childReifyException) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:choice", "s1", 2, i_s1, childReifyException);
      }
      Object c_s2 = null;
      try {
        // Reified the same way for s2, with index i_s2 in the trace exception.
        c_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
      } catch(common.exceptions.SilverException childReifyException) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:choice", "s2", 2, i_s2, childReifyException);
      }
      Object a_silver_compiler_extension_strategyattr_genName = null;
      Object a_silver_core_location = null;
      try {
        // genName is reified as a String.
        a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
      } catch(common.exceptions.SilverException annoReifyException) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:choice", "silver:compiler:extension:strategyattr:genName", annoReifyException);
      }
      try {
        // location is reified as a silver:core:Location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(common.exceptions.SilverException annoReifyException) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:choice", "silver:core:location", annoReifyException);
      }
      // The rebuilt node has no origin and isUniqueInvocation false.
      return new Pchoice(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    /**
     * Takes children and annotations by position with no length check. Fewer than two entries in
     * either array throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public final Pchoice constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_s1 = children[counter];
      counter++;
      Object c_s2 = children[counter];
      counter++;
      // The counter resets because the annotations are read from a separate array that starts at
      // index 0.
      counter = 0;
      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new Pchoice(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }
    public final String getName() {
      return "silver:compiler:extension:strategyattr:choice";
    }
    public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    public final String getTypeUnparse() {
      // The signature text shown for this production, with two StrategyExpr children and a
      // StrategyExpr result.
      return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
    }
    public final int getChildCount() {
      return 2;
    }
    /**
     * Matches the two names in expectedAnnotationNames.
     */
    public final int getAnnoCount() {
      return 2;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * One shared Prodleton, returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<Pchoice> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<Pchoice> getProdleton() {
    return prodleton;
  }
  /**
   * Lets choice be called as a function value. invoke ignores originCtx and maps children[0] and
   * children[1] to s1 and s2, and annotations[0] and annotations[1] to genName and location.
   */
  public static final class Factory extends common.NodeFactory<NStrategyExpr> {
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pchoice(children[0], children[1], annotations[0], annotations[1]);
    }
    public final common.AppTypeRep getType() {
      // Builds the function type by applying a FunctionTypeRep, one AppTypeRep at a time, to
      // StrategyExpr, StrategyExpr, String and Location in that order, then to the StrategyExpr
      // result. The named slots genName and location match the annotation order used by invoke.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"genName", "location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:choice";
    }
  }
  /**
   * A single shared factory instance, so callers do not need to create their own.
   */
  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();
}
