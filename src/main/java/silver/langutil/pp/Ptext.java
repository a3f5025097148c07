/*
 * Document production with one String child. The child is kept as given, possibly unevaluated, and
 * is cast to StringCatter once demanded; the demanded value then replaces the stored one.
 * Reflection rebuilds a node through Prodleton.reify, which validates the AST before reifying the
 * child, while Factory and constructDirect take a ready children array. The attribute tables are
 * static and shared by every Ptext node, and the production never forwards.
 */
package silver.langutil.pp;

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
 * Production silver:langutil:pp:text.
 * A document that is the text s.
 */
public final class Ptext extends NDocument {

	public static final int i_s = 0;
	/**
	 * No nonterminal name is given for the String child; compare Pseq, which names Regex for each
	 * of its children.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Read from Init at class initialization; every local table below takes this length, and the
	 * local getters index those tables directly with no bounds check of their own.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_text;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only the outer array is allocated; slot 0 stays null, so getChildInheritedAttributes(0)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;

	/**
	 * Every other constructor delegates here; the forms that take no isUnique argument pass false.
	 */
	public Ptext(final NOriginInfo origin, final boolean isUnique, final Object c_s) {
		super(isUnique);
		this.child_s = c_s;
	}
	public Ptext(final NOriginInfo origin, final Object c_s) { this(origin, false, c_s); }
	public Ptext(final boolean isUnique, final Object c_s) { this(null, isUnique, c_s); }
	public Ptext(final Object c_s) { this((NOriginInfo)null, c_s); }

	/**
	 * Demands the child and writes the result back into child_s, so later calls hand the
	 * already-demanded value to Util.demand and getChildLazy returns it; a value of another type
	 * fails the cast with ClassCastException.
	 */
	public final common.StringCatter getChild_s() {
		return (common.StringCatter)(child_s = Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index, negative ones included, yields null rather
		// than an exception.
		switch(index) {
		case 0: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_s;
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Ptext(context.childUndecoratedLazy(i_s)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new SilverInternalError("Production silver:langutil:pp:text erroneously claimed to forward");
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
	public String getName() { return "silver:langutil:pp:text"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:langutil:pp:Document"); }

	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<Ptext> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Ptext> {
		@Override
		public Ptext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:langutil:pp:Document");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:text AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:langutil:pp:text expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:langutil:pp:text expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s;
			try {
				// The child is reified against String using the same rules; a SilverException is
				// rethrown as ChildReifyTraceException naming child s, index 0 of 1.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:langutil:pp:text", "s", 1, 0, e);
			}
			return new Ptext(c_s);
		}
		@Override
		public Ptext constructDirect(final Object[] children, final Object[] annos) {
			// No arity check: children[0] is used, and any further entries and annos are ignored.
			return new Ptext(children[0]);
		}
		@Override
		public String getName() { return "silver:langutil:pp:text"; }
		@Override
		public RTTIManager.Nonterminalton<NDocument> getNonterminalton() { return NDocument.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Document ::= s::String "; }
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
	public RTTIManager.Prodleton<Ptext> getProdleton() { return prodleton; }

	public static final NodeFactory<NDocument> factory = new Factory();
	public static final class Factory extends NodeFactory<NDocument> {
		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] alone, ignoring originCtx and annotations.
			return new Ptext(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The nested applications spell a one-argument function with no annotations: String
			// in, Document out.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document"));
		}
		@Override
		public final String toString() { return "silver:langutil:pp:text"; }
	}
}
