/*
 * Models one non-empty link of a production's right-hand-side list: a head element `h`, the
 * remaining list `t`, and a location annotation. Children are stored as possibly-unevaluated
 * objects, and the typed getters force them and cache the forced value. Attribute equations live
 * in static tables shared by every instance and indexed by the attribute numbers in `Init`;
 * `initProductionAttributeDefinitions` fills in the `unparse` slot. `Prodleton` rebuilds a node
 * from reflected AST pieces after checking them, while `Factory` builds one straight from
 * positional arrays.
 */
package silver.compiler.definition.core;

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
 * Production silver:compiler:definition:core:productionRHSCons.
 */
public final class PproductionRHSCons extends NProductionRHS {

	/**
	 * Child positions passed to `context.childDecorated` and `childUndecoratedLazy`. They must
	 * agree with the `getChild` switch and with the constructor's argument order, head first.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Full type names of the children, in child order; `Prodleton.getChildTypes` exposes this
	 * array.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:core:ProductionRHS"};
	/**
	 * When `Init` reports zero locals, every local table below has length zero, and any key passed
	 * to `getLocal` and similar methods throws `ArrayIndexOutOfBoundsException`.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSCons;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the inherited and synthesized attribute counts visible from `NProductionRHS`. Slots
	 * start null, and only those assigned in `initProductionAttributeDefinitions` hold equations.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block below allocates the rows.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row is sized by the child's own nonterminal attribute count, so that
		// child-inherited equations can be stored at that nonterminal's attribute indices.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NProductionRHSElem.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
	}

	/**
	 * A child may still be unevaluated here. The getters overwrite the field with the
	 * `Util.demand` result, so `getChildLazy` can later return either form.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * `origin` is accepted but not stored; only `isUnique` and the location reach the superclass.
	 */
	public PproductionRHSCons(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_t, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * The shorter overloads all delegate to the first one, defaulting `origin` to null and
	 * `isUnique` to false.
	 */
	public PproductionRHSCons(final NOriginInfo origin, final Object c_h, final Object c_t, final Object anno_silver_core_location) { this(origin, false, c_h, c_t, anno_silver_core_location); }
	public PproductionRHSCons(final boolean isUnique, final Object c_h, final Object c_t, final Object anno_silver_core_location) { this(null, isUnique, c_h, c_t, anno_silver_core_location); }
	public PproductionRHSCons(final Object c_h, final Object c_t, final Object anno_silver_core_location) { this((NOriginInfo)null, c_h, c_t, anno_silver_core_location); }

	/**
	 * The cast assumes the forced head is an `NProductionRHSElem`; anything else throws
	 * `ClassCastException`.
	 */
	public final silver.compiler.definition.core.NProductionRHSElem getChild_h() {
		return (silver.compiler.definition.core.NProductionRHSElem)(child_h = Util.demand(child_h));
	}
	public final silver.compiler.definition.core.NProductionRHS getChild_t() {
		return (silver.compiler.definition.core.NProductionRHS)(child_t = Util.demand(child_t));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child. An index other than 0 or 1 yields null rather than an
		// exception.
		switch(index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it, so a caller may receive an unevaluated
		// value.
		switch(index) {
		case 0: return child_h;
		case 1: return child_t;
		default: return null;
		}
	}
	/**
	 * Returns null for every index: no child has a declaration-site equation.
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
	 * Builds a fresh node from the context's undecorated children and the same location. Because
	 * it uses the three-argument constructor, the copy is not unique and has no origin.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PproductionRHSCons(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t), this.anno_silver_core_location); }
	/**
	 * Because this returns false, `evalForward` is never expected to run and throws if it does.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:productionRHSCons erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:productionRHSCons"; }
	/**
	 * Allocates a new `BaseTypeRep` on each call.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"); }

	/**
	 * Until this runs, the `unparse` slot in `synthesizedAttributes` is null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Concatenates the head's `unparse`, one space, and the tail's `unparse`. With
				// heads "a::A" and "b::B" ending in the empty nil this gives "a::A" + " " +
				// ("b::B" + " " + "") = "a::A b::B ", with a trailing space.
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem), new common.StringCatter(new common.StringCatter(" "), (common.StringCatter)context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)));
			}
		};
	}

	/**
	 * The single `Prodleton` for this production, which `getProdleton` returns.
	 */
	public static final RTTIManager.Prodleton<PproductionRHSCons> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionRHSCons> {
		@Override
		public PproductionRHSCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested `resultType` must unify with `ProductionRHS` before any child is
			// reified.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSCons AST.");
			}
			// Exactly two child ASTs are required; this check runs before either is indexed.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:core:productionRHSCons expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// `Arrays.equals` demands exactly this one name, so both a missing and an extra
			// annotation are rejected.
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:productionRHSCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h;
			try {
				// The head is reified against `ProductionRHSElem`. A failure is rethrown with the
				// production name, child name, child count and position, so the trace shows which
				// child broke.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSCons", "h", 2, 0, e);
			}
			Object c_t;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSCons", "t", 2, 1, e);
			}
			Object anno_silver_core_location;
			try {
				// Safe to index 0 only because the name check above has already confirmed exactly
				// one annotation.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionRHSCons", "silver:core:location", e);
			}
			// The rebuilt node has no origin and is not unique.
			return new PproductionRHSCons(c_h, c_t, anno_silver_core_location);
		}
		@Override
		public PproductionRHSCons constructDirect(final Object[] children, final Object[] annos) {
			// Trusts the arrays' order and length without checking: children[0] is the head,
			// children[1] the tail, annos[0] the location.
			return new PproductionRHSCons(children[0], children[1], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:productionRHSCons"; }
		@Override
		public RTTIManager.Nonterminalton<NProductionRHS> getNonterminalton() { return NProductionRHS.nonterminalton; }
		/**
		 * Signature text in Silver syntax, with the child names used elsewhere in this class.
		 */
		@Override
		public String getTypeUnparse() { return "top::ProductionRHS ::= h::ProductionRHSElem t::ProductionRHS "; }
		@Override
		public int getChildCount() { return 2; }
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
	public RTTIManager.Prodleton<PproductionRHSCons> getProdleton() { return prodleton; }

	public static final NodeFactory<NProductionRHS> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionRHS> {
		@Override
		public final NProductionRHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PproductionRHSCons(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-argument function with one location annotation, applied in turn
			// to `ProductionRHSElem`, `ProductionRHS` and `Location`, with `ProductionRHS` as the
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:productionRHSCons"; }
	}
}
