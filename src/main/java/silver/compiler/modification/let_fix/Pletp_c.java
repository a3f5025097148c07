/*
 * Represents the concrete form let la in e end as an Expr node with five children: the let
 * keyword, a LetAssigns list, the in keyword, the body Expr and the end keyword, plus a location
 * annotation. Children are held lazily and forced on typed access. Only the two nonterminal
 * children get inherited-attribute slots. Its one equation builds the unparse string by joining
 * fixed keyword text with the unparse of la and e. Prodleton checks and reifies a five-child AST,
 * while Factory and constructDirect build a node from positional arrays.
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
 * Production silver:compiler:modification:let_fix:letp_c.
 * let la in e end
 */
public final class Pletp_c extends silver.compiler.definition.core.NExpr {

	/**
	 * Indices follow the textual order of the construct; la at 1 and e at 3 are the only children
	 * decorated in this file.
	 */
	public static final int i_l = 0;
	public static final int i_la = 1;
	public static final int i_i = 2;
	public static final int i_e = 3;
	public static final int i_en = 4;
	/**
	 * Entries are null at the terminal positions 0, 2 and 4; only positions 1 and 3 name
	 * nonterminal types.
	 */
	public static final String[] childTypes = {null, "silver:compiler:modification:let_fix:LetAssigns", null, "silver:compiler:definition:core:Expr", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_letp_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There are five outer slots, one per child, but the static block fills only 1 and 3. Slots 0,
	 * 2 and 4 stay null, so asking for inherited equations of a keyword returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The la slot is sized by the LetAssigns inherited-attribute count and the e slot by the
		// Expr count.
		childInheritedAttributes[1] = new Lazy[silver.compiler.modification.let_fix.NLetAssigns.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * All five fields hold raw or deferred values until their getters demand them; the getters
	 * cast the keyword fields to terminal classes.
	 */
	private Object child_l;
	private Object child_la;
	private Object child_i;
	private Object child_e;
	private Object child_en;

	/**
	 * Stores all five children unevaluated; only isUnique and the location reach the superclass.
	 */
	public Pletp_c(final NOriginInfo origin, final boolean isUnique, final Object c_l, final Object c_la, final Object c_i, final Object c_e, final Object c_en, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_l = c_l;
		this.child_la = c_la;
		this.child_i = c_i;
		this.child_e = c_e;
		this.child_en = c_en;
	}
	/**
	 * The shorter constructors default isUnique to false and origin to null.
	 */
	public Pletp_c(final NOriginInfo origin, final Object c_l, final Object c_la, final Object c_i, final Object c_e, final Object c_en, final Object anno_silver_core_location) { this(origin, false, c_l, c_la, c_i, c_e, c_en, anno_silver_core_location); }
	public Pletp_c(final boolean isUnique, final Object c_l, final Object c_la, final Object c_i, final Object c_e, final Object c_en, final Object anno_silver_core_location) { this(null, isUnique, c_l, c_la, c_i, c_e, c_en, anno_silver_core_location); }
	public Pletp_c(final Object c_l, final Object c_la, final Object c_i, final Object c_e, final Object c_en, final Object anno_silver_core_location) { this((NOriginInfo)null, c_l, c_la, c_i, c_e, c_en, anno_silver_core_location); }

	/**
	 * Forces and caches the let keyword in its field. The cast to TLet_kwd throws
	 * ClassCastException if another kind of value was stored.
	 */
	public final silver.compiler.modification.let_fix.TLet_kwd getChild_l() {
		return (silver.compiler.modification.let_fix.TLet_kwd)(child_l = Util.demand(child_l));
	}
	/**
	 * Forces and caches the assignment list; the other getters follow the same demand-then-store
	 * pattern for their own fields.
	 */
	public final silver.compiler.modification.let_fix.NLetAssigns getChild_la() {
		return (silver.compiler.modification.let_fix.NLetAssigns)(child_la = Util.demand(child_la));
	}
	public final silver.compiler.modification.let_fix.TIn_kwd getChild_i() {
		return (silver.compiler.modification.let_fix.TIn_kwd)(child_i = Util.demand(child_i));
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		return (silver.compiler.definition.core.NExpr)(child_e = Util.demand(child_e));
	}
	public final silver.compiler.definition.core.TEnd_kwd getChild_en() {
		return (silver.compiler.definition.core.TEnd_kwd)(child_en = Util.demand(child_en));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 4 force the matching child; any other index returns null.
		switch(index) {
		case 0: return getChild_l();
		case 1: return getChild_la();
		case 2: return getChild_i();
		case 3: return getChild_e();
		case 4: return getChild_en();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns stored values without forcing them.
		switch(index) {
		case 0: return child_l;
		case 1: return child_la;
		case 2: return child_i;
		case 3: return child_e;
		case 4: return child_en;
		default: return null;
		}
	}
	/**
	 * No child has a declaration site here, so this returns null for every index.
	 */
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
	 * Rebuilds the node from all five undecorated children in index order, keywords included, and
	 * keeps the same location. Origin and isUnique fall back to null and false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Pletp_c(context.childUndecoratedLazy(i_l), context.childUndecoratedLazy(i_la), context.childUndecoratedLazy(i_i), context.childUndecoratedLazy(i_e), context.childUndecoratedLazy(i_en), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false, so this throws instead of
		// producing a tree.
		throw new SilverInternalError("Production silver:compiler:modification:let_fix:letp_c erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:modification:let_fix:letp_c"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Installs the unparse equation at the Expr unparse index from the core Init. The la child's
	 * unparse is read with the LetAssigns index from this package's Init, so the two indices come
	 * from different tables.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Concatenates "let ", la's unparse, " in ", e's unparse and " end" as nested
				// StringCatters. For example, if la unparses to x = 1 and e to x, the result is
				// let x = 1 in x end. The keyword children are not read, so the keyword text is
				// fixed.
				return new common.StringCatter(new common.StringCatter("let "), new common.StringCatter((common.StringCatter)context.childDecorated(i_la).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns), new common.StringCatter(new common.StringCatter(" in "), new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(" end")))));
			}
		};
	}

