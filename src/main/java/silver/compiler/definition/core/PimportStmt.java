/*
 * An ImportStmt node made of three ordered children: an Import_kwd at 0, a ModuleExpr at 1 and a
 * Semi_t at 2. No attribute equations are defined for it here. Only the ModuleExpr child has a
 * childTypes entry and an inherited-attribute row sized from NModuleExpr. Children are held as
 * passed and forced on first typed access, with the demanded value stored back. reify rebuilds a
 * node from an AST after checking type, child count and annotation names, then reifies the
 * children in index order and the location last.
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
 * Production silver:compiler:definition:core:importStmt.
 * import a:b;
 */
public final class PimportStmt extends NImportStmt {

	/**
	 * Child positions used consistently by the getters, evalUndecorate, reify and both direct
	 * constructors.
	 */
	public static final int i_i = 0;
	public static final int i_m = 1;
	public static final int i_s = 2;
	/**
	 * Null at 0 and 2, for Import_kwd and Semi_t; only the ModuleExpr child at 1 has a named type
	 * here.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:ModuleExpr", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_importStmt;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but only row 1 is allocated, so rows 0 and 2 are null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sized to NModuleExpr's inherited-attribute count so that equations for ModuleExpr
		// inherited attributes can be stored by attribute index.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NModuleExpr.num_inh_attrs];
	}

	/**
	 * These fields may start unevaluated; each typed getter overwrites its field with the demanded
	 * value.
	 */
	private Object child_i;
	private Object child_m;
	private Object child_s;

	public PimportStmt(final NOriginInfo origin, final boolean isUnique, final Object c_i, final Object c_m, final Object c_s, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_i = c_i;
		this.child_m = c_m;
		this.child_s = c_s;
	}
	public PimportStmt(final NOriginInfo origin, final Object c_i, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this(origin, false, c_i, c_m, c_s, anno_silver_core_location); }
	public PimportStmt(final boolean isUnique, final Object c_i, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this(null, isUnique, c_i, c_m, c_s, anno_silver_core_location); }
	public PimportStmt(final Object c_i, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this((NOriginInfo)null, c_i, c_m, c_s, anno_silver_core_location); }

	/**
	 * Demands child_i, stores the result back and casts it to TImport_kwd, throwing
	 * ClassCastException if the value is of another type.
	 */
	public final silver.compiler.definition.core.TImport_kwd getChild_i() {
		return (silver.compiler.definition.core.TImport_kwd)(child_i = Util.demand(child_i));
	}
	/**
	 * Demand-and-store for the ModuleExpr child, the only child with an inherited-attribute row.
	 */
	public final silver.compiler.definition.core.NModuleExpr getChild_m() {
		return (silver.compiler.definition.core.NModuleExpr)(child_m = Util.demand(child_m));
	}
	/**
	 * Demand-and-store for the Semi_t child at index 2.
	 */
	public final silver.compiler.definition.core.TSemi_t getChild_s() {
		return (silver.compiler.definition.core.TSemi_t)(child_s = Util.demand(child_s));
	}

	/**
	 * Forces the requested child; indices other than 0, 1 and 2 return null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_i();
		case 1: return getChild_m();
		case 2: return getChild_s();
		default: return null;
		}
	}
	/**
	 * Raw stored values, which may still be unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_i;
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
	/**
	 * Builds a fresh node from the context's undecorated children at i_i, i_m and i_s and reuses
	 * this node's location; isUnique defaults to false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PimportStmt(context.childUndecoratedLazy(i_i), context.childUndecoratedLazy(i_m), context.childUndecoratedLazy(i_s), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * hasForward is false, so reaching this method signals an internal inconsistency rather than a
	 * user error.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:importStmt erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:importStmt"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ImportStmt"); }

	/**
	 * Empty, so this production contributes no synthesized, local or child-inherited equations
	 * from here.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PimportStmt> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PimportStmt> {
		@Override
		public PimportStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ImportStmt");
			// If resultType cannot unify with ImportStmt, for example a GrammarDcl, nothing is
			// reified and the error names both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:importStmt AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:importStmt expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// An annotation list with an extra name, or no names at all, fails the Arrays.equals
			// check.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:importStmt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_i;
			try {
				// Import_kwd is reified first; a failure here is wrapped with child name i, count
				// 3 and index 0.
				c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Import_kwd"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:importStmt", "i", 3, 0, e);
			}
			Object c_m;
			try {
				// The ModuleExpr child is reified at index 1; its failure trace carries name m and
				// index 1.
				c_m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ModuleExpr"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:importStmt", "m", 3, 1, e);
			}
			Object c_s;
			try {
				// The Semi_t child at index 2 is reified last of the children; its failure trace
				// carries name s and index 2.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:importStmt", "s", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				// Reached only after all three children have reified without error.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:importStmt", "silver:core:location", e);
			}
			return new PimportStmt(c_i, c_m, c_s, anno_silver_core_location);
		}
		@Override
		public PimportStmt constructDirect(final Object[] children, final Object[] annos) {
			// Positions are trusted: children[0], [1] and [2] map to i, m and s, and annos[0] is
			// the location, with no length or type checks.
			return new PimportStmt(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:importStmt"; }
		@Override
		public RTTIManager.Nonterminalton<NImportStmt> getNonterminalton() { return NImportStmt.nonterminalton; }
		/**
		 * Signature text listing children in the same order as i_i, i_m and i_s.
		 */
		@Override
		public String getTypeUnparse() { return "top::ImportStmt ::= i::Import_kwd m::ModuleExpr s::Semi_t "; }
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
	public RTTIManager.Prodleton<PimportStmt> getProdleton() { return prodleton; }

	public static final NodeFactory<NImportStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NImportStmt> {
		@Override
		public final NImportStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same mapping as constructDirect: children[0], [1] and [2] are i, m and s, and
			// annotations[0] is the location.
			return new PimportStmt(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The function constructor takes three positional children and the named location. It
			// is applied in turn to Import_kwd, ModuleExpr, Semi_t and Location, and the outermost
			// application gives the ImportStmt result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Import_kwd")), new BaseTypeRep("silver:compiler:definition:core:ModuleExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ImportStmt"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:importStmt"; }
	}
}
