/*
 * Represents a type constructor applied to one argument, as a node with two Type children: the
 * constructor c and the argument a. Children may arrive as thunks and are forced on first access
 * by the getters, which store the forced value back. The equations installed by
 * initProductionAttributeDefinitions print the type by merging the two children's printed forms
 * and take the type name from c alone. Prodleton rebuilds the node from an AST after checking the
 * result type, child count and annotations, while Factory and constructDirect build it from an
 * argument array.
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
 * Production silver:compiler:definition:type:appType.
 * The type c applied to the type a.
 */
public final class PappType extends NType {

	/**
	 * Child slots: c is 0 and a is 1. getChild, getChildLazy, evalUndecorate, reify and
	 * constructDirect all follow this order.
	 */
	public static final int i_c = 0;
	public static final int i_a = 1;
	/**
	 * Declared nonterminal of each child, in slot order.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_appType;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Equation tables are static, so every appType node shares them; the getters below index
	 * straight into them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inherited-equation row per child, each allocated in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each child is a Type, so each row is sized by the Type nonterminal's inherited-attribute
		// count.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	private Object child_c;
	private Object child_a;

	/**
	 * Children may be finished values or thunks; nothing is evaluated until a getter demands it.
	 */
	public PappType(final NOriginInfo origin, final boolean isUnique, final Object c_c, final Object c_a) {
		super(isUnique);
		this.child_c = c_c;
		this.child_a = c_a;
	}
	/**
	 * The shorter constructors default isUnique to false and origin to null.
	 */
	public PappType(final NOriginInfo origin, final Object c_c, final Object c_a) { this(origin, false, c_c, c_a); }
	public PappType(final boolean isUnique, final Object c_c, final Object c_a) { this(null, isUnique, c_c, c_a); }
	public PappType(final Object c_c, final Object c_a) { this((NOriginInfo)null, c_c, c_a); }

	public final silver.compiler.definition.type.NType getChild_c() {
		// Util.demand forces the stored value and the result replaces the field, so later calls
		// skip the forcing; a non-Type value fails the cast with ClassCastException.
		return (silver.compiler.definition.type.NType)(child_c = Util.demand(child_c));
	}
	public final silver.compiler.definition.type.NType getChild_a() {
		return (silver.compiler.definition.type.NType)(child_a = Util.demand(child_a));
	}

	@Override
	public Object getChild(final int index) {
		// Indexes other than 0 and 1 return null rather than throwing.
		switch(index) {
		case 0: return getChild_c();
		case 1: return getChild_a();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object unforced, so it may still be a thunk.
		switch(index) {
		case 0: return child_c;
		case 1: return child_a;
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PappType(context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_a)); }
	/**
	 * This production never forwards, so evalForward only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:appType erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:type:appType"; }
	/**
	 * A new BaseTypeRep naming the Type nonterminal on each call.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }

	/**
	 * Fills the shared synthesized table; it must run before typepp or typeName is demanded on any
	 * appType node, or getSynthesized returns null for those slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Both children are decorated and asked for their printed form, read as a
				// StringCatter.
				final common.StringCatter c = (common.StringCatter)context.childDecorated(i_c).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
				final common.StringCatter a = (common.StringCatter)context.childDecorated(i_a).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
				// If c's text ends with a closing angle bracket, that bracket is removed and a is
				// inserted before a new one; otherwise a fresh bracket pair is opened. Example: c
				// printed as F and a as Integer gives F<Integer>; applying that to String gives
				// F<Integer String>.
				final String cs = c.toString();
				// Pair<a> applied to b shows as Pair<a b>.
				return new common.StringCatter(cs.endsWith(">") ? cs.substring(0, cs.length() - 1) + " " + a + ">" : cs + "<" + a + ">");
			}
		};
		// Only the c side is consulted, so the argument never affects the name and nested
		// applications report the name of their innermost constructor.
		synthesizedAttributes[Init.silver_compiler_definition_type_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_c).synthesized(Init.silver_compiler_definition_type_typeName__ON__silver_compiler_definition_type_Type);
			}
		};
	}

	/**
	 * Reflection entry point that rebuilds appType nodes from ASTs and describes the production's
	 * shape.
	 */
	public static final RTTIManager.Prodleton<PappType> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PappType> {
		@Override
		public PappType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// reify fails unless the requested result type unifies with Type.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:appType AST.");
			}
			// Exactly two child ASTs are required, in order c then a, and the annotation list must
			// be empty.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:type:appType expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:appType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_c;
			// Each child is reified as a Type; a failure is rewrapped with the production name,
			// child name, arity and position so the error shows which child was bad.
			try {
				c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:appType", "c", 2, 0, e);
			}
			Object c_a;
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:appType", "a", 2, 1, e);
			}
			return new PappType(c_c, c_a);
		}
		@Override
		public PappType constructDirect(final Object[] children, final Object[] annos) {
			// children[0] is c and children[1] is a; an array shorter than two throws
			// ArrayIndexOutOfBoundsException.
			return new PappType(children[0], children[1]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:appType"; }
		@Override
		public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		/**
		 * Signature text for this production, listing c before a.
		 */
		@Override
		public String getTypeUnparse() { return "top::Type ::= c::Type a::Type "; }
		@Override
		public int getChildCount() { return 2; }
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
	public RTTIManager.Prodleton<PappType> getProdleton() { return prodleton; }

	/**
	 * Function-value view of the production, used to construct nodes from an argument array.
	 */
	public static final NodeFactory<NType> factory = new Factory();
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children follow the same order as constructDirect.
			return new PappType(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type of a two-argument function with no named parameters: Type, then Type,
			// giving Type, built by applying the function rep to each argument type and finally to
			// the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:appType"; }
	}
}
