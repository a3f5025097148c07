/*
 * Builds the expression node for a cons of a head expression, the '::' terminal and a tail
 * expression. All three children are stored as given, possibly unevaluated, and are demanded
 * through typed getters. Static tables sized from NExpr's attribute counts and Init's local
 * counter hold the attribute equations, and Init fills the unparse equation and registers the
 * prodleton. Nodes come from the constructors, from the Factory's invoke with positional arrays,
 * or from the Prodleton's reify, which checks an AST's type, arity and annotation before reifying
 * each part; the node never forwards.
 */
package silver.compiler.modification.list;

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
 * Production silver:compiler:modification:list:consListOp.
 * h :: t: the list t with h in front.
 */
public final class PconsListOp extends silver.compiler.definition.core.NExpr {

	public static final int i_h = 0;
	public static final int i_c = 1;
	public static final int i_t = 2;
	/**
	 * One entry per child index; the terminal child c at index 1 has null, while the two Expr
	 * children carry the nonterminal name.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
	/**
	 * Copies Init's local-attribute counter when this class is initialised, so every local table
	 * below gets that length; a later change to the counter does not resize them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_consListOp;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three slots, one per child; only slots 0 and 2 receive arrays in the static block, so the
	 * terminal c's slot stays null and getChildInheritedAttributes(1) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	private Object child_h;
	private Object child_c;
	private Object child_t;

	/**
	 * Children are kept exactly as passed and are demanded only through the getters; only isUnique
	 * and the location annotation go to the NExpr constructor.
	 */
	public PconsListOp(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_c, final Object c_t, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_h = c_h;
		this.child_c = c_c;
		this.child_t = c_t;
	}
	/**
	 * The shorter constructors supply isUnique as false and origin as null, then delegate to the
	 * full constructor.
	 */
	public PconsListOp(final NOriginInfo origin, final Object c_h, final Object c_c, final Object c_t, final Object anno_silver_core_location) { this(origin, false, c_h, c_c, c_t, anno_silver_core_location); }
	public PconsListOp(final boolean isUnique, final Object c_h, final Object c_c, final Object c_t, final Object anno_silver_core_location) { this(null, isUnique, c_h, c_c, c_t, anno_silver_core_location); }
	public PconsListOp(final Object c_h, final Object c_c, final Object c_t, final Object anno_silver_core_location) { this((NOriginInfo)null, c_h, c_c, c_t, anno_silver_core_location); }

	public final silver.compiler.definition.core.NExpr getChild_h() {
		// Writes the demanded value back into the field, so later getChild and getChildLazy calls
		// see the demanded form; a child of any other type fails here with a ClassCastException.
		return (silver.compiler.definition.core.NExpr)(child_h = Util.demand(child_h));
	}
	public final silver.compiler.definition.core.TColonColon_t getChild_c() {
		return (silver.compiler.definition.core.TColonColon_t)(child_c = Util.demand(child_c));
	}
	public final silver.compiler.definition.core.NExpr getChild_t() {
		return (silver.compiler.definition.core.NExpr)(child_t = Util.demand(child_t));
	}

	@Override
	public Object getChild(final int index) {
		// Indexes follow i_h, i_c and i_t; any other index returns null instead of throwing.
		switch(index) {
		case 0: return getChild_h();
		case 1: return getChild_c();
		case 2: return getChild_t();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_h;
		case 1: return child_c;
		case 2: return child_t;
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
	public Node evalUndecorate(final DecoratedNode context) { return new PconsListOp(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_t), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:list:consListOp erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:modification:list:consListOp"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	static void initProductionAttributeDefinitions() {
		// Defines only the unparse equation, joining the head's unparse, then " :: ", then the
		// tail's unparse; a head unparsing to 1 and a tail to [2, 3] give 1 :: [2, 3]. This method
		// sets no other synthesized entry.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" :: "), (common.StringCatter)context.childDecorated(i_t).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
			}
		};
	}

	public static final RTTIManager.Prodleton<PconsListOp> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PconsListOp> {
		@Override
		public PconsListOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:consListOp AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:list:consListOp expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing, extra or differently named
			// annotation is rejected before any reification starts.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:list:consListOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h;
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(final SilverException e) {
				// A failure inside a child is rethrown with the production name, the child's name,
				// the arity 3 and its index, so the failing part can be traced; the c and t blocks
				// below do the same with indexes 1 and 2.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:consListOp", "h", 3, 0, e);
			}
			Object c_c;
			try {
				c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:consListOp", "c", 3, 1, e);
			}
			Object c_t;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:consListOp", "t", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				// Reached only after the name check, which places the location annotation at index
				// 0 of the annotation arrays.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:list:consListOp", "silver:core:location", e);
			}
			return new PconsListOp(c_h, c_c, c_t, anno_silver_core_location);
		}
		@Override
		public PconsListOp constructDirect(final Object[] children, final Object[] annos) {
			// Makes none of reify's checks: children must already be in h, c, t order and annos[0]
			// must hold the location.
			return new PconsListOp(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:modification:list:consListOp"; }
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= h::Expr c::ColonColon_t t::Expr "; }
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
	public RTTIManager.Prodleton<PconsListOp> getProdleton() { return prodleton; }

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps the positional children straight onto the constructor in h, c, t order, with
			// annotations[0] as the location.
			return new PconsListOp(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Nests applications of a 3-argument function type with the named annotation
			// silver:core:location to Expr, ColonColon_t, Expr and Location in constructor order,
			// ending with the result type Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:modification:list:consListOp"; }
	}
}
