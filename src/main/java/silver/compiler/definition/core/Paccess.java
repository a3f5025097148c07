/*
 * Represents the Silver expression e.q as a tree node with three children: an Expr, a Dot_t token
 * and a QNameAttrOccur. Children are stored as they arrive and are evaluated on first typed
 * access. Attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions must fill them before an unparse is demanded. The nested
 * Prodleton rebuilds the node from an AST after checking its type, child count and annotation
 * names, and the Factory builds it from plain argument arrays. hasForward is false and evalForward
 * only throws.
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
 * Production silver:compiler:definition:core:access.
 * e.q: the attribute q of e.
 */
public final class Paccess extends NExpr {

	/**
	 * Child positions used by the getters, the switch tables and the childDecorated lookups in the
	 * equations; they must match the order of childTypes and of the constructor arguments.
	 */
	public static final int i_e = 0;
	public static final int i_d = 1;
	public static final int i_q = 2;
	/**
	 * null marks the token at position 1; each non-null entry names the nonterminal type of a
	 * child that can be decorated.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:QNameAttrOccur"};
	/**
	 * The local-attribute count comes from a grammar-wide counter in Init, and every local table
	 * below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_access;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Each table is indexed by the attribute number that Init assigns; a slot that is never
	 * assigned stays null and getSynthesized or getLocal returns that null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, but only the two nonterminal children get an inner array in the static
	 * block, so slot 1 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each inner array is sized by the child's own nonterminal inherited-attribute count,
		// because that child's attributes are numbered within its own type.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
	}

	/**
	 * Each field holds either the finished child or a value that Util.demand still has to
	 * evaluate.
	 */
	private Object child_e;
	private Object child_d;
	private Object child_q;

	/**
	 * isUnique and the location annotation go to the superclass; the children are stored as given,
	 * without being forced.
	 */
	public Paccess(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c_d, final Object c_q, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_e = c_e;
		this.child_d = c_d;
		this.child_q = c_q;
	}
	/**
	 * The shorter constructors supply false for isUnique or null for origin and delegate to the
	 * full one.
	 */
	public Paccess(final NOriginInfo origin, final Object c_e, final Object c_d, final Object c_q, final Object anno_silver_core_location) { this(origin, false, c_e, c_d, c_q, anno_silver_core_location); }
	public Paccess(final boolean isUnique, final Object c_e, final Object c_d, final Object c_q, final Object anno_silver_core_location) { this(null, isUnique, c_e, c_d, c_q, anno_silver_core_location); }
	public Paccess(final Object c_e, final Object c_d, final Object c_q, final Object anno_silver_core_location) { this((NOriginInfo)null, c_e, c_d, c_q, anno_silver_core_location); }

	/**
	 * Forces the child and writes the result back into the field, so later calls skip the
	 * evaluation and getChildLazy then returns the forced value.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}
	public final silver.compiler.definition.core.TDot_t getChild_d() {
		return (silver.compiler.definition.core.TDot_t)(child_d = Util.demand(child_d));
	}
	public final silver.compiler.definition.core.NQNameAttrOccur getChild_q() {
		return (silver.compiler.definition.core.NQNameAttrOccur)(child_q = Util.demand(child_q));
	}

	@Override
	public Object getChild(final int index) {
		// Index 1 yields the Dot_t token; an index outside 0..2 returns null instead of throwing.
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_d();
		case 2: return getChild_q();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child as it is, so a child that has not been evaluated stays that
		// way.
		switch(index) {
		case 0: return child_e;
		case 1: return child_d;
		case 2: return child_q;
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
	 * Builds an undecorated copy from each child's undecorated form, taken lazily from the
	 * decorated context, and keeps the same location annotation.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Paccess(context.childUndecoratedLazy(i_e), context.childUndecoratedLazy(i_d), context.childUndecoratedLazy(i_q), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:access erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:access"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Installs the unparse equation into the shared table; before this runs, that slot is null for
	 * every Paccess.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Joins e's unparse, a literal dot and q's unparse. For example, children that
				// unparse to "rec" and "field" give "rec.field".
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter("."), (common.StringCatter)context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
			}
		};
	}

	public static final RTTIManager.Prodleton<Paccess> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Paccess> {
		@Override
		public Paccess reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:access AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:access expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:access expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Children are reified left to right. The first failure is wrapped with the production
			// name, the child's name, the child count and the child's index, and the remaining
			// children are not reified.
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "e", 3, 0, e);
			}
			Object c_d;
			try {
				c_d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "d", 3, 1, e);
			}
			Object c_q;
			try {
				c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "q", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				// Reads annotationASTs[0] as the location; the name check above admitted exactly
				// one annotation name.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:access", "silver:core:location", e);
			}
			return new Paccess(c_e, c_d, c_q, anno_silver_core_location);
		}
		@Override
		public Paccess constructDirect(final Object[] children, final Object[] annos) {
			// Takes children and annotations by position with no checks, so the arrays must follow
			// the order e, d, q, then location.
			return new Paccess(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:access"; }
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= e::Expr d::Dot_t q::QNameAttrOccur "; }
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
	public RTTIManager.Prodleton<Paccess> getProdleton() { return prodleton; }

	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Paccess(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a 3-argument function with the named location annotation, applied in
			// turn to Expr, Dot_t, QNameAttrOccur and Location, giving Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:access"; }
	}
}
