/*
 * Models one child entry of a production signature, a name, a `::` terminal and a type expression,
 * together with a location annotation. Children are held possibly unevaluated, and the typed
 * getters force them and cache the result. Static tables shared by every instance hold the
 * attribute equations, indexed by `Init` attribute numbers; `initProductionAttributeDefinitions`
 * installs an `unparse` equation that joins the name and the type's unparse with "::". `Prodleton`
 * checks reflected AST input and rebuilds a node, while `Factory` builds one from positional
 * arrays.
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
 * Production silver:compiler:definition:core:productionRHSElem.
 * A child of a production signature: ns::t.
 */
public final class PproductionRHSElem extends NProductionRHSElem {

	/**
	 * Child positions: 0 is the name, 1 the `::` terminal and 2 the type. They must match the
	 * constructor order, the `getChild` switch and the `reify` checks.
	 */
	public static final int i_ns = 0;
	public static final int i_c = 1;
	public static final int i_t = 2;
	/**
	 * The terminal child has a null entry because it is not a nonterminal; only positions 0 and 2
	 * carry nonterminal names.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * With zero locals, every local table has length zero, and any `getLocal`-style lookup throws
	 * `ArrayIndexOutOfBoundsException`.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSElem;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the attribute counts visible from `NProductionRHSElem`. Entries stay null unless an
	 * equation is assigned in `initProductionAttributeDefinitions`.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three rows, one per child, but the static block allocates only rows 0 and 2, so row 1 for
	 * the terminal stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Rows are sized by each child nonterminal's inherited count, so that equations can be
		// stored at that nonterminal's attribute indices.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}

	/**
	 * Each field may hold an unevaluated value until its getter stores the forced result back.
	 */
	private Object child_ns;
	private Object child_c;
	private Object child_t;

	/**
	 * `origin` is not kept; `isUnique` and the location go to the superclass.
	 */
	public PproductionRHSElem(final NOriginInfo origin, final boolean isUnique, final Object c_ns, final Object c_c, final Object c_t, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_ns = c_ns;
		this.child_c = c_c;
		this.child_t = c_t;
	}
	/**
	 * Convenience overloads that all funnel into the full constructor with null `origin` and
	 * `isUnique` false.
	 */
	public PproductionRHSElem(final NOriginInfo origin, final Object c_ns, final Object c_c, final Object c_t, final Object anno_silver_core_location) { this(origin, false, c_ns, c_c, c_t, anno_silver_core_location); }
	public PproductionRHSElem(final boolean isUnique, final Object c_ns, final Object c_c, final Object c_t, final Object anno_silver_core_location) { this(null, isUnique, c_ns, c_c, c_t, anno_silver_core_location); }
	public PproductionRHSElem(final Object c_ns, final Object c_c, final Object c_t, final Object anno_silver_core_location) { this((NOriginInfo)null, c_ns, c_c, c_t, anno_silver_core_location); }

	public final silver.compiler.definition.core.NName getChild_ns() {
		return (silver.compiler.definition.core.NName)(child_ns = Util.demand(child_ns));
	}
	/**
	 * The middle child is forced and cast to the `ColonColon_t` terminal type.
	 */
	public final silver.compiler.definition.core.TColonColon_t getChild_c() {
		return (silver.compiler.definition.core.TColonColon_t)(child_c = Util.demand(child_c));
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		return (silver.compiler.definition.type.syntax.NTypeExpr)(child_t = Util.demand(child_t));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child at `index`; any index outside 0 to 2 returns null.
		switch(index) {
		case 0: return getChild_ns();
		case 1: return getChild_c();
		case 2: return getChild_t();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value as is, which may be unforced or, after a getter call, the
		// forced value.
		switch(index) {
		case 0: return child_ns;
		case 1: return child_c;
		case 2: return child_t;
		default: return null;
		}
	}
	/**
	 * Null for every index: no child has a declaration-site equation.
	 */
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
	 * Reconstructs an undecorated copy from the context's undecorated children and the same
	 * location. The copy carries no origin and is not unique.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PproductionRHSElem(context.childUndecoratedLazy(i_ns), context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_t), this.anno_silver_core_location); }
	/**
	 * No forwarding, so `evalForward` below only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:productionRHSElem erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:productionRHSElem"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"); }

	/**
	 * Leaves every other synthesized slot untouched; before this call the `unparse` slot is null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Uses the name child's `name` attribute, not its `unparse`, then "::", then the
				// type's `unparse`; the stored `::` terminal is not consulted. For example, name
				// "x" with type unparse "Integer" gives "x::Integer".
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_ns).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("::"), (common.StringCatter)context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)));
			}
		};
	}

	/**
	 * Shared `Prodleton` instance returned by `getProdleton`.
	 */
	public static final RTTIManager.Prodleton<PproductionRHSElem> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionRHSElem> {
		@Override
		public PproductionRHSElem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rejects the AST unless the requested result type unifies with `ProductionRHSElem`.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSElem AST.");
			}
			// Exactly three child ASTs are required; this is checked before indexing
			// `childASTs[0..2]`.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:productionRHSElem expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// Annotation names must equal this one-element array exactly, in content and length.
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:productionRHSElem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_ns;
			try {
				// Each child is reified against its expected type in order: name, then terminal,
				// then type. The first failure aborts the rest and is wrapped with the child's
				// name and position.
				c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "ns", 3, 0, e);
			}
			Object c_c;
			try {
				// The terminal child is reified as `ColonColon_t`, matching the type the getter
				// casts to.
				c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "c", 3, 1, e);
			}
			Object c_t;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "t", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				// Index 0 is valid because the annotation-name check has passed.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionRHSElem", "silver:core:location", e);
			}
			// Built through the four-argument constructor, so the result has no origin and
			// `isUnique` false.
			return new PproductionRHSElem(c_ns, c_c, c_t, anno_silver_core_location);
		}
		@Override
		public PproductionRHSElem constructDirect(final Object[] children, final Object[] annos) {
			// No checks: the array positions must already follow the child order ns, c, t, with
			// the location in `annos[0]`.
			return new PproductionRHSElem(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:productionRHSElem"; }
		@Override
		public RTTIManager.Nonterminalton<NProductionRHSElem> getNonterminalton() { return NProductionRHSElem.nonterminalton; }
		/**
		 * Textual signature whose child names match the index constants above.
		 */
		@Override
		public String getTypeUnparse() { return "top::ProductionRHSElem ::= ns::Name c::ColonColon_t t::TypeExpr "; }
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
	public RTTIManager.Prodleton<PproductionRHSElem> getProdleton() { return prodleton; }

	public static final NodeFactory<NProductionRHSElem> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionRHSElem> {
		@Override
		public final NProductionRHSElem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `originCtx` is not used; construction is purely positional.
			return new PproductionRHSElem(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Nested application of a three-argument function type with a location annotation to
			// `Name`, `ColonColon_t`, `TypeExpr` and `Location`, giving `ProductionRHSElem`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:productionRHSElem"; }
	}
}
