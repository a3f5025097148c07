/*
 * Defines the PatternList node that holds exactly one Pattern child, along with its attribute
 * equations, runtime reification and factory. A node is built through a constructor, the Factory
 * or the Prodleton, and keeps its child as a possibly unevaluated value that getChild_p forces on
 * first use. Attribute equations live in static tables shared by every instance.
 * initProductionAttributeDefinitions fills those tables, and the decorated-node machinery reads
 * them through getSynthesized and getChildInheritedAttributes. The child inherits config, env,
 * frame and patternVarEnv unchanged from the list, and the list reports its child as a one-element
 * patternList and passes the child's unparse through.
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
 * Production silver:compiler:extension:patternmatching:patternList_one.
 * A single pattern.
 */
public final class PpatternList_one extends NPatternList {

	/**
	 * Index of the only child. It serves both as the row in childInheritedAttributes and as the
	 * index passed to context.childDecorated and childUndecoratedLazy, so it must stay 0 to match
	 * getChild.
	 */
	public static final int i_p = 0;
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:Pattern"};
	/**
	 * The local attribute count comes from Init and sizes every per-local array below, so any key
	 * passed to getLocal, getLocalDecSite or getLocalIsForward must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_patternList_one;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every instance of this production shares one set of equations;
	 * num_inh_attrs and num_syn_attrs come from NPatternList.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. The row itself is allocated in the static block because its length
	 * depends on how many inherited attributes a Pattern has.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Row 0 must exist before initProductionAttributeDefinitions writes into it. The static
		// block runs at class initialization, which happens before any call to that static method.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
	}

	/**
	 * Holds either the Pattern node or a value still to be demanded; getChildLazy hands it out as
	 * is.
	 */
	private Object child_p;

	/**
	 * Primary constructor. The other three delegate here, passing false for isUnique and null for
	 * origin when those are not given.
	 */
	public PpatternList_one(final NOriginInfo origin, final boolean isUnique, final Object c_p, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_p = c_p;
	}
	public PpatternList_one(final NOriginInfo origin, final Object c_p, final Object anno_silver_core_location) { this(origin, false, c_p, anno_silver_core_location); }
	public PpatternList_one(final boolean isUnique, final Object c_p, final Object anno_silver_core_location) { this(null, isUnique, c_p, anno_silver_core_location); }
	public PpatternList_one(final Object c_p, final Object anno_silver_core_location) { this((NOriginInfo)null, c_p, anno_silver_core_location); }

	public final silver.compiler.extension.patternmatching.NPattern getChild_p() {
		// The result of Util.demand is written back into child_p, so afterwards the field holds
		// the demanded value and later calls pass that instead of the original thunk.
		return (silver.compiler.extension.patternmatching.NPattern)(child_p = Util.demand(child_p));
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 forces the child; any other index yields null rather than throwing.
		switch(index) {
		case 0: return getChild_p();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored value without demanding it.
		switch(index) {
		case 0: return child_p;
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PpatternList_one(context.childUndecoratedLazy(i_p), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:patternList_one erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:extension:patternmatching:patternList_one"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"); }

	static void initProductionAttributeDefinitions() {
		// Copy equation: the child's config is the list's config. This and the next three
		// equations follow the same pattern, each reading a PatternList inherited attribute and
		// storing it under the Pattern attribute index of the same name.
		childInheritedAttributes[i_p][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList);
			}
		};
		childInheritedAttributes[i_p][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
			}
		};
		childInheritedAttributes[i_p][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList);
			}
		};
		childInheritedAttributes[i_p][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
			}
		};
		// patternList is a fresh one-cell list whose head is the decorated child and whose tail is
		// ConsCell.nil; for a single pattern x it gives the list [x].
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.childDecorated(i_p), ConsCell.nil);
			}
		};
		// The list's unparse is exactly the child's unparse, with nothing added around it.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_p).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
			}
		};
	}

	/**
	 * Single shared Prodleton that supplies runtime type information and reification for this
	 * production.
	 */
	public static final RTTIManager.Prodleton<PpatternList_one> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_one> {
		@Override
		public PpatternList_one reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This is the type the production builds; reify fails unless the requested resultType
			// unifies with it.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_one AST.");
			}
			// Only ASTs with exactly one child are accepted; zero or two children raise
			// SilverError.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_one expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares both length and order, so the annotation names must be
			// exactly the single name silver:core:location.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_p;
			try {
				// The child AST is reified at type Pattern. A failure is rethrown as
				// ChildReifyTraceException naming child p, one child in total and index 0, with
				// the original exception attached.
				c_p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_one", "p", 1, 0, e);
			}
			Object anno_silver_core_location;
			try {
				// The location annotation is reified from annotationASTs[0]; a failure carries the
				// annotation name in AnnotationReifyTraceException.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:patternList_one", "silver:core:location", e);
			}
			return new PpatternList_one(c_p, anno_silver_core_location);
		}
		@Override
		public PpatternList_one constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] and annos[0] without checking array lengths, so an empty array
			// throws ArrayIndexOutOfBoundsException.
			return new PpatternList_one(children[0], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:extension:patternmatching:patternList_one"; }
		@Override
		public RTTIManager.Nonterminalton<NPatternList> getNonterminalton() { return NPatternList.nonterminalton; }
		/**
		 * Display signature: one Pattern child named p producing a PatternList.
		 */
		@Override
		public String getTypeUnparse() { return "top::PatternList ::= p::Pattern "; }
		@Override
		public int getChildCount() { return 1; }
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
	public RTTIManager.Prodleton<PpatternList_one> getProdleton() { return prodleton; }

	public static final NodeFactory<NPatternList> factory = new Factory();
	public static final class Factory extends NodeFactory<NPatternList> {
		@Override
		public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional layout as constructDirect: children[0] is the pattern and
			// annotations[0] is the location.
			return new PpatternList_one(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried function type: a FunctionTypeRep with one positional parameter and the named
			// annotation silver:core:location, applied in turn to Pattern, then Location, then the
			// PatternList result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:patternList_one"; }
	}
}
