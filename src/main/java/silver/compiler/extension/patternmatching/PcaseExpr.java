/*
 * Represents one case expression node in the compiler's tree. It holds five children: a list of
 * scrutinee expressions, a list of match rules, a completeness flag, a fallback expression and a
 * result type. It also holds a location annotation and answers the generic child, attribute and
 * naming queries of the runtime. Children are kept as possibly unevaluated Objects and are forced
 * by the typed getters. The static tables are shared by every instance and indexed by attribute
 * numbers from Init, and this production installs no equations into them. The nested Prodleton
 * rebuilds a node from a reflected AST after checking its shape, and Factory builds one from
 * positional arrays.
 */
package silver.compiler.extension.patternmatching;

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
 * Production silver:compiler:extension:patternmatching:caseExpr.
 * case es of ml: the first rule whose patterns match the values of es, else failExpr, of type retType.
 */
public final class PcaseExpr extends silver.compiler.definition.core.NExpr {

	/**
	 * Child positions. They index getChild, getChildLazy, childInheritedAttributes and the reified
	 * childASTs, so every array below must keep this same order from 0 to 4.
	 */
	public static final int i_es = 0;
	public static final int i_ml = 1;
	public static final int i_complete = 2;
	public static final int i_failExpr = 3;
	public static final int i_retType = 4;
	/**
	 * Null marks the two list children and the Boolean child, which are not named nonterminal
	 * types. The same three slots get no inherited-attribute array in the static block.
	 */
	public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:Expr", "silver:compiler:definition:type:Type"};
	/**
	 * The local count is taken from Init, so occurs_local and all local tables are sized to
	 * whatever Init declares for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Per-production tables shared by all instances and indexed by attribute number. Lookups such
	 * as getSynthesized or getLocal simply return whatever entry is there, which is null for any
	 * slot no equation filled.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the two nonterminal children get arrays, each sized by its own nonterminal's
		// inherited-attribute count. Slots 0 to 2 stay null.
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Each field may hold an unevaluated value until a typed getter demands it.
	 */
	private Object child_es;
	private Object child_ml;
	private Object child_complete;
	private Object child_failExpr;
	private Object child_retType;

	/**
	 * isUnique and the location annotation go to the superclass, and the five children are stored
	 * as given, without forcing any of them.
	 */
	public PcaseExpr(final NOriginInfo origin, final boolean isUnique, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_es = c_es;
		this.child_ml = c_ml;
		this.child_complete = c_complete;
		this.child_failExpr = c_failExpr;
		this.child_retType = c_retType;
	}
	/**
	 * The shorter overloads default isUnique to false and origin to null, and all of them end in
	 * the primary constructor.
	 */
	public PcaseExpr(final NOriginInfo origin, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object anno_silver_core_location) { this(origin, false, c_es, c_ml, c_complete, c_failExpr, c_retType, anno_silver_core_location); }
	public PcaseExpr(final boolean isUnique, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object anno_silver_core_location) { this(null, isUnique, c_es, c_ml, c_complete, c_failExpr, c_retType, anno_silver_core_location); }
	public PcaseExpr(final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object anno_silver_core_location) { this((NOriginInfo)null, c_es, c_ml, c_complete, c_failExpr, c_retType, anno_silver_core_location); }

	/**
	 * Each typed getter forces its child with Util.demand and writes the result back into the
	 * field before casting, so afterwards the field holds the demanded value. A child of the wrong
	 * runtime type fails here with a ClassCastException.
	 */
	public final common.ConsCell getChild_es() {
		return (common.ConsCell)(child_es = Util.demand(child_es));
	}
	public final common.ConsCell getChild_ml() {
		return (common.ConsCell)(child_ml = Util.demand(child_ml));
	}
	public final Boolean getChild_complete() {
		return (Boolean)(child_complete = Util.demand(child_complete));
	}
	public final silver.compiler.definition.core.NExpr getChild_failExpr() {
		return (silver.compiler.definition.core.NExpr)(child_failExpr = Util.demand(child_failExpr));
	}
	public final silver.compiler.definition.type.NType getChild_retType() {
		return (silver.compiler.definition.type.NType)(child_retType = Util.demand(child_retType));
	}

	/**
	 * Forced access by position, matching the i_ constants. An index outside 0 to 4 yields null
	 * rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_es();
		case 1: return getChild_ml();
		case 2: return getChild_complete();
		case 3: return getChild_failExpr();
		case 4: return getChild_retType();
		default: return null;
		}
	}
	/**
	 * Like getChild, but returns the stored field without demanding it, so a child not yet
	 * evaluated is handed back as it is.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_es;
		case 1: return child_ml;
		case 2: return child_complete;
		case 3: return child_failExpr;
		case 4: return child_retType;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 5; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds an undecorated node from each child's undecorated, possibly lazy form taken from
	 * the decorated context, and keeps this node's location. The constructor used leaves origin
	 * null.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PcaseExpr(context.childUndecoratedLazy(i_es), context.childUndecoratedLazy(i_ml), context.childUndecoratedLazy(i_complete), context.childUndecoratedLazy(i_failExpr), context.childUndecoratedLazy(i_retType), this.anno_silver_core_location); }
	/**
	 * This production never forwards, so reaching evalForward raises an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:caseExpr erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:extension:patternmatching:caseExpr"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Empty. This production defines no attribute equations here, so every slot of its
	 * synthesized, inherited and local tables keeps its initial null.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PcaseExpr> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr> {
		@Override
		public PcaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr AST.");
			}
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_es;
			// Each child is reified against its declared type. A failure is rethrown with the
			// child's name, the child count 5 and its position, so the trace points to the child
			// that broke.
			try {
				c_es = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "es", 5, 0, e);
			}
			Object c_ml;
			try {
				c_ml = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "ml", 5, 1, e);
			}
			Object c_complete;
			try {
				c_complete = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "complete", 5, 2, e);
			}
			Object c_failExpr;
			try {
				c_failExpr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "failExpr", 5, 3, e);
			}
			Object c_retType;
			try {
				c_retType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "retType", 5, 4, e);
			}
			Object anno_silver_core_location;
			try {
				// annotationASTs[0] is read only after the name check has required exactly one
				// annotation name.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "silver:core:location", e);
			}
			// The reified children go straight into the node and are not demanded here.
			return new PcaseExpr(c_es, c_ml, c_complete, c_failExpr, c_retType, anno_silver_core_location);
		}
		@Override
		public PcaseExpr constructDirect(final Object[] children, final Object[] annos) {
			// Positional construction with no type or arity check: children must come in i_ order,
			// and annos[0] must be the location.
			return new PcaseExpr(children[0], children[1], children[2], children[3], children[4], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:extension:patternmatching:caseExpr"; }
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= es::[Expr] ml::[AbstractMatchRule] complete::Boolean failExpr::Expr retType::Type "; }
		@Override
		public int getChildCount() { return 5; }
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
	public RTTIManager.Prodleton<PcaseExpr> getProdleton() { return prodleton; }

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcaseExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type built inside out. FunctionTypeRep(5, location) is applied in turn to
			// [Expr], [AbstractMatchRule], Boolean, Expr and Type, then to the Location annotation
			// type, and finally to the result type Expr. That makes seven outer AppTypeRep layers,
			// one per argument plus one for the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"silver:core:location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:caseExpr"; }
	}
}
