/*
 * Right fold over a list. invoke forces the list, copies it to a Java list and applies f from the
 * last element back to the first. Each call gets the element and the result so far, and the final
 * value is forced at the end. The starting value i is handed to f unforced, so it is demanded only
 * when f or the final step needs it. Factory gives the type (a, b) -> b, b, [a] to b.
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
 * Function silver:core:foldr.
 * f(e1, f(e2, ... f(en, i))) for the elements e1 ... en of l.
 */
public final class Pfoldr extends common.FunctionNode {

	public static final int i_f = 0;
	public static final int i_i = 1;
	public static final int i_l = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_foldr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The children keep their arguments as passed, and the getters force and cache them.
	 */
	private Object child_f;
	private Object child_i;
	private Object child_l;

	public Pfoldr(final Object c_f, final Object c_i, final Object c_l) {
		super();
		this.child_f = c_f;
		this.child_i = c_i;
		this.child_l = c_l;
	}

	public final Object getChild_f() {
		return (Object)(child_f = Util.demand(child_f));
	}
	public final Object getChild_i() {
		return (Object)(child_i = Util.demand(child_i));
	}
	public final common.ConsCell getChild_l() {
		return (common.ConsCell)(child_l = Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_f();
		case 1: return getChild_i();
		case 2: return getChild_l();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_f;
		case 1: return child_i;
		case 2: return child_l;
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
	public String getName() { return "silver:core:foldr"; }

	public static Object invoke(final OriginContext originCtx, final Object f, final Object i, final Object l) {
		try {
			final java.util.List<Object> elements = ((common.ConsCell)Util.demand(l)).toList();
			// i stays as given, possibly still a thunk, and becomes the second argument of the
			// first call to f.
			Object result = i;
			// Counting j down from the end builds f(e1, f(e2, ... f(en, i))). With f as
			// subtraction, i = 0 and l = [1, 2, 3]: 3 - 0 = 3, then 2 - 3 = -1, then 1 - (-1) = 2,
			// so the result is 2.
			for(int j = elements.size() - 1; j >= 0; j--) {
				// f is demanded on every pass and called with the element first, the accumulator
				// second and no named arguments.
				result = ((NodeFactory<?>)Util.demand(f)).invoke(originCtx, new Object[] {elements.get(j), result}, null);
			}
			// For an empty l the loop never runs and this forces i itself. Otherwise it forces
			// whatever the last call to f returned.
			return Util.demand(result);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:foldr", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();
	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			return Pfoldr.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			final common.VarTypeRep freshTypeVar_b = new common.VarTypeRep();
			// a is the element type shared by f's first argument and the list. b ties f's second
			// argument and result to i and to the overall result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), freshTypeVar_a), freshTypeVar_b), freshTypeVar_b)), freshTypeVar_b), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_b);
		}
		@Override
		public final String toString() { return "silver:core:foldr"; }
	}
}
