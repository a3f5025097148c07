/*
 * Builds one tree node that holds a single child, a list of items, and adapts it to the runtime's
 * generic node interface. The child is stored as supplied and is demanded and cached on first
 * typed access. The static per-production tables are shared by every instance, and the instance
 * getters only index into them. The nested Prodleton rebuilds the node from AST children after
 * checking the result type, child count and annotations; Factory, constructDirect and the
 * constructors build it directly from a supplied child. No attribute definitions are installed
 * here, and the node never forwards.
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
 * Production silver:compiler:definition:env:envTree.
 * The items, searched by their names.
 */
public final class PenvTree extends NEnvTree {

	/**
	 * Position of the items child. evalUndecorate passes it to childUndecoratedLazy, so it must
	 * agree with the single index that getChild and getChildLazy accept.
	 */
	public static final int i_items = 0;
	/**
	 * One entry per child, with null for the items list; Prodleton hands this array out through
	 * getChildTypes.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Length taken from Init for every table indexed by a local key, so all of those arrays stay
	 * the same size.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_envTree;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static tables are shared by all instances, and the getters below index into them directly,
	 * so a key at or beyond a table's length throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has a single slot for the items child, which stays null because no static block in this
	 * class fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the supplied value until getChild_items runs, then whatever Util.demand returned for
	 * it.
	 */
	private Object child_items;

	/**
	 * The origin argument is accepted but never stored; only isUnique reaches the superclass.
	 */
	public PenvTree(final NOriginInfo origin, final boolean isUnique, final Object c_items) {
		super(isUnique);
		this.child_items = c_items;
	}
	public PenvTree(final NOriginInfo origin, final Object c_items) { this(origin, false, c_items); }
	public PenvTree(final boolean isUnique, final Object c_items) { this(null, isUnique, c_items); }
	/**
	 * Creates a node with no origin and isUnique false.
	 */
	public PenvTree(final Object c_items) { this((NOriginInfo)null, c_items); }

	/**
	 * Writing the demanded value back into child_items lets later calls reuse it. The cast throws
	 * ClassCastException if the child is not a ConsCell.
	 */
	public final common.ConsCell getChild_items() {
		return (common.ConsCell)(child_items = Util.demand(child_items));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 yields null instead of throwing.
		switch(index) {
		case 0: return getChild_items();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as stored, without demanding it, so the child can be passed on
		// unevaluated.
		switch(index) {
		case 0: return child_items;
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
	 * Builds a fresh node from the undecorated form of child 0 in the decorated context. Because
	 * the one-argument constructor is used, the new node has no origin and isUnique is false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PenvTree(context.childUndecoratedLazy(i_items)); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * This can only be reached if a caller ignores hasForward returning false, so it raises an
	 * internal error instead of producing a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:envTree erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:env:envTree"; }
	/**
	 * Each call makes a new type variable, so two calls return EnvTree types whose parameters are
	 * distinct variables.
	 */
	@Override
	public final TypeRep getType() { return new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), new common.VarTypeRep()); }

	/**
	 * Empty because this production sets no entries in synthesizedAttributes.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PenvTree> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PenvTree> {
		@Override
		public PenvTree reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The same variable appears in givenType and in the child's expected list type.
			// Whatever unifying with resultType settles for it therefore also shapes how the items
			// AST is reified.
			final TypeRep tv_a = new common.VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), tv_a);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:envTree AST.");
			}
			// The checks run in the order type, child count, annotations, so a type mismatch is
			// reported even when the count is also wrong.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:env:envTree expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// The production takes no annotations, so any non-empty annotationNames fails
			// Arrays.equals.
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:envTree expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_items;
			try {
				c_items = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), tv_a)), childASTs[0]);
			} catch(final SilverException e) {
				// Wraps the child's failure with the production name, the child name, the child
				// count 1 and the index 0, so the trace shows which child failed.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:envTree", "items", 1, 0, e);
			}
			return new PenvTree(c_items);
		}
		@Override
		public PenvTree constructDirect(final Object[] children, final Object[] annos) {
			// Performs none of reify's checks; entries after children[0] and all annos are
			// ignored.
			return new PenvTree(children[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:env:envTree"; }
		@Override
		public RTTIManager.Nonterminalton<NEnvTree> getNonterminalton() { return NEnvTree.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::EnvTree<a> ::= items::[EnvItem<a>] "; }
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
	public RTTIManager.Prodleton<PenvTree> getProdleton() { return prodleton; }

	public static final NodeFactory<NEnvTree> factory = new Factory();
	public static final class Factory extends NodeFactory<NEnvTree> {
		@Override
		public final NEnvTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored, and the node is built with no origin.
			return new PenvTree(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function from a list of EnvItem a to EnvTree a. Using one
			// fresh variable in both places ties the argument to the result.
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar_a))), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), freshTypeVar_a));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:envTree"; }
	}
}
