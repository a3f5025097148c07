/*
 * Represents a value declaration for a production's left-hand side as a ValueDclInfo node holding
 * a full name string and a Type, plus sourceGrammar and sourceLocation annotations. Its only
 * synthesized equation is installed by initProductionAttributeDefinitions and returns the name
 * child for fullName. Nodes are built in three ways: directly through the constructors, by
 * position through Factory or Prodleton.constructDirect, or from an AST through Prodleton.reify.
 * Reify checks the type, child count and annotation names before it reifies each part. The
 * attribute tables are static, so every instance reads the same equations.
 */
package silver.compiler.definition.env;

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
 * Production silver:compiler:definition:env:lhsDcl.
 * The declaration of the left-hand side of a production: its full name and type.
 */
public final class PlhsDcl extends NValueDclInfo {

	/**
	 * Child positions; i_fn feeds the fullName equation, and both indices drive evalUndecorate.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	/**
	 * Only ty names a nonterminal type; the String child fn has null here.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_lhsDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two rows, one per child; only row 1 (ty) is allocated in the static block, so row 0 stays
	 * null for the String child fn.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	private Object child_fn;
	private Object child_ty;

	/**
	 * isUnique and both annotation values are handed to the NValueDclInfo superclass. The two
	 * children are stored as given and are resolved only on the first getChild_fn or getChild_ty
	 * call.
	 */
	public PlhsDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		super(isUnique, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_ty = c_ty;
	}
	/**
	 * Convenience overloads default isUnique to false and origin to null before delegating to the
	 * full constructor.
	 */
	public PlhsDcl(final NOriginInfo origin, final Object c_fn, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	public PlhsDcl(final boolean isUnique, final Object c_fn, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	public PlhsDcl(final Object c_fn, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) { this((NOriginInfo)null, c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }

	public final common.StringCatter getChild_fn() {
		// Resolves the stored child through Util.demand and caches the result in the field; the
		// cast expects fn to hold a StringCatter once resolved.
		return (common.StringCatter)(child_fn = Util.demand(child_fn));
	}
	public final silver.compiler.definition.type.NType getChild_ty() {
		return (silver.compiler.definition.type.NType)(child_ty = Util.demand(child_ty));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_fn();
		case 1: return getChild_ty();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_fn;
		case 1: return child_ty;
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
	/**
	 * Rebuilds an undecorated copy from the context's undecorated children and reuses this node's
	 * annotation values unchanged.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PlhsDcl(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_ty), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * This production never forwards, so evalForward is reached only if a caller ignores
	 * hasForward, and it then fails with an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:lhsDcl erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:env:lhsDcl"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"); }

	/**
	 * Fills the shared synthesized table; it must run before getSynthesized is asked for fullName,
	 * since that slot is null until then.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// fullName is simply the fn child, fetched as is through the context.
				return context.childAsIsLazy(i_fn);
			}
		};
	}

	public static final RTTIManager.Prodleton<PlhsDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlhsDcl> {
		@Override
		public PlhsDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:lhsDcl AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:env:lhsDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so the names must arrive as sourceGrammar then
			// sourceLocation; this is what makes annotationASTs[0] and [1] line up with those two
			// below.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:lhsDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// The arguments identify the production, the child name, the child count 2 and the
				// failing position 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:lhsDcl", "fn", 2, 0, e);
			}
			Object c_ty;
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:lhsDcl", "ty", 2, 1, e);
			}
			Object anno_silver_compiler_definition_env_sourceGrammar;
			try {
				anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:lhsDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object anno_silver_compiler_definition_env_sourceLocation;
			try {
				anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:lhsDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Built through the four-argument constructor, so origin is null and isUnique is
			// false.
			return new PlhsDcl(c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public PlhsDcl constructDirect(final Object[] children, final Object[] annos) {
			// Positional: children are fn then ty, and annos are sourceGrammar then
			// sourceLocation. Unlike reify, nothing is checked here, so arrays that are too short
			// throw ArrayIndexOutOfBoundsException.
			return new PlhsDcl(children[0], children[1], annos[0], annos[1]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:env:lhsDcl"; }
		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() { return NValueDclInfo.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::ValueDclInfo ::= fn::String ty::Type "; }
		@Override
		public int getChildCount() { return 2; }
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
	public RTTIManager.Prodleton<PlhsDcl> getProdleton() { return prodleton; }

	public static final NodeFactory<NValueDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NValueDclInfo> {
		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect, with annotations in the order
			// sourceGrammar, sourceLocation.
			return new PlhsDcl(children[0], children[1], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Read from the inside out: a function of two ordinary parameters plus the named
			// sourceGrammar and sourceLocation parameters. It is applied to String and Type, then
			// to the annotation types String and Location, and yields ValueDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:lhsDcl"; }
	}
}
