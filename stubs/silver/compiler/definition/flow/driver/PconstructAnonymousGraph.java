/*
 * STAND-IN for the flow analysis phase of the compiler, which is not in this code and far past its
 * size to rebuild: the function the strategy attribute rewriteRule calls to build the flow graph of
 * its checked expression. It fails with a SilverError saying so. See README.md.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:definition:flow:driver:constructAnonymousGraph.
 * STAND-IN: the flow graph of an expression on its own, for the flow analysis that checks it.
 */
public final class PconstructAnonymousGraph extends common.FunctionNode {

	public static final int i_e = 0;
	public static final int i_env = 1;
	public static final int i_prods = 2;
	public static final int i_flow = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
	}

	private Object child_e;
	private Object child_env;
	private Object child_prods;
	private Object child_flow;

	public PconstructAnonymousGraph(final Object c_e, final Object c_env, final Object c_prods, final Object c_flow) {
		super();
		this.child_e = c_e;
		this.child_env = c_env;
		this.child_prods = c_prods;
		this.child_flow = c_flow;
	}

	public final common.DecoratedNode getChild_e() {
		return (common.DecoratedNode)(child_e = Util.demand(child_e));
	}
	public final silver.compiler.definition.env.NEnv getChild_env() {
		return (silver.compiler.definition.env.NEnv)(child_env = Util.demand(child_env));
	}
	public final Object getChild_prods() {
		return (Object)(child_prods = Util.demand(child_prods));
	}
	public final Object getChild_flow() {
		return (Object)(child_flow = Util.demand(child_flow));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_env();
		case 2: return getChild_prods();
		case 3: return getChild_flow();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_e;
		case 1: return child_env;
		case 2: return child_prods;
		case 3: return child_flow;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 4; }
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
	public String getName() { return "silver:compiler:definition:flow:driver:constructAnonymousGraph"; }

	public static silver.compiler.definition.flow.driver.NProductionGraph invoke(final OriginContext originCtx, final Object e, final Object env, final Object prods, final Object flow) {
		// Unlike the generated function, which builds the graph from its arguments, this one never
		// reads e, env, prods or flow, so none of them is demanded. Every call ends in a
		// TraceException whose cause is the SilverError.
		try {
			throw new common.exceptions.SilverError("The flow analysis, which builds production graphs, is not in this code");
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:constructAnonymousGraph", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> {
		@Override
		public final silver.compiler.definition.flow.driver.NProductionGraph invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return PconstructAnonymousGraph.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:env:Env")), new common.VarTypeRep()), new common.VarTypeRep()), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:flow:driver:constructAnonymousGraph"; }
	}
}
