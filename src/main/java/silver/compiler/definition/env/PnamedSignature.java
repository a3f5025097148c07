/*
 * Represents a named signature as a NamedSignature node without annotations, holding a full name,
 * a list of input elements, one output element and a second element list np.
 * initProductionAttributeDefinitions installs four synthesized equations that each return one
 * child unchanged, so a decorated node exposes fullName, inputElements, outputElement and
 * namedInputElements straight from its children. Instances come from the constructors, from
 * Factory or Prodleton.constructDirect with positional arrays, or from Prodleton.reify. Reify
 * validates an AST's type, its child count and its empty annotation list before reifying the four
 * children in order.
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
 * Production silver:compiler:definition:env:namedSignature.
 * The signature of fn: its children ie, its result oe and its annotations np.
 */
public final class PnamedSignature extends NNamedSignature {

	/**
	 * Child positions in declaration order; reify, constructDirect, Factory and the synthesized
	 * equations all rely on this order.
	 */
	public static final int i_fn = 0;
	public static final int i_ie = 1;
	public static final int i_oe = 2;
	public static final int i_np = 3;
	/**
	 * Only oe has a nonterminal type name; fn is a String and ie and np are lists, so their
	 * entries are null.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:env:NamedSignatureElement", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_namedSignature;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but only row 2, for the single nonterminal child oe, gets a table; the
	 * rows for fn, ie and np stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_inh_attrs];
	}

	private Object child_fn;
	private Object child_ie;
	private Object child_oe;
	private Object child_np;

	/**
	 * Only isUnique goes to the NNamedSignature superclass; the four children are stored
	 * unresolved and demanded on first access.
	 */
	public PnamedSignature(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_ie, final Object c_oe, final Object c_np) {
		super(isUnique);
		this.child_fn = c_fn;
		this.child_ie = c_ie;
		this.child_oe = c_oe;
		this.child_np = c_np;
	}
	/**
	 * Overloads fill in isUnique false and a null origin.
	 */
	public PnamedSignature(final NOriginInfo origin, final Object c_fn, final Object c_ie, final Object c_oe, final Object c_np) { this(origin, false, c_fn, c_ie, c_oe, c_np); }
	public PnamedSignature(final boolean isUnique, final Object c_fn, final Object c_ie, final Object c_oe, final Object c_np) { this(null, isUnique, c_fn, c_ie, c_oe, c_np); }
	public PnamedSignature(final Object c_fn, final Object c_ie, final Object c_oe, final Object c_np) { this((NOriginInfo)null, c_fn, c_ie, c_oe, c_np); }

	public final common.StringCatter getChild_fn() {
		return (common.StringCatter)(child_fn = Util.demand(child_fn));
	}
	public final common.ConsCell getChild_ie() {
		// ie and np are reified as [NamedSignatureElement] lists, and their getters cast the
		// resolved value to ConsCell rather than to a nonterminal type.
		return (common.ConsCell)(child_ie = Util.demand(child_ie));
	}
	public final silver.compiler.definition.env.NNamedSignatureElement getChild_oe() {
		return (silver.compiler.definition.env.NNamedSignatureElement)(child_oe = Util.demand(child_oe));
	}
	public final common.ConsCell getChild_np() {
		return (common.ConsCell)(child_np = Util.demand(child_np));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_fn();
		case 1: return getChild_ie();
		case 2: return getChild_oe();
		case 3: return getChild_np();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_fn;
		case 1: return child_ie;
		case 2: return child_oe;
		case 3: return child_np;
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
	 * Rebuilds an undecorated copy from each child's undecorated form; there are no annotations to
	 * carry over.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PnamedSignature(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_ie), context.childUndecoratedLazy(i_oe), context.childUndecoratedLazy(i_np)); }
	/**
	 * No forward exists, so evalForward throws an internal error if called.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:namedSignature erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:env:namedSignature"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:NamedSignature"); }

	/**
	 * Each of the four equations returns its child as is, so nothing is computed or checked here;
	 * the signature's attributes are only as valid as the children given to the constructor. This
	 * method must run before these slots are read through getSynthesized, because they start out
	 * null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_fn);
			}
		};
		// inputElements yields the ie list exactly as given, with its order kept.
		synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_ie);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_oe);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIsLazy(i_np);
			}
		};
	}

	public static final RTTIManager.Prodleton<PnamedSignature> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedSignature> {
		@Override
		public PnamedSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The AST must be asked to build a NamedSignature, so a resultType that does not unify
			// with it is rejected before any child is read.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:NamedSignature");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:namedSignature AST.");
			}
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:env:namedSignature expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// NamedSignature has no annotations, so any non-empty annotationNames array fails the
			// exact comparison.
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:namedSignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// Each wrapper names the failing child and its position out of 4, here 0 for fn.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "fn", 4, 0, e);
			}
			Object c_ie;
			try {
				// List children are reified against the type [NamedSignatureElement], built as the
				// list constructor applied to the element type.
				c_ie = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "ie", 4, 1, e);
			}
			Object c_oe;
			try {
				c_oe = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "oe", 4, 2, e);
			}
			Object c_np;
			try {
				c_np = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "np", 4, 3, e);
			}
			// Built through the four-argument constructor, so origin is null and isUnique is
			// false.
			return new PnamedSignature(c_fn, c_ie, c_oe, c_np);
		}
		@Override
		public PnamedSignature constructDirect(final Object[] children, final Object[] annos) {
			// Positional, in the same fn, ie, oe, np order as reify. There are no count or type
			// checks, so a short array throws ArrayIndexOutOfBoundsException.
			return new PnamedSignature(children[0], children[1], children[2], children[3]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:env:namedSignature"; }
		@Override
		public RTTIManager.Nonterminalton<NNamedSignature> getNonterminalton() { return NNamedSignature.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::NamedSignature ::= fn::String ie::[NamedSignatureElement] oe::NamedSignatureElement np::[NamedSignatureElement] "; }
		@Override
		public int getChildCount() { return 4; }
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
	public RTTIManager.Prodleton<PnamedSignature> getProdleton() { return prodleton; }

	public static final NodeFactory<NNamedSignature> factory = new Factory();
	public static final class Factory extends NodeFactory<NNamedSignature> {
		@Override
		public final NNamedSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional order as constructDirect.
			return new PnamedSignature(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			// From the inside out: a four-parameter function with no named parameters, applied to
			// String, [NamedSignatureElement], NamedSignatureElement and [NamedSignatureElement],
			// yielding NamedSignature.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("silver:compiler:definition:env:NamedSignature"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:env:namedSignature"; }
	}
}
