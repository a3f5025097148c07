/*
 * A ParserSpec node with one String child, fn, and two annotations, sourceGrammar and location.
 * Its only equation makes fullName the fn child. Static tables shared by every instance hold the
 * equations and attribute layout, and initProductionAttributeDefinitions fills them. An instance
 * holds only its child, which may stay a thunk until first read, plus its annotations. Nodes are
 * built by the constructors, by factory, by prodleton.constructDirect from positional arrays, or
 * by prodleton.reify. reify rebuilds a node from an AST after checking the requested type, the
 * child count and the annotation names.
 */
package silver.compiler.definition.concrete_syntax;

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
 * Production silver:compiler:definition:concrete_syntax:parserSpec.
 * The specification of the parser named fn (its grammars and start nonterminal belong to the
 *  translation phase, which is not in this code).
 */
public final class PparserSpec extends NParserSpec {

	/**
	 * Position of fn among the children, used by the fullName equation and by evalUndecorate.
	 */
	public static final int i_fn = 0;
	public static final String[] childTypes = {null};
	/**
	 * Fixed at class load from this grammar's counter; every local table below has this length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Shared by all instances and sized from num_inh_attrs and num_syn_attrs, which this class
	 * takes from NParserSpec.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child; nothing in this class fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value or a thunk. getChild_fn overwrites it with the demanded value, so the
	 * thunk is evaluated once.
	 */
	private Object child_fn;

	/**
	 * Every shorter constructor ends here. Those that do not take them pass isUnique as false and
	 * origin as null.
	 */
	public PparserSpec(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_core_location);
		this.child_fn = c_fn;
	}
	public PparserSpec(final NOriginInfo origin, final Object c_fn, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_core_location) { this(origin, false, c_fn, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_core_location); }
	public PparserSpec(final boolean isUnique, final Object c_fn, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_core_location) { this(null, isUnique, c_fn, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_core_location); }
	public PparserSpec(final Object c_fn, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_core_location) { this((NOriginInfo)null, c_fn, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_core_location); }

	/**
	 * Util.demand unwraps any chain of thunks, and the result is stored back before the cast. A
	 * value that is not a StringCatter fails the cast here.
	 */
	public final common.StringCatter getChild_fn() {
		return (common.StringCatter)(child_fn = Util.demand(child_fn));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_fn();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, which is still a thunk if it has not been read.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_fn;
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
	 * Rebuilds an undecorated node from the context's undecorated fn and this node's annotations.
	 * The three-argument constructor leaves origin null and isUnique false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PparserSpec(context.childUndecoratedLazy(i_fn), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward is false, so a caller must check it first; this method always throws.
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:parserSpec erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:concrete_syntax:parserSpec"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"); }

	/**
	 * The fullName equation returns the context's childAsIsLazy for i_fn, without going through
	 * getChild_fn. Init runs this before registering the prodleton.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_fn);
			}
		};
	}

	public static final RTTIManager.Prodleton<PparserSpec> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PparserSpec> {
		@Override
		public PparserSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested type is checked before any child or annotation is looked at.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:parserSpec AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:parserSpec expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Names must match in this exact order, because annotationASTs is read by position.
			// The names in reverse order fail with "expected
			// silver:compiler:definition:env:sourceGrammar and silver:core:location annotation(s),
			// but got silver:core:location and silver:compiler:definition:env:sourceGrammar."; an
			// empty array reads "but got none.".
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:parserSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each part is reified in its own try, so a failure is wrapped with the part it came
			// from. A failure in fn reads "While reifying child 1 of 1, fn, of production
			// silver:compiler:definition:concrete_syntax:parserSpec".
			Object c_fn;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "fn", 1, 0, e);
			}
			Object anno_silver_compiler_definition_env_sourceGrammar;
			try {
				anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object anno_silver_core_location;
			try {
				// location is reified at the Location type, while fn and sourceGrammar are reified
				// at String.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "silver:core:location", e);
			}
			// Built through the three-argument constructor, so the node has no origin and is not
			// unique.
			return new PparserSpec(c_fn, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_core_location);
		}
		@Override
		public PparserSpec constructDirect(final Object[] children, final Object[] annos) {
			// The arrays are read by position: fn is children[0], sourceGrammar is annos[0] and
			// location is annos[1].
			return new PparserSpec(children[0], annos[0], annos[1]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:parserSpec"; }
		@Override
		public RTTIManager.Nonterminalton<NParserSpec> getNonterminalton() { return NParserSpec.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::ParserSpec ::= fn::String "; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 2; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PparserSpec> getProdleton() { return prodleton; }

	public static final NodeFactory<NParserSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<NParserSpec> {
		@Override
		public final NParserSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the same positional layout as constructDirect.
			return new PparserSpec(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type built from the inside out. A FunctionTypeRep with the two annotation
			// names is applied in turn to String (fn), String (sourceGrammar) and Location
			// (location), and then to ParserSpec as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:concrete_syntax:parserSpec"; }
	}
}
