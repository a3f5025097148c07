/*
 * Represents a childless, non-forwarding node of type ContextOriginInfoSource and gives two ways
 * to build one: the Prodleton's reify, which first checks an AST's type, child count and
 * annotation names, and the Factory's invoke, which builds directly. Every instance reads its
 * attribute thunks from static arrays sized by counts in Init, so all instances share one set of
 * equations and the accessors only index into those arrays. Both build paths end in the
 * no-argument constructor.
 */
package silver.compiler.definition.origins;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PuseRuntimePassedInfo extends NContextOriginInfoSource {
	public static final String[] childTypes = {};
	/**
	 * Every local-attribute table below is sized by this count, so a key given to getLocal,
	 * getLocalDecSite, getLocalIsForward, getNameOfLocalAttr or getLocalInheritedAttributes must
	 * lie in 0 to num_local_attrs - 1, or the array access throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_origins_useRuntimePassedInfo;
		public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Slots stay null until assigned, so getForwardInheritedAttributes and getSynthesized return
	 * null for an index that has no equation.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Empty because there are no children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for every key.
	 */
	public static final Lazy[][] childInheritedAttributes = {};
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Rows start null, and getLocalInheritedAttributes returns null for a local whose row was
	 * never filled.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
				public static final int[] childInhContextTypeVars = new int[0];
		public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * The three shorter constructors all lead here, defaulting origin to null and
	 * isUniqueInvocation to false; only the flag is handed to the superclass.
	 */
	public PuseRuntimePassedInfo(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
		
		
	}
	public PuseRuntimePassedInfo(final NOriginInfo origin) {
		this(origin, false);
	}
	public PuseRuntimePassedInfo(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public PuseRuntimePassedInfo() {
		this(null);
	}
	@Override
	public Object getChild(final int index) {
		// With only a default branch, every index, in range or not, yields null; getChildLazy and
		// getChildDecSite follow the same rule.
		switch (index) {
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return childTypes.length;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Returns the same instance rather than rebuilding one, since there are no children to
		// undecorate.
		return this;
	}
	/**
	 * Because this returns false, evalForward is not expected to run, and it throws
	 * SilverInternalError if it is called anyway.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:origins:useRuntimePassedInfo erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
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
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
			
	@Override
	public String getName() {
		return "silver:compiler:definition:origins:useRuntimePassedInfo";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
	}

	/**
	 * Empty body: no attribute equations are stored for this production here.
	 */
	static void initProductionAttributeDefinitions() { }
	
	public static final RTTIManager.Prodleton<PuseRuntimePassedInfo> prodleton = new Prodleton();
			public static final class Prodleton extends RTTIManager.Prodleton<PuseRuntimePassedInfo> {
			public Prodleton() { }
			@Override
			public PuseRuntimePassedInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
				// The assert runs only when the JVM has assertions enabled; otherwise mismatched
				// lengths go on to the name check below.
				assert(annotationNames.length == annotationASTs.length);
				
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
				// If TypeRep.unify finds that the requested resultType cannot match
				// ContextOriginInfoSource, reify stops with a SilverError naming both types.
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:origins:useRuntimePassedInfo AST.");
				}
				// For example, an AST with two children fails here with a message ending "expected
				// 0 child(ren), but got 2."
				if (childASTs.length != 0) {
					throw new SilverError("Production silver:compiler:definition:origins:useRuntimePassedInfo expected 0 child(ren), but got " + childASTs.length + ".");
				}
				final String[] expectedAnnotationNames = {};
				// The expected list is empty, so only an empty annotationNames array passes
				// Arrays.equals; an array holding one name gives a SilverError listing that name.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:origins:useRuntimePassedInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}

				// Once the checks pass, the child and annotation ASTs are not read, and the result
				// is a fresh instance with isUniqueInvocation false.
				return new PuseRuntimePassedInfo();
			}
			@Override
			public PuseRuntimePassedInfo constructDirect(final Object[] children, final Object[] annos) {
				int counter = 0; 
				counter = 0;
				return new PuseRuntimePassedInfo();
			}
			@Override
			public String getName() {
				return "silver:compiler:definition:origins:useRuntimePassedInfo";
			}
			@Override
			public RTTIManager.Nonterminalton<silver.compiler.definition.origins.NContextOriginInfoSource> getNonterminalton() {
				return NContextOriginInfoSource.nonterminalton;
			}
			@Override
			public String getTypeUnparse() {
				return "top::ContextOriginInfoSource ::= ";
			}
			@Override
			public int getChildCount() {
				return 0;
			}
			@Override
			public int getAnnoCount() {
				return 0;
			}
						/**
						 * Returns the occurs_inh array object itself rather than a copy.
						 */
						public String[] getOccursInh() {
				return occurs_inh;
			}
						@Override
						public String[] getChildTypes() {
				return childTypes;
			}
						@Override
						public Lazy[][] getChildInheritedAttributes() {
				return childInheritedAttributes;
			}
					}
			@Override
	public RTTIManager.Prodleton<PuseRuntimePassedInfo> getProdleton() {
		return prodleton;
	}
	
	
	
	
	public static final NodeFactory<NContextOriginInfoSource> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NContextOriginInfoSource> {
		public Factory() {}
		/**
		 * All three arguments are ignored, and each call allocates a new node.
		 */
		@Override
		public final NContextOriginInfoSource invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PuseRuntimePassedInfo();
		}
		@Override
		public final AppTypeRep getType() {
			// A zero-parameter function type applied to ContextOriginInfoSource, so the factory
			// takes no arguments and yields that nonterminal.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:origins:useRuntimePassedInfo";
		}
	}
}
