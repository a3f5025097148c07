/*
 * Builds the syntax node for the Decorated keyword followed by another type expression, with a
 * source-location annotation. The one attribute defined here is unparse: it decorates the inner
 * type expression and puts the keyword text in front of that expression's unparse. Static tables
 * hold the attribute definitions shared by every node of this production, and Init fills them
 * before registering the production. Nodes come from direct construction, from the Factory with
 * positional arrays, or from the Prodleton. The Prodleton reifies each child and the annotation
 * from an AST after checking their shape.
 */
package silver.compiler.definition.type.syntax;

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
 * Production silver:compiler:definition:type:syntax:refDefaultTypeExpr.
 * Decorated t (its type belongs to the type checking phase, which is not in this code).
 */
public final class PrefDefaultTypeExpr extends NTypeExpr {

	/**
	 * Child indices put the keyword terminal at 0 and the inner type expression at 1.
	 */
	public static final int i_d = 0;
	public static final int i_t = 1;
	/**
	 * The keyword child is not a nonterminal, so its entry is null, and only the second entry
	 * names a nonterminal type.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:TypeExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_refDefaultTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only child 1 gets an inherited-attribute array, sized for TypeExpr. Slot 0 stays null
		// for the keyword terminal.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}

	private Object child_d;
	private Object child_t;

	/**
	 * The location annotation goes to the TypeExpr superclass together with isUnique. Both
	 * children are kept as given and are forced only when accessed.
	 */
	public PrefDefaultTypeExpr(final NOriginInfo origin, final boolean isUnique, final Object c_d, final Object c_t, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_d = c_d;
		this.child_t = c_t;
	}
	/**
	 * The shorter constructors chain down, filling isUnique with false and origin with null.
	 */
	public PrefDefaultTypeExpr(final NOriginInfo origin, final Object c_d, final Object c_t, final Object anno_silver_core_location) { this(origin, false, c_d, c_t, anno_silver_core_location); }
	public PrefDefaultTypeExpr(final boolean isUnique, final Object c_d, final Object c_t, final Object anno_silver_core_location) { this(null, isUnique, c_d, c_t, anno_silver_core_location); }
	public PrefDefaultTypeExpr(final Object c_d, final Object c_t, final Object anno_silver_core_location) { this((NOriginInfo)null, c_d, c_t, anno_silver_core_location); }

	public final silver.compiler.definition.type.syntax.TDecorated_tkwd getChild_d() {
		// The forced keyword is written back into the field, so it is evaluated at most once per
		// node.
		return (silver.compiler.definition.type.syntax.TDecorated_tkwd)(child_d = Util.demand(child_d));
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		return (silver.compiler.definition.type.syntax.NTypeExpr)(child_t = Util.demand(child_t));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_d();
		case 1: return getChild_t();
		// An index outside 0 and 1 yields null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_d;
		case 1: return child_t;
		default: return null;
		}
	}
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PrefDefaultTypeExpr(context.childUndecoratedLazy(i_d), context.childUndecoratedLazy(i_t), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// This pairs with hasForward returning false, so reaching it indicates an internal
		// inconsistency rather than bad input.
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:refDefaultTypeExpr erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:type:syntax:refDefaultTypeExpr"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"); }

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Decorates child t through the context, reads its unparse, and joins that after
				// the keyword text. For example, if t unparses as Integer, the result is
				// "Decorated Integer". The cast requires t's unparse value to be a StringCatter.
				return new common.StringCatter(new common.StringCatter("Decorated "), (common.StringCatter)context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		};
	}

	public static final RTTIManager.Prodleton<PrefDefaultTypeExpr> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PrefDefaultTypeExpr> {
		@Override
		public PrefDefaultTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// The requested result type must unify with TypeExpr before anything else is checked.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:refDefaultTypeExpr AST.");
			}
			// Exactly two child ASTs are required, the keyword first and then the type expression.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:refDefaultTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must be exactly the one-element array holding
			// silver:core:location, so a missing, extra or differently named annotation fails
			// here. After this check, annotationASTs[0] is read as the location.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:refDefaultTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_d;
			try {
				// The keyword child is reified as Decorated_tkwd. A failure is rewrapped with the
				// production name, the child name, the child count 2 and position 0.
				c_d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Decorated_tkwd"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:refDefaultTypeExpr", "d", 2, 0, e);
			}
			Object c_t;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
			} catch(final SilverException e) {
				// This check is the same, but for the type expression at position 1.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:refDefaultTypeExpr", "t", 2, 1, e);
			}
			Object anno_silver_core_location;
			try {
				// The location is reified as silver:core:Location. A failure raises an
				// annotation-specific trace error rather than a child one.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:refDefaultTypeExpr", "silver:core:location", e);
			}
			// Building through the three-argument constructor gives a node that is not unique and
			// has no origin.
			return new PrefDefaultTypeExpr(c_d, c_t, anno_silver_core_location);
		}
		@Override
		public PrefDefaultTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// The positional arrays map children[0] to the keyword, children[1] to the type
			// expression and annos[0] to the location.
			return new PrefDefaultTypeExpr(children[0], children[1], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:syntax:refDefaultTypeExpr"; }
		@Override
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::TypeExpr ::= d::Decorated_tkwd t::TypeExpr "; }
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
	public RTTIManager.Prodleton<PrefDefaultTypeExpr> getProdleton() { return prodleton; }

	public static final NodeFactory<NTypeExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrefDefaultTypeExpr(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// This is a curried signature: a function with two positional arguments and the named
			// annotation silver:core:location, applied in order to Decorated_tkwd, TypeExpr and
			// Location, giving TypeExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:Decorated_tkwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:syntax:refDefaultTypeExpr"; }
	}
}
