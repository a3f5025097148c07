/*
 * Computes the substitution that unifies two types while binding only the type variables of the
 * first, and exposes it as a callable function node. invoke hands both arguments to substitution,
 * which forces them, runs unify over one map of bindings shared by every recursive call, and turns
 * that map into a successful substitution list or a failing one. unify can also run without
 * direction, where both sides resolve fully and an occurs check refuses cyclic bindings. The node
 * accessors report two children and local attribute tables sized from Init.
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
 * Function silver:compiler:definition:type:unifyDirectional.
 * Unifies t1 with t2 binding only the type variables of t1: t1 is at least as general as t2.
 */
public final class PunifyDirectional extends common.FunctionNode {

	/**
	 * Child slots: index 0 is t1 and index 1 is t2, matching getChild and the order of the
	 * factory's children array.
	 */
	public static final int i_t1 = 0;
	public static final int i_t2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_unifyDirectional;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each of the two children gets one slot per inherited attribute that NType declares.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	private Object child_t1;
	private Object child_t2;

	public PunifyDirectional(final Object c_t1, final Object c_t2) {
		super();
		this.child_t1 = c_t1;
		this.child_t2 = c_t2;
	}

	public final silver.compiler.definition.type.NType getChild_t1() {
		// Whatever Util.demand returns is stored back into the field, so later calls and
		// getChildLazy see the forced value.
		return (silver.compiler.definition.type.NType)(child_t1 = Util.demand(child_t1));
	}
	public final silver.compiler.definition.type.NType getChild_t2() {
		return (silver.compiler.definition.type.NType)(child_t2 = Util.demand(child_t2));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_t1();
		case 1: return getChild_t2();
		// Any index other than 0 or 1 gives null rather than throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_t1;
		case 1: return child_t2;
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
	public String getName() { return "silver:compiler:definition:type:unifyDirectional"; }

	public static silver.compiler.definition.type.NSubstitution invoke(final OriginContext originCtx, final Object t1, final Object t2) {
		try {
			// Passing true selects directional mode; any Throwable raised while forcing or
			// unifying is rethrown wrapped with the function's name.
			return substitution(t1, t2, true);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:unifyDirectional", t);
		}
	}

	/**
	 * Unifies t1 with t2 under the bindings in subst, adding the bindings it makes. When
	 * directional, only the type variables of t1 may be bound; otherwise a variable is not
	 * bound to a type that contains it.
	 */
	static boolean unify(final NType type1, final NType type2, final java.util.Map<Integer, NType> subst, final boolean directional) {
		// Directional mode follows at most one binding of t1 and leaves t2 as given; with {1→var
		// 2, 2→Int}, var 1 resolves to var 2 here but to Int in full mode.
		final NType t1 = resolve(type1, subst, !directional);
		final NType t2 = directional ? type2 : resolve(type2, subst, true);
		if(t1 instanceof PvarType && t2 instanceof PvarType && ((PvarType)t1).getChild_id().equals(((PvarType)t2).getChild_id())) {
			return true;
		} else if(t1 instanceof PvarType && (t1 == type1 || !directional) && (directional || !occurs(((PvarType)t1).getChild_id(), t2, subst))) {
			subst.put(((PvarType)t1).getChild_id(), t2);
			return true;
		} else if(t2 instanceof PvarType && !directional && !occurs(((PvarType)t2).getChild_id(), t1, subst)) {
			subst.put(((PvarType)t2).getChild_id(), t1);
			return true;
		} else if(t1 instanceof PnonterminalType && t2 instanceof PnonterminalType) {
			// Nonterminals match by name alone; their kind lists are not compared.
			return ((PnonterminalType)t1).getChild_fn().toString().equals(((PnonterminalType)t2).getChild_fn().toString());
		} else if(t1 instanceof PappType && t2 instanceof PappType) {
			// Constructor first, then argument; && stops at the first mismatch, but bindings
			// already made stay in subst. For Maybe(var 1) against Maybe(Int), the names match and
			// then 1 is bound to Int.
			return unify(((PappType)t1).getChild_c(), ((PappType)t2).getChild_c(), subst, directional) && unify(((PappType)t1).getChild_a(), ((PappType)t2).getChild_a(), subst, directional);
		}
		// Remaining leaves match only when both are Int or both are String; any other pairing,
		// such as Int against a variable of t2 in directional mode, fails.
		return t1.getClass() == t2.getClass() && (t1 instanceof PintType || t1 instanceof PstringType);
	}

	private static NType resolve(final NType type, final java.util.Map<Integer, NType> subst, final boolean full) {
		NType t = type;
		// Stops at the first non-variable or at a variable that has no binding.
		while(t instanceof PvarType && subst.containsKey(((PvarType)t).getChild_id())) {
			t = subst.get(((PvarType)t).getChild_id());
			if(!full) break;
		}
		return t;
	}

	private static boolean occurs(final Integer id, final NType type, final java.util.Map<Integer, NType> subst) {
		// Resolving first also catches a variable that is bound to a type containing id.
		final NType t = resolve(type, subst, true);
		if(t instanceof PappType) {
			return occurs(id, ((PappType)t).getChild_c(), subst) || occurs(id, ((PappType)t).getChild_a(), subst);
		}
		// Leaves other than the variable itself never contain id.
		return t instanceof PvarType && ((PvarType)t).getChild_id().equals(id);
	}

	/**
	 * The substitution that unifying t1 with t2 gives.
	 */
	static NSubstitution substitution(final Object t1, final Object t2, final boolean directional) {
		// LinkedHashMap keeps the bindings in the order unify made them.
		final java.util.Map<Integer, NType> subst = new java.util.LinkedHashMap<>();
		if(!unify((NType)Util.demand(t1), (NType)Util.demand(t2), subst, directional)) {
			// Bindings made before the mismatch are dropped along with the map.
			return new PfailingSubstitution(new common.StringCatter("Tried to unify conflicting types"));
		}
		common.ConsCell sublst = common.ConsCell.nil;
		// Prepending reverses that order, so the last binding made heads the list.
		for(final java.util.Map.Entry<Integer, NType> binding : subst.entrySet()) {
			sublst = new common.ConsCell(new silver.core.Ppair(binding.getKey(), binding.getValue()), sublst);
		}
		return new PsuccessfulSubstitution(sublst);
	}

	public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NSubstitution> {
		@Override
		public final silver.compiler.definition.type.NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return PunifyDirectional.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried form: the two-argument function constructor applied to Type, then to Type,
			// then to the Substitution result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:unifyDirectional"; }
	}
}
