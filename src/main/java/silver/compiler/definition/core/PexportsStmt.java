/*
 * Builds the tree node for an exports statement from three children: the exports keyword, a
 * ModuleName, and the semicolon. Each child field holds a value or an unforced thunk, and is
 * forced only on first use through the typed getters. The attribute tables are static, so every
 * node of this production shares them, and they are indexed by numbers from Init.
 * initProductionAttributeDefinitions registers no equations here, so the synthesized table stays
 * empty. Prodleton rebuilds a node from an AST after checking its type, child count and annotation
 * names, while Factory and constructDirect take children by position with no checks.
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
 * Production silver:compiler:definition:core:exportsStmt.
 * exports a:b;
 */
public final class PexportsStmt extends NModuleStmt {

	/**
	 * Child positions used by evalUndecorate and as rows of childInheritedAttributes; they must
	 * match the constructor argument order and the getChild and getChildLazy switch cases.
	 */
	public static final int i_e = 0;
	public static final int i_m = 1;
	public static final int i_s = 2;
	/**
	 * One entry per child position. Only position 1 names a nonterminal type; the keyword and
	 * semicolon positions hold null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:ModuleName", null};
	/**
	 * The local attribute count is read from Init, and every per-local array below is sized to it,
	 * so all of them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exportsStmt;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so any equation stored in them applies to every node of this
	 * production, not to one instance.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child (three in all). Row 1 is allocated in the static block, and rows 0 and 2
	 * stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sized to NModuleName's inherited attribute count so the module-name child's inherited
		// equations can be stored by attribute index.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NModuleName.num_inh_attrs];
	}

	/**
	 * Each holds either the child itself or a value that Util.demand still has to force; the
	 * getters overwrite it with the forced result.
	 */
	private Object child_e;
	private Object child_m;
	private Object child_s;

	/**
	 * The origin argument is not read here; only isUnique and the location annotation reach the
	 * superclass.
	 */
	public PexportsStmt(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c_m, final Object c_s, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_e = c_e;
		this.child_m = c_m;
		this.child_s = c_s;
	}
	/**
	 * The three overloads all end in the full constructor: the origin-only form passes isUnique
	 * false, and the other two pass a null origin.
	 */
	public PexportsStmt(final NOriginInfo origin, final Object c_e, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this(origin, false, c_e, c_m, c_s, anno_silver_core_location); }
	public PexportsStmt(final boolean isUnique, final Object c_e, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this(null, isUnique, c_e, c_m, c_s, anno_silver_core_location); }
	public PexportsStmt(final Object c_e, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this((NOriginInfo)null, c_e, c_m, c_s, anno_silver_core_location); }

	public final silver.compiler.definition.core.TExports_kwd getChild_e() {
		// Assigning the demanded value back into the field caches it, so later calls skip the
		// forcing step.
		return (silver.compiler.definition.core.TExports_kwd)(child_e = Util.demand(child_e));
	}
	public final silver.compiler.definition.core.NModuleName getChild_m() {
		return (silver.compiler.definition.core.NModuleName)(child_m = Util.demand(child_m));
	}
	public final silver.compiler.definition.core.TSemi_t getChild_s() {
		return (silver.compiler.definition.core.TSemi_t)(child_s = Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_m();
		case 2: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_e;
		case 1: return child_m;
		case 2: return child_s;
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PexportsStmt(context.childUndecoratedLazy(i_e), context.childUndecoratedLazy(i_m), context.childUndecoratedLazy(i_s), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:exportsStmt erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:exportsStmt"; }
	/**
	 * Allocates a new type representation on each call instead of sharing one.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ModuleStmt"); }

	/**
	 * Empty body: no synthesized, inherited or local equations are installed for this production.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PexportsStmt> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PexportsStmt> {
		@Override
		public PexportsStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ModuleStmt");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exportsStmt AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:exportsStmt expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so an AST with no annotations (an
			// empty array) fails, and the message reports "none".
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:exportsStmt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Exports_kwd"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exportsStmt", "e", 3, 0, e);
			}
			Object c_m;
			try {
				c_m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ModuleName"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exportsStmt", "m", 3, 1, e);
			}
			Object c_s;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exportsStmt", "s", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				// Reads the one location annotation whose name the check above matched.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exportsStmt", "silver:core:location", e);
			}
			// This overload gives a null origin and isUnique false.
			return new PexportsStmt(c_e, c_m, c_s, anno_silver_core_location);
		}
		@Override
		public PexportsStmt constructDirect(final Object[] children, final Object[] annos) {
			// Indexes the arrays by position and does no type, count or annotation check, unlike
			// reify.
			return new PexportsStmt(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:exportsStmt"; }
		@Override
		public RTTIManager.Nonterminalton<NModuleStmt> getNonterminalton() { return NModuleStmt.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::ModuleStmt ::= e::Exports_kwd m::ModuleName s::Semi_t "; }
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
	public RTTIManager.Prodleton<PexportsStmt> getProdleton() { return prodleton; }

	public static final NodeFactory<NModuleStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NModuleStmt> {
		@Override
		public final NModuleStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; the node is built exactly as constructDirect builds it.
			return new PexportsStmt(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a three-child function with one named annotation, applied in turn to
			// Exports_kwd, ModuleName, Semi_t and Location, and yielding ModuleStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Exports_kwd")), new BaseTypeRep("silver:compiler:definition:core:ModuleName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ModuleStmt"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:exportsStmt"; }
	}
}
