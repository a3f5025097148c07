/*
 * Represents one Location value as a node with seven children, held in fields in the order
 * filename, line, column, endLine, endColumn, index, endIndex. The i_ constants, getChild,
 * getChildLazy, evalUndecorate and both builders all rely on that same order. Each child is kept
 * as it was passed in. It is only demanded and cast to StringCatter or Integer when its typed
 * getter runs, and the getter writes the demanded value back. The attribute tables are static
 * arrays, sized from counts in Init and the supertype, and shared by every instance. Prodleton
 * rebuilds a node from an AST after checking its type, child count and annotations, while Factory
 * builds one directly from an array of seven children.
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
 * Production silver:core:loc.
 * A span of a file: its name, the start and end line and column, and the start and end character index.
 */
public final class Ploc extends NLocation {

	/**
	 * Positions of each child, used by getChild, getChildLazy and evalUndecorate, and matching the
	 * order of the children arrays read by constructDirect and Factory.invoke.
	 */
	public static final int i_filename = 0;
	public static final int i_line = 1;
	public static final int i_column = 2;
	public static final int i_endLine = 3;
	public static final int i_endColumn = 4;
	public static final int i_index = 5;
	public static final int i_endIndex = 6;
	/**
	 * One null entry for each of the seven children, in i_ order.
	 */
	public static final String[] childTypes = {null, null, null, null, null, null, null};
	/**
	 * The local attribute count comes from Init and sizes occurs_local and every per-local array
	 * below, so all of them share one index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_loc;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are indexed by attribute number, with num_inh_attrs and num_syn_attrs taken
	 * from the supertype; being static, a slot filled once is seen by every Ploc.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of seven gives one inner slot per child, and the inner arrays are left null
	 * here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds the child as given to the constructor until its getter replaces it with the
	 * demanded result.
	 */
	private Object child_filename;
	private Object child_line;
	private Object child_column;
	private Object child_endLine;
	private Object child_endColumn;
	private Object child_index;
	private Object child_endIndex;

	/**
	 * Stores the seven children without demanding or checking them, so a value of the wrong type
	 * only shows up when its getter casts it.
	 */
	public Ploc(final NOriginInfo origin, final boolean isUnique, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		super(isUnique);
		this.child_filename = c_filename;
		this.child_line = c_line;
		this.child_column = c_column;
		this.child_endLine = c_endLine;
		this.child_endColumn = c_endColumn;
		this.child_index = c_index;
		this.child_endIndex = c_endIndex;
	}
	public Ploc(final NOriginInfo origin, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) { this(origin, false, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex); }
	public Ploc(final boolean isUnique, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) { this(null, isUnique, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex); }
	public Ploc(final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) { this((NOriginInfo)null, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex); }

	/**
	 * Passes the stored filename through Util.demand and writes the result back into the field
	 * before casting it, so repeat calls start from the demanded value; a value that is not a
	 * StringCatter fails here with ClassCastException.
	 */
	public final common.StringCatter getChild_filename() {
		return (common.StringCatter)(child_filename = Util.demand(child_filename));
	}
	/**
	 * Uses the same demand-and-store pattern with an Integer cast, and the five getters below
	 * repeat it for their own child.
	 */
	public final Integer getChild_line() {
		return (Integer)(child_line = Util.demand(child_line));
	}
	public final Integer getChild_column() {
		return (Integer)(child_column = Util.demand(child_column));
	}
	public final Integer getChild_endLine() {
		return (Integer)(child_endLine = Util.demand(child_endLine));
	}
	public final Integer getChild_endColumn() {
		return (Integer)(child_endColumn = Util.demand(child_endColumn));
	}
	public final Integer getChild_index() {
		return (Integer)(child_index = Util.demand(child_index));
	}
	public final Integer getChild_endIndex() {
		return (Integer)(child_endIndex = Util.demand(child_endIndex));
	}

