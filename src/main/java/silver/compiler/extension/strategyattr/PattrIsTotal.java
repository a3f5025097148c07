/*
 * Answers whether an attribute name refers to a total strategy attribute in an environment. It
 * asks the environment for the declarations found under that name and looks only at the first one.
 * The result is true only if that first declaration is a strategy declaration whose isTotal child
 * is set. The node form with two lazy children, and Factory's array entry point, both lead to the
 * same static invoke.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:extension:strategyattr:attrIsTotal.
 * Whether attrName is declared in e as a total strategy attribute.
 */
public final class PattrIsTotal extends common.FunctionNode {

	/**
	 * The environment is child 0.
	 */
	public static final int i_e = 0;
	/**
	 * The attribute name is child 1.
	 */
	public static final int i_attrName = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only child 0, the Env, gets an inherited-attribute table; slot 1 holds a String and
		// stays null.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
	}

	/**
	 * Both child fields start as the passed values and are replaced by their demanded forms when
	 * their getters are called.
	 */
	private Object child_e;
	private Object child_attrName;

	public PattrIsTotal(final Object c_e, final Object c_attrName) {
		super();
		this.child_e = c_e;
		this.child_attrName = c_attrName;
	}

	public final silver.compiler.definition.env.NEnv getChild_e() {
		return (silver.compiler.definition.env.NEnv)(child_e = Util.demand(child_e));
	}
	public final common.StringCatter getChild_attrName() {
		// The name must force to a StringCatter, or the cast fails.
		return (common.StringCatter)(child_attrName = Util.demand(child_attrName));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_attrName();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_e;
		case 1: return child_attrName;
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
	public String getName() { return "silver:compiler:extension:strategyattr:attrIsTotal"; }

	/**
	 * The lookup is done afresh on each call; nothing is cached between calls.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object e, final Object attrName) {
		try {
			// getAttrDcl takes the name first and the environment second, the reverse of this
			// function's parameter order; both are passed unforced.
			final common.ConsCell dcls = silver.compiler.definition.env.PgetAttrDcl.invoke(originCtx, attrName, e);
			// Short-circuits in order: an empty result gives false; a head that is not a
			// PstrategyDcl, such as any other attribute declaration, gives false; only then is the
			// isTotal child read. Any declarations after the head are ignored, so if a name has a
			// strategy declaration second in the list, the result is still false.
			return !dcls.isNil() && dcls.head() instanceof PstrategyDcl && ((PstrategyDcl)dcls.head()).getChild_isTotal();
		} catch(final Throwable t) {
			// Rewraps failures from the lookup or the casts with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrIsTotal", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// children[0] is the environment and children[1] the name, as in the constructor.
			return PattrIsTotal.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: Env to String to Boolean, with two parameters and no named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:attrIsTotal"; }
	}
}
