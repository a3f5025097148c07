/*
 * Production that wraps a declaration of any type as an environment entry. Because the child's
 * type is a type variable, each instance carries ctx_fullName, the slot of fullName on the child's
 * own nonterminal. That slot is worked out by occursIndex whenever an instance is built through
 * reify, constructDirect or Factory.invoke, and evalUndecorate copies it. The itemName equation
 * reads the fullName slot from the decorated child, while dcl returns the child unevaluated. Both
 * equations live in static tables that initProductionAttributeDefinitions fills.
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
 * Production silver:compiler:definition:env:defaultEnvItem.
 * The declaration dcl under its full name.
 */
public final class PdefaultEnvItem extends NEnvItem {

	public static final int i_dcl = 0;
	/**
	 * The entry is null because the child's type is the variable a, with no fixed nonterminal
	 * name.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_defaultEnvItem;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * This field holds a thunk until getChild_dcl forces it and stores the result.
	 */
	private Object child_dcl;
	/**
	 * The index of silver:compiler:definition:env:fullName on the type of dcl.
	 */
	private final int ctx_fullName;

	/**
	 * The index is stored as given, with no check; the factories below pass occursIndex's result,
	 * which is -1 for a child that is not a Node.
	 */
	public PdefaultEnvItem(final NOriginInfo origin, final boolean isUnique, final int ctx_fullName, final Object c_dcl) {
		super(isUnique);
		this.ctx_fullName = ctx_fullName;
		this.child_dcl = c_dcl;
	}
	public PdefaultEnvItem(final NOriginInfo origin, final int ctx_fullName, final Object c_dcl) { this(origin, false, ctx_fullName, c_dcl); }
	public PdefaultEnvItem(final boolean isUnique, final int ctx_fullName, final Object c_dcl) { this(null, isUnique, ctx_fullName, c_dcl); }
	public PdefaultEnvItem(final int ctx_fullName, final Object c_dcl) { this((NOriginInfo)null, ctx_fullName, c_dcl); }

	public final Object getChild_dcl() {
		// Forcing and caching work as in other productions, but the result stays an Object because
		// the child's type is not fixed.
		return (Object)(child_dcl = Util.demand(child_dcl));
	}

	/**
	 * Only index 0 is a child; any other index returns null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_dcl();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_dcl;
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PdefaultEnvItem(this.ctx_fullName, context.childUndecoratedLazy(i_dcl)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:defaultEnvItem erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:env:defaultEnvItem"; }
	@Override
	public final TypeRep getType() { return new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.VarTypeRep()); }

	static void initProductionAttributeDefinitions() {
		// itemName decorates the child and reads the synthesized attribute at ctx_fullName; for
		// example, if the child's nonterminal registered fullName at slot 3, then ctx_fullName is
		// 3 and synthesized(3) supplies the name.
		synthesizedAttributes[Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The Lazy is a static object shared by all instances, so the per-instance index
				// has to be taken from the node in the context, not from a field of the equation.
				return context.childDecorated(i_dcl).synthesized(((PdefaultEnvItem)context.getNode()).ctx_fullName);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// dcl is the child passed as-is, without decorating or forcing it.
				return context.childAsIsLazy(i_dcl);
			}
		};
	}

	public static final RTTIManager.Prodleton<PdefaultEnvItem> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PdefaultEnvItem> {
		@Override
		public PdefaultEnvItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Unifying with a fresh variable binds a to the requested element type, and that
			// binding then drives the child's reification; asking for EnvItem<AttributeDclInfo>
			// makes the child be rebuilt as AttributeDclInfo.
			final TypeRep tv_a = new common.VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), tv_a);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:defaultEnvItem AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:env:defaultEnvItem expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:defaultEnvItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_dcl;
			try {
				// The child is reified at tv_a, which now carries whatever type the unification
				// above bound.
				c_dcl = Reflection.reify(rules, tv_a, childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:defaultEnvItem", "dcl", 1, 0, e);
			}
			// occursIndex forces the reified child to read its type, so the fullName slot is fixed
			// at construction time.
			return new PdefaultEnvItem(occursIndex(c_dcl, "silver:compiler:definition:env:fullName"), c_dcl);
		}
		@Override
		public PdefaultEnvItem constructDirect(final Object[] children, final Object[] annos) {
			// Here the child is forced for the index lookup, even though it is then stored in
			// whatever form children[0] has.
			return new PdefaultEnvItem(occursIndex(children[0], "silver:compiler:definition:env:fullName"), children[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:env:defaultEnvItem"; }
		@Override
		public RTTIManager.Nonterminalton<NEnvItem> getNonterminalton() { return NEnvItem.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::EnvItem<a> ::= dcl::a "; }
		@Override
		public int getChildCount() { return 1; }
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
	public RTTIManager.Prodleton<PdefaultEnvItem> getProdleton() { return prodleton; }

	public static final NodeFactory<NEnvItem> factory = new Factory();
	public static final class Factory extends NodeFactory<NEnvItem> {
		@Override
		public final NEnvItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are ignored; the index is worked out as in
			// constructDirect.
			return new PdefaultEnvItem(occursIndex(children[0], "silver:compiler:definition:env:fullName"), children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A single fresh variable is shared by the argument and the result, so the type reads
			// a -> EnvItem<a> rather than two unrelated variables.
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar_a));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:defaultEnvItem"; }
	}
}
