/*
 * Splits a string into a list of strings. invoke forces s and splits it on every literal
 * occurrence of sep. It wraps each piece as a StringCatter and turns the pieces into a ConsCell
 * list. The separator is quoted, so regex metacharacters in it match only themselves, and empty
 * pieces are kept. Factory exposes the call with the type String, String to list of String.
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
 * Function silver:core:explode.
 * The parts of s between the occurrences of sep; no parts when s is empty.
 */
public final class Pexplode extends common.FunctionNode {

	public static final int i_sep = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_explode;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Both child fields hold their argument as passed until the matching getter demands and caches
	 * it.
	 */
	private Object child_sep;
	private Object child_s;

	public Pexplode(final Object c_sep, final Object c_s) {
		super();
		this.child_sep = c_sep;
		this.child_s = c_s;
	}

	public final common.StringCatter getChild_sep() {
		return (common.StringCatter)(child_sep = Util.demand(child_sep));
	}
	public final common.StringCatter getChild_s() {
		return (common.StringCatter)(child_s = Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_sep();
		case 1: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_sep;
		case 1: return child_s;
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
	public String getName() { return "silver:core:explode"; }

	public static common.ConsCell invoke(final OriginContext originCtx, final Object sep, final Object s) {
		try {
			// s is forced before sep, and sep is forced only when s is non-empty. An empty s gives
			// an empty list at once.
			final String text = Util.demand(s).toString();
			final java.util.List<Object> items = new java.util.ArrayList<>();
			// Limit -1 keeps trailing empty pieces. For example, s = "a,,b," with sep "," gives
			// "a", "", "b", "", four items, where the default limit would drop the last one.
			// Pattern.quote makes sep "." split on dots rather than on every character.
			for(final String part : text.isEmpty() ? new String[0] : text.split(java.util.regex.Pattern.quote(Util.demand(sep).toString()), -1)) {
				items.add(new common.StringCatter(part));
			}
			// Items are collected in split order, so the list keeps the pieces in the order they
			// appear in s.
			return common.ConsCell.fromList(items);
		} catch(final Throwable t) {
			// Any failure while demanding or splitting is wrapped in a TraceException naming this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:explode", t);
		}
	}

	public static final NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// children[0] is sep and children[1] is s, matching i_sep and i_s.
			return Pexplode.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		@Override
		public final String toString() { return "silver:core:explode"; }
	}
}
