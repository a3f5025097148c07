/*
 * Represents one `s1 <* s2` node in a strategy-expression tree. It holds two child StrategyExpr
 * values plus genName and location annotations. Its attribute equations sit in static tables of
 * Lazy values, indexed by attribute number, and every node of this production shares them.
 * initProductionAttributeDefinitions fills those tables; until it runs, the slots are null. The
 * equations produce an unparse string, totality flags, a list of lifted strategies, and partial
 * and total translations. Each translation is a Silver expression tree that re-decorates s1's
 * result with the enclosing nonterminal's inherited attributes and then reads s2's attribute from
 * it. Factory and Prodleton offer two more ways to build a node: from positional arrays, or by
 * checked reification from an AST.
 */
package silver.compiler.extension.strategyattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ppair;

/**
 * Production: 'silver:compiler:extension:strategyattr:sequence'
 * ForwardProd: none
 */
public final class Psequence extends silver.compiler.extension.strategyattr.NStrategyExpr {

	/**
	 * Child positions used throughout: equations pass them to context.childDecorated,
	 * childDecoratedLazy and childDecoratedSynthesizedLazy. getChild and getChildLazy switch on
	 * the same values 0 and 1, so these constants and those switches must stay in step.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	/**
	 * Runtime type names of the children in child-index order; both are StrategyExpr.
	 * Prodleton.getChildTypes returns this array itself.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr","silver:compiler:extension:strategyattr:StrategyExpr"};
	/**
	 * Number of production-local attributes, read from Init. It sizes every per-local table below,
	 * so every local index used in initProductionAttributeDefinitions must be below this count.
	 */
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_sequence;
	/**
	 * Local attribute names by index, read by getNameOfLocalAttr. This class only allocates the
	 * array, so its entries start as null.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by inherited-attribute number and read by getForwardInheritedAttributes. The
	 * production does not forward, and initProductionAttributeDefinitions puts nothing here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Synthesized-attribute equations shared by all Psequence nodes, indexed by the attribute
	 * numbers in Init. Each Lazy gets the decorated node as its context when it is evaluated.
	 * Slots that initProductionAttributeDefinitions does not assign stay null, and getSynthesized
	 * returns that null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Inherited equations this production supplies to its children. The first index is the child
	 * (i_s1 or i_s2) and the second is the inherited-attribute number. The inner arrays are
	 * created in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	/**
	 * Local-attribute equations indexed by local number. initProductionAttributeDefinitions fills
	 * the slots for s2Name, s2Total, allInhs and totalTrans.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * localDecSites and localIsForward are read by getLocalDecSite and getLocalIsForward. This
	 * class only allocates them, so they hold Java defaults: null and false.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Only the outer array is allocated; no inner array is created here.
	 * getLocalInheritedAttributes therefore returns null for any key unless some other code sets
	 * an entry.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child in index order, both -1. localInhContextTypeVars has one entry per
	 * local, all left at the int default.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Both inner arrays must exist before initProductionAttributeDefinitions stores the
		// isOutermost equations into them. Java runs this static block when the class initializes,
		// which is before any of its static methods can be called.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}

	/**
	 * Children exactly as given to the constructor: either a built node or a deferred value.
	 * getChild_s1 and getChild_s2 overwrite these fields with what Util.demand returns, so later
	 * reads start from that result instead of the original argument.
	 */
	private Object child_s1;
	private Object child_s2;

	/**
	 * Every other constructor ends here. origin is accepted but neither stored nor passed on, so
	 * origin information does not reach the node through this constructor. The uniqueness flag and
	 * both annotations go to the NStrategyExpr superclass, which keeps the annotations;
	 * evalUndecorate reads them back from there.
	 */
	public Psequence(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}

