/*
 * Replaces the last occurrence of one string inside another. The static invoke demands the search
 * text r, the replacement w and the subject s, finds r with lastIndexOf and splices w in its
 * place. The Factory passes children 0, 1 and 2 as r, w and s, matching the i_r, i_w and i_s
 * indexes that the instance accessors use.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:translation:java:core:substituteLast.
 * s with its last occurrence of r replaced by w.
 */
public final class PsubstituteLast extends common.FunctionNode {

	public static final int i_r = 0;
	public static final int i_w = 1;
	public static final int i_s = 2;
	/**
	 * Copies Init's local-attribute counter when this class is initialised, and the local tables
	 * below take that length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_substituteLast;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_r;
	private Object child_w;
	private Object child_s;

	public PsubstituteLast(final Object c_r, final Object c_w, final Object c_s) {
		super();
		this.child_r = c_r;
		this.child_w = c_w;
		this.child_s = c_s;
	}

	public final common.StringCatter getChild_r() {
		// Each getter writes the demanded value back into its field; an argument that is not a
		// StringCatter fails with a ClassCastException.
		return (common.StringCatter)(child_r = Util.demand(child_r));
	}
	public final common.StringCatter getChild_w() {
		return (common.StringCatter)(child_w = Util.demand(child_w));
	}
	public final common.StringCatter getChild_s() {
		return (common.StringCatter)(child_s = Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_r();
		case 1: return getChild_w();
		case 2: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_r;
		case 1: return child_w;
		case 2: return child_s;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 3; }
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
	public String getName() { return "silver:compiler:translation:java:core:substituteLast"; }

	public static common.StringCatter invoke(final OriginContext originCtx, final Object r, final Object w, final Object s) {
		try {
			final String text = Util.demand(s).toString();
			final String find = Util.demand(r).toString();
			// lastIndexOf gives the rightmost start: with r = a, w = X and s = banana it is 5, and
			// the result is banan + X + an empty tail, bananX. An empty r matches at
			// text.length(), so w is appended and ab becomes abX.
			final int at = text.lastIndexOf(find);
			// When r is absent, the demanded s is returned as it is rather than rebuilt, and the
			// cast there can fail inside the try; w joins through string concatenation, which uses
			// its toString.
			return at < 0 ? (common.StringCatter)Util.demand(s) : new common.StringCatter(text.substring(0, at) + Util.demand(w) + text.substring(at + find.length()));
		} catch(final Throwable t) {
			// Any failure, whether in demanding an argument, a cast or the splice, is wrapped in a
			// TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:substituteLast", t);
		}
	}

	public static final NodeFactory<common.StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Positional children 0, 1 and 2 go to r, w and s in that order; namedArgs is not
			// read.
			return PsubstituteLast.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// A 3-argument function type with no named parameters, applied to String for r, w and
			// s and then to the result type String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() { return "silver:compiler:translation:java:core:substituteLast"; }
	}
}
