/*
 * Looks up a name in an environment tree. invoke forces the name and the tree, decorates every
 * item in the tree's items list, and collects the dcl of each item whose itemName matches, keeping
 * the tree's order. The node class records the function's two children in the usual lazy fields,
 * while the Factory exposes invoke under the signature String, EnvTree<a> to [a]. Any error raised
 * during the search is rethrown as a TraceException that names this function.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:definition:env:searchEnvTree.
 * The declarations of tree under the name n, in order.
 */
public final class PsearchEnvTree extends common.FunctionNode {

	public static final int i_n = 0;
	public static final int i_tree = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_searchEnvTree;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the tree child, index 1, gets an inherited-attribute row, sized by NEnvTree's
		// count; row 0, for the String n, stays null.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NEnvTree.num_inh_attrs];
	}

	private Object child_n;
	private Object child_tree;

	public PsearchEnvTree(final Object c_n, final Object c_tree) {
		super();
		this.child_n = c_n;
		this.child_tree = c_tree;
	}

	public final common.StringCatter getChild_n() {
		return (common.StringCatter)(child_n = Util.demand(child_n));
	}
	public final silver.compiler.definition.env.NEnvTree getChild_tree() {
		return (silver.compiler.definition.env.NEnvTree)(child_tree = Util.demand(child_tree));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_n();
		case 1: return getChild_tree();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_n;
		case 1: return child_tree;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:definition:env:searchEnvTree"; }

	/**
	 * The search is linear and decorates every item, matching or not, so each call costs time in
	 * proportion to the whole item list.
	 */
	public static common.ConsCell invoke(final OriginContext originCtx, final Object n, final Object tree) {
		try {
			// Names are compared by the String form of n, so matching is exact and case-sensitive.
			final String name = Util.demand(n).toString();
			final java.util.List<Object> items = new java.util.ArrayList<>();
			// tree must be a PenvTree node; any other value fails this cast, and that failure,
			// like every other, ends up in the TraceException below.
			for(final Object item : ((PenvTree)Util.demand(tree)).getChild_items().toList()) {
				final common.DecoratedNode decorated = ((NEnvItem)item).decorate(common.TopNode.singleton, null);
				// Every matching item is collected, not just the first: items a→x, b→y, a→z
				// searched with n = a give [x, z].
				if(decorated.synthesized(Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem).toString().equals(name)) {
					items.add(decorated.synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem));
				}
			}
			// An empty items list, or one with no match, gives a list with no elements rather than
			// an error.
			return common.ConsCell.fromList(items);
		} catch(final Throwable t) {
			// Catching Throwable also wraps runtime errors such as a failed cast, so callers see a
			// single exception type that carries this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:searchEnvTree", t);
		}
	}

	public static final NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return PsearchEnvTree.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// The same variable appears in the EnvTree argument and in the list result, so a tree
			// of OccursDclInfo items types the result as [OccursDclInfo].
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:searchEnvTree"; }
	}
}
