/*
 * Builds the pair (name, base.name), which passes an annotation on. It reads the element name from
 * a signature element and pairs it with an access expression that applies that name to a qualified
 * name base, with every node tagged with location l. The static invoke does the work directly from
 * its arguments. The node class stores its three children as values that may still need demanding
 * and caches each one on first get. Factory lets the runtime call the function with an argument
 * array.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * Function silver:compiler:extension:autoattr:makeAnnoArg.
 * The named argument that passes on the annotation ne of base: ne = base.ne.
 */
public final class PmakeAnnoArg extends common.FunctionNode {

	/**
	 * Child positions used by getChild and the child tables: location, base name string, signature
	 * element.
	 */
	public static final int i_l = 0;
	public static final int i_base = 1;
	public static final int i_ne = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the two nonterminal children get inherited-attribute tables, each sized from its
		// nonterminal's count; slot 1 holds a String and stays null.
		childInheritedAttributes[0] = new Lazy[silver.core.NLocation.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_inh_attrs];
	}

	private Object child_l;
	private Object child_base;
	private Object child_ne;

	public PmakeAnnoArg(final Object c_l, final Object c_base, final Object c_ne) {
		super();
		this.child_l = c_l;
		this.child_base = c_base;
		this.child_ne = c_ne;
	}

	public final silver.core.NLocation getChild_l() {
		// The demanded value replaces the stored one, so any later call reads the result directly.
		return (silver.core.NLocation)(child_l = Util.demand(child_l));
	}
	public final common.StringCatter getChild_base() {
		return (common.StringCatter)(child_base = Util.demand(child_base));
	}
	public final silver.compiler.definition.env.NNamedSignatureElement getChild_ne() {
		return (silver.compiler.definition.env.NNamedSignatureElement)(child_ne = Util.demand(child_ne));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_l();
		case 1: return getChild_base();
		case 2: return getChild_ne();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_l;
		case 1: return child_base;
		case 2: return child_ne;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 3; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:extension:autoattr:makeAnnoArg"; }

	public static silver.core.NPair invoke(final OriginContext originCtx, final Object l, final Object base, final Object ne) {
		try {
			// The signature element is decorated with the top node and a null inherited-attribute
			// argument, then its elementName synthesized attribute is read. For an element named
			// foo with base "x", the result is ("foo", x.foo).
			final Object name = ((silver.compiler.definition.env.NNamedSignatureElement)Util.demand(ne)).decorate(common.TopNode.singleton, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
			// base and name each become a qualified name at l, the dot token carries the lexeme
			// ".", and every node shares the same location.
			return new silver.core.Ppair(name, new silver.compiler.definition.core.Paccess(new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(originCtx, l, base), l), new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), l), new silver.compiler.definition.core.PqNameAttrOccur(silver.compiler.definition.core.PqName.invoke(originCtx, l, name), l), l));
		} catch(final Throwable t) {
			// Any failure, including one raised while demanding ne, is rethrown wrapped with the
			// function's name as a trace frame.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:autoattr:makeAnnoArg", t);
		}
	}

	public static final NodeFactory<silver.core.NPair> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NPair> {
		@Override
		public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
			// Only the three positional children are read, in the order l, base, ne.
			return PmakeAnnoArg.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a three-argument function with no named arguments, taking Location,
			// String and NamedSignatureElement and returning Pair<String, Expr>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr")));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:autoattr:makeAnnoArg"; }
	}
}
