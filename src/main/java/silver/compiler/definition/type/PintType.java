/*
 * Represents the integer type as a leaf node of the Type nonterminal with no children. Both its
 * printed form and its type name are the literal text Integer, installed by
 * initProductionAttributeDefinitions. Because it has no children, undecorating returns the node
 * itself. The Prodleton, constructDirect and the Factory each build a fresh instance; the
 * Prodleton first checks the result type, zero children and no annotations.
 */
package silver.compiler.definition.type;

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
 * Production silver:compiler:definition:type:intType.
 * Integer.
 */
public final class PintType extends NType {

	/**
	 * Empty because the production has no children, matching the zero-row child table below.
	 */
	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_intType;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Only isUnique reaches the base class; the shorter constructors default isUnique to false and
	 * origin to null.
	 */
	public PintType(final NOriginInfo origin, final boolean isUnique) {
		super(isUnique);
	}
	public PintType(final NOriginInfo origin) { this(origin, false); }
	public PintType(final boolean isUnique) { this(null, isUnique); }
	public PintType() { this((NOriginInfo)null); }


	@Override
	public Object getChild(final int index) {
		// No child slots exist, so every index returns null.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	/**
	 * Zero children, consistent with childTypes and the empty child tables.
	 */
	@Override
	public final int getNumberOfChildren() { return 0; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Returns the same node: with no children there is nothing to rebuild, unlike appType which
	 * makes a new node.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return this; }
	/**
	 * This production never forwards, so evalForward only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:intType erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:type:intType"; }
	/**
	 * A new BaseTypeRep naming the Type nonterminal on each call.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }

	/**
	 * Both equations allocate a new StringCatter holding Integer on each demand; appType reads
	 * these when an Integer node is one of its children, printing for example F<Integer>. This
	 * must run before either attribute is demanded, or getSynthesized returns null for those
	 * slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("Integer");
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("Integer");
			}
		};
	}

	public static final RTTIManager.Prodleton<PintType> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PintType> {
		@Override
		public PintType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// reify fails unless the requested result type unifies with Type.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:intType AST.");
			}
			// Any child AST makes reification fail, since the production takes none.
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:definition:type:intType expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:intType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// There are no children to reify, so a fresh node is built once the checks pass.
			return new PintType();
		}
		@Override
		public PintType constructDirect(final Object[] children, final Object[] annos) {
			return new PintType();
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:intType"; }
		/**
		 * Returns the same descriptor that appType returns, since both produce Type.
		 */
		@Override
		public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		/**
		 * Signature text with no parameters.
		 */
		@Override
		public String getTypeUnparse() { return "top::Type ::= "; }
		@Override
		public int getChildCount() { return 0; }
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
	public RTTIManager.Prodleton<PintType> getProdleton() { return prodleton; }

	/**
	 * Function-value view of the production, used as a zero-argument constructor.
	 */
	public static final NodeFactory<NType> factory = new Factory();
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PintType();
		}
		@Override
		public final AppTypeRep getType() {
			// Zero arity with no named parameters, returning Type.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:intType"; }
	}
}
