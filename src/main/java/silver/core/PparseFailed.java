/*
 * Represents a failed parse holding one ParseError child. initProductionAttributeDefinitions
 * installs two synthesized lazies: parseSuccess is the constant false, and parseErrors formats the
 * child's location and message into one string. No parseTree entry is set in this production's
 * table. The child slot gets its own inherited-attribute array when the class loads. Reification
 * checks that the requested type unifies with ParseResult<a>, requires one child and no
 * annotations, then reifies that child as a ParseError; Factory performs the same construction
 * from an argument array.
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
 * Production silver:core:parseFailed.
 * A failed parse; its parseErrors is the error as FILE:LINE:COLUMN: MESSAGE.
 */
public final class PparseFailed extends NParseResult {

	/**
	 * Index of the sole child, used by getChild and evalUndecorate.
	 */
	public static final int i_e = 0;
	/**
	 * Child 0 has the named type ParseError, so its entry carries that name, unlike the
	 * variable-typed children of pair and parseSucceeded.
	 */
	public static final String[] childTypes = {"silver:core:ParseError"};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_parseFailed;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One outer slot for the single child; the static block below fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sized by ParseError's inherited-attribute count, so inherited equations for child 0 can
		// be stored by attribute index; getChildInheritedAttributes(0) returns this array.
		childInheritedAttributes[0] = new Lazy[silver.core.NParseError.num_inh_attrs];
	}

	/**
	 * Holds the constructor argument until getChild_e stores the demanded value here.
	 */
	private Object child_e;

	public PparseFailed(final NOriginInfo origin, final boolean isUnique, final Object c_e) {
		super(isUnique);
		this.child_e = c_e;
	}
	/**
	 * Chain down to the three-argument constructor, defaulting isUnique to false and origin to
	 * null.
	 */
	public PparseFailed(final NOriginInfo origin, final Object c_e) { this(origin, false, c_e); }
	public PparseFailed(final boolean isUnique, final Object c_e) { this(null, isUnique, c_e); }
	public PparseFailed(final Object c_e) { this((NOriginInfo)null, c_e); }

	/**
	 * Casts the demanded value to NParseError; if it is any other class, a ClassCastException is
	 * raised here.
	 */
	public final silver.core.NParseError getChild_e() {
		return (silver.core.NParseError)(child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 returns null.
		switch(index) {
		case 0: return getChild_e();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the child without demanding it.
		switch(index) {
		case 0: return child_e;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds a plain parseFailed from the context's undecorated child at i_e.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PparseFailed(context.childUndecoratedLazy(i_e)); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * hasForward reports false, so this always throws if reached.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:parseFailed erroneously claimed to forward");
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
	public String getName() { return "silver:core:parseFailed"; }
	/**
	 * ParseResult applied to a fresh type variable, which nothing in this production constrains
	 * because it holds no tree.
	 */
	@Override
	public final TypeRep getType() { return new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new common.VarTypeRep()); }

	/**
	 * Only parseSuccess and parseErrors are set, so getSynthesized at the parseTree index returns
	 * null for this production.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_parseSuccess__ON__silver_core_ParseResult] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		synthesizedAttributes[Init.silver_core_parseErrors__ON__silver_core_ParseResult] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final PsyntaxError e = (PsyntaxError)((PparseFailed)context.getNode()).getChild_e();
				final Ploc l = (Ploc)e.getChild_location();
				return new common.StringCatter(l.getChild_filename() + ":" + l.getChild_line() + ":" + l.getChild_column() + ": " + e.getChild_message());
			}
		};
	}

	public static final RTTIManager.Prodleton<PparseFailed> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PparseFailed> {
		/**
		 * Unifying with ParseResult<a> accepts any requested element type, since tv_a is not used
		 * for the child. The child is always reified against the fixed ParseError type, and a null
		 * annotationNames fails the Arrays.equals check.
		 */
		@Override
		public PparseFailed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep tv_a = new common.VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), tv_a);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:parseFailed AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:parseFailed expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:parseFailed expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:core:ParseError"), childASTs[0]);
			} catch(final SilverException e) {
				// The rethrow names the production and child e, and gives the count of 1 and index
				// 0, so a nested failure can be traced.
				throw new common.exceptions.ChildReifyTraceException("silver:core:parseFailed", "e", 1, 0, e);
			}
			return new PparseFailed(c_e);
		}
		/**
		 * annos is not read because the production has no annotations; children[0] must exist.
		 */
		@Override
		public PparseFailed constructDirect(final Object[] children, final Object[] annos) {
			return new PparseFailed(children[0]);
		}
		@Override
		public String getName() { return "silver:core:parseFailed"; }
		@Override
		public RTTIManager.Nonterminalton<NParseResult> getNonterminalton() { return NParseResult.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::ParseResult<a> ::= e::ParseError "; }
		@Override
		public int getChildCount() { return 1; }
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
	public RTTIManager.Prodleton<PparseFailed> getProdleton() { return prodleton; }

	public static final NodeFactory<NParseResult> factory = new Factory();
	public static final class Factory extends NodeFactory<NParseResult> {
		@Override
		public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PparseFailed(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A one-argument function from ParseError to ParseResult of a fresh variable; the
			// variable stays free because the argument does not bind it.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:ParseError")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new common.VarTypeRep()));
		}
		@Override
		public final String toString() { return "silver:core:parseFailed"; }
	}
}
