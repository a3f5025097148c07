/*
 * Represents a nonterminal type as a node with three children: a name string, a list of parameter
 * kinds and a tracked flag. Per-production static tables connect it to the attribute-evaluation
 * runtime. Children are held as given and forced by typed getters, which cache the forced value
 * back in the child field. initProductionAttributeDefinitions fills the shared
 * synthesized-attribute table so that typepp and typeName both yield the fn child, and
 * getSynthesized sees these definitions only after it has run. The nested Prodleton rebuilds the
 * node from an AST after checking result type, child count and annotations, while Factory builds
 * it directly from a positional child array.
 */
package silver.compiler.definition.type;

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
 * Production silver:compiler:definition:type:nonterminalType.
 * The nonterminal type named fn, with the kinds of its parameters.
 */
public final class PnonterminalType extends NType {

	/**
	 * The three index constants fix child positions 0, 1 and 2, which getChild, getChildLazy,
	 * evalUndecorate and the attribute definitions use. reify, constructDirect and Factory also
	 * pass children in this same order.
	 */
	public static final int i_fn = 0;
	public static final int i_ks = 1;
	public static final int i_tracked = 2;
	public static final String[] childTypes = {null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_nonterminalType;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every instance of this production shares them. Each is sized
	 * from the inherited, synthesized or local attribute count, and every slot stays null until a
	 * Lazy is stored in it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, matching the three children; each row starts null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds the object passed to the constructor, which may still be unevaluated,
	 * until a typed getter replaces it with the demanded result.
	 */
	private Object child_fn;
	private Object child_ks;
	private Object child_tracked;

	/**
	 * The three shorter overloads all delegate here, defaulting isUnique to false and origin to
	 * null.
	 */
	public PnonterminalType(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_ks, final Object c_tracked) {
		super(isUnique);
		this.child_fn = c_fn;
		this.child_ks = c_ks;
		this.child_tracked = c_tracked;
	}
	public PnonterminalType(final NOriginInfo origin, final Object c_fn, final Object c_ks, final Object c_tracked) { this(origin, false, c_fn, c_ks, c_tracked); }
	public PnonterminalType(final boolean isUnique, final Object c_fn, final Object c_ks, final Object c_tracked) { this(null, isUnique, c_fn, c_ks, c_tracked); }
	public PnonterminalType(final Object c_fn, final Object c_ks, final Object c_tracked) { this((NOriginInfo)null, c_fn, c_ks, c_tracked); }

	/**
	 * Assigns the result of Util.demand back into the field, so later calls and getChildLazy see
	 * that result rather than the original object. The cast throws ClassCastException if the value
	 * is not a StringCatter.
	 */
	public final common.StringCatter getChild_fn() {
		return (common.StringCatter)(child_fn = Util.demand(child_fn));
	}
	public final common.ConsCell getChild_ks() {
		return (common.ConsCell)(child_ks = Util.demand(child_ks));
	}
	public final Boolean getChild_tracked() {
		return (Boolean)(child_tracked = Util.demand(child_tracked));
	}

	/**
	 * An index outside 0 to 2 returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_fn();
		case 1: return getChild_ks();
		case 2: return getChild_tracked();
		default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so until a typed getter runs this is the object
	 * given to the constructor.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_fn;
		case 1: return child_ks;
		case 2: return child_tracked;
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
	 * Builds a fresh node from the context's undecorated children, keeping them lazy. isUnique and
	 * origin take the defaults of the three-argument constructor.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PnonterminalType(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_ks), context.childUndecoratedLazy(i_tracked)); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Reached only if a caller ignores hasForward returning false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:nonterminalType erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:type:nonterminalType"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }

	/**
	 * Both attributes return child fn through childAsIsLazy rather than a typed getter. For fn
	 * "Foo", typepp and typeName are therefore both "Foo".
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_fn);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_fn);
			}
		};
	}

	public static final RTTIManager.Prodleton<PnonterminalType> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalType> {
		@Override
		public PnonterminalType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:nonterminalType AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn;
			// Each child is reified against its declared type, in order String, [Kind] and
			// Boolean. A SilverException is wrapped with the production name, child name, child
			// count and index, so the error reports which position failed.
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:nonterminalType", "fn", 3, 0, e);
			}
			Object c_ks;
			try {
				c_ks = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind")), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:nonterminalType", "ks", 3, 1, e);
			}
			Object c_tracked;
			try {
				c_tracked = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:nonterminalType", "tracked", 3, 2, e);
			}
			return new PnonterminalType(c_fn, c_ks, c_tracked);
		}
		@Override
		public PnonterminalType constructDirect(final Object[] children, final Object[] annos) {
			return new PnonterminalType(children[0], children[1], children[2]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:nonterminalType"; }
		@Override
		public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Type ::= fn::String ks::[Kind] tracked::Boolean "; }
		@Override
		public int getChildCount() { return 3; }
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
	public RTTIManager.Prodleton<PnonterminalType> getProdleton() { return prodleton; }

	public static final NodeFactory<NType> factory = new Factory();
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnonterminalType(children[0], children[1], children[2]);
		}
		/**
		 * The curried type reads as a three-argument function from String, [Kind] and Boolean to
		 * Type, with arguments in the same order as the child indexes.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:nonterminalType"; }
	}
}
