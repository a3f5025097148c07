/*
 * Function that returns the substitution with no bindings: invoke builds a successful substitution
 * over the empty list. It takes no parameters, so every child accessor returns null and the child
 * table has no rows, while the local tables are sized from Init. Factory exposes invoke as a
 * zero-argument function value of type Substitution. Any error while building the result is
 * wrapped in a TraceException naming this function.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:definition:type:emptySubst.
 * The substitution that binds nothing.
 */
public final class PemptySubst extends common.FunctionNode {

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_emptySubst;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows because there are no parameters; any key throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	public PemptySubst() {
		super();
	}


	@Override
	public Object getChild(final int index) {
		// No parameter slots exist, so every index returns null.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 0; }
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
	public String getName() { return "silver:compiler:definition:type:emptySubst"; }

	/**
	 * Each call builds a new PsuccessfulSubstitution over ConsCell.nil, the empty list, rather
	 * than returning a shared value.
	 */
	public static silver.compiler.definition.type.NSubstitution invoke(final OriginContext originCtx) {
		try {
			return new PsuccessfulSubstitution(common.ConsCell.nil);
		} catch(final Throwable t) {
			// Any Throwable, errors included, is wrapped so the trace names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:emptySubst", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NSubstitution> {
		@Override
		public final silver.compiler.definition.type.NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Delegates to the static invoke; the children and named-argument arrays are not read.
			return PemptySubst.invoke(originCtx);
		}
		@Override
		public final AppTypeRep getType() {
			// Zero arity, no named parameters, returning Substitution.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:emptySubst"; }
	}
}
