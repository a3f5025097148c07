/*
 * Represents one abstract rule of a pattern-matching case expression as a tree node with three
 * children: a list of decorated patterns, an optional condition pairing an expression with an
 * optional pattern, and the result expression, plus a location annotation. Children are stored
 * unevaluated, and the typed getters force each one on first access and cache the forced value
 * back into its field. Attribute behaviour is table driven. Static arrays are sized when the class
 * loads and filled by initProductionAttributeDefinitions, and the overridden lookup methods return
 * their entries, so that initializer has to run before any attribute is demanded. The nested
 * Prodleton rebuilds a node from a reflected AST after checking its type, arity and annotations,
 * while Factory builds one directly from argument arrays.
 */
package silver.compiler.extension.patternmatching;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:matchRule.
 * A rule of a case expression: the patterns of the scrutinees, an optional condition, and the result.
 */
public final class PmatchRule extends NAbstractMatchRule {

	/**
	 * Child positions, used by evalUndecorate and matching the cases of the getChild switches;
	 * childTypes, childInhContextTypeVars and the outer size of childInheritedAttributes all
	 * assume exactly these three positions.
	 */
	public static final int i_pl = 0;
	public static final int i_cond = 1;
	public static final int i_e = 2;
	/**
	 * Type names by child position. Slot 0, the list of decorated patterns, is null, and it is
	 * also the slot the static block leaves without an inherited-attribute array.
	 */
	public static final String[] childTypes = {null, "silver:core:Maybe<silver:core:Pair<silver:compiler:definition:core:Expr silver:core:Maybe<silver:compiler:extension:patternmatching:Pattern>>>", "silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRule;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Per-production tables shared by every instance. Any entry that
	 * initProductionAttributeDefinitions does not set stays null, and the getters below return it
	 * as is.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child position, and an inner array exists only where the static block
	 * creates one, so getChildInheritedAttributes(0) yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each inner array is sized by that child nonterminal's own inherited-attribute count, so
		// it is indexed by that nonterminal's Init constants rather than by this production's.
		childInheritedAttributes[1] = new Lazy[silver.core.NMaybe.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each child field holds either a finished value or a pending thunk, until its getter forces
	 * it and overwrites the field.
	 */
	private Object child_pl;
	private Object child_cond;
	private Object child_e;

	/**
	 * The children are kept exactly as passed, without being forced, and isUnique and the location
	 * annotation go to the superclass.
	 */
	public PmatchRule(final NOriginInfo origin, final boolean isUnique, final Object c_pl, final Object c_cond, final Object c_e, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_pl = c_pl;
		this.child_cond = c_cond;
		this.child_e = c_e;
	}
	/**
	 * These overloads supply isUnique as false and origin as null, and all of them end in the full
	 * constructor.
	 */
	public PmatchRule(final NOriginInfo origin, final Object c_pl, final Object c_cond, final Object c_e, final Object anno_silver_core_location) { this(origin, false, c_pl, c_cond, c_e, anno_silver_core_location); }
	public PmatchRule(final boolean isUnique, final Object c_pl, final Object c_cond, final Object c_e, final Object anno_silver_core_location) { this(null, isUnique, c_pl, c_cond, c_e, anno_silver_core_location); }
	public PmatchRule(final Object c_pl, final Object c_cond, final Object c_e, final Object anno_silver_core_location) { this((NOriginInfo)null, c_pl, c_cond, c_e, anno_silver_core_location); }

	public final common.ConsCell getChild_pl() {
		// Util.demand forces a thunk, and writing its result back means later calls skip the
		// evaluation and getChildLazy then returns the forced value.
		return (common.ConsCell)(child_pl = Util.demand(child_pl));
	}
	public final silver.core.NMaybe getChild_cond() {
		return (silver.core.NMaybe)(child_cond = Util.demand(child_cond));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_pl();
		case 1: return getChild_cond();
		case 2: return getChild_e();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_pl;
		case 1: return child_cond;
		case 2: return child_e;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 3; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Builds a fresh undecorated copy from the context's lazily undecorated children and reuses
	 * this node's location annotation object.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PmatchRule(context.childUndecoratedLazy(i_pl), context.childUndecoratedLazy(i_cond), context.childUndecoratedLazy(i_e), this.anno_silver_core_location); }
	/**
	 * Because this is false, evalForward is reached only by a caller that ignores the flag, and it
	 * reports an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRule erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:extension:patternmatching:matchRule"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"); }

	/**
	 * Defines the single synthesized equation this production supplies: headPattern evaluates to
	 * the first element of the forced pl list at demand time. Until this method runs, that table
	 * slot is null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ((PmatchRule)context.getNode()).getChild_pl().head();
			}
		};
	}

	public static final RTTIManager.Prodleton<PmatchRule> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule> {
		@Override
		public PmatchRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_pl;
			try {
				// pl is reified as a list of decorated Pattern, the same type as in getTypeUnparse
				// and Factory.getType.
				c_pl = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "pl", 3, 0, e);
			}
			Object c_cond;
			try {
				// cond is reified as Maybe of a Pair of Expr and Maybe Pattern, so a rule without
				// a condition arrives as a nothing value.
				c_cond = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "cond", 3, 1, e);
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "e", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "silver:core:location", e);
			}
			return new PmatchRule(c_pl, c_cond, c_e, anno_silver_core_location);
		}
		@Override
		public PmatchRule constructDirect(final Object[] children, final Object[] annos) {
			return new PmatchRule(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:extension:patternmatching:matchRule"; }
		@Override
		public RTTIManager.Nonterminalton<NAbstractMatchRule> getNonterminalton() { return NAbstractMatchRule.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AbstractMatchRule ::= pl::[Decorated Pattern] cond::Maybe<Pair<Expr Maybe<Pattern>>> e::Expr "; }
		@Override
		public int getChildCount() { return 3; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PmatchRule> getProdleton() { return prodleton; }

	public static final NodeFactory<NAbstractMatchRule> factory = new Factory();
	public static final class Factory extends NodeFactory<NAbstractMatchRule> {
		@Override
		public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmatchRule(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:matchRule"; }
	}
}
