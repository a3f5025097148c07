/*
 * Represents one occursDcl node, which pairs a nonterminal name fnnt with an attribute name fnat,
 * both Strings, and exposes them as the fullName and attrOccurring synthesized attributes of
 * OccursDclInfo. Children are held as possibly unevaluated objects and are forced only when a
 * typed getter or getChild asks for them. The equations and other per-production tables are static
 * arrays shared by every instance and indexed by constants from Init. The two synthesized slots
 * stay null until initProductionAttributeDefinitions fills them. Nodes are built directly, through
 * the Factory from a child array, or by the Prodleton, which rebuilds one from an AST after
 * checking its shape.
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
 * Production silver:compiler:definition:env:occursDcl.
 * The attribute fnat occurs on the nonterminal fnnt.
 */
public final class PoccursDcl extends NOccursDclInfo {

	/**
	 * Child positions used by getChild, getChildLazy and the attribute equations: fnnt is child 0
	 * and fnat is child 1.
	 */
	public static final int i_fnnt = 0;
	public static final int i_fnat = 1;
	/**
	 * One entry per child, and both are null here for the two String children, whereas a
	 * nonterminal child carries its type name, as in occursDef.
	 */
	public static final String[] childTypes = {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursDcl;
	/**
	 * Sized by this production's local-attribute count from Init, and every local table below uses
	 * the same size, so a key valid for one is valid for all.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two rows, one per child, but no row is allocated, so getChildInheritedAttributes returns
	 * null for both index 0 and index 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the forced value or a not-yet-evaluated object, and the getters overwrite it
	 * with the demanded result.
	 */
	private Object child_fnnt;
	private Object child_fnat;

	public PoccursDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fnnt, final Object c_fnat) {
		super(isUnique);
		this.child_fnnt = c_fnnt;
		this.child_fnat = c_fnat;
	}
	public PoccursDcl(final NOriginInfo origin, final Object c_fnnt, final Object c_fnat) { this(origin, false, c_fnnt, c_fnat); }
	public PoccursDcl(final boolean isUnique, final Object c_fnnt, final Object c_fnat) { this(null, isUnique, c_fnnt, c_fnat); }
	public PoccursDcl(final Object c_fnnt, final Object c_fnat) { this((NOriginInfo)null, c_fnnt, c_fnat); }

	/**
	 * Util.demand forces the stored object and the assignment caches the result, so later calls
	 * skip that work; the cast fails if the forced value is not a StringCatter.
	 */
	public final common.StringCatter getChild_fnnt() {
		return (common.StringCatter)(child_fnnt = Util.demand(child_fnnt));
	}
	public final common.StringCatter getChild_fnat() {
		return (common.StringCatter)(child_fnat = Util.demand(child_fnat));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 yields null rather than an exception.
		switch(index) {
		case 0: return getChild_fnnt();
		case 1: return getChild_fnat();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_fnnt;
		case 1: return child_fnat;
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
	 * Rebuilds a bare node from the context's undecorated children through the two-argument
	 * constructor, so the copy is always built with isUnique false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PoccursDcl(context.childUndecoratedLazy(i_fnnt), context.childUndecoratedLazy(i_fnat)); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Always throws SilverInternalError, consistent with hasForward answering false, because this
	 * production has no forward node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:occursDcl erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:env:occursDcl"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"); }

	/**
	 * Installs the equations into the shared synthesizedAttributes table; before it runs,
	 * getSynthesized returns null for these two indices.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Hands back child fnnt through childAsIsLazy, so fullName is simply the
				// nonterminal name with no further computation.
				return context.childAsIsLazy(i_fnnt);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// attrOccurring is likewise child fnat, unchanged.
				return context.childAsIsLazy(i_fnat);
			}
		};
	}

	public static final RTTIManager.Prodleton<PoccursDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PoccursDcl> {
		@Override
		public PoccursDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The result type is fixed, so any requested type that does not unify with
			// OccursDclInfo is rejected before any child is touched.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursDcl AST.");
			}
			// Exactly two child ASTs are required; a longer or shorter array throws here.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:env:occursDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Compared with Arrays.equals against an empty array, so any annotation name fails the
			// check, and so does a null array.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:occursDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fnnt;
			// Each child is reified as a String, and a SilverException is rethrown as
			// ChildReifyTraceException with the production name, the child name, the count 2 and
			// the child's position.
			try {
				c_fnnt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "fnnt", 2, 0, e);
			}
			Object c_fnat;
			try {
				c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "fnat", 2, 1, e);
			}
			return new PoccursDcl(c_fnnt, c_fnat);
		}
		@Override
		public PoccursDcl constructDirect(final Object[] children, final Object[] annos) {
			// None of reify's checks run here: children must hold at least two entries in fnnt,
			// fnat order, and annos is ignored.
			return new PoccursDcl(children[0], children[1]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:env:occursDcl"; }
		@Override
		public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() { return NOccursDclInfo.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::OccursDclInfo ::= fnnt::String fnat::String "; }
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
	public RTTIManager.Prodleton<PoccursDcl> getProdleton() { return prodleton; }

	/**
	 * Shared instance that builds nodes from an argument array; invoke does not consult the origin
	 * context or the annotations.
	 */
	public static final NodeFactory<NOccursDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NOccursDclInfo> {
		@Override
		public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PoccursDcl(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried form of the signature: a two-argument function type applied first to String
			// for fnnt, then to String for fnat, with OccursDclInfo as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:occursDcl"; }
	}
}
