/*
 * Computes a String from a String argument by wrapping the argument in a one-child function node,
 * decorating it, and calling PsubstituteLast with the literals "." and ".CA" plus a deferred
 * PmakeName call on that child. The static arrays describe the node's local attributes to the
 * runtime. Factory lets the function be called from a generic argument array and reports its type.
 */
package silver.compiler.modification.collection.java;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.translation.java.core.PmakeName;
import silver.compiler.translation.java.core.PsubstituteLast;

public final class PmakeCAClassName extends FunctionNode {
	public static final int i_s = 0;
	/**
	 * Read when this class is initialised, so every local-attribute array below keeps this length
	 * even if Init's counter changes later.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_java_makeCAClassName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unevaluated argument or, once getChild_s has run, the forced StringCatter
	 * that replaced it.
	 */
	private Object s;

	public PmakeCAClassName(final Object s__) {
		super();
		this.s = s__;
	}

	public final StringCatter getChild_s() {
		final StringCatter o;
		o = (StringCatter)Util.demand(s);
		// Storing the forced value back means later getChildLazy calls return it instead of the
		// original thunk.
		s = o;
		return o;
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i_s:
			return getChild_s();
		default:
			// Any index other than i_s (0) yields null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_s:
			return s;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:collection:java:makeCAClassName";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object s) {
		try {
			// The thunk below captures this decorated context and passes the child unforced to
			// PmakeName, which runs only when PsubstituteLast forces the thunk.
			final DecoratedNode context = new PmakeCAClassName(s).decorate(originCtx);
			return PsubstituteLast.invoke(originCtx, new StringCatter("."), new StringCatter(".CA"), new Thunk<Object>(new Thunk.Evaluable<Object>() {

				@Override
				public final Object eval() {
					return PmakeName.invoke(originCtx, context.childAsIsLazy(i_s));
				}
			}));
		} catch (final Throwable t) {
			// Only failures raised before invoke returns are wrapped here; if the thunk is forced
			// after that, its errors escape this handler.
			throw new TraceException("Error while evaluating function silver:compiler:modification:collection:java:makeCAClassName", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {

		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first positional child is used and named arguments are ignored, so children
			// must hold at least one element.
			return PmakeCAClassName.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A new object is built on each call: a one-parameter function type with no named
			// parameters, applied to String for the argument and String for the result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:collection:java:makeCAClassName";
		}
	}
}
