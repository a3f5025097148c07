/*
 * Defines the oneAnnoAppExprs production of AnnoAppExprs, a runtime tree node with a single
 * AnnoExpr child e and a location annotation. The production's equations live in shared static
 * tables. initProductionAttributeDefinitions installs the only one, which sets unparse to the
 * child's unparse. The child is kept as the raw Object passed to the constructor and is converted
 * through Util.demand when read via getChild_e. The nested Prodleton reifies a node from a generic
 * AST, checking type, child count and annotation names first; the nested Factory builds a node
 * from positional arrays.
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
 * Production silver:compiler:definition:core:oneAnnoAppExprs.
 */
public final class PoneAnnoAppExprs extends NAnnoAppExprs {

	/**
	 * Index of child e. It selects the row in childInheritedAttributes, the case in getChild and
	 * getChildLazy, and the child looked up in evalUndecorate and the unparse equation.
	 */
	public static final int i_e = 0;
	/**
	 * One type name per child, in index order; only AnnoExpr at index 0.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:AnnoExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_oneAnnoAppExprs;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row, for child e; the static block below gives that row its size.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Row 0 is sized by NAnnoExpr.num_inh_attrs, the count for the child's nonterminal,
		// because it holds equations for attributes that child e inherits.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NAnnoExpr.num_inh_attrs];
	}

	/**
	 * Holds the value given to the constructor until getChild_e overwrites it with what
	 * Util.demand returns; getChildLazy hands back whatever is stored at that moment.
	 */
	private Object child_e;

	/**
	 * The shorter constructors chain into this one, using false for a missing isUnique and null
	 * for a missing origin.
	 */
	public PoneAnnoAppExprs(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_e = c_e;
	}
	public PoneAnnoAppExprs(final NOriginInfo origin, final Object c_e, final Object anno_silver_core_location) { this(origin, false, c_e, anno_silver_core_location); }
	public PoneAnnoAppExprs(final boolean isUnique, final Object c_e, final Object anno_silver_core_location) { this(null, isUnique, c_e, anno_silver_core_location); }
	public PoneAnnoAppExprs(final Object c_e, final Object anno_silver_core_location) { this((NOriginInfo)null, c_e, anno_silver_core_location); }

	/**
	 * Assigns the demanded value back to child_e, so later calls and getChildLazy see that value.
	 * The cast throws ClassCastException if the value is not an NAnnoExpr.
	 */
	public final silver.compiler.definition.core.NAnnoExpr getChild_e() {
		return (silver.compiler.definition.core.NAnnoExpr)(child_e = Util.demand(child_e));
	}

	/**
	 * Index 0 goes through getChild_e and therefore demands the child; any other index returns
	 * null without throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the field as stored, without calling Util.demand.
	 */
	@Override
	public Object getChildLazy(final int index) {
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
	 * Builds a new node from the context's lazy undecorated child at i_e and this node's location.
	 * Because it uses the two-argument constructor, the copy's isUnique is false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PoneAnnoAppExprs(context.childUndecoratedLazy(i_e), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:oneAnnoAppExprs erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:oneAnnoAppExprs"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"); }

	/**
	 * Stores the unparse equation for AnnoAppExprs. When evaluated, it decorates child e through
	 * the context and returns that child's AnnoExpr unparse, so a one-element list unparses to
	 * exactly its element's text. The cast throws if the value is not a StringCatter.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (common.StringCatter)context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr);
			}
		};
	}

	public static final RTTIManager.Prodleton<PoneAnnoAppExprs> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PoneAnnoAppExprs> {
		/**
		 * All validation happens before any reification. resultType must unify with AnnoAppExprs,
		 * childASTs must have exactly one entry, and annotationNames must equal the single
		 * silver:core:location entry in both length and order. The child is then reified as
		 * AnnoExpr before the annotation is reified as Location, so a bad child is reported even
		 * if the annotation is also bad. Each reify failure is rethrown as a trace exception
		 * naming this production and either child e or the location annotation.
		 */
		@Override
		public PoneAnnoAppExprs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:oneAnnoAppExprs AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:oneAnnoAppExprs expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:oneAnnoAppExprs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoExpr"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:oneAnnoAppExprs", "e", 1, 0, e);
			}
			Object anno_silver_core_location;
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:oneAnnoAppExprs", "silver:core:location", e);
			}
			return new PoneAnnoAppExprs(c_e, anno_silver_core_location);
		}
		/**
		 * Takes child e from children[0] and the location from annos[0], with no type or count
		 * checks.
		 */
		@Override
		public PoneAnnoAppExprs constructDirect(final Object[] children, final Object[] annos) {
			return new PoneAnnoAppExprs(children[0], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:oneAnnoAppExprs"; }
		@Override
		public RTTIManager.Nonterminalton<NAnnoAppExprs> getNonterminalton() { return NAnnoAppExprs.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AnnoAppExprs ::= e::AnnoExpr "; }
		@Override
		public int getChildCount() { return 1; }
		/**
		 * One annotation: the location that every construction path reads at index 0.
		 */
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
	public RTTIManager.Prodleton<PoneAnnoAppExprs> getProdleton() { return prodleton; }

	public static final NodeFactory<NAnnoAppExprs> factory = new Factory();
	public static final class Factory extends NodeFactory<NAnnoAppExprs> {
		/**
		 * Positional layout matches constructDirect: children[0] is e and annotations[0] is the
		 * location.
		 */
		@Override
		public final NAnnoAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PoneAnnoAppExprs(children[0], annotations[0]);
		}
		/**
		 * Curried type shape: a function with one positional child plus the named location
		 * annotation, applied to AnnoExpr, then to Location, and finally to the AnnoAppExprs
		 * result.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:AnnoExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:oneAnnoAppExprs"; }
	}
}