	/**
	 * Same as the main constructor with isUniqueInvocation fixed to false.
	 */
	public Psequence(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(origin, false, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Variant without an origin: passes null for it and keeps the caller's isUniqueInvocation.
	 */
	public Psequence(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Shortest form, used by evalUndecorate, Factory and both Prodleton construction paths: no
	 * origin, and isUniqueInvocation is false.
	 */
	public Psequence(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Util.demand forces a deferred s1, and the assignment caches the forced value in child_s1
	 * before the cast. If the forced value is not an NStrategyExpr, the cast throws
	 * ClassCastException here rather than at construction time.
	 */
	@SuppressWarnings("unchecked")
	public final silver.compiler.extension.strategyattr.NStrategyExpr getChild_s1() {
		return (silver.compiler.extension.strategyattr.NStrategyExpr)(child_s1 = Util.demand(child_s1));
	}
	@SuppressWarnings("unchecked")
	public final silver.compiler.extension.strategyattr.NStrategyExpr getChild_s2() {
		return (silver.compiler.extension.strategyattr.NStrategyExpr)(child_s2 = Util.demand(child_s2));
	}

	/**
	 * Positional child access for the runtime. 0 gives s1 and 1 gives s2, both forced through the
	 * getters. Any other index, negative ones included, returns null instead of throwing.
	 */
	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_s1();
		case 1: return getChild_s2();
		default: return null;
		}
	}
	/**
	 * Like getChild but returns the stored field without forcing it, so a deferred child stays
	 * deferred and the field is left unchanged. Indices other than 0 and 1 give null.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_s1;
		case 1: return child_s2;
		default: return null;
		}
	}
	/**
	 * The switch has only a default case, so every index, valid or not, returns null: neither
	 * child has a decoration site.
	 */
	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	/**
	 * Fixed at two, matching childTypes, Prodleton.getChildCount and the reify arity check.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Reads the shared table directly. An index at or beyond num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException, and an index with no equation here returns null.
	 */
	@Override
	public final common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	/**
	 * Both lookups index static tables by key. The child table has exactly two inner arrays, so a
	 * key other than i_s1 or i_s2 throws. The local table's inner arrays are not created in this
	 * class, so its entries start null.
	 */
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Builds a fresh, undecorated copy. The children come from the context's lazy undecorated
	 * views of s1 and s2, so neither is forced here. Both annotations are copied from this node
	 * unchanged. The new node uses the four-argument constructor, so it has no origin and
	 * isUniqueInvocation is false.
	 */
	@Override
	public final Node evalUndecorate(final DecoratedNode context) {
		return new Psequence(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2), this.anno_silver_compiler_extension_strategyattr_genName, this.anno_silver_core_location);
	}
	@Override
	public final boolean hasForward() {
		return false;
	}
	/**
	 * Because hasForward returns false, callers that check it first never reach this method. A
	 * call throws SilverInternalError instead of returning a tree.
	 */
	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:sequence erroneously claimed to forward");
	}
	@Override
	public final common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * The local accessors below index the static local tables with keys from Init. Every key must
	 * be below num_local_attrs, or an ArrayIndexOutOfBoundsException follows.
	 */
	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public final String getName() {
		return "silver:compiler:extension:strategyattr:sequence";
	}