	/**
	 * Demands and returns the child for indexes 0 to 6 in i_ order, so getChild(3), for example,
	 * yields the end line; any other index returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_filename();
		case 1: return getChild_line();
		case 2: return getChild_column();
		case 3: return getChild_endLine();
		case 4: return getChild_endColumn();
		case 5: return getChild_index();
		case 6: return getChild_endIndex();
		default: return null;
		}
	}
	/**
	 * Returns the field as it currently stands without demanding it: this is the constructor's
	 * argument, or the demanded value if that child's getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_filename;
		case 1: return child_line;
		case 2: return child_column;
		case 3: return child_endLine;
		case 4: return child_endColumn;
		case 5: return child_index;
		case 6: return child_endIndex;
		default: return null;
		}
	}
	/**
	 * No child has a declaration site, so the result is null for every index.
	 */
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 7; }
	/**
	 * This and the following table accessors index the shared static arrays directly, and a key
	 * outside an array's length throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds an undecorated Ploc from the context's undecorated children, each fetched by its i_
	 * position so the child order is kept.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Ploc(context.childUndecoratedLazy(i_filename), context.childUndecoratedLazy(i_line), context.childUndecoratedLazy(i_column), context.childUndecoratedLazy(i_endLine), context.childUndecoratedLazy(i_endColumn), context.childUndecoratedLazy(i_index), context.childUndecoratedLazy(i_endIndex)); }
	/**
	 * Because this returns false, evalForward is not expected to run, and it throws
	 * SilverInternalError if it does.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:loc erroneously claimed to forward");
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
	public String getName() { return "silver:core:loc"; }
	/**
	 * Builds a new BaseTypeRep on each call; the type is fixed and has no type variables.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:core:Location"); }

	/**
	 * The body is empty, so no attribute equations are placed in the static tables for this
	 * production.
	 */
	static void initProductionAttributeDefinitions() {}

	/**
	 * The single shared instance returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Ploc> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Ploc> {
		@Override
		public Ploc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:Location");
			// If unification fails, the SilverError names both the requested type and Location.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:loc AST.");
			}
			if(childASTs.length != 7) {
				throw new SilverError("Production silver:core:loc expected 7 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Comparing against an empty array passes only for an empty annotationNames, so a
			// single name is already a mismatch, and a null array fails as well.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:loc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Children are reified in i_ order as String and then Integers. A SilverException is
			// wrapped with the production name, the child's name, the count 7 and the child's
			// position, so the error points at the child that failed.
			Object c_filename;
			try {
				c_filename = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "filename", 7, 0, e);
			}
			Object c_line;
			try {
				c_line = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "line", 7, 1, e);
			}
			Object c_column;
			try {
				c_column = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "column", 7, 2, e);
			}
			Object c_endLine;
			try {
				c_endLine = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "endLine", 7, 3, e);
			}
			Object c_endColumn;
			try {
				c_endColumn = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[4]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "endColumn", 7, 4, e);
			}
			Object c_index;
			try {
				c_index = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[5]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "index", 7, 5, e);
			}
			Object c_endIndex;
			try {
				c_endIndex = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[6]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:loc", "endIndex", 7, 6, e);
			}
			// The reified values go straight into the constructor without an origin, so the node's
			// children are exactly what Reflection.reify returned.
			return new Ploc(c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
		}
		@Override
		public Ploc constructDirect(final Object[] children, final Object[] annos) {
			return new Ploc(children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}
		@Override
		public String getName() { return "silver:core:loc"; }
		@Override
		public RTTIManager.Nonterminalton<NLocation> getNonterminalton() { return NLocation.nonterminalton; }
		/**
		 * Signature text listing the children in the same order as the i_ constants.
		 */
		@Override
		public String getTypeUnparse() { return "top::Location ::= filename::String line::Integer column::Integer endLine::Integer endColumn::Integer index::Integer endIndex::Integer "; }
		@Override
		public int getChildCount() { return 7; }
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
	public RTTIManager.Prodleton<Ploc> getProdleton() { return prodleton; }

	public static final NodeFactory<NLocation> factory = new Factory();
	public static final class Factory extends NodeFactory<NLocation> {
		@Override
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Ploc(children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:Location"));
		}
		@Override
		public final String toString() { return "silver:core:loc"; }
	}
}
