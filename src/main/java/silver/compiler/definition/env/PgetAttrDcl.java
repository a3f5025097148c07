/*
 * Searches one tree of an environment for a name. The environment argument is demanded, decorated
 * against TopNode.singleton with a null second argument, and asked for its attrTree synthesized
 * attribute. That tree and the name go to PsearchEnvTree.invoke, whose list is returned unchanged.
 * Factory lets callers reach the same path through a positional children array, and any failure,
 * including a wrong argument type, comes back wrapped in a TraceException naming this function.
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
 * Function silver:compiler:definition:env:getAttrDcl.
 * The declarations of the attribute n in e.
 */
public final class PgetAttrDcl extends common.FunctionNode {

	public static final int i_n = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getAttrDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the Env child gets an inherited-attribute array, sized to NEnv.num_inh_attrs; slot
		// 0, for the String name, stays null.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
	}

	private Object child_n;
	private Object child_e;

	public PgetAttrDcl(final Object c_n, final Object c_e) {
		super();
		this.child_n = c_n;
		this.child_e = c_e;
	}

	/**
	 * Caches the demanded value in the field; the cast fails with ClassCastException if n is not a
	 * StringCatter.
	 */
	public final common.StringCatter getChild_n() {
		return (common.StringCatter)(child_n = Util.demand(child_n));
	}
	public final silver.compiler.definition.env.NEnv getChild_e() {
		return (silver.compiler.definition.env.NEnv)(child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_n();
		case 1: return getChild_e();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_n;
		case 1: return child_e;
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
	public String getName() { return "silver:compiler:definition:env:getAttrDcl"; }

	/**
	 * n is passed to the search still undemanded; only e is demanded here, because it must be
	 * decorated.
	 */
	public static common.ConsCell invoke(final OriginContext originCtx, final Object n, final Object e) {
		try {
			return PsearchEnvTree.invoke(originCtx, n, ((NEnv)Util.demand(e)).decorate(common.TopNode.singleton, null).synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getAttrDcl", t);
		}
	}

	public static final NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Arguments are positional: children[0] is the name and children[1] the Env. namedArgs
			// are ignored.
			return PgetAttrDcl.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the type String to Env to list of AttributeDclInfo, with no named
			// parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:getAttrDcl"; }
	}
}