	/**
	 * Returns a new BaseTypeRep on each call, naming the StrategyExpr nonterminal this production
	 * builds.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Assigns each equation once into the static tables. Every equation is a Lazy: nothing is
	 * computed when it is assigned, only when the runtime demands that attribute on a decorated
	 * node. The locals depend on each other. s2Name feeds s2Total, liftedStrategies and both
	 * translations; s2Total and s1's isTotal choose the translation shape; allInhs supplies the
	 * `with` block; totalTrans is shared by totalTranslation.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: the parenthesised infix form, built by concatenating "(", s1's unparse, " <* ",
		// s2's unparse and ")". For example, children that unparse to "a" and "b" give "(a <* b)".
		// Evaluating this demands unparse on both children.
		silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(i_s1).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(" <* "), new StringCatter((StringCatter)context.childDecorated(i_s2).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")))));
			}
		};

		// s2Name: the attribute name that both translations access on the re-decorated value. When
		// s2's attrRefName is just(n), fromMaybe returns n. When it is nothing, the result is
		// genName with "_snd" appended, so genName "foo" gives "foo_snd". The default is a Thunk,
		// so genName is read only when attrRefName is nothing.
		silver.compiler.extension.strategyattr.Psequence.localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// append comes from the String Semigroup instance, so the "_snd" suffix is
						// joined onto genName by string concatenation.
						return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The genName annotation is read from the undecorated term behind
								// this decorated node, obtained through getTermThatWasDecorated
								// and cast to AgenName.
								return ((silver.compiler.extension.strategyattr.AgenName)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new StringCatter("_snd")}, null);
					}
				}), context.childDecoratedSynthesizedLazy(i_s2, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
		};

		// s2Total: attrIsTotal applied to this node's env and to s2Name, both passed lazily. It is
		// the inner scrutinee in partialTranslation and decides whether totalTranslation wraps
		// totalTrans in asTotal.
		silver.compiler.extension.strategyattr.Psequence.localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((silver.compiler.extension.strategyattr.PattrIsTotal.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence))));
			}
		};

		// liftedStrategies is a collection attribute. A CAliftedStrategies object is put in the
		// slot only when the slot is null, so an object already there is kept and only its base
		// value is set below.
		if (silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAliftedStrategies(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// attrRefName is decorated with no inherited attributes only to read
						// isJust. The second Thunk is forced only when append needs its argument.
						// Both pair components are lazy references to the local and to the
						// decorated child.
						return ((Boolean)((Decorable)context.childDecorated(i_s2).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? ConsCell.nil : new ConsCell(new Ppair(false, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), context.childDecoratedLazy(i_s2)), ConsCell.nil);
					}
				})}, null);
			}
		});

		// isTotal: true only when both children's isTotal are true. Java's && stops early, so s2's
		// isTotal is never demanded when s1's is false.
		silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return (Boolean.valueOf(((Boolean)(context.childDecorated(i_s1)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() && ((Boolean)(context.childDecorated(i_s2)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue()));
			}
		};

		// isTotalNoEnv combines the children's isTotalNoEnv the same way, short-circuiting on s1
		// in the same manner.
		silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return (Boolean.valueOf(((Boolean)(context.childDecorated(i_s1)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() && ((Boolean)(context.childDecorated(i_s2)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue()));
			}
		};

		// Both children get isOutermost = false whatever this node itself receives; the equation
		// reads no context.
		silver.compiler.extension.strategyattr.Psequence.childInheritedAttributes[0][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(false);
			}
		};

		silver.compiler.extension.strategyattr.Psequence.childInheritedAttributes[1][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(false);
			}
		};

		// allInhs: an ExprInhs list with one equation `a = o.a;` for each inherited attribute a
		// that occurs on the enclosing production's left-hand nonterminal. Here o is the element
		// name of the frame signature's output element. The translations use this list as the
		// `with { ... }` block when they re-decorate s1's result, so the access to s2Name sees
		// this LHS's inherited values. Equations follow the order of the attribute list.
		silver.compiler.extension.strategyattr.Psequence.localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// foldr joins the mapped equations with exprInhsCons and starts from
				// exprInhsEmpty. A list [e1, e2] becomes cons(e1, cons(e2, empty)), and an empty
				// list becomes exprInhsEmpty alone, which is still a valid `with` block.
				return Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// invokeNamedPartial pre-fills named-argument slot 0 with this term's
						// location and leaves both positional arguments for foldr to supply at
						// each step.
						return silver.compiler.definition.core.PexprInhsCons.factory.invokeNamedPartial(null,new int[]{0},new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Both the cons and the empty node take their location from
									// the term behind this decorated node, so every generated
									// ExprInhs node reports this sequence's position.
									return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
								}
							})});
					}
				}), new silver.compiler.definition.core.PexprInhsEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}
					})), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// map turns each attribute declaration into one ExprInh. The left side
							// is an exprLhsExpr naming the attribute. The right side is an access
							// whose base is the output element's name and whose field is the same
							// attribute. The equation is closed by "=" and ";" tokens.
							return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.definition.core.NExprInh>() {
								@Override
								public final silver.compiler.definition.core.NExprInh invoke(common.OriginContext originCtx, Object[] attrArgs, Object[] namedArgs) {
									// The declaration's fullName is turned into a Name twice, once
									// for the left side and once after the dot, so both sides of
									// each equation refer to the same fully qualified attribute.
									// The Ploc values attach positions in StrategyExpr.sv to the
									// generated nodes and tokens.
									return new silver.compiler.definition.core.PexprInh(false, new silver.compiler.definition.core.PexprLhsExpr(false, new silver.compiler.definition.core.PqNameAttrOccur(false, new silver.compiler.definition.core.PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return (((Decorable)(Util.demandIndex(attrArgs, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo));
														}
													}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 12, 242, 29, 11588, 11605));
											}
										}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 12, 242, 29, 11588, 11605)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 12, 242, 29, 11588, 11605)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 12, 242, 29, 11588, 11605)), new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.TEqual_t(new StringCatter("="), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 30, 242, 31, 11606, 11607));
										}
									}), new silver.compiler.definition.core.Paccess(false, new silver.compiler.definition.core.PbaseExpr(false, new silver.compiler.definition.core.PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// Walks frame → signature → outputElement →
															// elementName. Each intermediate value is decorated
															// with no inherited attributes before its next
															// synthesized attribute is read, so this value
															// depends only on the frame this node inherits.
															return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
														}
													}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 32, 242, 84, 11608, 11660));
											}
										}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 32, 242, 84, 11608, 11660)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 32, 242, 84, 11608, 11660)), new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.TDot_t(new StringCatter("."), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 84, 242, 85, 11660, 11661));
										}
									}), new silver.compiler.definition.core.PqNameAttrOccur(false, new silver.compiler.definition.core.PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return (((Decorable)(Util.demandIndex(attrArgs, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo));
														}
													}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 85, 242, 102, 11661, 11678));
											}
										}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 85, 242, 102, 11661, 11678)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 85, 242, 102, 11661, 11678)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 32, 242, 102, 11608, 11678)), new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 102, 242, 103, 11678, 11679));
										}
									}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 242, 12, 242, 103, 11588, 11679));
								}

								@Override
								public final common.TypeRep getType() {
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), new BaseTypeRep("silver:compiler:definition:core:ExprInh"));
								}

								@Override public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:240:8"; }
							}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// filter keeps only declarations whose isInherited is
										// true. Attributes occurring on the nonterminal that are
										// not inherited produce no equation, and if none is
										// inherited the final list is empty.
										return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
											@Override
											public final Boolean invoke(common.OriginContext originCtx, Object[] attrDclArgs, Object[] namedArgs) {
												return ((Boolean)(((Decorable)(Util.demandIndex(attrDclArgs, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)));
											}

											@Override
											public final common.TypeRep getType() {
												return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), new BaseTypeRep("Boolean"));
											}

											@Override public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:245:10"; }
										}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// flatMap, using the List Monoid instance,
													// concatenates one list per attribute name.
													// getAttrDcl is partly applied with env at position
													// 1, so each name is looked up in this node's env. A
													// name with no declaration adds nothing, and one
													// with several declarations adds them all.
													return Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), (new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List())), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return silver.compiler.definition.env.PgetAttrDcl.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)});
														}
													}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// Each occurs declaration is reduced to its
															// attrOccurring string, the attribute name that
															// getAttrDcl then resolves.
															return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<StringCatter>() {
																@Override
																public final StringCatter invoke(common.OriginContext originCtx, Object[] occursDclArgs, Object[] namedArgs) {
																	return ((StringCatter)(((Decorable)(Util.demandIndex(occursDclArgs, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo)));
																}

																@Override
																public final common.TypeRep getType() {
																	return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new BaseTypeRep("String"));
																}

																@Override public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:248:16"; }
															}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// getAttrsOn looks up, in this node's env, the
																		// occurs declarations for the nonterminal named by
																		// the frame's lhsNtName.
																		return silver.compiler.definition.env.PgetAttrsOn.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return (((Decorable)(context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext));
																			}
																		}), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
																	}
																})}, null);
														}
													})));
												}
											}));
									}
								})}, null);
						}
					})));
			}
		};

		// partialTranslation: chooses one of four expression shapes by matching s1's isTotal
		// (outer) and then s2Total (inner). In every shape the second step is `decorate X with
		// {allInhs}.s2Name`. X is either s1's totalTranslation or a lambda parameter res whose
		// type is the typerep of the frame's output element. The nested Thunks only defer building
		// the match and are forced immediately by the trailing eval calls.
		silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return (new Thunk<silver.compiler.definition.core.NExpr>(new Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
					@Override
					public final silver.compiler.definition.core.NExpr eval() {
						// isTotalMatch holds s1's isTotal and totalMatch holds the s2Total local.
						// Each is forced only when its PatternLazy is evaluated, so s2Total is
						// read only after the outer case has been chosen.
						Thunk<Boolean> isTotalMatch = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								return ((Boolean)(context.childDecorated(i_s1)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
							}
						});
						return (silver.compiler.definition.core.NExpr)(new Thunk<silver.compiler.definition.core.NExpr>(new Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
							@Override
							public final silver.compiler.definition.core.NExpr eval() {
								Thunk<Boolean> totalMatch = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										return ((Boolean)(context.localAsIs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence)));
									}
								});
								return (silver.compiler.definition.core.NExpr)(new Thunk<silver.compiler.definition.core.NExpr>(new Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
									@Override
									public final silver.compiler.definition.core.NExpr eval() {
										// matchFail1 raises a Silver error reporting a failed
										// pattern match. matchFail2 and matchFail3 simply evaluate
										// it, so the inner matches fail in the same way as the
										// outer one.
										Thunk<silver.compiler.definition.core.NExpr> matchFail1 = new Thunk<silver.compiler.definition.core.NExpr>(new Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
											@Override
											public final silver.compiler.definition.core.NExpr eval() {
												return Util.<silver.compiler.definition.core.NExpr>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:252:4\n")));
											}
										});
										return new PatternLazy<Boolean, silver.compiler.definition.core.NExpr>() {
											@Override
											public final silver.compiler.definition.core.NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
												Boolean scrutinee = scrutineeIter;
												// Outer case where s1 is not total: s1 is used only
												// through its partialTranslation, and the inner
												// match on s2Total decides between bind and map.
												if (!((scrutinee).booleanValue())) {
													return (silver.compiler.definition.core.NExpr)(new Thunk<silver.compiler.definition.core.NExpr>(new Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
														@Override
														public final silver.compiler.definition.core.NExpr eval() {
															Thunk<silver.compiler.definition.core.NExpr> matchFail2 = new Thunk<silver.compiler.definition.core.NExpr>(new Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
																@Override
																public final silver.compiler.definition.core.NExpr eval() {
																	return (silver.compiler.definition.core.NExpr)matchFail1.eval();
																}
															});
															return new PatternLazy<Boolean, silver.compiler.definition.core.NExpr>() {
																@Override
																public final silver.compiler.definition.core.NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
																	Boolean scrutinee = scrutineeIter;
																	// Neither child total: emits
																	// silver:core:bind(s1.partialTranslation, \res::T ->
																	// decorate res with {allInhs}.s2Name). s1's
																	// translation comes first and the lambda second, and
																	// both are passed as present arguments.
																	if (!((scrutinee).booleanValue())) {
																		return new silver.compiler.definition.core.PapplicationExpr(false, new silver.compiler.definition.core.PbaseExpr(false, new silver.compiler.definition.core.PqNameCons(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// The callee's name is built token by token as the
																				// qualified name silver:core:bind: three lower-case
																				// identifiers joined by colon tokens, each token
																				// carrying its own position.
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("silver"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 8, 270, 14, 12675, 12681));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 8, 270, 14, 12675, 12681)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 14, 270, 15, 12681, 12682));
																			}
																		}), new silver.compiler.definition.core.PqNameCons(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("core"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 15, 270, 19, 12682, 12686));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 15, 270, 19, 12682, 12686)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 19, 270, 20, 12686, 12687));
																			}
																		}), new silver.compiler.definition.core.PqNameId(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("bind"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 20, 270, 24, 12687, 12691));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 20, 270, 24, 12687, 12691)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 20, 270, 24, 12687, 12691)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 15, 270, 24, 12682, 12691)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 8, 270, 24, 12675, 12691)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 8, 270, 24, 12675, 12691)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TLParen_t(new StringCatter("("), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 24, 270, 25, 12691, 12692));
																			}
																		}), new silver.compiler.definition.core.PsnocAppExprs(false, new silver.compiler.definition.core.PoneAppExprs(false, new silver.compiler.definition.core.PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 271, 10, 271, 38, 12703, 12731)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 271, 10, 271, 38, 12703, 12731)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TComma_t(new StringCatter(","), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 271, 38, 271, 39, 12731, 12732));
																			}
																		}), new silver.compiler.definition.core.PpresentAppExpr(false, new silver.compiler.modification.lambda_fn.Plambda_c(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.modification.lambda_fn.TLambda_kwd(new StringCatter("\\"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 10, 272, 11, 12743, 12744));
																			}
																		}), new silver.compiler.definition.core.PproductionRHSCons(false, new silver.compiler.definition.core.PproductionRHSElem(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("res"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 12, 272, 15, 12745, 12748));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 12, 272, 15, 12745, 12748)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 15, 272, 17, 12748, 12750));
																			}
																		}), new silver.compiler.definition.type.syntax.PtyperepTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																			}
																		})), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 12, 272, 109, 12745, 12842)), new silver.compiler.definition.core.PproductionRHSNil(false, new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 109, 272, 109, 12842, 12842)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 12, 272, 109, 12745, 12842)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.modification.lambda_fn.TArrow_t(new StringCatter("->"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 110, 272, 112, 12843, 12845));
																			}
																		}), new silver.compiler.definition.core.Paccess(false, new silver.compiler.definition.core.PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TDecorate_kwd(new StringCatter("decorate"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 12, 273, 20, 12858, 12866));
																			}
																		}), new silver.compiler.definition.core.PbaseExpr(false, new silver.compiler.definition.core.PqNameId(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("res"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 21, 273, 24, 12867, 12870));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 21, 273, 24, 12867, 12870)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 21, 273, 24, 12867, 12870)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 21, 273, 24, 12867, 12870)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TWith_kwd(new StringCatter("with"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 25, 273, 29, 12871, 12875));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TLCurly_t(new StringCatter("{"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 30, 273, 31, 12876, 12877));
																			}
																		}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TRCurly_t(new StringCatter("}"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 51, 273, 52, 12897, 12898));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 12, 273, 52, 12858, 12898)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TDot_t(new StringCatter("."), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 52, 273, 53, 12898, 12899));
																			}
																		}), new silver.compiler.definition.core.PqNameAttrOccur(false, new silver.compiler.definition.core.PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// The accessed attribute is named by s2Name through
																				// makeName, which ties this branch to the
																				// liftedStrategies entry, since that entry uses the
																				// same local.
																				return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 53, 273, 66, 12899, 12912));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 53, 273, 66, 12899, 12912)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 53, 273, 66, 12899, 12912)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 12, 273, 66, 12858, 12912)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 10, 273, 66, 12743, 12912)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 10, 273, 66, 12743, 12912)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 271, 10, 273, 66, 12703, 12912)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 273, 66, 273, 67, 12912, 12913));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 8, 273, 67, 12675, 12913));
																	}
																	// s1 partial but s2 total: emits
																	// silver:core:map(\res::T -> decorate res with
																	// {allInhs}.s2Name, s1.partialTranslation). Here the
																	// lambda is the first argument and s1's translation
																	// the second, the reverse of the bind case.
																	if (((scrutinee).booleanValue())) {
																		return new silver.compiler.definition.core.PapplicationExpr(false, new silver.compiler.definition.core.PbaseExpr(false, new silver.compiler.definition.core.PqNameCons(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("silver"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 8, 263, 14, 12379, 12385));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 8, 263, 14, 12379, 12385)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 14, 263, 15, 12385, 12386));
																			}
																		}), new silver.compiler.definition.core.PqNameCons(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("core"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 15, 263, 19, 12386, 12390));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 15, 263, 19, 12386, 12390)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 19, 263, 20, 12390, 12391));
																			}
																		}), new silver.compiler.definition.core.PqNameId(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("map"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 20, 263, 23, 12391, 12394));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 20, 263, 23, 12391, 12394)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 20, 263, 23, 12391, 12394)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 15, 263, 23, 12386, 12394)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 8, 263, 23, 12379, 12394)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 8, 263, 23, 12379, 12394)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TLParen_t(new StringCatter("("), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 23, 263, 24, 12394, 12395));
																			}
																		}), new silver.compiler.definition.core.PsnocAppExprs(false, new silver.compiler.definition.core.PoneAppExprs(false, new silver.compiler.definition.core.PpresentAppExpr(false, new silver.compiler.modification.lambda_fn.Plambda_c(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.modification.lambda_fn.TLambda_kwd(new StringCatter("\\"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 10, 264, 11, 12406, 12407));
																			}
																		}), new silver.compiler.definition.core.PproductionRHSCons(false, new silver.compiler.definition.core.PproductionRHSElem(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("res"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 12, 264, 15, 12408, 12411));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 12, 264, 15, 12408, 12411)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 15, 264, 17, 12411, 12413));
																			}
																		}), new silver.compiler.definition.type.syntax.PtyperepTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																			}
																		})), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 12, 264, 109, 12408, 12505)), new silver.compiler.definition.core.PproductionRHSNil(false, new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 109, 264, 109, 12505, 12505)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 12, 264, 109, 12408, 12505)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.modification.lambda_fn.TArrow_t(new StringCatter("->"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 110, 264, 112, 12506, 12508));
																			}
																		}), new silver.compiler.definition.core.Paccess(false, new silver.compiler.definition.core.PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TDecorate_kwd(new StringCatter("decorate"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 12, 265, 20, 12521, 12529));
																			}
																		}), new silver.compiler.definition.core.PbaseExpr(false, new silver.compiler.definition.core.PqNameId(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("res"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 21, 265, 24, 12530, 12533));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 21, 265, 24, 12530, 12533)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 21, 265, 24, 12530, 12533)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 21, 265, 24, 12530, 12533)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TWith_kwd(new StringCatter("with"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 25, 265, 29, 12534, 12538));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TLCurly_t(new StringCatter("{"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 30, 265, 31, 12539, 12540));
																			}
																		}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TRCurly_t(new StringCatter("}"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 51, 265, 52, 12560, 12561));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 12, 265, 52, 12521, 12561)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TDot_t(new StringCatter("."), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 52, 265, 53, 12561, 12562));
																			}
																		}), new silver.compiler.definition.core.PqNameAttrOccur(false, new silver.compiler.definition.core.PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 53, 265, 66, 12562, 12575));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 53, 265, 66, 12562, 12575)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 53, 265, 66, 12562, 12575)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 12, 265, 66, 12521, 12575)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 10, 265, 66, 12406, 12575)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 10, 265, 66, 12406, 12575)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 10, 265, 66, 12406, 12575)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TComma_t(new StringCatter(","), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 66, 265, 67, 12575, 12576));
																			}
																		}), new silver.compiler.definition.core.PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 266, 10, 266, 38, 12587, 12615)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 10, 266, 38, 12406, 12615)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 266, 38, 266, 39, 12615, 12616));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 8, 266, 39, 12379, 12616));
																	}
																	return (silver.compiler.definition.core.NExpr)matchFail2.eval();
																}
															}.eval(context, (Boolean)totalMatch.eval());
														}
													})).eval();
												}
												// Outer case where s1 is total: s1's
												// totalTranslation is decorated directly, so neither
												// inner branch needs a lambda.
												if (((scrutinee).booleanValue())) {
													return (silver.compiler.definition.core.NExpr)(new Thunk<silver.compiler.definition.core.NExpr>(new Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
														@Override
														public final silver.compiler.definition.core.NExpr eval() {
															Thunk<silver.compiler.definition.core.NExpr> matchFail3 = new Thunk<silver.compiler.definition.core.NExpr>(new Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
																@Override
																public final silver.compiler.definition.core.NExpr eval() {
																	return (silver.compiler.definition.core.NExpr)matchFail1.eval();
																}
															});
															return new PatternLazy<Boolean, silver.compiler.definition.core.NExpr>() {
																@Override
																public final silver.compiler.definition.core.NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
																	Boolean scrutinee = scrutineeIter;
																	// s1 total, s2 not total: the result is the bare
																	// access `decorate s1.totalTranslation with
																	// {allInhs}.s2Name`, with nothing around it.
																	if (!((scrutinee).booleanValue())) {
																		return new silver.compiler.definition.core.Paccess(false, new silver.compiler.definition.core.PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TDecorate_kwd(new StringCatter("decorate"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 8, 259, 16, 12244, 12252));
																			}
																		}), context.childDecoratedSynthesizedLazy(i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TWith_kwd(new StringCatter("with"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 44, 259, 48, 12280, 12284));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TLCurly_t(new StringCatter("{"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 49, 259, 50, 12285, 12286));
																			}
																		}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TRCurly_t(new StringCatter("}"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 70, 259, 71, 12306, 12307));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 8, 259, 71, 12244, 12307)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TDot_t(new StringCatter("."), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 71, 259, 72, 12307, 12308));
																			}
																		}), new silver.compiler.definition.core.PqNameAttrOccur(false, new silver.compiler.definition.core.PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 72, 259, 85, 12308, 12321));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 72, 259, 85, 12308, 12321)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 72, 259, 85, 12308, 12321)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 259, 8, 259, 85, 12244, 12321));
																	}
																	// Both total: the same access wrapped as
																	// silver:core:just(...). Across the four cases:
																	// (false,false) gives bind, (false,true) gives map,
																	// (true,false) gives the bare access, and
																	// (true,true) gives just(access).
																	if (((scrutinee).booleanValue())) {
																		return new silver.compiler.definition.core.PapplicationExpr(false, new silver.compiler.definition.core.PbaseExpr(false, new silver.compiler.definition.core.PqNameCons(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("silver"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 8, 255, 14, 12091, 12097));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 8, 255, 14, 12091, 12097)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 14, 255, 15, 12097, 12098));
																			}
																		}), new silver.compiler.definition.core.PqNameCons(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("core"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 15, 255, 19, 12098, 12102));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 15, 255, 19, 12098, 12102)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 19, 255, 20, 12102, 12103));
																			}
																		}), new silver.compiler.definition.core.PqNameId(false, new silver.compiler.definition.core.PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TIdLower_t(new StringCatter("just"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 20, 255, 24, 12103, 12107));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 20, 255, 24, 12103, 12107)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 20, 255, 24, 12103, 12107)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 15, 255, 24, 12098, 12107)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 8, 255, 24, 12091, 12107)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 8, 255, 24, 12091, 12107)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TLParen_t(new StringCatter("("), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 24, 255, 25, 12107, 12108));
																			}
																		}), new silver.compiler.definition.core.PoneAppExprs(false, new silver.compiler.definition.core.PpresentAppExpr(false, new silver.compiler.definition.core.Paccess(false, new silver.compiler.definition.core.PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TDecorate_kwd(new StringCatter("decorate"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 25, 255, 33, 12108, 12116));
																			}
																		}), context.childDecoratedSynthesizedLazy(i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TWith_kwd(new StringCatter("with"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 61, 255, 65, 12144, 12148));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TLCurly_t(new StringCatter("{"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 66, 255, 67, 12149, 12150));
																			}
																		}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TRCurly_t(new StringCatter("}"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 87, 255, 88, 12170, 12171));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 25, 255, 88, 12108, 12171)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TDot_t(new StringCatter("."), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 88, 255, 89, 12171, 12172));
																			}
																		}), new silver.compiler.definition.core.PqNameAttrOccur(false, new silver.compiler.definition.core.PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 89, 255, 102, 12172, 12185));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 89, 255, 102, 12172, 12185)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 89, 255, 102, 12172, 12185)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 25, 255, 102, 12108, 12185)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 25, 255, 102, 12108, 12185)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 25, 255, 102, 12108, 12185)), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 102, 255, 103, 12185, 12186));
																			}
																		}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 255, 8, 255, 103, 12091, 12186));
																	}
																	return (silver.compiler.definition.core.NExpr)matchFail3.eval();
																}
															}.eval(context, (Boolean)totalMatch.eval());
														}
													})).eval();
												}
												return (silver.compiler.definition.core.NExpr)matchFail1.eval();
											}
										}.eval(context, (Boolean)isTotalMatch.eval());
									}
								})).eval();
							}
						})).eval();
					}
				})).eval();
			}
		};

		// totalTrans: the expression `decorate s1.totalTranslation with {allInhs}.s2Name`, the
		// same shape as the s1-total branches of partialTranslation, kept as a local so
		// totalTranslation can use it in either branch.
		silver.compiler.extension.strategyattr.Psequence.localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_276_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.core.Paccess(false, new silver.compiler.definition.core.PdecorateExprWith(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.core.TDecorate_kwd(new StringCatter("decorate"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 6, 278, 14, 12982, 12990));
					}
				}), (context.childDecoratedSynthesizedLazy(i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.core.TWith_kwd(new StringCatter("with"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 42, 278, 46, 13018, 13022));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.core.TLCurly_t(new StringCatter("{"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 47, 278, 48, 13023, 13024));
					}
				}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.core.TRCurly_t(new StringCatter("}"), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 68, 278, 69, 13044, 13045));
					}
				}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 6, 278, 69, 12982, 13045)), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.core.TDot_t(new StringCatter("."), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 69, 278, 70, 13045, 13046));
					}
				}), new silver.compiler.definition.core.PqNameAttrOccur(false, new silver.compiler.definition.core.PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 70, 278, 83, 13046, 13059));
					}
				}), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 70, 278, 83, 13046, 13059)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 70, 278, 83, 13046, 13059)), new silver.core.Ploc(false, new StringCatter("StrategyExpr.sv"), 278, 6, 278, 83, 12982, 13059));
			}
		};

		// totalTranslation: if s2Total is true, totalTrans is returned as it is. Otherwise asTotal
		// receives the output element's typerep and totalTrans. For example, s2Total false gives
		// asTotal(T, decorate s1.totalTranslation with {...}.s2Name), where T is the typerep read
		// from the frame's signature.
		silver.compiler.extension.strategyattr.Psequence.synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// localDecorated followed by undecorate gives back the plain Expr tree. The else
				// branch gets the same tree lazily through transformUndecorate, so asTotal
				// receives it unforced.
				return ((((Boolean)(context.localAsIs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence))).booleanValue()) ? (silver.compiler.definition.core.NExpr)((context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_276_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence))).undecorate() : (silver.compiler.extension.strategyattr.PasTotal.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					}
				}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_276_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence)))));
			}
		};

	}
	/**
	 * Builds nodes from positional arrays: children[0] is s1, children[1] is s2, annotations[0] is
	 * genName and annotations[1] is location. originCtx is ignored. Arrays with fewer than two
	 * entries throw ArrayIndexOutOfBoundsException, and any extra entries are ignored.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr> {
		public Factory() { }

		@Override
		public final silver.compiler.extension.strategyattr.NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.strategyattr.Psequence(children[0], children[1], annotations[0], annotations[1]);
		}
		/**
		 * Two positional StrategyExpr parameters followed by the named genName::String and
		 * location::Location, with result StrategyExpr. Each AppTypeRep applies one more argument
		 * type in that order.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override public final String toString() { return "silver:compiler:extension:strategyattr:sequence"; }
	}
	/**
	 * Shared Factory instance; it has no state, so one copy serves every caller.
	 */
	public static final NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr> factory = new Factory();

