/*
 * Builds the BlockContext node that holds only a production flow graph, myFlowGraph, plus a
 * sourceGrammar string annotation. Its initProductionAttributeDefinitions is empty, so this class
 * stores nothing in its synthesized table. The child is kept as given and is forced once by
 * getChild_myFlowGraph. Static, shared tables sized from Init and from inherited-attribute counts
 * answer the per-index lookups made during decoration. Prodleton checks a reified AST for the
 * BlockContext type, one child and exactly the sourceGrammar annotation before building; Factory
 * and constructDirect build from positional arrays without checks.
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
 * Production silver:compiler:definition:core:bogusContext.
 * A context with no production around it, for checking an expression on its own (its attributes
 *  belong to compiler phases that are not in this code).
 */
public final class PbogusContext extends NBlockContext {

	/**
	 * Index of myFlowGraph in childInheritedAttributes, getChild and childUndecoratedLazy.
	 */
	public static final int i_myFlowGraph = 0;
	/**
	 * ProductionGraph nonterminal name for child 0, exposed through Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:flow:driver:ProductionGraph"};
	/**
	 * Every local array below is sized by this count; if it is zero they are empty and any local
	 * lookup by key throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_bogusContext;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by BlockContext's synthesized-attribute numbers and shared by all instances; nothing
	 * in this class writes into it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the one child; the static block fills it with an array sized by
	 * ProductionGraph's inherited count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sizing by NProductionGraph.num_inh_attrs gives each inherited attribute of that
		// nonterminal a slot for an equation supplied to the child.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
	}

	/**
	 * Raw child, possibly not yet evaluated; it is replaced by its forced value on the first
	 * getChild_myFlowGraph call.
	 */
	private Object child_myFlowGraph;

	public PbogusContext(final NOriginInfo origin, final boolean isUnique, final Object c_myFlowGraph, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		// The sourceGrammar annotation is handed to NBlockContext instead of being kept here;
		// evalUndecorate reads it back from the inherited field.
		super(isUnique, anno_silver_compiler_definition_env_sourceGrammar);
		this.child_myFlowGraph = c_myFlowGraph;
	}
	public PbogusContext(final NOriginInfo origin, final Object c_myFlowGraph, final Object anno_silver_compiler_definition_env_sourceGrammar) { this(origin, false, c_myFlowGraph, anno_silver_compiler_definition_env_sourceGrammar); }
	public PbogusContext(final boolean isUnique, final Object c_myFlowGraph, final Object anno_silver_compiler_definition_env_sourceGrammar) { this(null, isUnique, c_myFlowGraph, anno_silver_compiler_definition_env_sourceGrammar); }
	public PbogusContext(final Object c_myFlowGraph, final Object anno_silver_compiler_definition_env_sourceGrammar) { this((NOriginInfo)null, c_myFlowGraph, anno_silver_compiler_definition_env_sourceGrammar); }

	public final silver.compiler.definition.flow.driver.NProductionGraph getChild_myFlowGraph() {
		// Assignment happens before the cast, so even when the cast fails the field already holds
		// the forced value.
		return (silver.compiler.definition.flow.driver.NProductionGraph)(child_myFlowGraph = Util.demand(child_myFlowGraph));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_myFlowGraph();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_myFlowGraph;
		// Returns the stored value without forcing it, for callers that must stay lazy.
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
	public Node evalUndecorate(final DecoratedNode context) { return new PbogusContext(context.childUndecoratedLazy(i_myFlowGraph), this.anno_silver_compiler_definition_env_sourceGrammar); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Throws on every call, matching hasForward returning false.
		throw new SilverInternalError("Production silver:compiler:definition:core:bogusContext erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:bogusContext"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:BlockContext"); }

	/**
	 * Stores nothing, so every table of this production stays as allocated.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PbogusContext> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PbogusContext> {
		@Override
		public PbogusContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The expected type is the BlockContext nonterminal with no type arguments.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:bogusContext AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:bogusContext expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Only the single sourceGrammar name is accepted; an AST that carries location or any
			// second annotation is rejected.
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:bogusContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_myFlowGraph;
			try {
				c_myFlowGraph = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[0]);
			} catch(final SilverException e) {
				// Reports child myFlowGraph as index 0 of 1 when the nested reify fails.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:bogusContext", "myFlowGraph", 1, 0, e);
			}
			Object anno_silver_compiler_definition_env_sourceGrammar;
			try {
				// The annotation is reified as a String, matching the String slot in
				// Factory.getType.
				anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:bogusContext", "silver:compiler:definition:env:sourceGrammar", e);
			}
			return new PbogusContext(c_myFlowGraph, anno_silver_compiler_definition_env_sourceGrammar);
		}
		@Override
		public PbogusContext constructDirect(final Object[] children, final Object[] annos) {
			// No validation: children[0] and annos[0] go straight to the constructor.
			return new PbogusContext(children[0], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:bogusContext"; }
		@Override
		public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }
		/**
		 * Signature text for this production: one child named myFlowGraph of type ProductionGraph.
		 */
		@Override
		public String getTypeUnparse() { return "top::BlockContext ::= myFlowGraph::ProductionGraph "; }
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
	public RTTIManager.Prodleton<PbogusContext> getProdleton() { return prodleton; }

	public static final NodeFactory<NBlockContext> factory = new Factory();
	public static final class Factory extends NodeFactory<NBlockContext> {
		@Override
		public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PbogusContext(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// One-child function type carrying sourceGrammar, applied to ProductionGraph, then
			// String, giving BlockContext.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"silver:compiler:definition:env:sourceGrammar"}), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:bogusContext"; }
	}
}
