/*
 * Keeps the elements of a list for which a predicate holds. invoke walks the forced list in order
 * and calls the predicate on each element through the NodeFactory interface. It collects the
 * elements that yield true into a new ConsCell list. Kept elements stay in their original order.
 * Factory gives the function the type (a -> Boolean), [a] to [a].
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:core:filter.
 * The elements of l for which f is true, in order.
 */
public final class Pfilter extends common.FunctionNode {

	public static final int i_f = 0;
	public static final int i_l = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_filter;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The child fields store the arguments as given, and the getters demand and cache them.
	 */
	private Object child_f;
	private Object child_l;

	public Pfilter(final Object c_f, final Object c_l) {
		super();
		this.child_f = c_f;
		this.child_l = c_l;
	}

	public final Object getChild_f() {
		return (Object)(child_f = Util.demand(child_f));
	}
	public final common.ConsCell getChild_l() {
		return (common.ConsCell)(child_l = Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_f();
		case 1: return getChild_l();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_f;
		case 1: return child_l;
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
	public String getName() { return "silver:core:filter"; }

	public static common.ConsCell invoke(final OriginContext originCtx, final Object f, final Object l) {
		try {
			final java.util.List<Object> items = new java.util.ArrayList<>();
			// The whole list is forced and copied to a Java list before f runs. f is then called
			// on every element, even when none is kept.
			for(final Object x : ((common.ConsCell)Util.demand(l)).toList()) {
				// f is demanded on each pass and invoked with one positional argument and no named
				// arguments, and its result is cast to Boolean. With l = [1, 2, 3, 4] and f
				// testing evenness, 2 and 4 pass and the result is [2, 4].
				if((Boolean)((NodeFactory<?>)Util.demand(f)).invoke(originCtx, new Object[] {x}, null)) {
					items.add(x);
				}
			}
			// An empty input, or one where f is false for every element, yields an empty list.
			return common.ConsCell.fromList(items);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:filter", t);
		}
	}

	public static final NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return Pfilter.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// One fresh type variable is shared by the predicate's argument, the input list and
			// the output list, which ties their element types together.
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_a), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
		}
		@Override
		public final String toString() { return "silver:core:filter"; }
	}
}
