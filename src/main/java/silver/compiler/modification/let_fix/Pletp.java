/*
 * Represents an Expr node that pairs one AssignExpr binding la with a body Expr e, plus a location
 * annotation, and carries the runtime metadata to decorate, undecorate, reify and construct it.
 * Both children are stored lazily and forced on first typed access. This class installs no
 * attribute equations, so its shared static tables hold only what other code places in them.
 * Prodleton validates an AST before building a node, while Factory and constructDirect build one
 * straight from positional arrays.
 */
package silver.compiler.modification.let_fix;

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
 * Production silver:compiler:modification:let_fix:letp.
 * e with the binding la.
 */
public final class Pletp extends silver.compiler.definition.core.NExpr {

	/**
	 * Child indices follow declaration order, with la at 0 and e at 1. The same order is used by
	 * childTypes, childInheritedAttributes and the AST order reify expects.
	 */
	public static final int i_la = 0;
	public static final int i_e = 1;
	public static final String[] childTypes = {"silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_letp;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two outer slots, one per child, and the static block allocates both.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each child's slot is sized to the inherited-attribute count of that child's nonterminal:
		// AssignExpr for la and Expr for e.
		childInheritedAttributes[0] = new Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each child field holds either the value or a deferred one until its getter demands it.
	 */
	private Object child_la;
	private Object child_e;

	/**
	 * Stores both children unevaluated; only isUnique and the location reach the superclass.
	 */
	public Pletp(final NOriginInfo origin, final boolean isUnique, final Object c_la, final Object c_e, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_la = c_la;
		this.child_e = c_e;
	}
	/**
	 * The shorter constructors default isUnique to false and origin to null.
	 */
	public Pletp(final NOriginInfo origin, final Object c_la, final Object c_e, final Object anno_silver_core_location) { this(origin, false, c_la, c_e, anno_silver_core_location); }
	public Pletp(final boolean isUnique, final Object c_la, final Object c_e, final Object anno_silver_core_location) { this(null, isUnique, c_la, c_e, anno_silver_core_location); }
	public Pletp(final Object c_la, final Object c_e, final Object anno_silver_core_location) { this((NOriginInfo)null, c_la, c_e, anno_silver_core_location); }

	/**
	 * Writes the demanded value back into the field, so later calls start from it rather than from
	 * the original deferred value. The cast throws ClassCastException if the value has the wrong
	 * type.
	 */
	public final silver.compiler.modification.let_fix.NAssignExpr getChild_la() {
		return (silver.compiler.modification.let_fix.NAssignExpr)(child_la = Util.demand(child_la));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		// Indices other than 0 and 1 return null.
		switch(index) {
		case 0: return getChild_la();
		case 1: return getChild_e();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Gives access without forcing, for callers that want to keep a child deferred.
		switch(index) {
		case 0: return child_la;
		case 1: return child_e;
		default: return null;
		}
	}
	/**
	 * No child has a declaration site here, so this returns null for every index.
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
	 * Takes each child's undecorated form from the context, la first and then e, and reuses the
	 * location. Because it uses the short constructor, the rebuilt node has a null origin and
	 * isUnique set to false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Pletp(context.childUndecoratedLazy(i_la), context.childUndecoratedLazy(i_e), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false, so this throws instead of
		// producing a tree.
		throw new SilverInternalError("Production silver:compiler:modification:let_fix:letp erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:modification:let_fix:letp"; }
	/**
	 * A new BaseTypeRep is built on each call.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Empty, so this production adds no equations to its shared tables, and any synthesized lookup
	 * sees only what other code stored there, which is null by default.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<Pletp> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pletp> {
		@Override
		public Pletp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The result type must unify with Expr before any child is touched.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:letp AST.");
			}
			// Exactly two child ASTs are required, la first and then e.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:modification:let_fix:letp expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must be exactly the single location name, so a missing or extra
			// annotation fails here.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:let_fix:letp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_la;
			try {
				// Children are reified in order, each with the type its position demands. The
				// trace exception records the child's name, the count 2 and its index, so a
				// failure in the body reports e at index 1.
				c_la = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp", "la", 2, 0, e);
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp", "e", 2, 1, e);
			}
			Object anno_silver_core_location;
			try {
				// Reads annotationASTs at index 0, the position of the single expected name
				// checked above.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:let_fix:letp", "silver:core:location", e);
			}
			return new Pletp(c_la, c_e, anno_silver_core_location);
		}
		@Override
		public Pletp constructDirect(final Object[] children, final Object[] annos) {
			// Positional: children[0] is la, children[1] is e and annos[0] is the location. Arrays
			// that are too short throw ArrayIndexOutOfBoundsException.
			return new Pletp(children[0], children[1], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:modification:let_fix:letp"; }
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= la::AssignExpr e::Expr "; }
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
	public RTTIManager.Prodleton<Pletp> getProdleton() { return prodleton; }

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from positional arrays in the same order as constructDirect;
			// originCtx is not used.
			return new Pletp(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type nested innermost first: the arity-2 function with the location
			// annotation is applied to AssignExpr, then Expr, then Location, and finally the Expr
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:modification:let_fix:letp"; }
	}
}
