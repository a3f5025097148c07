/*
 * Models the empty end of a production right-hand-side list, which has no children and only a
 * location annotation. Because there are no children, the child accessors always return null and
 * undecorating returns the same node. `initProductionAttributeDefinitions` sets `unparse` to the
 * empty string, which ends the concatenation built by the cons case. `Prodleton` validates
 * reflected AST input, requiring zero children and exactly the location annotation, and `Factory`
 * builds from the annotation array alone.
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
 * Production silver:compiler:definition:core:productionRHSNil.
 */
public final class PproductionRHSNil extends NProductionRHS {

	/**
	 * Empty because this production has no children; `getChildTypes` returns it as is.
	 */
	public static final String[] childTypes = {};
	/**
	 * When `Init` reports zero locals, the local tables below are empty and any keyed lookup into
	 * them throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSNil;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the nonterminal's inherited and synthesized counts; slots stay null unless assigned
	 * in `initProductionAttributeDefinitions`.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows, so `getChildInheritedAttributes` throws `ArrayIndexOutOfBoundsException` for
	 * every key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Empty because there are no children to describe.
	 */
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Neither `origin` nor any child is stored; only `isUnique` and the location reach the
	 * superclass.
	 */
	public PproductionRHSNil(final NOriginInfo origin, final boolean isUnique, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
	}
	/**
	 * Shorter forms default `origin` to null and `isUnique` to false.
	 */
	public PproductionRHSNil(final NOriginInfo origin, final Object anno_silver_core_location) { this(origin, false, anno_silver_core_location); }
	public PproductionRHSNil(final boolean isUnique, final Object anno_silver_core_location) { this(null, isUnique, anno_silver_core_location); }
	public PproductionRHSNil(final Object anno_silver_core_location) { this((NOriginInfo)null, anno_silver_core_location); }


	@Override
	public Object getChild(final int index) {
		// With no cases, every index returns null.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Also null for every index, since there are no stored children.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 0; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * With no children to rebuild, the node itself serves as its undecorated form, keeping its own
	 * uniqueness flag.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return this; }
	/**
	 * Returning false means `evalForward` is never expected to run; it throws if reached.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:productionRHSNil erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:productionRHSNil"; }
	/**
	 * A new `BaseTypeRep` is allocated on each call.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"); }

	/**
	 * Installs the one `unparse` equation; before this call that slot is null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// An empty string, so a cons chain ends its text with just the separator space
				// added by the last cons.
				return new common.StringCatter("");
			}
		};
	}

	/**
	 * Singleton returned by `getProdleton`.
	 */
	public static final RTTIManager.Prodleton<PproductionRHSNil> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionRHSNil> {
		@Override
		public PproductionRHSNil reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested result type must unify with `ProductionRHS`.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSNil AST.");
			}
			// Any child AST at all is an error for this production.
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:definition:core:productionRHSNil expected 0 child(ren), but got " + childASTs.length + ".");
			}
			// Exactly one annotation, the location, is required; both missing and extra names fail
			// `Arrays.equals`.
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:productionRHSNil expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object anno_silver_core_location;
			try {
				// Index 0 exists because the name check passed.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionRHSNil", "silver:core:location", e);
			}
			return new PproductionRHSNil(anno_silver_core_location);
		}
		@Override
		public PproductionRHSNil constructDirect(final Object[] children, final Object[] annos) {
			// `children` is ignored; only the location annotation is read.
			return new PproductionRHSNil(annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:productionRHSNil"; }
		@Override
		public RTTIManager.Nonterminalton<NProductionRHS> getNonterminalton() { return NProductionRHS.nonterminalton; }
		/**
		 * Signature with an empty right-hand side.
		 */
		@Override
		public String getTypeUnparse() { return "top::ProductionRHS ::= "; }
		@Override
		public int getChildCount() { return 0; }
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
	public RTTIManager.Prodleton<PproductionRHSNil> getProdleton() { return prodleton; }

	public static final NodeFactory<NProductionRHS> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionRHS> {
		@Override
		public final NProductionRHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Both `originCtx` and the children array are ignored.
			return new PproductionRHSNil(annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A zero-argument function type carrying the location annotation, applied to
			// `Location` and yielding `ProductionRHS`.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"silver:core:location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:productionRHSNil"; }
	}
}
