/*
 * Exposes DecoratedNode.getNode as a function: invoke demands its single argument, casts it to
 * DecoratedNode and returns the node it reports. The instance form holds the argument lazily and
 * stores the demanded value back on first access. The nested Factory adapts argument-array calls
 * to invoke and reports the type Decorated a -> a, using one shared type variable.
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
 * Function silver:core:getTermThatWasDecorated.
 * The term that the decorated node d is a decoration of.
 */
public final class PgetTermThatWasDecorated extends common.FunctionNode {

	public static final int i_d = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getTermThatWasDecorated;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry per child. It is left null because no static block assigns it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_d;

	public PgetTermThatWasDecorated(final Object c_d) {
		super();
		this.child_d = c_d;
	}

	public final common.DecoratedNode getChild_d() {
		// The demanded value is written back into the field, so later reads and getChildLazy
		// return it without demanding again.
		return (common.DecoratedNode)(child_d = Util.demand(child_d));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_d();
		// Any index but 0 yields null.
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
	public String getName() { return "silver:core:getTermThatWasDecorated"; }

	public static Object invoke(final OriginContext originCtx, final Object d) {
		try {
			// A value that is not a DecoratedNode fails the cast and is reported through the
			// TraceException below.
			return ((common.DecoratedNode)Util.demand(d)).getNode();
		} catch(final Throwable t) {
			// Wraps every failure with the function's name as an added trace frame.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:getTermThatWasDecorated", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();
	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return PgetTermThatWasDecorated.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			// The decorated argument and the undecorated result share one variable, so decorating
			// a type T and passing it in gives back a T.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new common.DecoratedTypeRep(freshTypeVar_a)), freshTypeVar_a);
		}
		@Override
		public final String toString() { return "silver:core:getTermThatWasDecorated"; }
	}
}
