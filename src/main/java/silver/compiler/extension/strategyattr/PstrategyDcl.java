/*
 * Represents a strategy attribute declaration as an AttributeDclInfo node with two children, a
 * String name and a Boolean totality flag. Both children are held as possibly deferred values, and
 * the typed getters force them on first access. Attribute evaluation goes through static Lazy
 * tables shared by every instance and indexed by attribute numbers from the env grammar's Init.
 * initProductionAttributeDefinitions must run before evaluation, because until then those entries
 * are null. The node defines fullName as the fn child and isInherited as false, and it never
 * forwards; Prodleton rebuilds nodes from ASTs with shape and type checks, and Factory builds them
 * from argument arrays.
 */
package silver.compiler.extension.strategyattr;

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
 * Production silver:compiler:extension:strategyattr:strategyDcl.
 * A strategy attribute fn, total when isTotal.
 */
public final class PstrategyDcl extends silver.compiler.definition.env.NAttributeDclInfo {

	/**
	 * Child indices used with the DecoratedNode child accessors; fn is position 0 and isTotal is
	 * position 1, matching getChild and the order in reify.
	 */
	public static final int i_fn = 0;
	public static final int i_isTotal = 1;
	public static final String[] childTypes = {null, null};
	/**
	 * Read once when this class is initialized, so every local-attribute array below is fixed at
	 * that length; a later change to the Init counter does not resize them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized-attribute number on AttributeDclInfo; entries this production does
	 * not define stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the inner arrays are left null because neither child is given inherited
	 * attributes here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value itself or a deferred one; the typed getter replaces it with the
	 * forced result.
	 */
	private Object child_fn;
	private Object child_isTotal;

	public PstrategyDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_isTotal) {
		super(isUnique);
		this.child_fn = c_fn;
		this.child_isTotal = c_isTotal;
	}
	public PstrategyDcl(final NOriginInfo origin, final Object c_fn, final Object c_isTotal) { this(origin, false, c_fn, c_isTotal); }
	public PstrategyDcl(final boolean isUnique, final Object c_fn, final Object c_isTotal) { this(null, isUnique, c_fn, c_isTotal); }
	public PstrategyDcl(final Object c_fn, final Object c_isTotal) { this((NOriginInfo)null, c_fn, c_isTotal); }

	public final common.StringCatter getChild_fn() {
		// Forces the child and writes the result back into the field before the cast, so later
		// calls read the stored result.
		return (common.StringCatter)(child_fn = Util.demand(child_fn));
	}
	public final Boolean getChild_isTotal() {
		return (Boolean)(child_isTotal = Util.demand(child_isTotal));
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 or 1 returns the forced child; any other index returns null rather than
		// throwing.
		switch(index) {
		case 0: return getChild_fn();
		case 1: return getChild_isTotal();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, returns the field as stored without forcing it, so the result may still
		// be deferred.
		switch(index) {
		case 0: return child_fn;
		case 1: return child_isTotal;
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
	public Node evalUndecorate(final DecoratedNode context) { return new PstrategyDcl(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_isTotal)); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Only reached if called even though hasForward returns false; it throws instead of
		// producing a node.
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:strategyDcl erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:extension:strategyattr:strategyDcl"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"); }

	/**
	 * Fills the shared synthesized table and must run before any instance is evaluated. fullName
	 * returns the fn child as the context holds it, without forcing, and isInherited is always
	 * false.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_fn);
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
	}

	public static final RTTIManager.Prodleton<PstrategyDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PstrategyDcl> {
		@Override
		public PstrategyDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyDcl AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "fn", 2, 0, e);
			}
			Object c_isTotal;
			try {
				c_isTotal = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "isTotal", 2, 1, e);
			}
			return new PstrategyDcl(c_fn, c_isTotal);
		}
		@Override
		public PstrategyDcl constructDirect(final Object[] children, final Object[] annos) {
			// annos is ignored because the production takes none; children must hold fn, then
			// isTotal.
			return new PstrategyDcl(children[0], children[1]);
		}
		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:strategyDcl"; }
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() { return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AttributeDclInfo ::= fn::String isTotal::Boolean "; }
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
	public RTTIManager.Prodleton<PstrategyDcl> getProdleton() { return prodleton; }

	public static final NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
		@Override
		public final silver.compiler.definition.env.NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not used; children[0] is fn and children[1] is
			// isTotal.
			return new PstrategyDcl(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-argument function with no named parameters, applied to String
			// and then Boolean, yielding AttributeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:strategyDcl"; }
	}
}
