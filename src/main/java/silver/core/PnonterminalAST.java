/*
 * Represents one generic AST value that applies a production, given by name, to a list of child
 * ASTs and a list of named annotation ASTs. The three children are kept in fields in i_ order and
 * are only demanded and cast, to StringCatter or ConsCell, when their typed getter runs, which
 * stores the demanded value back. The static attribute tables are shared by all instances and
 * sized from Init and the supertype. Prodleton reifies such a node from an AST by checking its
 * type, its three children and the absence of annotations. Factory builds one directly from three
 * positional children.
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
 * Production silver:core:nonterminalAST.
 * The AST of a production applied to the ASTs of its children and of its annotations, by name.
 */
public final class PnonterminalAST extends NAST {

	/**
	 * Child positions used by getChild, getChildLazy and evalUndecorate, and the order expected in
	 * the children arrays of the builders.
	 */
	public static final int i_prodName = 0;
	public static final int i_children = 1;
	public static final int i_annotations = 2;
	public static final String[] childTypes = {null, null, null};
	/**
	 * Count of locals from Init, which sizes occurs_local and every per-local array below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nonterminalAST;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of three gives one slot per child, and the inner arrays stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds the value given to the constructor until its getter replaces it with the
	 * demanded result.
	 */
	private Object child_prodName;
	private Object child_children;
	private Object child_annotations;

	/**
	 * Stores the three children without demanding or checking them; a wrong type only fails later,
	 * at the getter's cast.
	 */
	public PnonterminalAST(final NOriginInfo origin, final boolean isUnique, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(isUnique);
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}
	/**
	 * The shorter constructors default origin to null and isUnique to false.
	 */
	public PnonterminalAST(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) { this(origin, false, c_prodName, c_children, c_annotations); }
	public PnonterminalAST(final boolean isUnique, final Object c_prodName, final Object c_children, final Object c_annotations) { this(null, isUnique, c_prodName, c_children, c_annotations); }
	public PnonterminalAST(final Object c_prodName, final Object c_children, final Object c_annotations) { this((NOriginInfo)null, c_prodName, c_children, c_annotations); }

	/**
	 * Demands the name, writes it back and casts it to StringCatter; the two list getters below
	 * follow the same pattern, casting to ConsCell.
	 */
	public final common.StringCatter getChild_prodName() {
		return (common.StringCatter)(child_prodName = Util.demand(child_prodName));
	}
	public final common.ConsCell getChild_children() {
		return (common.ConsCell)(child_children = Util.demand(child_children));
	}
	public final common.ConsCell getChild_annotations() {
		return (common.ConsCell)(child_annotations = Util.demand(child_annotations));
	}

	/**
	 * Index 0 gives the name, 1 the child list and 2 the annotation list, each demanded first; any
	 * other index returns null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_prodName();
		case 1: return getChild_children();
		case 2: return getChild_annotations();
		default: return null;
		}
	}
	/**
	 * Returns the fields as they currently stand, without demanding them.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_prodName;
		case 1: return child_children;
		case 2: return child_annotations;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 3; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds the node from the context's undecorated children, taken in i_ order.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PnonterminalAST(context.childUndecoratedLazy(i_prodName), context.childUndecoratedLazy(i_children), context.childUndecoratedLazy(i_annotations)); }
	/**
	 * The node never forwards, so evalForward throws if it is ever reached.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:nonterminalAST erroneously claimed to forward");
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
	public String getName() { return "silver:core:nonterminalAST"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:core:AST"); }

	/**
	 * The body is empty, so no attribute equations are stored for this production.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PnonterminalAST> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalAST> {
		@Override
		public PnonterminalAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nonterminalAST AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:core:nonterminalAST expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Only an empty annotationNames array equals the expected empty array; any name, or a
			// null array, leads to the SilverError.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:nonterminalAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_prodName;
			try {
				c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:nonterminalAST", "prodName", 3, 0, e);
			}
			// The children must reify as a list of AST, built as the list constructor applied to
			// AST.
			Object c_children;
			try {
				c_children = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:AST")), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:nonterminalAST", "children", 3, 1, e);
			}
			// The annotations must reify as a list of Pair<String, AST>, that is, name and AST
			// pairs; a failure is wrapped with the child's name and position 2 out of 3.
			Object c_annotations;
			try {
				c_annotations = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:nonterminalAST", "annotations", 3, 2, e);
			}
			return new PnonterminalAST(c_prodName, c_children, c_annotations);
		}
		@Override
		public PnonterminalAST constructDirect(final Object[] children, final Object[] annos) {
			return new PnonterminalAST(children[0], children[1], children[2]);
		}
		@Override
		public String getName() { return "silver:core:nonterminalAST"; }
		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		/**
		 * Signature text that lists the children in i_ order with their types.
		 */
		@Override
		public String getTypeUnparse() { return "top::AST ::= prodName::String children::[AST] annotations::[Pair<String AST>] "; }
		@Override
		public int getChildCount() { return 3; }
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
	public RTTIManager.Prodleton<PnonterminalAST> getProdleton() { return prodleton; }

	public static final NodeFactory<NAST> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST> {
		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnonterminalAST(children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:AST"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new BaseTypeRep("silver:core:AST"));
		}
		@Override
		public final String toString() { return "silver:core:nonterminalAST"; }
	}
}
