/*
 * Defines the syntaxError production of ParseError: a node holding a message string and a
 * Location. Children are stored as passed, possibly unevaluated, and each typed getter demands its
 * child and caches the result in the field. Prodleton.reify rebuilds a node from an AST by
 * checking the result type, the child count and the annotations before reifying each child in
 * order. Factory builds a node straight from a child array. The node never forwards, and the
 * static attribute tables are shared by every instance and sized from counts in Init.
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
 * Production silver:core:syntaxError.
 * A syntax error: its message and where it is.
 */
public final class PsyntaxError extends NParseError {

	/**
	 * Child slot indices. They match the order used by getChild, getChildLazy, reify and both
	 * factories, so message is always children[0] and location children[1].
	 */
	public static final int i_message = 0;
	public static final int i_location = 1;
	/**
	 * Nonterminal type name per child, in slot order; the String message has no nonterminal name,
	 * so its entry is null.
	 */
	public static final String[] childTypes = {null, "silver:core:Location"};
	/**
	 * Read from Init when the class loads, so every local-attribute array below has this length;
	 * with a count of 0 they are empty and any local key lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_syntaxError;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slot 1 is filled, in the static block, because only the Location child gets a table of
	 * inherited attributes; slot 0 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sized from NLocation's inherited attribute count, so each of that nonterminal's
		// inherited attributes has a slot for its definition.
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
	}

	/**
	 * Holds the value as passed until the typed getter replaces it with the demanded result.
	 */
	private Object child_message;
	private Object child_location;

	public PsyntaxError(final NOriginInfo origin, final boolean isUnique, final Object c_message, final Object c_location) {
		// Only isUnique goes to the superclass; the children are stored without being evaluated.
		super(isUnique);
		this.child_message = c_message;
		this.child_location = c_location;
	}
	public PsyntaxError(final NOriginInfo origin, final Object c_message, final Object c_location) { this(origin, false, c_message, c_location); }
	public PsyntaxError(final boolean isUnique, final Object c_message, final Object c_location) { this(null, isUnique, c_message, c_location); }
	/**
	 * The cast picks the NOriginInfo overload, so this ends with a null origin and isUnique false.
	 */
	public PsyntaxError(final Object c_message, final Object c_location) { this((NOriginInfo)null, c_message, c_location); }

	public final common.StringCatter getChild_message() {
		// Writes the demanded value back into the field, so later calls reuse it; the cast throws
		// ClassCastException if the child is not a StringCatter.
		return (common.StringCatter)(child_message = Util.demand(child_message));
	}
	public final silver.core.NLocation getChild_location() {
		return (silver.core.NLocation)(child_location = Util.demand(child_location));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 and 1 give demanded children; any other index gives null rather than throwing.
		switch(index) {
		case 0: return getChild_message();
		case 1: return getChild_location();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field as is, so a child that was never demanded stays unevaluated.
		switch(index) {
		case 0: return child_message;
		case 1: return child_location;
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PsyntaxError(context.childUndecoratedLazy(i_message), context.childUndecoratedLazy(i_location)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this means the caller ignored it; it throws rather
		// than returning a node.
		throw new SilverInternalError("Production silver:core:syntaxError erroneously claimed to forward");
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
	public String getName() { return "silver:core:syntaxError"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:core:ParseError"); }

	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PsyntaxError> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxError> {
		@Override
		public PsyntaxError reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested type must unify with ParseError; on a mismatch it throws before any
			// child AST is read.
			final TypeRep givenType = new BaseTypeRep("silver:core:ParseError");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:syntaxError AST.");
			}
			if(childASTs.length != 2) {
				// For example, three child ASTs give the message "expected 2 child(ren), but got
				// 3.".
				throw new SilverError("Production silver:core:syntaxError expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Compared against an empty array, so any annotation name fails, and so does a null
			// annotationNames array, since Arrays.equals treats null as unequal to an empty array.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:syntaxError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_message;
			try {
				c_message = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// The wrapper records the production, the child name, the child count and the
				// index, here 0, so the failing child can be found.
				throw new common.exceptions.ChildReifyTraceException("silver:core:syntaxError", "message", 2, 0, e);
			}
			Object c_location;
			try {
				c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:syntaxError", "location", 2, 1, e);
			}
			// The two-argument constructor leaves the origin null and isUnique false.
			return new PsyntaxError(c_message, c_location);
		}
		@Override
		public PsyntaxError constructDirect(final Object[] children, final Object[] annos) {
			// Children are taken by position; annos is unused because the production has no
			// annotations.
			return new PsyntaxError(children[0], children[1]);
		}
		@Override
		public String getName() { return "silver:core:syntaxError"; }
		@Override
		public RTTIManager.Nonterminalton<NParseError> getNonterminalton() { return NParseError.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::ParseError ::= message::String location::Location "; }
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
	public RTTIManager.Prodleton<PsyntaxError> getProdleton() { return prodleton; }

	public static final NodeFactory<NParseError> factory = new Factory();
	public static final class Factory extends NodeFactory<NParseError> {
		@Override
		public final NParseError invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses children[0] as message and children[1] as location; originCtx and annotations
			// are not used.
			return new PsyntaxError(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-argument function applied to String, then Location, yielding
			// ParseError.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:ParseError"));
		}
		@Override
		public final String toString() { return "silver:core:syntaxError"; }
	}
}
