/*
 * Represents the success case of a substitution, carrying one child: a list of pairs from Integer
 * to Type. The list is stored as given and forced by getChild_sublst, which caches the forced
 * value in the field. The only synthesized definition makes failure evaluate to false, and
 * initProductionAttributeDefinitions must run before getSynthesized can return it. The Prodleton
 * reifies the list from an AST against the element type Pair<Integer Type>, while Factory and
 * constructDirect take it from position 0 of a child array.
 */
package silver.compiler.definition.type;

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
 * Production silver:compiler:definition:type:successfulSubstitution.
 * Unification succeeded, binding each numbered type variable to a type.
 */
public final class PsuccessfulSubstitution extends NSubstitution {

	/**
	 * The only child position; getChild, getChildLazy and evalUndecorate all use index 0.
	 */
	public static final int i_sublst = 0;
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_successfulSubstitution;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static tables shared by every instance; childInheritedAttributes has one row for the single
	 * child, and that row starts null.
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

	/**
	 * Holds the constructor argument until getChild_sublst replaces it with the demanded result.
	 */
	private Object child_sublst;

	public PsuccessfulSubstitution(final NOriginInfo origin, final boolean isUnique, final Object c_sublst) {
		super(isUnique);
		this.child_sublst = c_sublst;
	}
	public PsuccessfulSubstitution(final NOriginInfo origin, final Object c_sublst) { this(origin, false, c_sublst); }
	public PsuccessfulSubstitution(final boolean isUnique, final Object c_sublst) { this(null, isUnique, c_sublst); }
	public PsuccessfulSubstitution(final Object c_sublst) { this((NOriginInfo)null, c_sublst); }

	/**
	 * Stores the result of Util.demand back in the field, so later calls and getChildLazy see it.
	 * The cast throws ClassCastException if the value is not a ConsCell.
	 */
	public final common.ConsCell getChild_sublst() {
		return (common.ConsCell)(child_sublst = Util.demand(child_sublst));
	}

	/**
	 * Only index 0 is a child; any other index yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_sublst();
		default: return null;
		}
	}
	/**
	 * Returns the field as stored, without demanding it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_sublst;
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
	 * Rebuilds the node around the context's undecorated list, keeping it lazy and using the
	 * defaults of the one-argument constructor.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PsuccessfulSubstitution(context.childUndecoratedLazy(i_sublst)); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Reached only if a caller ignores hasForward returning false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:successfulSubstitution erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:type:successfulSubstitution"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Substitution"); }

	/**
	 * failure is the constant false and does not depend on the list, so even an empty sublst
	 * counts as success.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
	}

	public static final RTTIManager.Prodleton<PsuccessfulSubstitution> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsuccessfulSubstitution> {
		@Override
		public PsuccessfulSubstitution reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Substitution");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:successfulSubstitution AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:type:successfulSubstitution expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:successfulSubstitution expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_sublst;
			try {
				c_sublst = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:type:Type"))), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:successfulSubstitution", "sublst", 1, 0, e);
			}
			return new PsuccessfulSubstitution(c_sublst);
		}
		@Override
		public PsuccessfulSubstitution constructDirect(final Object[] children, final Object[] annos) {
			return new PsuccessfulSubstitution(children[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:successfulSubstitution"; }
		@Override
		public RTTIManager.Nonterminalton<NSubstitution> getNonterminalton() { return NSubstitution.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Substitution ::= sublst::[Pair<Integer Type>] "; }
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
	public RTTIManager.Prodleton<PsuccessfulSubstitution> getProdleton() { return prodleton; }

	public static final NodeFactory<NSubstitution> factory = new Factory();
	public static final class Factory extends NodeFactory<NSubstitution> {
		@Override
		public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsuccessfulSubstitution(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A one-argument function type from [Pair<Integer Type>] to Substitution.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:type:Type")))), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:successfulSubstitution"; }
	}
}
