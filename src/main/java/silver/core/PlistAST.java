/*
 * Defines the listAST production of the AST nonterminal, whose single child is a list of AST
 * values. The child is held lazily and demanded as a ConsCell on first access, with the result
 * cached in the field. The node never forwards and defines no attributes of its own. Its Prodleton
 * reifies a node by checking the requested type, the child count and the annotations, then
 * reifying the child as a list of AST. constructDirect and the Factory wrap children[0] without
 * those checks.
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
 * Production silver:core:listAST.
 * The AST of a list: the ASTs of its elements.
 */
public final class PlistAST extends NAST {

	public static final int i_vals = 0;
	/**
	 * One entry per child, here a single null.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listAST;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Tables sized by the AST nonterminal's inherited and synthesized counts. No slot is assigned
	 * here, since initProductionAttributeDefinitions is empty.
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

	private Object child_vals;

	public PlistAST(final NOriginInfo origin, final boolean isUnique, final Object c_vals) {
		// Every shorter constructor ends here. The one-argument form passes a null origin and
		// isUnique false.
		super(isUnique);
		this.child_vals = c_vals;
	}
	public PlistAST(final NOriginInfo origin, final Object c_vals) { this(origin, false, c_vals); }
	public PlistAST(final boolean isUnique, final Object c_vals) { this(null, isUnique, c_vals); }
	public PlistAST(final Object c_vals) { this((NOriginInfo)null, c_vals); }

	public final common.ConsCell getChild_vals() {
		// Demands the child once and caches it; a non-ConsCell value fails the cast here.
		return (common.ConsCell)(child_vals = Util.demand(child_vals));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_vals();
		// Any index but 0 yields null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_vals;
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
	 * Undecorating builds a new listAST from the context's undecorated lazy child, not from this
	 * node's field.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PlistAST(context.childUndecoratedLazy(i_vals)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new SilverInternalError("Production silver:core:listAST erroneously claimed to forward");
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
	public String getName() { return "silver:core:listAST"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:core:AST"); }

	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PlistAST> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlistAST> {
		@Override
		public PlistAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			// Fails when the caller requests a type other than AST, before any child is reified.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:listAST AST.");
			}
			// The element ASTs arrive wrapped as one list child, so exactly one child AST is
			// required.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:listAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Any annotation name, or a null array, compares unequal to the empty expected list
			// and fails.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:listAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_vals;
			try {
				// The child's expected type is [] applied to AST, matching the ConsCell that
				// getChild_vals casts to.
				c_vals = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:AST")), childASTs[0]);
			} catch(final SilverException e) {
				// A child failure is rethrown naming the production, child vals, a child total of
				// 1 and index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:listAST", "vals", 1, 0, e);
			}
			return new PlistAST(c_vals);
		}
		@Override
		public PlistAST constructDirect(final Object[] children, final Object[] annos) {
			// This runs no type or count checks; children[0] is stored as is.
			return new PlistAST(children[0]);
		}
		@Override
		public String getName() { return "silver:core:listAST"; }
		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AST ::= vals::[AST] "; }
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
	public RTTIManager.Prodleton<PlistAST> getProdleton() { return prodleton; }

	public static final NodeFactory<NAST> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST> {
		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Annotations are ignored and the origin context is not passed on.
			return new PlistAST(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is [AST] -> AST, and it contains no type variables.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:AST"))), new BaseTypeRep("silver:core:AST"));
		}
		@Override
		public final String toString() { return "silver:core:listAST"; }
	}
}
