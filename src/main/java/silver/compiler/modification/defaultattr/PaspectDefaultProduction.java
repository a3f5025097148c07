/*
 * Represents an aspect-of-default-production declaration as an AGDcl node with three children: d,
 * sig and body, plus a location annotation. Children are stored as given and resolved on first
 * typed access. Attribute equations are looked up in static tables that every instance shares,
 * indexed by attribute number. The Prodleton rebuilds a node from an AST after checking its type,
 * child count and annotation names, while the Factory builds one from positional arrays. Both
 * paths end in the same four-argument constructor.
 */
package silver.compiler.modification.defaultattr;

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
 * Production silver:compiler:modification:defaultattr:aspectDefaultProduction.
 * aspect default production sig body: equations that hold on every production of a nonterminal that
 *  does not define them. Its equations belong to compiler phases that are not in this code.
 */
public final class PaspectDefaultProduction extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child positions used by getChild, getChildLazy and evalUndecorate. They must match the order
	 * in childTypes and in the constructor arguments.
	 */
	public static final int i_d = 0;
	public static final int i_sig = 1;
	public static final int i_body = 2;
	/**
	 * Entry 0 is null for child d, which is also the one slot the static block below leaves
	 * without an inherited-attribute table.
	 */
	public static final String[] childTypes = {null, "silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:core:ProductionBody"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These arrays are static, so every instance shares them. Each entry starts null, and the
	 * lookups below return null for any index that nothing has filled.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each table is sized by that child type's inherited-attribute count. Reading that count
		// here initializes the child's class first.
		childInheritedAttributes[1] = new Lazy[silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NProductionBody.num_inh_attrs];
	}

	private Object child_d;
	private Object child_sig;
	private Object child_body;

	/**
	 * Children are saved exactly as passed and nothing is resolved here, so building a node does
	 * no work on its children.
	 */
	public PaspectDefaultProduction(final NOriginInfo origin, final boolean isUnique, final Object c_d, final Object c_sig, final Object c_body, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_d = c_d;
		this.child_sig = c_sig;
		this.child_body = c_body;
	}
	/**
	 * The shorter constructors set isUnique to false and origin to null before reaching the main
	 * one.
	 */
	public PaspectDefaultProduction(final NOriginInfo origin, final Object c_d, final Object c_sig, final Object c_body, final Object anno_silver_core_location) { this(origin, false, c_d, c_sig, c_body, anno_silver_core_location); }
	public PaspectDefaultProduction(final boolean isUnique, final Object c_d, final Object c_sig, final Object c_body, final Object anno_silver_core_location) { this(null, isUnique, c_d, c_sig, c_body, anno_silver_core_location); }
	public PaspectDefaultProduction(final Object c_d, final Object c_sig, final Object c_body, final Object anno_silver_core_location) { this((NOriginInfo)null, c_d, c_sig, c_body, anno_silver_core_location); }

	/**
	 * Each typed getter passes the stored child through Util.demand, stores the result back and
	 * casts it. A child of the wrong type fails with ClassCastException at first access, not at
	 * construction.
	 */
	public final silver.compiler.modification.defaultattr.TDefault_kwd getChild_d() {
		return (silver.compiler.modification.defaultattr.TDefault_kwd)(child_d = Util.demand(child_d));
	}
	public final silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature getChild_sig() {
		return (silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature)(child_sig = Util.demand(child_sig));
	}
	public final silver.compiler.definition.core.NProductionBody getChild_body() {
		return (silver.compiler.definition.core.NProductionBody)(child_body = Util.demand(child_body));
	}

	/**
	 * Resolves the child through its typed getter. Any index outside 0 to 2 yields null rather
	 * than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_d();
		case 1: return getChild_sig();
		case 2: return getChild_body();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this never calls Util.demand, so the value returned may still be the
	 * unresolved one given to the constructor.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_d;
		case 1: return child_sig;
		case 2: return child_body;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 3; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Builds a fresh node from the context's undecorated children in the order d, sig, body. It
	 * reuses this node's stored location value, whether resolved or not.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PaspectDefaultProduction(context.childUndecoratedLazy(i_d), context.childUndecoratedLazy(i_sig), context.childUndecoratedLazy(i_body), this.anno_silver_core_location); }
	/**
	 * Because this returns false, evalForward is not expected to run, and it throws
	 * SilverInternalError if it does.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:modification:defaultattr:aspectDefaultProduction"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PaspectDefaultProduction> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PaspectDefaultProduction> {
		/**
		 * Checks run before any child is built. The requested type must unify with AGDcl, there
		 * must be exactly 3 child ASTs, and the annotation names must match the one-element list
		 * holding silver:core:location. Children are then reified in position order, and the first
		 * failure stops the rest.
		 */
		@Override
		public PaspectDefaultProduction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:aspectDefaultProduction AST.");
			}
			// For example, an AST with 2 children fails here with "expected 3 child(ren), but got
			// 2."
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and then each name in order. A null array, an empty
			// array or one with an extra name all throw here.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_d;
			// A failure is rethrown as ChildReifyTraceException carrying the production name, the
			// child name d and the numbers 3 and 0, matching the child count and this child's
			// position.
			try {
				c_d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "d", 3, 0, e);
			}
			Object c_sig;
			try {
				c_sig = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "sig", 3, 1, e);
			}
			Object c_body;
			try {
				c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "body", 3, 2, e);
			}
			// The location is reified last, from annotationASTs[0], paired with the single name
			// checked above.
			Object anno_silver_core_location;
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "silver:core:location", e);
			}
			// Goes through the four-argument constructor, so the node gets a null origin and
			// isUnique false.
			return new PaspectDefaultProduction(c_d, c_sig, c_body, anno_silver_core_location);
		}
		/**
		 * Takes children and annotations purely by position, with no count or type check. Shorter
		 * arrays throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PaspectDefaultProduction constructDirect(final Object[] children, final Object[] annos) {
			return new PaspectDefaultProduction(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:modification:defaultattr:aspectDefaultProduction"; }
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AGDcl ::= d::Default_kwd sig::AspectDefaultProductionSignature body::ProductionBody "; }
		@Override
		public int getChildCount() { return 3; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		/**
		 * Hands out the static table itself, not a copy, so any change made through it is seen by
		 * every instance.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PaspectDefaultProduction> getProdleton() { return prodleton; }

	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PaspectDefaultProduction(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Read inside out, the nested applications describe a 3-child function carrying the
			// location annotation. It is applied to Default_kwd, AspectDefaultProductionSignature
			// and ProductionBody, then to Location, with AGDcl as the result. These are the same
			// child types, in the same order, that reify checks.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd")), new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() { return "silver:compiler:modification:defaultattr:aspectDefaultProduction"; }
	}
}
