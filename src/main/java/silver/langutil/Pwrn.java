/*
 * Defines the wrn production of Message: a warning holding a Location l and a message string m,
 * with the location in slot 0 and the message in slot 1. Children are stored as passed and
 * demanded and cached by the typed getters. Besides reify and the factory, duplicate and
 * updateOriginInfo make copies that share the stored, possibly unevaluated children. The node
 * never forwards, and the static attribute tables are shared by all instances and sized from
 * counts in Init.
 */
package silver.langutil;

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
 * Production silver:langutil:wrn.
 * A warning m at l.
 */
public final class Pwrn extends NMessage {

	/**
	 * Slot order puts the location first: l is children[0] and m is children[1] in getChild, reify
	 * and both factories.
	 */
	public static final int i_l = 0;
	public static final int i_m = 1;
	/**
	 * The Location comes first here, so the null entry for the String message is at index 1.
	 */
	public static final String[] childTypes = {"silver:core:Location", null};
	/**
	 * Read from Init when the class loads; every local-attribute array below has this length, and
	 * with a count of 0 any local key lookup throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_wrn;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slot 0, the Location child, gets a table in the static block; slot 1 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sized from NLocation's inherited attribute count, so each of those attributes has a slot
		// for its definition.
		childInheritedAttributes[0] = new Lazy[silver.core.NLocation.num_inh_attrs];
	}

	private Object child_l;
	private Object child_m;

	public Pwrn(final NOriginInfo origin, final boolean isUnique, final Object c_l, final Object c_m) {
		// Both origin and isUnique go to the superclass; the origin field that duplicate reads is
		// inherited from there.
		super(origin, isUnique);
		this.child_l = c_l;
		this.child_m = c_m;
	}
	public Pwrn(final NOriginInfo origin, final Object c_l, final Object c_m) { this(origin, false, c_l, c_m); }
	public Pwrn(final boolean isUnique, final Object c_l, final Object c_m) { this(null, isUnique, c_l, c_m); }
	/**
	 * The cast picks the NOriginInfo overload, giving a null origin and isUnique false.
	 */
	public Pwrn(final Object c_l, final Object c_m) { this((NOriginInfo)null, c_l, c_m); }

	public final silver.core.NLocation getChild_l() {
		// Writes the demanded value back, so later calls reuse it; a non-Location value throws
		// ClassCastException.
		return (silver.core.NLocation)(child_l = Util.demand(child_l));
	}
	public final common.StringCatter getChild_m() {
		return (common.StringCatter)(child_m = Util.demand(child_m));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 and 1 give demanded children; any other index gives null.
		switch(index) {
		case 0: return getChild_l();
		case 1: return getChild_m();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the fields unchanged, so a child not yet demanded stays lazy.
		switch(index) {
		case 0: return child_l;
		case 1: return child_m;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds from the context's undecorated children in slot order, with a null origin.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Pwrn(context.childUndecoratedLazy(i_l), context.childUndecoratedLazy(i_m)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward is false, so reaching this means a caller ignored it; it throws rather than
		// returning.
		throw new SilverInternalError("Production silver:langutil:wrn erroneously claimed to forward");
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
	public String getName() { return "silver:langutil:wrn"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:langutil:Message"); }

	static void initProductionAttributeDefinitions() {}

	@Override
	public Pwrn duplicate(final Node redex, final ConsCell notes) {
		return new Pwrn(origin, false, child_l, child_m);
	}
	@Override
	public Pwrn updateOriginInfo(final NOriginInfo origin) {
		return new Pwrn(origin, false, child_l, child_m);
	}

	public static final RTTIManager.Prodleton<Pwrn> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pwrn> {
		@Override
		public Pwrn reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested type must unify with Message, or reify throws before any child AST is
			// read.
			final TypeRep givenType = new BaseTypeRep("silver:langutil:Message");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:wrn AST.");
			}
			if(childASTs.length != 2) {
				// For example, one child AST gives "expected 2 child(ren), but got 1.".
				throw new SilverError("Production silver:langutil:wrn expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Only an empty annotation list matches; any name, or a null array, fails.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:langutil:wrn expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_l;
			try {
				// The location is reified first, as child 0; if it fails, the message child is
				// never read.
				c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:langutil:wrn", "l", 2, 0, e);
			}
			Object c_m;
			try {
				c_m = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				// The wrapper records the child name m, the count 2 and the index 1.
				throw new common.exceptions.ChildReifyTraceException("silver:langutil:wrn", "m", 2, 1, e);
			}
			return new Pwrn(c_l, c_m);
		}
		@Override
		public Pwrn constructDirect(final Object[] children, final Object[] annos) {
			// children[0] must be the location and children[1] the message; annos is unused.
			return new Pwrn(children[0], children[1]);
		}
		@Override
		public String getName() { return "silver:langutil:wrn"; }
		@Override
		public RTTIManager.Nonterminalton<NMessage> getNonterminalton() { return NMessage.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Message ::= l::Location m::String "; }
		@Override
		public int getChildCount() { return 2; }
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
	public RTTIManager.Prodleton<Pwrn> getProdleton() { return prodleton; }

	public static final NodeFactory<NMessage> factory = new Factory();
	public static final class Factory extends NodeFactory<NMessage> {
		@Override
		public final NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional order as constructDirect; originCtx and annotations are not used.
			return new Pwrn(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-argument function applied to Location, then String, yielding
			// Message.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
		}
		@Override
		public final String toString() { return "silver:langutil:wrn"; }
	}
}
