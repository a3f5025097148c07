/*
 * Represents one occursDef node, a Def holding a single child d of type EnvItem<OccursDclInfo>,
 * and contributes that child to the occursList synthesized attribute as a one-element list. The
 * child is stored as a possibly unevaluated object and is forced on demand by getChild_d. Static
 * tables shared by all instances hold the equations, indexed by Init constants. The occursList
 * slot stays empty until initProductionAttributeDefinitions runs. The Prodleton rebuilds a node
 * from an AST by reifying the child at the concrete type EnvItem<OccursDclInfo>, while Factory and
 * constructDirect wrap an argument directly.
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
 * Production silver:compiler:definition:env:occursDef.
 * The declaration that an attribute occurs on a nonterminal.
 */
public final class PoccursDef extends NDef {

	public static final int i_d = 0;
	/**
	 * The only child is a nonterminal, so its entry names the full applied type, unlike the null
	 * entries used for String children.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:EnvItem<silver:compiler:definition:env:OccursDclInfo>"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursDef;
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

	static {
		// Allocates the inherited-attribute row for child d, sized by NEnvItem's
		// inherited-attribute count; every slot starts null until an equation is stored in it.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NEnvItem.num_inh_attrs];
	}

	/**
	 * Either the child value or an unevaluated object; getChild_d replaces it with the forced
	 * result.
	 */
	private Object child_d;

	public PoccursDef(final NOriginInfo origin, final boolean isUnique, final Object c_d) {
		super(isUnique);
		this.child_d = c_d;
	}
	public PoccursDef(final NOriginInfo origin, final Object c_d) { this(origin, false, c_d); }
	public PoccursDef(final boolean isUnique, final Object c_d) { this(null, isUnique, c_d); }
	public PoccursDef(final Object c_d) { this((NOriginInfo)null, c_d); }

	/**
	 * Forces and caches the child, then casts it to NEnvItem; a value of any other type fails the
	 * cast.
	 */
	public final silver.compiler.definition.env.NEnvItem getChild_d() {
		return (silver.compiler.definition.env.NEnvItem)(child_d = Util.demand(child_d));
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child, and any other index returns null.
		switch(index) {
		case 0: return getChild_d();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_d;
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
	/**
	 * Rebuilds the node around the undecorated form of child d; the one-argument constructor
	 * leaves isUnique false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PoccursDef(context.childUndecoratedLazy(i_d)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:occursDef erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:env:occursDef"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:Def"); }

	/**
	 * Until this runs, the occursList slot of synthesizedAttributes is null; after it runs, every
	 * occursDef node shares the one equation.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Wraps child d, as stored, in a fresh ConsCell ending in nil, so occursList for
				// this node is always the one-element list [d] and is never empty.
				return new common.ConsCell(context.childAsIsLazy(i_d), common.ConsCell.nil);
			}
		};
	}

	public static final RTTIManager.Prodleton<PoccursDef> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PoccursDef> {
		@Override
		public PoccursDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Def takes no type argument, so the requested result type must unify with plain Def,
			// or reify stops here.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Def");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursDef AST.");
			}
			// Exactly one child AST is accepted.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:env:occursDef expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// No annotations are allowed: any name, or a null array, makes Arrays.equals fail.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:occursDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_d;
			try {
				// The child AST is reified against EnvItem applied to OccursDclInfo; a
				// SilverException raised for it is rethrown naming child d at position 0 of 1.
				c_d = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursDef", "d", 1, 0, e);
			}
			return new PoccursDef(c_d);
		}
		@Override
		public PoccursDef constructDirect(final Object[] children, final Object[] annos) {
			// Performs no shape or type checks: children[0] is taken as d and annos is ignored.
			return new PoccursDef(children[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:env:occursDef"; }
		@Override
		public RTTIManager.Nonterminalton<NDef> getNonterminalton() { return NDef.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Def ::= d::EnvItem<OccursDclInfo> "; }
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
	public RTTIManager.Prodleton<PoccursDef> getProdleton() { return prodleton; }

	public static final NodeFactory<NDef> factory = new Factory();
	public static final class Factory extends NodeFactory<NDef> {
		@Override
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] only; the origin context and the annotation array
			// are not consulted.
			return new PoccursDef(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried signature: a one-argument function type applied to EnvItem<OccursDclInfo>,
			// returning Def.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:occursDef"; }
	}
}
