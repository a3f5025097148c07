/*
 * Regex production for sequencing, with two Regex children r1 and r2. Both children are kept
 * lazily, and each accessor casts its demanded value to NRegex and caches it back into its field.
 * Prodleton.reify checks the AST shape and reifies r1 then r2; Factory and constructDirect build
 * from a ready two-element array; and evalUndecorate rebuilds from the decorated node's lazy
 * children. The attribute tables are static arrays shared by every Pseq node.
 */
package silver.regex;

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
 * Production silver:regex:seq.
 * r1 followed by r2.
 */
public final class Pseq extends NRegex {

	public static final int i_r1 = 0;
	public static final int i_r2 = 1;
	/**
	 * Both entries name the Regex nonterminal, one per child in index order.
	 */
	public static final String[] childTypes = {"silver:regex:Regex", "silver:regex:Regex"};
	/**
	 * Init.count_local__ON__silver_regex_seq is 0, so every local table below has length 0 and any
	 * key passed to the local getters is out of bounds.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_seq;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inner array per child; the static block below fills both, unlike Pchar, whose single
	 * slot stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// NRegex.num_inh_attrs is 0 because Init never raises count_inh__ON__Regex, so each child
		// gets an empty but non-null array.
		childInheritedAttributes[0] = new Lazy[silver.regex.NRegex.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.regex.NRegex.num_inh_attrs];
	}

	private Object child_r1;
	private Object child_r2;

	/**
	 * Both children are stored exactly as passed; nothing is demanded or checked here.
	 */
	public Pseq(final NOriginInfo origin, final boolean isUnique, final Object c_r1, final Object c_r2) {
		super(isUnique);
		this.child_r1 = c_r1;
		this.child_r2 = c_r2;
	}
	public Pseq(final NOriginInfo origin, final Object c_r1, final Object c_r2) { this(origin, false, c_r1, c_r2); }
	public Pseq(final boolean isUnique, final Object c_r1, final Object c_r2) { this(null, isUnique, c_r1, c_r2); }
	public Pseq(final Object c_r1, final Object c_r2) { this((NOriginInfo)null, c_r1, c_r2); }

	/**
	 * The demanded value overwrites child_r1, so after the first call getChildLazy(0) returns that
	 * value rather than the original argument; a value that is not an NRegex throws
	 * ClassCastException.
	 */
	public final silver.regex.NRegex getChild_r1() {
		return (silver.regex.NRegex)(child_r1 = Util.demand(child_r1));
	}
	public final silver.regex.NRegex getChild_r2() {
		return (silver.regex.NRegex)(child_r2 = Util.demand(child_r2));
	}

	@Override
	public Object getChild(final int index) {
		// 0 and 1 match i_r1 and i_r2; any other index returns null.
		switch(index) {
		case 0: return getChild_r1();
		case 1: return getChild_r2();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_r1;
		case 1: return child_r2;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	/**
	 * Must agree with the reify check, getChildCount and the two entries of childTypes.
	 */
	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Pseq(context.childUndecoratedLazy(i_r1), context.childUndecoratedLazy(i_r2)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Thrown only if something calls evalForward despite hasForward returning false.
		throw new SilverInternalError("Production silver:regex:seq erroneously claimed to forward");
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
	public String getName() { return "silver:regex:seq"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:regex:Regex"); }

	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<Pseq> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pseq> {
		@Override
		public Pseq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:seq AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:regex:seq expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:regex:seq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_r1;
			try {
				// r1 is reified first; if it fails, r2 is never attempted.
				c_r1 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
			} catch(final SilverException e) {
				// Index 0 and count 2 in the trace tell which of the two children failed; r2 uses
				// index 1.
				throw new common.exceptions.ChildReifyTraceException("silver:regex:seq", "r1", 2, 0, e);
			}
			Object c_r2;
			try {
				c_r2 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:regex:seq", "r2", 2, 1, e);
			}
			return new Pseq(c_r1, c_r2);
		}
		@Override
		public Pseq constructDirect(final Object[] children, final Object[] annos) {
			// Uses children[0] and children[1] in order with no length check; annos is ignored.
			return new Pseq(children[0], children[1]);
		}
		@Override
		public String getName() { return "silver:regex:seq"; }
		@Override
		public RTTIManager.Nonterminalton<NRegex> getNonterminalton() { return NRegex.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Regex ::= r1::Regex r2::Regex "; }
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
	public RTTIManager.Prodleton<Pseq> getProdleton() { return prodleton; }

	public static final NodeFactory<NRegex> factory = new Factory();
	public static final class Factory extends NodeFactory<NRegex> {
		@Override
		public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations; a children array shorter than two throws
			// ArrayIndexOutOfBoundsException.
			return new Pseq(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Three nested applications: a two-argument function with no annotations, applied to
			// Regex and Regex, giving Regex.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
		}
		@Override
		public final String toString() { return "silver:regex:seq"; }
	}
}