	/**
	 * Runtime type information for this production: reify rebuilds a node from an AST,
	 * constructDirect builds one from arrays, and the remaining methods report its name,
	 * nonterminal, signature and arity.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Psequence> {
		@Override
		public final silver.compiler.extension.strategyattr.Psequence reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when JVM assertions are enabled; otherwise mismatched arrays surface
			// later as index errors or wrong values.
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_compiler_extension_strategyattr_genName = 0;
			int ia_silver_core_location = 1;

			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// If resultType does not unify with StrategyExpr, a SilverError reports both types
			// before any child is examined.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:sequence AST.");
			}

			if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected 2 child(ren), but got " + childASTs.length + "."); }

			final String[] expectedAnnotationNames = new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			// Arrays.equals compares element by element, so the names must appear in exactly this
			// order. For example, [location, genName] is rejected even though both names are
			// present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_s1 = null;
			try {
				// Each child is reified with StrategyExpr as its expected type. A SilverException
				// becomes a ChildReifyTraceException naming s1 here and s2 below, with the
				// original as its cause.
				c_s1 = Reflection.<silver.compiler.extension.strategyattr.NStrategyExpr>reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s1", 2, 0, e);
			}
			Object c_s2 = null;
			try {
				c_s2 = Reflection.<silver.compiler.extension.strategyattr.NStrategyExpr>reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s2", 2, 1, e);
			}

			Object a_silver_compiler_extension_strategyattr_genName = null;
			try {
				// genName must reify as a String and location as a Location. A failure becomes an
				// AnnotationReifyTraceException naming the full annotation.
				a_silver_compiler_extension_strategyattr_genName = Reflection.<String>reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.<silver.core.Alocation>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:core:location", e);
			}

			return new silver.compiler.extension.strategyattr.Psequence(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public final silver.compiler.extension.strategyattr.Psequence constructDirect(final Object[] children, final Object[] annos) {
			// Reads the arrays without any checks. counter walks the two children, then goes back
			// to 0 so the annotations are read from the start of annos. Too few entries throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_s1 = children[counter];
			counter++;
			Object c_s2 = children[counter];
			counter++;
			counter = 0;
			Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			Object a_silver_core_location = annos[counter];
			counter++;

			return new silver.compiler.extension.strategyattr.Psequence(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		@Override
		public final String getName() {
			return "silver:compiler:extension:strategyattr:sequence";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			// Human-readable signature of the production: a StrategyExpr built from two
			// StrategyExpr children named s1 and s2.
			return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
		}

		@Override
		public final int getChildCount() {
			return 2;
		}

		@Override
		public final int getAnnoCount() {
			return 2;
		}

		public final String[] getOccursInh() {
			return silver.compiler.extension.strategyattr.Psequence.occurs_inh;
		}
		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}
		/**
		 * Returns the same static array the equations were stored in, so any change made through
		 * it affects every Psequence node.
		 */
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		public Prodleton() {
			super();
		}
	}
	/**
	 * Single shared Prodleton, returned by getProdleton for every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Psequence> prodleton = new Prodleton();
	@Override
	public final common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Psequence> getProdleton() {
		return prodleton;
	}
}
