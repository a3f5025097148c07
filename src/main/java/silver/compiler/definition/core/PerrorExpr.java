/*
 * Models an expression whose only child is a list of messages, held as a ConsCell value rather
 * than a decorated nonterminal, together with a location annotation. The child may be stored
 * unforced; getChild_msg forces it and caches the result. No inherited-attribute row is allocated
 * for the child here, and this class's initProductionAttributeDefinitions installs no equations.
 * Prodleton rebuilds a node from a generic AST after checking type, child count and annotations,
 * reifying the child as a list of silver:langutil:Message, and Factory builds one from positional
 * arrays.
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
 * Production silver:compiler:definition:core:errorExpr.
 * An expression that stands for the errors msg.
 */
public final class PerrorExpr extends NExpr {

	/**
	 * Index of the only child, used by evalUndecorate.
	 */
	public static final int i_msg = 0;
	/**
	 * null because msg is a list value rather than a nonterminal, so it has no nonterminal type
	 * name.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child; no static block here allocates it, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_msg;

	/**
	 * origin is accepted but not stored; isUnique and the location go to the superclass.
	 */
	public PerrorExpr(final NOriginInfo origin, final boolean isUnique, final Object c_msg, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_msg = c_msg;
	}
	/**
	 * Overloads default isUnique to false and origin to null.
	 */
	public PerrorExpr(final NOriginInfo origin, final Object c_msg, final Object anno_silver_core_location) { this(origin, false, c_msg, anno_silver_core_location); }
	public PerrorExpr(final boolean isUnique, final Object c_msg, final Object anno_silver_core_location) { this(null, isUnique, c_msg, anno_silver_core_location); }
	public PerrorExpr(final Object c_msg, final Object anno_silver_core_location) { this((NOriginInfo)null, c_msg, anno_silver_core_location); }

	/**
	 * Forces the message list, stores it back into child_msg and casts it to ConsCell, the runtime
	 * form of the list; a forced value of another type throws ClassCastException.
	 */
	public final common.ConsCell getChild_msg() {
		return (common.ConsCell)(child_msg = Util.demand(child_msg));
	}

	/**
	 * Index 0 gives the forced list; every other index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_msg();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_msg;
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
	 * Rebuilds from the context's undecorated child and keeps the location; origin and isUnique
	 * fall back to null and false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PerrorExpr(context.childUndecoratedLazy(i_msg), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Reached only if a caller ignores hasForward returning false; it then fails with an internal
	 * error.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:errorExpr erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:errorExpr"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Empty, so no attribute equations are installed into the static tables from this class.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PerrorExpr> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorExpr> {
		/**
		 * Checks the requested type, a child count of 1 and the exact annotation list
		 * [silver:core:location] before reifying anything, failing with a SilverError on the first
		 * mismatch.
		 */
		@Override
		public PerrorExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorExpr AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:errorExpr expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:errorExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_msg;
			try {
				// The expected type is the list constructor [] applied to Message, matching
				// msg::[Message] in getTypeUnparse; a failure is wrapped with child name msg,
				// count 1 and index 0.
				c_msg = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorExpr", "msg", 1, 0, e);
			}
			Object anno_silver_core_location;
			try {
				// Index 0 is the location AST, the only annotation the names check accepts.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:errorExpr", "silver:core:location", e);
			}
			return new PerrorExpr(c_msg, anno_silver_core_location);
		}
		/**
		 * No checks: the list goes in children[0] and the location in annos[0].
		 */
		@Override
		public PerrorExpr constructDirect(final Object[] children, final Object[] annos) {
			return new PerrorExpr(children[0], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:errorExpr"; }
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= msg::[Message] "; }
		@Override
		public int getChildCount() { return 1; }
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
	public RTTIManager.Prodleton<PerrorExpr> getProdleton() { return prodleton; }

	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Positional construction with no checks; originCtx is unused.
		 */
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PerrorExpr(children[0], annotations[0]);
		}
		/**
		 * Curried constructor type: a one-child function type with the location annotation,
		 * applied to [Message], then Location, then the result Expr.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"silver:core:location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:errorExpr"; }
	}
}
