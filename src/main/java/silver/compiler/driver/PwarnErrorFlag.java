/*
 * Defines one production of the CmdArgs nonterminal that holds a single CmdArgs child, rest, and
 * forwards to an undecorated copy of that child. Its only equation of its own, installed by
 * initProductionAttributeDefinitions, makes the synthesized attribute at
 * Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs evaluate to true. The
 * static Lazy tables are shared by every instance and are read through the getSynthesized,
 * getLocal and getChildInheritedAttributes overrides. Prodleton rebuilds the node from reflected
 * ASTs or from raw child arrays, and Factory builds it from a children array.
 */
package silver.compiler.driver;

import common.DecoratedNode;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

public final class PwarnErrorFlag extends NCmdArgs {

/**
 * Index of rest among the child slots; evalUndecorate and evalForward use it, while getChild and
 * getChildLazy hard-code the same 0.
 */
public static final int i_rest = 0;
public static final String[] childTypes = {"silver:util:cmdargs:CmdArgs"};
/**
 * Local-attribute count taken from Init; it sets the length of occurs_local, localAttributes,
 * localDecSites, localIsForward, localInheritedAttributes and localInhContextTypeVars.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_warnErrorFlag;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Both tables are sized by the nonterminal's counts and their slots start null, so getSynthesized
 * returns null for any slot that no equation has filled.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row per child; the single row, for rest, is allocated in the static block below.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];

public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

/**
 * One entry per child, holding -1 for rest.
 */
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {

// Gives rest an inherited-attribute table with one slot per CmdArgs inherited attribute, so
// getChildInheritedAttributes(0) returns an array rather than null.
childInheritedAttributes[0] = new common.Lazy[NCmdArgs.num_inh_attrs];

}
/**
 * Holds the value passed to the constructor until getChild_rest runs, and the evaluated NCmdArgs
 * after that.
 */
private Object child_rest;

/**
 * The three shorter constructors all end here, supplying false for isUnique and null for origin
 * when those are not given.
 */
public PwarnErrorFlag(final NOriginInfo origin, final boolean isUnique, final Object c_rest) {
	super(isUnique);
	child_rest = c_rest;
}public PwarnErrorFlag(final NOriginInfo origin, final Object c_rest) {
	this(origin, false, c_rest);
}
public PwarnErrorFlag(final boolean isUnique, final Object c_rest) {
	this(null, isUnique, c_rest);
}
public PwarnErrorFlag(final Object c_rest) {
	this(null, c_rest);
}
public final NCmdArgs getChild_rest() {
	// Evaluates the child and writes the result back into child_rest, so later calls and
	// getChildLazy see the evaluated node instead of demanding it again.
	final NCmdArgs result = (NCmdArgs) common.Util.demand(child_rest);
	child_rest = result;
	return result;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	case 0: return getChild_rest();
	// Any index other than 0 yields null, since the production has exactly one child.
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns whatever child_rest holds now: the original lazy value, or the evaluated node once
	// getChild_rest has run.
	case 0: return child_rest;
	default: return null;
	}
}
@Override
public common.Lazy getChildDecSite(final int index) {
	switch (index) {
	default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 1;
}
@Override
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
	// Builds a fresh production around the child's undecorated value, taken lazily from the
	// context, instead of reusing this node.
	return new PwarnErrorFlag(
			context.childUndecoratedLazy(i_rest));
}
@Override
public boolean hasForward() {
	return true;
}
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	// Decorates rest in this context and then strips the decoration, so the forward target is a
	// plain CmdArgs node built from rest.
	return (NCmdArgs) context.childDecorated(i_rest).undecorate();
}
@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
@Override
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
@Override
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
@Override
public String getName() {
	return "silver:compiler:driver:warnErrorFlag";
}
@Override
public final common.TypeRep getType() {
	return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
}

static void initProductionAttributeDefinitions() {
	// Must run before this attribute is demanded, because the slot stays null until it does; the
	// equation reads nothing from the context and yields true.
	synthesizedAttributes[Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return true;
		}
	};
}
public static final class Prodleton extends common.RTTIManager.Prodleton<PwarnErrorFlag> {

	public PwarnErrorFlag reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Callers must pass annotation names and annotation ASTs as parallel arrays of equal
		// length.
		assert (annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
		// Rejects a requested result type that does not unify with CmdArgs; for example, asking
		// for a String from this AST throws with both types in the message.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
				", but found " + givenType.toString() +
				" production silver:compiler:driver:warnErrorFlag AST.");
		}
		// For example, two child ASTs give "expected 1 child(ren), but got 2."
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:compiler:driver:warnErrorFlag expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {};
		// The expected list is empty, so any annotation name at all makes the arrays differ and
		// raises the error.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:driver:warnErrorFlag expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_rest = null;
		try {
			// Reflects childASTs[0] as a CmdArgs under the given rules; a SilverException is
			// rethrown as ChildReifyTraceException that names this production and the child rest.
			c_rest = common.Reflection.reify(
				rules,
				new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"),
				childASTs[0]);
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:warnErrorFlag", "rest", 1, 0, e);
		}
		return new PwarnErrorFlag(c_rest);
	}

	public PwarnErrorFlag constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		// Takes children[0] as rest; annos is not read.
		final Object c_rest = children[counter];
		counter++;
		counter = 0;
		return new PwarnErrorFlag(c_rest);
	}

	@Override
	public String getName() {
		return "silver:compiler:driver:warnErrorFlag";
	}

	@Override
	public common.RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
		return NCmdArgs.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// Signature text: a single CmdArgs child named rest that produces a CmdArgs.
		return "top::CmdArgs ::= rest::CmdArgs ";
	}
	@Override
	public int getChildCount() {
		return 1;
	}
	@Override
	public int getAnnoCount() {
		return 0;
	}
	public String[] getOccursInh() {
		return occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	public common.Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
public common.RTTIManager.Prodleton<PwarnErrorFlag> getProdleton() {
	return prodleton;
}

public static final common.RTTIManager.Prodleton<PwarnErrorFlag> prodleton = new Prodleton();

public static final common.NodeFactory<NCmdArgs> factory = new Factory();

public static final class Factory extends common.NodeFactory<NCmdArgs> {
	public Factory() {}

	@Override
	public final NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Only children[0] is used; originCtx and annotations do not reach the node.
		return new PwarnErrorFlag(children[0]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Builds the type of a one-argument function from CmdArgs to CmdArgs, with an empty name
		// list.
		return new common.AppTypeRep((new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:driver:warnErrorFlag";
	}
}

}
