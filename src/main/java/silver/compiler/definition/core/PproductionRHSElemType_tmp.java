/*
 * Models a right-hand-side element written as an anonymous `_ :: t`: a node that holds an
 * underscore terminal, a "::" terminal and a TypeExpr child, all stored lazily, plus a location
 * annotation. Instances come from the constructors, the Factory, or the Prodleton's
 * constructDirect and reify, which checks an AST's type, child count and annotation names before
 * rebuilding each part. hasForward reports true, and evalForward rebuilds the element as a
 * productionRHSElem whose name is "_G_" plus the inherited deterministicCount. The only attribute
 * defined here is unparse, taken from child t. It is stored in static tables that all instances
 * share, and initProductionAttributeDefinitions must run before that slot is non-null.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PproductionRHSElemType_tmp extends NProductionRHSElem {
	/**
	 * Child positions used by getChild, getChildLazy and the tables below; i_t = 2 matches the
	 * TypeExpr entry in childTypes and the only filled slot of childInheritedAttributes.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	
	/**
	 * The two terminal children have no type name here, so only index 2 carries a type string.
	 */
	public static final String[] childTypes = new String [] {null, null, "silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * Every local-attribute array below is sized by this count, so indexes into them must stay
	 * below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSElemType_tmp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionRHSElem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionRHSElem.num_syn_attrs];
	/**
	 * Only slot 2 gets an array in the static block; slots 0 and 1 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	static {
		childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
	}
	/**
	 * All three children hold -1, one entry per child position.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Reflective description of the production: its name, parent nonterminal, signature text and
	 * counts, plus direct and AST-driven construction.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionRHSElemType_tmp> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:productionRHSElemType_tmp";
		}

		@Override
		public final RTTIManager.Nonterminalton<NProductionRHSElem> getNonterminalton() {
			return NProductionRHSElem.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			return "top::ProductionRHSElem ::= '_' '::' t::TypeExpr ";
		}

		@Override
		public final int getChildCount() {
			return 3;
		}

		@Override
		public final int getAnnoCount() {
			return 1;
		}
		
		/**
		 * Children are read in order 0, 1, 2 and the counter is reset to read the single
		 * annotation at 0; arrays shorter than three children or one annotation throw
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PproductionRHSElemType_tmp constructDirect(Object[] children, Object[] annotations) {
			int counter = 0;
			Object mychild_underscore = children[counter]; counter++;
			Object mychild_colonColon = children[counter]; counter++;
			Object mychild_t = children[counter]; counter++;

			counter = 0;
			Object myanno_silver_core_location = annotations[counter]; counter++;

			return new PproductionRHSElemType_tmp(mychild_underscore,mychild_colonColon,mychild_t,myanno_silver_core_location);
		}

		/**
		 * Checks run before any child is built: the requested result type must unify with
		 * ProductionRHSElem, exactly three child ASTs must be given, and the annotation names must
		 * be exactly the location annotation; e.g. two child ASTs fail with "expected 3
		 * child(ren), but got 2."
		 */
		@Override
		public final PproductionRHSElemType_tmp reify(NAST origAST, ConsCell rules, TypeRep resultType,
				NAST[] childASTs, String[] annotationNames,		NAST[] annotationASTs) {
			// Only checked when JVM assertions are enabled; otherwise mismatched lengths surface
			// later as an index error or a failed name comparison.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType;
			
			int ia_silver_core_location = 0;
			givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSElemType_tmp AST.");
			
			if(childASTs.length != 3) //sanity check
				throw new SilverError("Production silver:compiler:definition:core:productionRHSElemType_tmp expected 3 child(ren), but got " + childASTs.length + ".");
			
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs the same length and order, so an empty or extra annotation list
			// is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:productionRHSElemType_tmp expected "
					+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object myc_underscore = null;
			Object myc_colonColon = null;
			Object myc_t = null;
			Object mya_silver_core_location = null;
			
			// Each reify failure is rethrown with the production name, child name, child count 3
			// and index, so the error points at the exact child.
			try { myc_underscore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);} catch(SilverException se) {throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElemType_tmp", "_G_2", 3, 0, se);}
			try { myc_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);} catch(SilverException se) {throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElemType_tmp", "_G_1", 3, 1, se);}
			try { myc_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);} catch(SilverException se) {throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElemType_tmp", "t", 3, 2, se);}
			// The annotation failure is wrapped separately, naming the annotation instead of a
			// child index.
			try { mya_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);} catch(SilverException se) {throw new AnnotationReifyTraceException("silver:compiler:definition:core:productionRHSElemType_tmp", "silver:core:location", se);}
			
			return new PproductionRHSElemType_tmp(myc_underscore, myc_colonColon, myc_t, mya_silver_core_location);
		}
		
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		
		public final String[] getChildTypes() {
			return childTypes;
		}
		
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	public static final RTTIManager.Prodleton<PproductionRHSElemType_tmp> prodleton = new Prodleton();
	
	public final RTTIManager.Prodleton<PproductionRHSElemType_tmp> getProdleton() { return prodleton; }
	
	/**
	 * invoke ignores originCtx and takes children 0 to 2 and annotation 0 positionally.
	 */
	public static final class Factory extends NodeFactory<NProductionRHSElem> {
		public final NProductionRHSElem invoke(final OriginContext originCtx, final Object[] imc_children, final Object[] imc_annotations) {
			return new PproductionRHSElemType_tmp(imc_children[0], imc_children[1], imc_children[2], imc_annotations[0]);
		}

		public final AppTypeRep getType() {
			// The type is built by applying a three-child function type with a "location"
			// annotation to each child type in order, then the Location type, then the
			// ProductionRHSElem result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"));
		}
		
		public final String toString() {
			return "silver:compiler:definition:core:productionRHSElemType_tmp";
		}
	}
	
	public static final NodeFactory<NProductionRHSElem> factory = new Factory();
	
	private Object child_underscore;
	/**
	 * The demanded value replaces the stored field, so later calls skip Util.demand; a value of
	 * another type fails the cast with ClassCastException.
	 */
	public final TUnderScore_t getChild__G_2() {
		TUnderScore_t undecorated = (TUnderScore_t)(Util.demand(child_underscore));
		child_underscore = undecorated;
		return undecorated;
	}
	
	private Object child_colonColon;
	public final TColonColon_t getChild__G_1() {
		TColonColon_t undecorated = (TColonColon_t)(Util.demand(child_colonColon));
		child_colonColon = undecorated;
		return undecorated;
	}
	
	private Object child_t;
	public final NTypeExpr getChild_t() {
		NTypeExpr undecorated = (NTypeExpr)(Util.demand(child_t));
		child_t = undecorated;
		return undecorated;
	}
	
	/**
	 * Constructors chain down to the six-argument one, filling origin with null and
	 * isUniqueInvocation with false when not given.
	 */
	public PproductionRHSElemType_tmp(final Object c_underscore, final Object c_colonColon, final Object c_t, final Object a_silver_core_location) {
		this(null, c_underscore, c_colonColon, c_t, a_silver_core_location);
	}
	
	public PproductionRHSElemType_tmp(final NOriginInfo origin, final Object c_underscore, final Object c_colonColon, final Object c_t, final Object a_silver_core_location) {
		this(origin, false, c_underscore, c_colonColon, c_t, a_silver_core_location);
	}
	
	public PproductionRHSElemType_tmp(final boolean isUniqueInvocation, final Object c_underscore, final Object c_colonColon, final Object c_t, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_underscore, c_colonColon, c_t, a_silver_core_location);
	}
	
	public PproductionRHSElemType_tmp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_underscore, final Object c_colonColon, final Object c_t, final Object a_silver_core_location) {
		// The location annotation is passed to the superclass; only the three children are kept in
		// this class's fields.
		super(isUniqueInvocation, a_silver_core_location);
		
		child_underscore = c_underscore;
		child_colonColon = c_colonColon;
		child_t = c_t;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public final Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild__G_2();
		case 1: return this.getChild__G_1();
		case 2: return this.getChild_t();
		default: return null;
		}
	}
	
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_underscore;
		case 1: return child_colonColon;
		case 2: return child_t;
		default: return null;
		}
	}
	
	/**
	 * These lookups index the shared static tables directly, so a key outside the table size
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}
	
	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public final boolean getLocalIsForward(final int key) {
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
	public final Node evalUndecorate(DecoratedNode context) {
		Node copy;
		// The copy keeps the two terminal children and the location but takes t through
		// context.childUndecoratedLazy, so the copy holds t's undecorated form rather than the
		// stored one.
		copy = new PproductionRHSElemType_tmp(null, child_underscore, child_colonColon, context.childUndecoratedLazy(i_t), anno_silver_core_location);;
		return copy;
	}
	
	@Override
	public final Lazy getChildDecSite(final int index) {
		// No case is listed, so every index, including 2, reports no decoration site.
		switch(index) {

		default: return null;
		}
	}
	
	@Override
	public final String getName() {
		return "silver:compiler:definition:core:productionRHSElemType_tmp";
	}
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
	}
	
	@Override
	public final boolean hasForward() {
		return true;
	}
	
	@Override
	public final Node evalForward(final DecoratedNode context) {
		Node forward$;
		// Each forward child is a Thunk, built only when demanded. The name is "_G_" appended to
		// the string form of the inherited deterministicCount, located at the term t was decorated
		// from; e.g. a count of 4 yields "_G_4". The "::" terminal is freshly made with PbogusLoc,
		// t is passed undecorated, and the forward's own location comes from the term this node
		// was decorated from.
		forward$ = new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable() { public final Object eval() { return Pname.invoke(new OriginContext(context.getNode(), null),  new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("_G_"), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_core_deterministicCount__ON__silver_compiler_definition_core_ProductionRHSElem)}, null); }})}, null); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),  context.childDecoratedLazy(i_t))))).getAnno_silver_core_location(); }}));} }), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));} }), Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),  context)))).getAnno_silver_core_location(); }}));;
		return forward$;
	}

/**
 * Fills the shared synthesized table once for all instances; before it runs, getSynthesized
 * returns null for the unparse key.
 */
static void initProductionAttributeDefinitions() {

	// Unparse is exactly the unparse of the decorated child t, so the underscore and "::" add
	// nothing to the text.
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() { 	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
	} };
	
	
}

}
