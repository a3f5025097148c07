/*
 * Implements last over the runtime ConsCell list. invoke demands the list, follows tails until the
 * next one is nil, and returns that final cell's head. The node form keeps the list argument
 * lazily and caches it on first demand. The Factory adapts argument-array calls and reports the
 * type [a] -> a.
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
 * Function silver:core:last.
 * The last element of l, which must not be empty.
 */
public final class Plast extends common.FunctionNode {

	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_last;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_l;

	public Plast(final Object c_l) {
		super();
		this.child_l = c_l;
	}

	public final common.ConsCell getChild_l() {
		// Demands the list once and writes the result back into the field for later reads.
		return (common.ConsCell)(child_l = Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_l();
		// Any index but 0 yields null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_l;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 1; }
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
	public String getName() { return "silver:core:last"; }

	public static Object invoke(final OriginContext originCtx, final Object l) {
		try {
			common.ConsCell cell = (common.ConsCell)Util.demand(l);
			// Stops on the cell whose tail is nil. For 1, 2, 3 it moves from 1 to 2 to 3, finds an
			// empty tail and stops, so the loop body runs length minus one times.
			while(!cell.tail().isNil()) {
				cell = cell.tail();
			}
			// The head of the final cell is the result. Earlier heads are never requested.
			return cell.head();
		} catch(final Throwable t) {
			// Any failure during the walk is rethrown with the function's name as a trace frame.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:last", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();
	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return Plast.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			// The argument is [] applied to a, and the same a is the result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_a);
		}
		@Override
		public final String toString() { return "silver:core:last"; }
	}
}
