/*
 * Implements the closing production of an argument list. It holds one child, the strings left
 * after the flags, and its cmdRemaining attribute is that child as is. The child is kept lazily
 * and replaced by its value the first time getChild_l forces it. The attribute tables are static
 * arrays shared by every instance, and initProductionAttributeDefinitions fills the cmdRemaining
 * slot. The Prodleton rebuilds a node from an AST after checking the type, the child count and the
 * annotations. Factory and constructDirect build one straight from a children array without
 * checks.
 */
package silver.util.cmdargs;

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
 * Production silver:util:cmdargs:endCmdArgs.
 * The end of the flags: the remaining arguments.
 */
public final class PendCmdArgs extends NCmdArgs {

	/**
	 * Index of the single child. It is used by evalUndecorate and by the cmdRemaining definition
	 * to reach the list.
	 */
	public static final int i_l = 0;
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_endCmdArgs;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one row per child, so its length of 1 matches getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either a thunk or the demanded list. After getChild_l runs it holds the value, so
	 * later reads skip the evaluation.
	 */
	private Object child_l;

	public PendCmdArgs(final NOriginInfo origin, final boolean isUnique, final Object c_l) {
		super(isUnique);
		this.child_l = c_l;
	}
	/**
	 * The shorter constructors default isUnique to false and the origin to null. Every constructor
	 * ends in the three-argument one, which does not keep the origin.
	 */
	public PendCmdArgs(final NOriginInfo origin, final Object c_l) { this(origin, false, c_l); }
	public PendCmdArgs(final boolean isUnique, final Object c_l) { this(null, isUnique, c_l); }
	public PendCmdArgs(final Object c_l) { this((NOriginInfo)null, c_l); }

	public final common.ConsCell getChild_l() {
		// Util.demand forces a lazy value. The result is written back before the cast, and the
		// cast expects the string list that reify produces for this child.
		return (common.ConsCell)(child_l = Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists. Any other index returns null instead of throwing.
		switch(index) {
		case 0: return getChild_l();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Unlike getChild, this returns the field unforced. It gives a thunk or a value depending
		// on whether getChild_l has already run.
		case 0: return child_l;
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
	public Node evalUndecorate(final DecoratedNode context) { return new PendCmdArgs(context.childUndecoratedLazy(i_l)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:util:cmdargs:endCmdArgs erroneously claimed to forward");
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
	public String getName() { return "silver:util:cmdargs:endCmdArgs"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:util:cmdargs:CmdArgs"); }

	static void initProductionAttributeDefinitions() {
		// cmdRemaining is the list child itself, taken with childAsIsLazy instead of through
		// decoration. In ReflectionTest a list holding "a.sv" comes back with "a.sv" at its head.
		synthesizedAttributes[Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_l);
			}
		};
	}

	public static final RTTIManager.Prodleton<PendCmdArgs> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PendCmdArgs> {
		@Override
		public PendCmdArgs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			// Fails when the requested type cannot unify with CmdArgs. Asking for String gives
			// "reify is constructing String, but found silver:util:cmdargs:CmdArgs production
			// ...".
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:endCmdArgs AST.");
			}
			// An AST with zero or two children is rejected before any child is reified.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:util:cmdargs:endCmdArgs expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// The expected annotation list is empty, so any annotation name at all fails.
			// namesToString prints the empty expected side as "no" and an empty given side as
			// "none".
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:util:cmdargs:endCmdArgs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_l;
			try {
				// The child is reified as a list of strings. A failure is rethrown as a
				// ChildReifyTraceException naming this production, child "l", 1 child and index 0,
				// with the original error kept as its cause.
				c_l = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:util:cmdargs:endCmdArgs", "l", 1, 0, e);
			}
			return new PendCmdArgs(c_l);
		}
		@Override
		public PendCmdArgs constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] unchecked, so the caller must supply the list or a thunk of it.
			// Factory.invoke does the same and ignores its origin and annotations.
			return new PendCmdArgs(children[0]);
		}
		@Override
		public String getName() { return "silver:util:cmdargs:endCmdArgs"; }
		@Override
		public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() { return NCmdArgs.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::CmdArgs ::= l::[String] "; }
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
	public RTTIManager.Prodleton<PendCmdArgs> getProdleton() { return prodleton; }

	public static final NodeFactory<NCmdArgs> factory = new Factory();
	public static final class Factory extends NodeFactory<NCmdArgs> {
		@Override
		public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PendCmdArgs(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function type with an empty named-parameter list, from a
			// list of strings to CmdArgs.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}
		@Override
		public final String toString() { return "silver:util:cmdargs:endCmdArgs"; }
	}
}
