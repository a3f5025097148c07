/*
 * Turns a colon-separated grammar name into a dotted package name by demanding the argument,
 * taking its text and replacing every colon. The static invoke does all the work; the Factory
 * hands its first positional child to it, and an instance only stores the argument for the generic
 * child accessors.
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
 * Function silver:compiler:translation:java:core:makeName.
 * The Java package name of the grammar name s: a:b:c gives a.b.c.
 */
public final class PmakeName extends common.FunctionNode {

	public static final int i_s = 0;
	/**
	 * Copies Init's local-attribute counter when this class is initialised, and the local tables
	 * below take that length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot for the single child s; nothing in this class fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;

	public PmakeName(final Object c_s) {
		super();
		this.child_s = c_s;
	}

	public final common.StringCatter getChild_s() {
		// Writes the demanded value back into the field; an argument that is not a StringCatter
		// fails here with a ClassCastException.
		return (common.StringCatter)(child_s = Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_s;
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
	public String getName() { return "silver:compiler:translation:java:core:makeName"; }

	public static common.StringCatter invoke(final OriginContext originCtx, final Object s) {
		try {
			// String.replace substitutes every occurrence, so silver:compiler:core becomes
			// silver.compiler.core; text without a colon, including the empty string, comes back
			// unchanged in a new StringCatter.
			return new common.StringCatter(Util.demand(s).toString().replace(":", "."));
		} catch(final Throwable t) {
			// Any failure, including one raised while demanding s, is wrapped in a TraceException
			// naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:makeName", t);
		}
	}

	public static final NodeFactory<common.StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Only children[0] is read; the function declares no named arguments.
			return PmakeName.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A 1-argument function type with no named parameters, applied to String and then to
			// the result type String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() { return "silver:compiler:translation:java:core:makeName"; }
	}
}
