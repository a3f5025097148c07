/*
 * Decides whether an attribute named attrName occurs on the nonterminal that a type ty names.
 * First it reads ty's typeName. Then it asks environment e for every occurs declaration on that
 * name. Finally it compares each declaration's attrOccurring with attrName, as strings. The scan
 * returns true at the first match and false once the list runs out. Children are stored lazily and
 * forced on first access through their getters, and Factory passes its array entries to invoke in
 * constructor order.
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
 * Function silver:compiler:extension:strategyattr:attrMatchesFrame.
 * Whether the attribute attrName occurs in e on the nonterminal of type ty.
 */
public final class PattrMatchesFrame extends common.FunctionNode {

	/**
	 * Children are ordered environment, name, type; these indexes follow that order.
	 */
	public static final int i_e = 0;
	public static final int i_attrName = 1;
	public static final int i_ty = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrMatchesFrame;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the Env child and the Type child get inherited-attribute tables.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
		// Child 1 holds a String, so slot 1 is left null.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Each field is overwritten with its demanded value the first time its getter runs.
	 */
	private Object child_e;
	private Object child_attrName;
	private Object child_ty;

	public PattrMatchesFrame(final Object c_e, final Object c_attrName, final Object c_ty) {
		super();
		this.child_e = c_e;
		this.child_attrName = c_attrName;
		this.child_ty = c_ty;
	}

	public final silver.compiler.definition.env.NEnv getChild_e() {
		return (silver.compiler.definition.env.NEnv)(child_e = Util.demand(child_e));
	}
	public final common.StringCatter getChild_attrName() {
		return (common.StringCatter)(child_attrName = Util.demand(child_attrName));
	}
	public final silver.compiler.definition.type.NType getChild_ty() {
		return (silver.compiler.definition.type.NType)(child_ty = Util.demand(child_ty));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_attrName();
		case 2: return getChild_ty();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_e;
		case 1: return child_attrName;
		case 2: return child_ty;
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
	public String getName() { return "silver:compiler:extension:strategyattr:attrMatchesFrame"; }

	/**
	 * Runs a linear scan over the occurs declarations, so its cost grows with the number of
	 * attributes on the nonterminal.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object e, final Object attrName, final Object ty) {
		try {
			// Forces the name and turns it into a Java String once, so every comparison in the
			// loop reuses it.
			final String attr = Util.demand(attrName).toString();
			// Decorates ty with TopNode.singleton and a null inherited array, and asks it only for
			// the typeName synthesized attribute; that name is then the key for the lookup.
			final Object nt = ((silver.compiler.definition.type.NType)Util.demand(ty)).decorate(common.TopNode.singleton, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typeName__ON__silver_compiler_definition_type_Type);
			// getAttrsOn takes the nonterminal name first and the environment second, and its list
			// is turned into a Java list for iteration. An empty list skips the loop and yields
			// false.
			for(final Object o : silver.compiler.definition.env.PgetAttrsOn.invoke(originCtx, nt, e).toList()) {
				// Needs an exact string match of the full name. For example, with entries for
				// "g:x" and "g:y" and attr "g:y", the first test fails and the second returns true
				// without looking further.
				if(((silver.compiler.definition.env.NOccursDclInfo)o).decorate(common.TopNode.singleton, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString().equals(attr)) {
					return true;
				}
			}
			// Reached only when no occurs declaration names the attribute.
			return false;
		} catch(final Throwable t) {
			// Rewraps failures, such as a failed cast or a failed decoration, with this function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrMatchesFrame", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Array order is environment, name, type, the same as invoke's parameters.
			return PattrMatchesFrame.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: Env to String to Type to Boolean, with three parameters and no named
			// ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:attrMatchesFrame"; }
	}
}
