/*
 * Represents the declaration 'construct n translator using m;' as an AGDcl tree node. It has six
 * children (four tokens, the declared Name and the QName of a grammar) plus a location annotation.
 * The node never forwards, its attribute tables are static arrays shared by every instance, and
 * initProductionAttributeDefinitions adds no equations to them. Children are kept as values that
 * may still need demanding and are cached once forced. Prodleton rebuilds the node from an AST
 * after type, arity and annotation checks, while Factory and constructDirect build it straight
 * from positional arrays.
 */
package silver.compiler.extension.constructparser;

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
 * Production silver:compiler:extension:constructparser:construct_c.
 * construct n translator using m; declares a parser and a main function for the grammar m. Its
 *  equations belong to the translation phase, which is not in this code.
 */
public final class Pconstruct_c extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child positions in source order: construct keyword, declared name, translator keyword, using
	 * keyword, grammar name, semicolon.
	 */
	public static final int i_c = 0;
	public static final int i_n = 1;
	public static final int i_t = 2;
	public static final int i_u = 3;
	public static final int i_m = 4;
	public static final int i_s = 5;
	/**
	 * Only the Name and QName positions carry a nonterminal type name; the four token positions
	 * hold null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Name", null, null, "silver:compiler:definition:core:QName", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_constructparser_construct_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by num_inh_attrs and num_syn_attrs from the AGDcl superclass, so every AGDcl slot
	 * index is valid here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of 6 matches the child count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Inherited-attribute tables exist only for the two nonterminal children; the token slots
		// stay null.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}

	private Object child_c;
	private Object child_n;
	private Object child_t;
	private Object child_u;
	private Object child_m;
	private Object child_s;

	public Pconstruct_c(final NOriginInfo origin, final boolean isUnique, final Object c_c, final Object c_n, final Object c_t, final Object c_u, final Object c_m, final Object c_s, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_c = c_c;
		this.child_n = c_n;
		this.child_t = c_t;
		this.child_u = c_u;
		this.child_m = c_m;
		this.child_s = c_s;
	}
	/**
	 * The three shorter overloads all delegate to the main constructor, defaulting isUnique to
	 * false and origin to null.
	 */
	public Pconstruct_c(final NOriginInfo origin, final Object c_c, final Object c_n, final Object c_t, final Object c_u, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this(origin, false, c_c, c_n, c_t, c_u, c_m, c_s, anno_silver_core_location); }
	public Pconstruct_c(final boolean isUnique, final Object c_c, final Object c_n, final Object c_t, final Object c_u, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this(null, isUnique, c_c, c_n, c_t, c_u, c_m, c_s, anno_silver_core_location); }
	public Pconstruct_c(final Object c_c, final Object c_n, final Object c_t, final Object c_u, final Object c_m, final Object c_s, final Object anno_silver_core_location) { this((NOriginInfo)null, c_c, c_n, c_t, c_u, c_m, c_s, anno_silver_core_location); }

	/**
	 * Each getter demands its child and stores the result back, so later reads return the
	 * evaluated value; the cast fails if the child has another type.
	 */
	public final silver.compiler.extension.constructparser.TConstruct_t getChild_c() {
		return (silver.compiler.extension.constructparser.TConstruct_t)(child_c = Util.demand(child_c));
	}
	public final silver.compiler.definition.core.NName getChild_n() {
		return (silver.compiler.definition.core.NName)(child_n = Util.demand(child_n));
	}
	public final silver.compiler.extension.constructparser.TTranslator_t getChild_t() {
		return (silver.compiler.extension.constructparser.TTranslator_t)(child_t = Util.demand(child_t));
	}
	public final silver.compiler.extension.constructparser.TUsing_t getChild_u() {
		return (silver.compiler.extension.constructparser.TUsing_t)(child_u = Util.demand(child_u));
	}
	public final silver.compiler.definition.core.NQName getChild_m() {
		return (silver.compiler.definition.core.NQName)(child_m = Util.demand(child_m));
	}
	public final silver.compiler.definition.core.TSemi_t getChild_s() {
		return (silver.compiler.definition.core.TSemi_t)(child_s = Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		// Dispatches by child position and forces the child; an index outside 0..5 returns null.
		switch(index) {
		case 0: return getChild_c();
		case 1: return getChild_n();
		case 2: return getChild_t();
		case 3: return getChild_u();
		case 4: return getChild_m();
		case 5: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_c;
		case 1: return child_n;
		case 2: return child_t;
		case 3: return child_u;
		case 4: return child_m;
		case 5: return child_s;
		default: return null;
		}
	}
	/**
	 * No child has a declaration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 6; }
	/**
	 * The index is an AGDcl synthesized slot; a slot that has no equation returns null from the
	 * array.
	 */
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Rebuilds an undecorated copy from the context's undecorated children and reuses this node's
	 * location annotation; isUnique takes its default of false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Pconstruct_c(context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_n), context.childUndecoratedLazy(i_t), context.childUndecoratedLazy(i_u), context.childUndecoratedLazy(i_m), context.childUndecoratedLazy(i_s), this.anno_silver_core_location); }
	/**
	 * hasForward returns false, so callers should not reach evalForward; if one does, it throws an
	 * internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:constructparser:construct_c erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	/**
	 * Local keys range over num_local_attrs, which is taken from this grammar's local counter.
	 */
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
	public String getName() { return "silver:compiler:extension:constructparser:construct_c"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	/**
	 * Empty: this production adds no attribute equations of its own during initialization.
	 */
	static void initProductionAttributeDefinitions() {}

	/**
	 * One shared Prodleton instance, returned by getProdleton, through which the runtime reifies
	 * and constructs this production by name.
	 */
	public static final RTTIManager.Prodleton<Pconstruct_c> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pconstruct_c> {
		@Override
		public Pconstruct_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested result type must unify with AGDcl; asking for an Expr, for example,
			// fails with a message naming both types.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:constructparser:construct_c AST.");
			}
			// The exact arity is checked before any child is reified, so an AST with 5 children is
			// rejected before childASTs is read.
			if(childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:extension:constructparser:construct_c expected 6 child(ren), but got " + childASTs.length + ".");
			}
			// Array equality depends on length and order, so exactly one annotation,
			// silver:core:location, is accepted; an AST with no annotations fails here.
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:constructparser:construct_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified in order against its declared type. A failure is rethrown with
			// the production name, child name, child count and index; for example, a bad QName at
			// index 4 is reported as child m.
			Object c_c;
			try {
				c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Construct_t"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "c", 6, 0, e);
			}
			Object c_n;
			try {
				c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "n", 6, 1, e);
			}
			Object c_t;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Translator_t"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "t", 6, 2, e);
			}
			Object c_u;
			try {
				c_u = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "u", 6, 3, e);
			}
			Object c_m;
			try {
				c_m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[4]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "m", 6, 4, e);
			}
			Object c_s;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "s", 6, 5, e);
			}
			Object anno_silver_core_location;
			try {
				// The name check above requires exactly one annotation name, and its AST is read
				// here at index 0.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:constructparser:construct_c", "silver:core:location", e);
			}
			// Built through the short constructor, so origin is null and isUnique is false.
			return new Pconstruct_c(c_c, c_n, c_t, c_u, c_m, c_s, anno_silver_core_location);
		}
		@Override
		public Pconstruct_c constructDirect(final Object[] children, final Object[] annos) {
			// There are no checks here: the arrays must hold six children and one annotation in
			// positional order, or an ArrayIndexOutOfBoundsException follows.
			return new Pconstruct_c(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:extension:constructparser:construct_c"; }
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AGDcl ::= c::Construct_t n::Name t::Translator_t u::Using_t m::QName s::Semi_t "; }
		/**
		 * Must agree with the six-child check in reify and with the six children read in
		 * constructDirect.
		 */
		@Override
		public int getChildCount() { return 6; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		/**
		 * Hands out the shared static array itself, so any change made through it affects every
		 * instance.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<Pconstruct_c> getProdleton() { return prodleton; }

	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional layout as constructDirect, reading the location from
			// annotations[0].
			return new Pconstruct_c(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: six positional children, then the Location for the single named
			// annotation, then the resulting AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:extension:constructparser:Construct_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:extension:constructparser:Translator_t")), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:constructparser:construct_c"; }
	}
}