	public static final RTTIManager.Prodleton<Pletp_c> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pletp_c> {
		@Override
		public Pletp_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The result type must unify with Expr before any child is examined.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:letp_c AST.");
			}
			// Exactly five child ASTs are required, in the order l, la, i, e, en.
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:modification:let_fix:letp_c expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must be exactly the single location name, in that form.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:let_fix:letp_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_l;
			try {
				// Each child is reified in order with its own expected type. Let_kwd and In_kwd
				// come from this package, but End_kwd comes from core. Any failure is rethrown
				// with the child's name, the count 5 and its index.
				c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "l", 5, 0, e);
			}
			Object c_la;
			try {
				c_la = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "la", 5, 1, e);
			}
			Object c_i;
			try {
				c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "i", 5, 2, e);
			}
			Object c_e;
			try {
				// For example, a body that fails to reify is reported as child e at index 3.
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "e", 5, 3, e);
			}
			Object c_en;
			try {
				c_en = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[4]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "en", 5, 4, e);
			}
			Object anno_silver_core_location;
			try {
				// Reads annotationASTs at index 0, the position of the single expected name
				// checked above.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:let_fix:letp_c", "silver:core:location", e);
			}
			return new Pletp_c(c_l, c_la, c_i, c_e, c_en, anno_silver_core_location);
		}
		@Override
		public Pletp_c constructDirect(final Object[] children, final Object[] annos) {
			// Positional mapping of children[0] through children[4] to l, la, i, e, en and
			// annos[0] to the location. Arrays that are too short throw
			// ArrayIndexOutOfBoundsException.
			return new Pletp_c(children[0], children[1], children[2], children[3], children[4], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:modification:let_fix:letp_c"; }
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= l::Let_kwd la::LetAssigns i::In_kwd e::Expr en::End_kwd "; }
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
	public RTTIManager.Prodleton<Pletp_c> getProdleton() { return prodleton; }

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from positional arrays in the same order as constructDirect;
			// originCtx is not used.
			return new Pletp_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type nested innermost first: the arity-5 function with the location
			// annotation is applied to Let_kwd, LetAssigns, In_kwd, Expr and End_kwd in child
			// order, then Location, and finally the Expr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd")), new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns")), new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:modification:let_fix:letp_c"; }
	}
}
