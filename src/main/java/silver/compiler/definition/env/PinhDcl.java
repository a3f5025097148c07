/*
 * Builds one attribute declaration from a name child and a Type child. It answers two synthesized
 * attributes: fullName yields the name child, and isInherited is always true. Children are
 * demanded and cached on first typed access, and the static tables indexed by attribute or local
 * key are shared by all instances. initProductionAttributeDefinitions fills two of those entries.
 * Prodleton checks the type, child count and annotations before reifying the String and Type
 * children in order; Factory and constructDirect build straight from a children array. The node
 * never forwards.
 */
package silver.compiler.definition.env;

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
 * Production silver:compiler:definition:env:inhDcl.
 * An inherited attribute fn of type ty.
 */
public final class PinhDcl extends NAttributeDclInfo {

	/**
	 * Child positions. evalUndecorate and the synthesized definitions use these indices, so they
	 * must match getChild's cases.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	/**
	 * Holds null for the String child and a type name for the Type child. Only the Type child gets
	 * an inherited-attribute array in the static block.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_inhDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Shared by every instance. The getters index these tables directly, so an out-of-range key
	 * throws ArrayIndexOutOfBoundsException.
	 */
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
		// Only slot 1, for ty, gets an array sized to NType.num_inh_attrs; slot 0, for the name,
		// stays null.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Each child field holds the supplied value until its getter replaces it with the result of
	 * Util.demand.
	 */
	private Object child_fn;
	private Object child_ty;

	/**
	 * origin is accepted but not kept; only isUnique is passed to the superclass.
	 */
	public PinhDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_ty) {
		super(isUnique);
		this.child_fn = c_fn;
		this.child_ty = c_ty;
	}
	public PinhDcl(final NOriginInfo origin, final Object c_fn, final Object c_ty) { this(origin, false, c_fn, c_ty); }
	public PinhDcl(final boolean isUnique, final Object c_fn, final Object c_ty) { this(null, isUnique, c_fn, c_ty); }
	public PinhDcl(final Object c_fn, final Object c_ty) { this((NOriginInfo)null, c_fn, c_ty); }

	/**
	 * Caches the demanded value; a non-StringCatter child makes the cast throw ClassCastException.
	 */
	public final common.StringCatter getChild_fn() {
		return (common.StringCatter)(child_fn = Util.demand(child_fn));
	}
	public final silver.compiler.definition.type.NType getChild_ty() {
		return (silver.compiler.definition.type.NType)(child_ty = Util.demand(child_ty));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_fn();
		case 1: return getChild_ty();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_fn;
		case 1: return child_ty;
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
	/**
	 * Rebuilds the node from the undecorated forms of both children. The two-argument constructor
	 * drops origin and sets isUnique to false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PinhDcl(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_ty)); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Reached only if hasForward's false is ignored, so it raises an internal error.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:inhDcl erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:env:inhDcl"; }
	/**
	 * A fixed type with no parameters, so no fresh variable is needed and reify unifies against a
	 * constant.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"); }

	/**
	 * Until this runs, getSynthesized returns null for these two slots, because the static array
	 * starts empty.
	 */
	static void initProductionAttributeDefinitions() {
		// Returns the fn child through childAsIsLazy rather than through getChild_fn.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_fn);
			}
		};
		// Always true for this production; neither child is consulted.
		synthesizedAttributes[Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
	}

	public static final RTTIManager.Prodleton<PinhDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PinhDcl> {
		@Override
		public PinhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Any resultType that does not unify with AttributeDclInfo is rejected before the
			// children are examined.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:inhDcl AST.");
			}
			// Exactly two child ASTs are required; for example, a single child gives "expected 2
			// child(ren), but got 1".
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:env:inhDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:inhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn;
			// fn is reified as a String before ty, so a failure in fn is reported without ty being
			// attempted. Each wrap records the child name, the total of 2 and the child's index.
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:inhDcl", "fn", 2, 0, e);
			}
			Object c_ty;
			try {
				// ty is reified against the Type nonterminal; a failure is wrapped with index 1.
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:inhDcl", "ty", 2, 1, e);
			}
			return new PinhDcl(c_fn, c_ty);
		}
		@Override
		public PinhDcl constructDirect(final Object[] children, final Object[] annos) {
			// Skips every check that reify performs; annos and any extra children are ignored.
			return new PinhDcl(children[0], children[1]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:env:inhDcl"; }
		@Override
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() { return NAttributeDclInfo.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AttributeDclInfo ::= fn::String ty::Type "; }
		@Override
		public int getChildCount() { return 2; }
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
	public RTTIManager.Prodleton<PinhDcl> getProdleton() { return prodleton; }

	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		@Override
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are unused, so the node has no origin.
			return new PinhDcl(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a two-argument function from String and Type to AttributeDclInfo, with no
			// named parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:inhDcl"; }
	}
}
