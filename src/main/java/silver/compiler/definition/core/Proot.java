/*
 * Represents a whole source file as a tree node with four children in fixed order: grammar
 * declaration, module statements, import statements and top-level declarations, plus a location
 * annotation. It installs no attribute equations of its own, so initProductionAttributeDefinitions
 * is empty. The static tables still exist for the generic getters and are shared by every
 * instance. Children are stored unforced, and each getChild_ method demands and caches its child
 * on first use. Prodleton.reify rebuilds a node from an AST, checking type, arity and annotations
 * before reifying the four children in order. constructDirect and Factory.invoke build one from
 * positional arrays.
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
 * Production silver:compiler:definition:core:root.
 * A file: its grammar declaration, module statements, imports and declarations.
 */
public final class Proot extends NRoot {

	/**
	 * Child positions. childTypes, the getters, reify, constructDirect and Factory.invoke all
	 * share the order gdcl, ms, ims, ags.
	 */
	public static final int i_gdcl = 0;
	public static final int i_ms = 1;
	public static final int i_ims = 2;
	public static final int i_ags = 3;
	/**
	 * Type names in child order, returned by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:core:AGDcls"};
	/**
	 * This local attribute count from Init sizes occurs_local and the local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_root;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One outer slot per child; all four inner arrays are made in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each inner table is sized by its child's inherited-attribute count, so any inherited
		// index valid for that child's type has a slot.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NGrammarDcl.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NModuleStmts.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NImportStmts.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NAGDcls.num_inh_attrs];
	}

	/**
	 * Each field holds its child as passed until the matching getter replaces it with the demanded
	 * value.
	 */
	private Object child_gdcl;
	private Object child_ms;
	private Object child_ims;
	private Object child_ags;

	/**
	 * Primary constructor: isUnique and the location go to the superclass, and the four children
	 * are stored unforced.
	 */
	public Proot(final NOriginInfo origin, final boolean isUnique, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object anno_silver_core_location) {
		super(isUnique, anno_silver_core_location);
		this.child_gdcl = c_gdcl;
		this.child_ms = c_ms;
		this.child_ims = c_ims;
		this.child_ags = c_ags;
	}
	public Proot(final NOriginInfo origin, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object anno_silver_core_location) { this(origin, false, c_gdcl, c_ms, c_ims, c_ags, anno_silver_core_location); }
	public Proot(final boolean isUnique, final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object anno_silver_core_location) { this(null, isUnique, c_gdcl, c_ms, c_ims, c_ags, anno_silver_core_location); }
	/**
	 * Gives origin null and isUnique false; reify, constructDirect, Factory.invoke and
	 * evalUndecorate use this form.
	 */
	public Proot(final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object anno_silver_core_location) { this((NOriginInfo)null, c_gdcl, c_ms, c_ims, c_ags, anno_silver_core_location); }

	public final silver.compiler.definition.core.NGrammarDcl getChild_gdcl() {
		// Writing the demanded value back means later calls start from the cached value; a value
		// of the wrong type fails the cast.
		return (silver.compiler.definition.core.NGrammarDcl)(child_gdcl = Util.demand(child_gdcl));
	}
	public final silver.compiler.definition.core.NModuleStmts getChild_ms() {
		return (silver.compiler.definition.core.NModuleStmts)(child_ms = Util.demand(child_ms));
	}
	public final silver.compiler.definition.core.NImportStmts getChild_ims() {
		return (silver.compiler.definition.core.NImportStmts)(child_ims = Util.demand(child_ims));
	}
	public final silver.compiler.definition.core.NAGDcls getChild_ags() {
		return (silver.compiler.definition.core.NAGDcls)(child_ags = Util.demand(child_ags));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 3 force and return the child; any other index gives null.
		switch(index) {
		case 0: return getChild_gdcl();
		case 1: return getChild_ms();
		case 2: return getChild_ims();
		case 3: return getChild_ags();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw stored children, possibly unforced.
		switch(index) {
		case 0: return child_gdcl;
		case 1: return child_ms;
		case 2: return child_ims;
		case 3: return child_ags;
		default: return null;
		}
	}
	/**
	 * No child has a declaration site.
	 */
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
	 * Takes each child undecorated from the context in position order and rebuilds with this
	 * node's location, no origin and isUnique false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new Proot(context.childUndecoratedLazy(i_gdcl), context.childUndecoratedLazy(i_ms), context.childUndecoratedLazy(i_ims), context.childUndecoratedLazy(i_ags), this.anno_silver_core_location); }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so this throws only if a caller ignores it.
		throw new SilverInternalError("Production silver:compiler:definition:core:root erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:core:root"; }
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Root"); }

	/**
	 * This class installs no synthesized equations, so it leaves every synthesizedAttributes slot
	 * unassigned.
	 */
	static void initProductionAttributeDefinitions() {}

	public static final RTTIManager.Prodleton<Proot> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Proot> {
		@Override
		public Proot reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Root");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:root AST.");
			}
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:core:root expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:root expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_gdcl;
			try {
				// Children are reified in order gdcl, ms, ims, ags. The first failure is wrapped
				// as ChildReifyTraceException with the child name, count 4 and index, and later
				// children are not tried.
				c_gdcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), childASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "gdcl", 4, 0, e);
			}
			Object c_ms;
			try {
				c_ms = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), childASTs[1]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ms", 4, 1, e);
			}
			Object c_ims;
			try {
				c_ims = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ImportStmts"), childASTs[2]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ims", 4, 2, e);
			}
			Object c_ags;
			try {
				// The last child, at index 3, is reified as AGDcls.
				c_ags = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcls"), childASTs[3]);
			} catch(final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:root", "ags", 4, 3, e);
			}
			Object anno_silver_core_location;
			try {
				// annotationASTs[0] is the location, since the name check allows nothing else.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:root", "silver:core:location", e);
			}
			return new Proot(c_gdcl, c_ms, c_ims, c_ags, anno_silver_core_location);
		}
		@Override
		public Proot constructDirect(final Object[] children, final Object[] annos) {
			// children[0] to children[3] map to gdcl, ms, ims and ags, and annos[0] to the
			// location.
			return new Proot(children[0], children[1], children[2], children[3], annos[0]);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:root"; }
		@Override
		public RTTIManager.Nonterminalton<NRoot> getNonterminalton() { return NRoot.nonterminalton; }
		/**
		 * Readable signature: the result, then each child with its type, in position order.
		 */
		@Override
		public String getTypeUnparse() { return "top::Root ::= gdcl::GrammarDcl ms::ModuleStmts ims::ImportStmts ags::AGDcls "; }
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
	public RTTIManager.Prodleton<Proot> getProdleton() { return prodleton; }

	public static final NodeFactory<NRoot> factory = new Factory();
	public static final class Factory extends NodeFactory<NRoot> {
		@Override
		public final NRoot invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not passed on, so nodes get no origin and isUnique false.
			return new Proot(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a four-child function with the location annotation, applied to
			// GrammarDcl, ModuleStmts, ImportStmts and AGDcls, then Location, giving Root.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"silver:core:location"}), new BaseTypeRep("silver:compiler:definition:core:GrammarDcl")), new BaseTypeRep("silver:compiler:definition:core:ModuleStmts")), new BaseTypeRep("silver:compiler:definition:core:ImportStmts")), new BaseTypeRep("silver:compiler:definition:core:AGDcls")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Root"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:root"; }
	}
}
