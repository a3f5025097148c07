/*
 * Implements the error function. invoke forces the message, throws a SilverError with its text and
 * never returns normally. That throw sits inside the try, so the catch wraps it in a
 * TraceException naming this function, and callers see the message as its cause. Factory adapts
 * the call to NodeFactory, and its type lets the result stand in for a value of any type.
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
 * Function silver:core:error.
 * Stops the program with the message msg.
 */
public final class Perror extends common.FunctionNode {

	public static final int i_msg = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_error;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The message as passed, which may stay unevaluated until getChild_msg demands it and caches
	 * the result.
	 */
	private Object child_msg;

	public Perror(final Object c_msg) {
		super();
		this.child_msg = c_msg;
	}

	public final common.StringCatter getChild_msg() {
		return (common.StringCatter)(child_msg = Util.demand(child_msg));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_msg();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_msg;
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
	public String getName() { return "silver:core:error"; }

	/**
	 * The Object return type matters only to callers, because every path ends in an exception. If
	 * demanding msg itself throws, that error is wrapped in the same way.
	 */
	public static Object invoke(final OriginContext originCtx, final Object msg) {
		try {
			throw new common.exceptions.SilverError(Util.demand(msg).toString());
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:error", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();
	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Only children[0], the message, is used; named arguments are ignored.
			return Perror.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The result is a fresh type variable, so a call to error type-checks wherever any
			// value is expected.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new common.VarTypeRep());
		}
		@Override
		public final String toString() { return "silver:core:error"; }
	}
}
