/*
 * Defines the just production of the polymorphic Maybe nonterminal, holding one payload child of
 * any type. The payload is kept lazily, then demanded and cached through getChild_v.
 * initProductionAttributeDefinitions installs the only attribute equation, making isJust true for
 * every just node. It must run before that table slot is read, or the slot is null. The Prodleton
 * reifies a just from reflected ASTs, using a fresh type variable to link the requested Maybe type
 * to the child. The Factory builds nodes from argument arrays.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:core:just.
 */
public final class Pjust extends NMaybe {

	public static final int i_v = 0;
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_just;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Tables sized by the Maybe nonterminal's inherited and synthesized counts. Only the isJust
	 * slot of the synthesized table is filled, in initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_v;

	public Pjust(final NOriginInfo origin, final boolean isUnique, final Object c_v) {
		// Every shorter constructor ends here. The one-argument form passes a null origin and
		// isUnique false.
		super(isUnique);
		this.child_v = c_v;
	}
	public Pjust(final NOriginInfo origin, final Object c_v) { this(origin, false, c_v); }
	public Pjust(final boolean isUnique, final Object c_v) { this(null, isUnique, c_v); }
	public Pjust(final Object c_v) { this((NOriginInfo)null, c_v); }

	public final Object getChild_v() {
		// Demands the payload once and stores it back, so fromMaybe and getChildLazy then see the
		// evaluated value.
		return (Object)(child_v = Util.demand(child_v));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_v();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_v;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Undecorating builds a new just from the context's undecorated lazy child, not from this
	 * node's field.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Pjust(context.childUndecoratedLazy(i_v)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new SilverInternalError("Production silver:core:just erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:core:just"; }
	@Override
	public final TypeRep getType() { return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new common.VarTypeRep()); }

	static void initProductionAttributeDefinitions() {
		// The equation ignores its context and yields true. The slot index is Init's constant for
		// isJust on Maybe.
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
	}

	public static final RTTIManager.Prodleton<Pjust> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pjust> {
		@Override
		public Pjust reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep tv_a = new common.VarTypeRep();
			// tv_a appears both here and as the child's expected type. Unifying with resultType,
			// for instance Maybe<Integer>, therefore settles the type the payload is reified
			// against.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), tv_a);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:just AST.");
			}
			// Exactly one child AST is required, whatever the payload type.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:just expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Any annotation name, or a null array, compares unequal to the empty expected list
			// and fails.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:just expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_v;
			try {
				c_v = Reflection.reify(rules, tv_a, childASTs[0]);
			} catch(final SilverException e) {
				// A child failure is rethrown naming the production, child v, a child total of 1
				// and index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:just", "v", 1, 0, e);
			}
			return new Pjust(c_v);
		}
		@Override
		public Pjust constructDirect(final Object[] children, final Object[] annos) {
			// This runs no checks; children[0] becomes the payload as is.
			return new Pjust(children[0]);
		}
		@Override
		public String getName() { return "silver:core:just"; }
		@Override
		public RTTIManager.Nonterminalton<NMaybe> getNonterminalton() { return NMaybe.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Maybe<a> ::= v::a "; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<Pjust> getProdleton() { return prodleton; }

	public static final NodeFactory<NMaybe> factory = new Factory();
	public static final class Factory extends NodeFactory<NMaybe> {
		@Override
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pjust(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_a = new common.VarTypeRep();
			// The type is a -> Maybe<a>, with one variable shared between the argument and the
			// result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a));
		}
		@Override
		public final String toString() { return "silver:core:just"; }
	}
}
