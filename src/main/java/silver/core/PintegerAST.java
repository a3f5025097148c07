/*
 * Defines the integerAST production of the AST nonterminal, a node holding one Integer child.
 * Construction stores the child lazily, and getChild demands and caches it. The node has no
 * forward and no attribute equations of its own, so its synthesized table stays empty. During
 * reify, the Prodleton rebuilds a node from reflected ASTs after checking the result type, the
 * child count and the annotations. constructDirect and the Factory build nodes straight from an
 * argument array without those checks.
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
 * Production silver:core:integerAST.
 */
public final class PintegerAST extends NAST {

	public static final int i_i = 0;
	/**
	 * One entry per child, here a single null.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_integerAST;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Per-production tables sized by the nonterminal's inherited and synthesized counts.
	 * initProductionAttributeDefinitions is empty, so no slot is assigned in this file.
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

	private Object child_i;

	public PintegerAST(final NOriginInfo origin, final boolean isUnique, final Object c_i) {
		// Every shorter constructor ends here. The one-argument form passes a null origin and
		// isUnique false.
		super(isUnique);
		this.child_i = c_i;
	}
	public PintegerAST(final NOriginInfo origin, final Object c_i) { this(origin, false, c_i); }
	public PintegerAST(final boolean isUnique, final Object c_i) { this(null, isUnique, c_i); }
	public PintegerAST(final Object c_i) { this((NOriginInfo)null, c_i); }

	public final Integer getChild_i() {
		// Demands the child and caches it in the field; a non-Integer value fails the cast here.
		return (Integer)(child_i = Util.demand(child_i));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Any index but 0 yields null.
		case 0: return getChild_i();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_i;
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
	 * Undecorating builds a fresh node from the child's undecorated lazy value as supplied by the
	 * context, not from this node's own field.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PintegerAST(context.childUndecoratedLazy(i_i)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new SilverInternalError("Production silver:core:integerAST erroneously claimed to forward");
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
	public String getName() { return "silver:core:integerAST"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:core:AST"); }

	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PintegerAST> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PintegerAST> {
		@Override
		public PintegerAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			// Fails first when the caller wants a type other than AST, before any child is
			// examined.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:integerAST AST.");
			}
			// Exactly one child AST is required. Zero or two both fail, with the received count in
			// the message.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:integerAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// The expected list is empty, so any annotation name makes the arrays unequal and
			// fails. A null array also compares unequal to the empty one.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:integerAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_i;
			try {
				// The lone child is reified against Integer using the same rules. A failure is
				// rethrown naming the production, child i, a child total of 1 and index 0.
				c_i = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:integerAST", "i", 1, 0, e);
			}
			return new PintegerAST(c_i);
		}
		@Override
		public PintegerAST constructDirect(final Object[] children, final Object[] annos) {
			// Unlike reify, this runs no type or count checks. children must hold at least one
			// element, or the array access throws.
			return new PintegerAST(children[0]);
		}
		@Override
		public String getName() { return "silver:core:integerAST"; }
		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AST ::= i::Integer "; }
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
	public RTTIManager.Prodleton<PintegerAST> getProdleton() { return prodleton; }

	public static final NodeFactory<NAST> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST> {
		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Annotations are ignored and the origin context is not passed on.
			return new PintegerAST(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is Integer -> AST, with no type variables because the production is
			// monomorphic.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:AST"));
		}
		@Override
		public final String toString() { return "silver:core:integerAST"; }
	}
}
