/*
 * Implements the let binding form id::t = e as a node with five children; only the name, type
 * expression and expression are nonterminals with inherited-attribute slots. Children are held as
 * possibly unevaluated values and forced on first access through the typed getters, which store
 * the result back. Attribute equations live in static arrays shared by all instances, and Init
 * fills the unparse equation through initProductionAttributeDefinitions before registering the
 * prodleton. The prodleton rebuilds a node from an AST with type, arity and annotation checks,
 * while the factory and constructDirect build one from raw arrays without checks.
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
 * Production silver:compiler:modification:let_fix:assignExpr.
 * id::t = e
 */
public final class PassignExpr extends NAssignExpr {

	/**
	 * Child positions used by getChild, getChildLazy, evalUndecorate and the attribute equations.
	 * They must match the constructor argument order.
	 */
	public static final int i_id = 0;
	public static final int i_c = 1;
	public static final int i_t = 2;
	public static final int i_eq = 3;
	public static final int i_e = 4;
	/**
	 * The null entries mark the two terminal children, the colon pair and the equals sign, which
	 * carry no attributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_assignExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These equation tables are shared by every instance and indexed by Init's slot numbers. They
	 * start empty and are filled once during grammar setup.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child. Only the nonterminal rows get arrays below, so rows 1 and 3 stay
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row is sized by its child nonterminal's inherited-attribute count, so initialising
		// this class also loads those classes.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	private Object child_id;
	private Object child_c;
	private Object child_t;
	private Object child_eq;
	private Object child_e;

	/**
	 * The origin argument is not stored. Children are kept as given, possibly unevaluated, and are
	 * forced later by the getters.
	 */
	public PassignExpr(final NOriginInfo origin, final boolean isUnique, final Object c_id, final Object c_c, final Object c_t, final Object c_eq, final Object c_e, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_id = c_id;
		this.child_c = c_c;
		this.child_t = c_t;
		this.child_eq = c_eq;
		this.child_e = c_e;
	}
	/**
	 * The shorter constructors all end in the full one: without isUnique it is false, and without
	 * origin it is null.
	 */
	public PassignExpr(final NOriginInfo origin, final Object c_id, final Object c_c, final Object c_t, final Object c_eq, final Object c_e, final Object anno_silver_core_location) { this(origin, false, c_id, c_c, c_t, c_eq, c_e, anno_silver_core_location); }
	public PassignExpr(final boolean isUnique, final Object c_id, final Object c_c, final Object c_t, final Object c_eq, final Object c_e, final Object anno_silver_core_location) { this(null, isUnique, c_id, c_c, c_t, c_eq, c_e, anno_silver_core_location); }
	public PassignExpr(final Object c_id, final Object c_c, final Object c_t, final Object c_eq, final Object c_e, final Object anno_silver_core_location) { this((NOriginInfo)null, c_id, c_c, c_t, c_eq, c_e, anno_silver_core_location); }

	/**
	 * Demands the child and writes the result back to its field, so a lazy child is evaluated once
	 * per node and the cast fails at once on a wrong type.
	 */
	public final silver.compiler.definition.core.NName getChild_id() {
		return (silver.compiler.definition.core.NName)(child_id = Util.demand(child_id));
	}
	public final silver.compiler.definition.core.TColonColon_t getChild_c() {
		return (silver.compiler.definition.core.TColonColon_t)(child_c = Util.demand(child_c));
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		return (silver.compiler.definition.type.syntax.NTypeExpr)(child_t = Util.demand(child_t));
	}
	public final silver.compiler.definition.core.TEqual_t getChild_eq() {
		return (silver.compiler.definition.core.TEqual_t)(child_eq = Util.demand(child_eq));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}

	/**
	 * An index outside 0 to 4 returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_id();
		case 1: return getChild_c();
		case 2: return getChild_t();
		case 3: return getChild_eq();
		case 4: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Returns the stored field without demanding it, so the caller may receive an unevaluated
	 * value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_id;
		case 1: return child_c;
		case 2: return child_t;
		case 3: return child_eq;
		case 4: return child_e;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 5; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Builds an undecorated copy from the context's undecorated children, reusing this node's
	 * location value; the six-argument constructor resets isUnique to false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PassignExpr(context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_t), context.childUndecoratedLazy(i_eq), context.childUndecoratedLazy(i_e), this.anno_silver_core_location); }
	/**
	 * This production has no forward, so evalForward runs only if a caller ignores this flag, and
	 * then it throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:let_fix:assignExpr erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:modification:let_fix:assignExpr"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"); }

	/**
	 * Installs the unparse equation into slot 0 of synthesizedAttributes. Init calls this before
	 * registering the prodleton; if it is skipped, the slot stays null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Concatenates the name child's name attribute, "::", the type's unparse, " = "
				// and the expression's unparse. For name x, type Integer and expression 1 this
				// yields x::Integer = 1.
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("::"), new common.StringCatter((common.StringCatter)context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(" = "), (common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))));
			}
		};
	}

	public static final RTTIManager.Prodleton<PassignExpr> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PassignExpr> {
		@Override
		public PassignExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:assignExpr AST.");
			}
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:modification:let_fix:assignExpr expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires exactly the one location name, so an extra, missing or
			// differently named annotation is rejected here; that name is what annotationASTs[0]
			// is read for below.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:let_fix:assignExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_id;
			// Each child is reified against its declared type, in order. The first failure is
			// rethrown with the production name, child name, arity 5 and index, so the trace
			// points to the bad child.
			try {
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "id", 5, 0, e);
			}
			Object c_c;
			try {
				c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "c", 5, 1, e);
			}
			Object c_t;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "t", 5, 2, e);
			}
			Object c_eq;
			try {
				c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "eq", 5, 3, e);
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "e", 5, 4, e);
			}
			Object anno_silver_core_location;
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "silver:core:location", e);
			}
			// Uses the constructor without origin, so the node gets no origin and isUnique is
			// false.
			return new PassignExpr(c_id, c_c, c_t, c_eq, c_e, anno_silver_core_location);
		}
		@Override
		public PassignExpr constructDirect(final Object[] children, final Object[] annos) {
			return new PassignExpr(children[0], children[1], children[2], children[3], children[4], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:modification:let_fix:assignExpr"; }
		@Override
		public RTTIManager.Nonterminalton<NAssignExpr> getNonterminalton() { return NAssignExpr.nonterminalton; }
		/**
		 * Signature text listing the result and each child with its name and type, in the same
		 * order as childTypes.
		 */
		@Override
		public String getTypeUnparse() { return "top::AssignExpr ::= id::Name c::ColonColon_t t::TypeExpr eq::Equal_t e::Expr "; }
		@Override
		public int getChildCount() { return 5; }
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
	public RTTIManager.Prodleton<PassignExpr> getProdleton() { return prodleton; }

	public static final NodeFactory<NAssignExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NAssignExpr> {
		@Override
		public final NAssignExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PassignExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"));
		}
		@Override
		public final String toString() { return "silver:compiler:modification:let_fix:assignExpr"; }
	}
}
