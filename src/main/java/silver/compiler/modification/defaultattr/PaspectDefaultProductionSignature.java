/*
 * Represents the signature of a default-production aspect, written lhs::te, with three children
 * (lhs, c, te) and the location annotation handled by NAspectDefaultProductionSignature. The
 * children are kept as given and resolved by the typed getters on first use. Attribute equations
 * are looked up in static per-class tables shared by every instance, and nothing in this class
 * stores into them. Nodes come either from the Prodleton, which checks an AST and reifies each
 * part, or from the Factory, which takes positional arrays. Both end in the four-argument
 * constructor.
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
 * Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature.
 * lhs::te ::= (its equations belong to compiler phases that are not in this code).
 */
public final class PaspectDefaultProductionSignature extends NAspectDefaultProductionSignature {

	/**
	 * Positions of lhs, c and te. getChild, getChildLazy, evalUndecorate and reify all rely on
	 * this order.
	 */
	public static final int i_lhs = 0;
	public static final int i_c = 1;
	public static final int i_te = 2;
	/**
	 * The null at index 1 belongs to child c, whose slot in childInheritedAttributes the static
	 * block leaves unset.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QNameType"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * All of these are static: one set of tables serves every instance, and each entry is null
	 * until an equation is stored into it.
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
		// Slots 0 and 2 get tables sized by the inherited-attribute counts of Name and QNameType
		// as they stand when this class initializes. Slot 1 stays null, so
		// getChildInheritedAttributes(1) returns null.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
	}

	private Object child_lhs;
	private Object child_c;
	private Object child_te;

	/**
	 * Only isUnique and the location reach the superclass. The three children are saved
	 * unresolved, as given.
	 */
	public PaspectDefaultProductionSignature(final NOriginInfo origin, final boolean isUnique, final Object c_lhs, final Object c_c, final Object c_te, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_lhs = c_lhs;
		this.child_c = c_c;
		this.child_te = c_te;
	}
	/**
	 * These forms default isUnique to false and origin to null.
	 */
	public PaspectDefaultProductionSignature(final NOriginInfo origin, final Object c_lhs, final Object c_c, final Object c_te, final Object anno_silver_core_location) { this(origin, false, c_lhs, c_c, c_te, anno_silver_core_location); }
	public PaspectDefaultProductionSignature(final boolean isUnique, final Object c_lhs, final Object c_c, final Object c_te, final Object anno_silver_core_location) { this(null, isUnique, c_lhs, c_c, c_te, anno_silver_core_location); }
	public PaspectDefaultProductionSignature(final Object c_lhs, final Object c_c, final Object c_te, final Object anno_silver_core_location) { this((NOriginInfo)null, c_lhs, c_c, c_te, anno_silver_core_location); }

	public final silver.compiler.definition.core.NName getChild_lhs() {
		return (silver.compiler.definition.core.NName)(child_lhs = Util.demand(child_lhs));
	}
	/**
	 * The first call resolves the stored value through Util.demand and caches it in child_c. A
	 * value that is not a ColonColon_t throws ClassCastException at that point.
	 */
	public final silver.compiler.definition.core.TColonColon_t getChild_c() {
		return (silver.compiler.definition.core.TColonColon_t)(child_c = Util.demand(child_c));
	}
	public final silver.compiler.definition.core.NQNameType getChild_te() {
		return (silver.compiler.definition.core.NQNameType)(child_te = Util.demand(child_te));
	}

	/**
	 * In-range indexes force the child through its typed getter. Out-of-range ones return null
	 * instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_lhs();
		case 1: return getChild_c();
		case 2: return getChild_te();
		default: return null;
		}
	}
	/**
	 * Returns whatever is stored. Before the typed getter has run, this can still be the
	 * unresolved value passed to the constructor.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_lhs;
		case 1: return child_c;
		case 2: return child_te;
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
	 * The rebuilt node gets the context's undecorated children in lhs, c, te order and shares this
	 * node's stored location value.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PaspectDefaultProductionSignature(context.childUndecoratedLazy(i_lhs), context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_te), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Not expected to run, since hasForward is false. Reaching it throws SilverInternalError.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature"; }
	/**
	 * The node's type is the signature nonterminal, the same type reify unifies against.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"); }

	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<PaspectDefaultProductionSignature> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PaspectDefaultProductionSignature> {
		/**
		 * Before any child is reified, the result type must unify with
		 * AspectDefaultProductionSignature, there must be exactly 3 child ASTs, and the annotation
		 * names must match the one-element list holding silver:core:location. Each failed check
		 * throws SilverError.
		 */
		@Override
		public PaspectDefaultProductionSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// For instance, an empty annotationNames array fails here because its length is 0, not
			// 1.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_lhs;
			// A SilverException from a child is wrapped in ChildReifyTraceException with that
			// child's name and position. A failure in te would report te and position 2.
			try {
				c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "lhs", 3, 0, e);
			}
			Object c_c;
			try {
				c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "c", 3, 1, e);
			}
			Object c_te;
			try {
				c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "te", 3, 2, e);
			}
			// The annotation is reified as silver:core:Location only after all three children
			// succeed, so a bad child is reported before a bad location.
			Object anno_silver_core_location;
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "silver:core:location", e);
			}
			return new PaspectDefaultProductionSignature(c_lhs, c_c, c_te, anno_silver_core_location);
		}
		/**
		 * Relies on the caller passing children in lhs, c, te order and the location first in
		 * annos. Nothing checks lengths or types here, so mistakes surface later as casts in the
		 * getters.
		 */
		@Override
		public PaspectDefaultProductionSignature constructDirect(final Object[] children, final Object[] annos) {
			return new PaspectDefaultProductionSignature(children[0], children[1], children[2], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature"; }
		/**
		 * Links this production to the signature nonterminal, whose statics size the attribute
		 * tables used above.
		 */
		@Override
		public RTTIManager.Nonterminalton<NAspectDefaultProductionSignature> getNonterminalton() { return NAspectDefaultProductionSignature.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AspectDefaultProductionSignature ::= lhs::Name c::ColonColon_t te::QNameType "; }
		@Override
		public int getChildCount() { return 3; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		/**
		 * Returns the shared static array, not a copy.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PaspectDefaultProductionSignature> getProdleton() { return prodleton; }

	public static final NodeFactory<NAspectDefaultProductionSignature> factory = new Factory();
	public static final class Factory extends NodeFactory<NAspectDefaultProductionSignature> {
		@Override
		public final NAspectDefaultProductionSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the same node as constructDirect, reading the same positions.
			return new PaspectDefaultProductionSignature(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Read inside out, this is a 3-child function with the silver:core:location
			// annotation, applied in turn to Name, ColonColon_t, QNameType and Location, yielding
			// AspectDefaultProductionSignature.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"));
		}
		@Override
		public final String toString() { return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature"; }
	}
}
