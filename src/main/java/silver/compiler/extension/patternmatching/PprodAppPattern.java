/*
 * Defines the Pattern node for a production application pattern, written as a name, a left
 * parenthesis, a PatternList and a right parenthesis. Its four children are stored lazily and
 * forced by the typed getters. The two parenthesis children are terminals, so they get no
 * inherited-attribute row. initProductionAttributeDefinitions installs two equations in the static
 * synthesized table: the sort key is the QName's name attribute, and unparse rebuilds the text
 * from that name and the list's unparse. The Prodleton reifies all four children and the location
 * annotation from ASTs, and the Factory builds nodes from argument arrays.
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
 * Production silver:compiler:extension:patternmatching:prodAppPattern.
 * qn(ps): matches a term of the production qn whose children match ps. Patterns sort by that name.
 */
public final class PprodAppPattern extends NPattern {

	/**
	 * Child indices follow the order in getTypeUnparse (name, left parenthesis, pattern list,
	 * right parenthesis). getChild, getChildLazy, evalUndecorate, reify and constructDirect all
	 * depend on this order.
	 */
	public static final int i_qn = 0;
	public static final int i_lp = 1;
	public static final int i_ps = 2;
	public static final int i_rp = 3;
	/**
	 * Entries 1 and 3 are null because the parentheses are terminals, not nonterminals.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:extension:patternmatching:PatternList", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only rows 0 and 2 are allocated, for the QName and the PatternList. Rows 1 and 3 stay
		// null, so getChildInheritedAttributes returns null for the terminal children.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	}

	/**
	 * Each child field holds the node or a value still to be demanded; the matching getter demands
	 * it and writes the result back.
	 */
	private Object child_qn;
	private Object child_lp;
	private Object child_ps;
	private Object child_rp;

	/**
	 * Primary constructor. The other three delegate here, with isUnique defaulting to false and
	 * origin to null.
	 */
	public PprodAppPattern(final NOriginInfo origin, final boolean isUnique, final Object c_qn, final Object c_lp, final Object c_ps, final Object c_rp, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_qn = c_qn;
		this.child_lp = c_lp;
		this.child_ps = c_ps;
		this.child_rp = c_rp;
	}
	public PprodAppPattern(final NOriginInfo origin, final Object c_qn, final Object c_lp, final Object c_ps, final Object c_rp, final Object anno_silver_core_location) { this(origin, false, c_qn, c_lp, c_ps, c_rp, anno_silver_core_location); }
	public PprodAppPattern(final boolean isUnique, final Object c_qn, final Object c_lp, final Object c_ps, final Object c_rp, final Object anno_silver_core_location) { this(null, isUnique, c_qn, c_lp, c_ps, c_rp, anno_silver_core_location); }
	public PprodAppPattern(final Object c_qn, final Object c_lp, final Object c_ps, final Object c_rp, final Object anno_silver_core_location) { this((NOriginInfo)null, c_qn, c_lp, c_ps, c_rp, anno_silver_core_location); }

	public final silver.compiler.definition.core.NQName getChild_qn() {
		return (silver.compiler.definition.core.NQName)(child_qn = Util.demand(child_qn));
	}
	/**
	 * Terminal children are forced the same way as nonterminals, then cast to their token classes.
	 */
	public final silver.compiler.definition.core.TLParen_t getChild_lp() {
		return (silver.compiler.definition.core.TLParen_t)(child_lp = Util.demand(child_lp));
	}
	public final silver.compiler.extension.patternmatching.NPatternList getChild_ps() {
		return (silver.compiler.extension.patternmatching.NPatternList)(child_ps = Util.demand(child_ps));
	}
	public final silver.compiler.definition.core.TRParen_t getChild_rp() {
		return (silver.compiler.definition.core.TRParen_t)(child_rp = Util.demand(child_rp));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 3 force the matching child; any other index returns null.
		switch(index) {
		case 0: return getChild_qn();
		case 1: return getChild_lp();
		case 2: return getChild_ps();
		case 3: return getChild_rp();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_qn;
		case 1: return child_lp;
		case 2: return child_ps;
		case 3: return child_rp;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 4; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * The undecorated copy takes all four children from childUndecoratedLazy, including both
	 * terminals, and keeps the same location annotation, with isUnique false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PprodAppPattern(context.childUndecoratedLazy(i_qn), context.childUndecoratedLazy(i_lp), context.childUndecoratedLazy(i_ps), context.childUndecoratedLazy(i_rp), this.anno_silver_core_location); }
	/**
	 * Returns false, so evalForward is not meant to run and throws SilverInternalError if it is
	 * called.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:prodAppPattern erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:extension:patternmatching:prodAppPattern"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"); }

	/**
	 * This method sets no inherited equations for the children; it sets only the two synthesized
	 * equations below.
	 */
	static void initProductionAttributeDefinitions() {
		// The sort key is the QName's name attribute, so two prodAppPatterns that name the same
		// production get equal keys whatever their sub-patterns are; for example, foo(x) and
		// foo(y) both get the key foo.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
			}
		};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Concatenates the name, "(", the list's unparse and ")" through nested
				// StringCatter values; a name foo with list unparse x yields foo(x). Both
				// attribute values are cast to StringCatter, so a value of any other type throws
				// ClassCastException.
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter)context.childDecorated(i_ps).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new common.StringCatter(")"))));
			}
		};
	}

	public static final RTTIManager.Prodleton<PprodAppPattern> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PprodAppPattern> {
		@Override
		public PprodAppPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// reify rejects any requested type that does not unify with Pattern.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:prodAppPattern AST.");
			}
			// Exactly four child ASTs are required, and the two parenthesis terminals count among
			// them.
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must equal, in length and order, the one-element array holding
			// silver:core:location.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_qn;
			try {
				// Children are reified in index order, each at its declared type. A failure is
				// wrapped in ChildReifyTraceException with the child name, the total of four and
				// the child's index, so the first failing child stops the rest.
				c_qn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "qn", 4, 0, e);
			}
			Object c_lp;
			try {
				// The terminals are reified too, at LParen_t and RParen_t, because the constructor
				// takes a value for each of the four positions.
				c_lp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "lp", 4, 1, e);
			}
			Object c_ps;
			try {
				c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "ps", 4, 2, e);
			}
			Object c_rp;
			try {
				c_rp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "rp", 4, 3, e);
			}
			Object anno_silver_core_location;
			try {
				// The location comes from annotationASTs[0], matching the single name checked
				// above.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", "silver:core:location", e);
			}
			return new PprodAppPattern(c_qn, c_lp, c_ps, c_rp, anno_silver_core_location);
		}
		@Override
		public PprodAppPattern constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] through children[3] and annos[0] by position, with no length
			// checks.
			return new PprodAppPattern(children[0], children[1], children[2], children[3], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:extension:patternmatching:prodAppPattern"; }
		@Override
		public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
		/**
		 * Display signature listing the four children with their names and types.
		 */
		@Override
		public String getTypeUnparse() { return "top::Pattern ::= qn::QName lp::LParen_t ps::PatternList rp::RParen_t "; }
		@Override
		public int getChildCount() { return 4; }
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
	public RTTIManager.Prodleton<PprodAppPattern> getProdleton() { return prodleton; }

	public static final NodeFactory<NPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPattern> {
		@Override
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional layout as constructDirect, four children followed by one
			// annotation.
			return new PprodAppPattern(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a FunctionTypeRep with four positional parameters and the named
			// annotation silver:core:location, applied in turn to QName, LParen_t, PatternList and
			// RParen_t, then Location, and finally the Pattern result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:prodAppPattern"; }
	}
}
