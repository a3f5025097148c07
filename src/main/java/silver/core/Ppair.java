/*
 * Represents a two-child pair node whose children are stored as given and forced only when a typed
 * getter is called. Attribute lookups go through static tables that all pair instances share,
 * indexed by Init constants. initProductionAttributeDefinitions must run before fst or snd is
 * read, because it is what fills those synthesized slots with lazies that return the stored child
 * unchanged. The node never forwards. Prodleton rebuilds a pair from AST children after checking
 * type, arity and annotations, while Factory builds one from an argument array and reports its
 * polymorphic function type.
 */
package silver.core;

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
 * Production silver:core:pair.
 */
public final class Ppair extends NPair {

	/**
	 * Child indexes used by getChild, evalUndecorate and the attribute lazies: fst is slot 0 and
	 * snd is slot 1.
	 */
	public static final int i_fst = 0;
	public static final int i_snd = 1;
	/**
	 * One entry per child, both null; each child is typed by a variable (a or b) rather than a
	 * named type.
	 */
	public static final String[] childTypes = {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_pair;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static tables shared by every Ppair instance, each sized from the parent's or Init's counts
	 * and read by the getters below at the same index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has a slot for each of the two children, but no inner arrays are set here,
	 * so getChildInheritedAttributes(0) and (1) return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds the constructor argument until its typed getter stores the demanded value
	 * in its place.
	 */
	private Object child_fst;
	private Object child_snd;

	public Ppair(final NOriginInfo origin, final boolean isUnique, final Object c_fst, final Object c_snd) {
		super(isUnique);
		this.child_fst = c_fst;
		this.child_snd = c_snd;
	}
	/**
	 * Chain down to the four-argument constructor, defaulting isUnique to false and origin to
	 * null.
	 */
	public Ppair(final NOriginInfo origin, final Object c_fst, final Object c_snd) { this(origin, false, c_fst, c_snd); }
	public Ppair(final boolean isUnique, final Object c_fst, final Object c_snd) { this(null, isUnique, c_fst, c_snd); }
	public Ppair(final Object c_fst, final Object c_snd) { this((NOriginInfo)null, c_fst, c_snd); }

	/**
	 * Writes Util.demand's result back into the field, so later calls and getChildLazy see that
	 * value instead of the original argument.
	 */
	public final Object getChild_fst() {
		return (Object)(child_fst = Util.demand(child_fst));
	}
	public final Object getChild_snd() {
		return (Object)(child_snd = Util.demand(child_snd));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 returns null rather than throwing.
		switch(index) {
		case 0: return getChild_fst();
		case 1: return getChild_snd();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without demanding it, so before getChild_fst is called this is
		// still the constructor argument.
		switch(index) {
		case 0: return child_fst;
		case 1: return child_snd;
		default: return null;
		}
	}
	/**
	 * No child has a declaration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds a plain pair from the context's undecorated children at i_fst and i_snd.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Ppair(context.childUndecoratedLazy(i_fst), context.childUndecoratedLazy(i_snd)); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * hasForward reports false, so reaching this is an internal error and it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:pair erroneously claimed to forward");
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
	public String getName() { return "silver:core:pair"; }
	/**
	 * Builds two fresh type variables on each call, so the reported type is Pair<a b> with nothing
	 * tied to the actual children.
	 */
	@Override
	public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new common.VarTypeRep()), new common.VarTypeRep()); }

	/**
	 * Until this runs, getSynthesized for fst and snd returns null; each lazy hands back its child
	 * as-is rather than a decorated copy.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_fst__ON__silver_core_Pair] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_fst);
			}
		};
		synthesizedAttributes[Init.silver_core_snd__ON__silver_core_Pair] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_snd);
			}
		};
	}

	public static final RTTIManager.Prodleton<Ppair> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Ppair> {
		/**
		 * Unification runs first so that tv_a and tv_b are bound from resultType before the
		 * children are reified against them. For example, with resultType Pair<Integer String>,
		 * child 0 is reified as Integer and child 1 as String. Arrays.equals also fails for a null
		 * annotationNames, so only an empty array passes.
		 */
		@Override
		public Ppair reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep tv_a = new common.VarTypeRep();
			final TypeRep tv_b = new common.VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), tv_a), tv_b);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pair AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:core:pair expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:pair expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fst;
			try {
				c_fst = Reflection.reify(rules, tv_a, childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:pair", "fst", 2, 0, e);
			}
			Object c_snd;
			try {
				c_snd = Reflection.reify(rules, tv_b, childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:pair", "snd", 2, 1, e);
			}
			return new Ppair(c_fst, c_snd);
		}
		/**
		 * annos is not read because the production has no annotations; children must hold at least
		 * two entries.
		 */
		@Override
		public Ppair constructDirect(final Object[] children, final Object[] annos) {
			return new Ppair(children[0], children[1]);
		}
		@Override
		public String getName() { return "silver:core:pair"; }
		@Override
		public RTTIManager.Nonterminalton<NPair> getNonterminalton() { return NPair.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Pair<a b> ::= fst::a snd::b "; }
		@Override
		public int getChildCount() { return 2; }
		@Override
		public int getAnnoCount() { return 0; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<Ppair> getProdleton() { return prodleton; }

	public static final NodeFactory<NPair> factory = new Factory();
	public static final class Factory extends NodeFactory<NPair> {
		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Ppair(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			final common.VarTypeRep freshTypeVar_b = new common.VarTypeRep();
			// The same fresh a and b appear as both arguments and in the result, so applying this
			// to Integer and String yields Pair<Integer String>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), freshTypeVar_a), freshTypeVar_b), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b));
		}
		@Override
		public final String toString() { return "silver:core:pair"; }
	}
}
