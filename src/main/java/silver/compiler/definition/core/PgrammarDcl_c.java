/*
 * A GrammarDcl node built from three children: a Grammar_kwd, a QName and a Semi_t, in that order.
 * It defines no attribute equations of its own, since its initializer is empty. Only the QName
 * child at index 1 has a childTypes entry and an inherited-attribute row; the other two stay null.
 * Children are kept as given and forced only through the typed getters. Prodleton.reify checks the
 * type, the child count and the annotation names, and reifies each child in index order before the
 * location.
 */
package silver.compiler.definition.core;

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
 * Production silver:compiler:definition:core:grammarDcl_c.
 * grammar a:b:c;
 */
public final class PgrammarDcl_c extends NGrammarDcl {

	/**
	 * These indices fix the child order shared by getChild, getChildLazy, evalUndecorate, reify
	 * and both constructDirect and Factory.invoke.
	 */
	public static final int i_g = 0;
	public static final int i_qn = 1;
	public static final int i_s = 2;
	/**
	 * Entries 0 and 2, for Grammar_kwd and Semi_t, are null; only index 1 names a nonterminal
	 * type.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_grammarDcl_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three rows, one per child. Only row 1 is allocated below, so getChildInheritedAttributes(0)
	 * or (2) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in index order.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The row length equals NQName's inherited-attribute count, so QName equations can be
		// stored by attribute index.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}

	/**
	 * Each child field may hold an unevaluated value; its typed getter replaces it with the
	 * demanded result.
	 */
	private Object child_g;
	private Object child_qn;
	private Object child_s;

	public PgrammarDcl_c(final NOriginInfo origin, final boolean isUnique, final Object c_g, final Object c_qn, final Object c_s, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_g = c_g;
		this.child_qn = c_qn;
		this.child_s = c_s;
	}
	public PgrammarDcl_c(final NOriginInfo origin, final Object c_g, final Object c_qn, final Object c_s, final Object anno_silver_core_location) { this(origin, false, c_g, c_qn, c_s, anno_silver_core_location); }
	public PgrammarDcl_c(final boolean isUnique, final Object c_g, final Object c_qn, final Object c_s, final Object anno_silver_core_location) { this(null, isUnique, c_g, c_qn, c_s, anno_silver_core_location); }
	public PgrammarDcl_c(final Object c_g, final Object c_qn, final Object c_s, final Object anno_silver_core_location) { this((NOriginInfo)null, c_g, c_qn, c_s, anno_silver_core_location); }

	/**
	 * Forces child_g and stores the result back. The cast to TGrammar_kwd throws
	 * ClassCastException on a value of another type.
	 */
	public final silver.compiler.definition.core.TGrammar_kwd getChild_g() {
		return (silver.compiler.definition.core.TGrammar_kwd)(child_g = Util.demand(child_g));
	}
	/**
	 * Same demand-and-store pattern for the QName child at index 1.
	 */
	public final silver.compiler.definition.core.NQName getChild_qn() {
		return (silver.compiler.definition.core.NQName)(child_qn = Util.demand(child_qn));
	}
	/**
	 * Same pattern for the Semi_t child at index 2.
	 */
	public final silver.compiler.definition.core.TSemi_t getChild_s() {
		return (silver.compiler.definition.core.TSemi_t)(child_s = Util.demand(child_s));
	}

	/**
	 * Each case forces its child through the typed getter; any index outside 0 to 2 yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_g();
		case 1: return getChild_qn();
		case 2: return getChild_s();
		default: return null;
		}
	}
	/**
	 * Returns the stored fields as they are, without forcing any of them.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_g;
		case 1: return child_qn;
		case 2: return child_s;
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
	 * Rebuilds the node from the context's undecorated form of each child at i_g, i_qn and i_s, in
	 * that order, and keeps this node's location.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PgrammarDcl_c(context.childUndecoratedLazy(i_g), context.childUndecoratedLazy(i_qn), context.childUndecoratedLazy(i_s), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:grammarDcl_c erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:grammarDcl_c"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"); }

	/**
	 * This initializer fills no slots, so every entry of synthesizedAttributes, localAttributes
	 * and childInheritedAttributes[1] keeps whatever other code puts there, or null.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PgrammarDcl_c> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PgrammarDcl_c> {
		@Override
		public PgrammarDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:GrammarDcl");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:grammarDcl_c AST.");
			}
			// A declaration with, say, only 2 child ASTs is rejected here before any child is
			// reified.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:grammarDcl_c expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:grammarDcl_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_g;
			try {
				// Each child is reified at the type its getter later casts to, here Grammar_kwd
				// for index 0.
				c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Grammar_kwd"), childASTs[0]);
			} catch(final SilverException e) {
				// The trace arguments are the child name, the total child count 3 and this child's
				// index, so the index changes from 0 to 1 to 2 across the three blocks.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:grammarDcl_c", "g", 3, 0, e);
			}
			Object c_qn;
			try {
				c_qn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:grammarDcl_c", "qn", 3, 1, e);
			}
			Object c_s;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:grammarDcl_c", "s", 3, 2, e);
			}
			Object anno_silver_core_location;
			try {
				// The location is reified only after all three children have succeeded.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:grammarDcl_c", "silver:core:location", e);
			}
			return new PgrammarDcl_c(c_g, c_qn, c_s, anno_silver_core_location);
		}
		@Override
		public PgrammarDcl_c constructDirect(final Object[] children, final Object[] annos) {
			// No checks: array positions must follow i_g, i_qn and i_s, and annos[0] is the
			// location.
			return new PgrammarDcl_c(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:grammarDcl_c"; }
		@Override
		public RTTIManager.Nonterminalton<NGrammarDcl> getNonterminalton() { return NGrammarDcl.nonterminalton; }
		/**
		 * Signature text whose child names and order match the index constants above.
		 */
		@Override
		public String getTypeUnparse() { return "top::GrammarDcl ::= g::Grammar_kwd qn::QName s::Semi_t "; }
		@Override
		public int getChildCount() { return 3; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PgrammarDcl_c> getProdleton() { return prodleton; }

	public static final NodeFactory<NGrammarDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NGrammarDcl> {
		@Override
		public final NGrammarDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional mapping as constructDirect; originCtx is not used in building the
			// node.
			return new PgrammarDcl_c(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The function constructor takes three positional children and the named location. It
			// is applied in turn to Grammar_kwd, QName, Semi_t and Location, and the outermost
			// application gives the GrammarDcl result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Grammar_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:grammarDcl_c"; }
	}
}
