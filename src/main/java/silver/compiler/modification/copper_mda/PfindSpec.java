/*
 * Looks up a parser spec by name: given a name and a list of ParserSpec values, it returns a list
 * holding the first spec whose fullName equals the name, or the empty list if none match. invoke
 * decorates a fresh PfindSpec only to read its two children lazily, then recurses on the tail of
 * the list. Any error raised during evaluation is wrapped in a TraceException naming this
 * function. Factory exposes the same function with the type String -> [ParserSpec] ->
 * [ParserSpec].
 */
package silver.compiler.modification.copper_mda;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ptail;

public final class PfindSpec extends common.FunctionNode {

	/**
	 * Child indices used with childAsIsLazy; they match the constructor order and the getChild
	 * switch.
	 */
	public static final int i_n = 0;
	public static final int i_s = 1;
	
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_mda_findSpec;
	

	public static final String[] occurs_local = new String[PfindSpec.num_local_attrs];
	/**
	 * One slot per child; both children are plain values, so no inherited attributes are expected
	 * to be filled in.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PfindSpec.num_local_attrs];

	public static final common.Lazy[] localDecSites = new common.Lazy[PfindSpec.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PfindSpec.num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[PfindSpec.num_local_attrs];
		private Object child_n;
		private Object child_s;
	

	public PfindSpec(final Object c_n, final Object c_s) {
		super();
		this.child_n = c_n;
		this.child_s = c_s;
	}

	public final StringCatter getChild_n() {
		// Forces the name child on first access and caches it in place of the deferred value.
		StringCatter result = (StringCatter) common.Util.demand(this.child_n);
		this.child_n = result;
		return result;
	}

	public final ConsCell getChild_s() {
		ConsCell result = (ConsCell) common.Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_n();
		case 1: return this.getChild_s();
		// Indices other than 0 and 1 yield null rather than throwing.
		default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_n;
		case 1: return this.child_s;
		default: return null;
		}
	}

	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index returns null.
		switch(index) {
		
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PfindSpec.localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return PfindSpec.childInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) {
		return PfindSpec.localAttributes[key];
	}

		public Lazy getLocalDecSite(final int key) {
			return PfindSpec.localDecSites[key];
		}
	
	public final int getNumberOfLocalAttrs() {
		return PfindSpec.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int i) {
		return PfindSpec.occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:modification:copper_mda:findSpec";
	}

	public static ConsCell invoke(final common.OriginContext originCtx,final Object spine_name, final Object targetParsers) {
		 try {
		 	// Decorating the function node gives a context from which both arguments can be read
		 	// unevaluated through childAsIsLazy.
		 	final DecoratedNode context = new PfindSpec(spine_name, targetParsers).decorate(originCtx);
			
			 // An empty list ends the search with nil. Example: name "a:b" with specs whose
			 // fullNames are "c" then "a:b": "c" fails the eq test, the tail is searched, and
			 // "a:b" matches, giving a one-element list.
			 return (Pnull.invoke(originCtx, context.childAsIsLazy(i_s)).booleanValue())
				 ? ConsCell.nil
				 : ((Boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{context.childAsIsLazy(i_n), new Thunk(
					 new Thunk.Evaluable() {
		 				public final Object eval() {
		 					 // The head spec is decorated with no inherited attributes before its
		 					 // fullName synthesized attribute is read; this thunk runs only when
		 					 // eq needs its second argument.
		 					 return ((Decorable)Util.<Object>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_s)))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
				 		}
				 	}
				 )}, null)).booleanValue()
					 ? new ConsCell(new Thunk(
						 new Thunk.Evaluable() {
			 				public final Object eval() {
			 					 // Only the matching head is returned; later specs with the same
			 					 // fullName are never examined.
			 					 return Util.<Object>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_s)));
					 		}
					 	}
					 ), ConsCell.nil)
					 : invoke(originCtx, context.childAsIsLazy(i_n), new Thunk(
						 new Thunk.Evaluable() {
			 				public final Object eval() {
			 					 return Ptail.invoke(originCtx, context.childAsIsLazy(i_s));
					 		}
					 	}
					 ))
				 ;
		 } catch(final Throwable e) {
		 	// Every Throwable, including one raised by the recursive calls, is rethrown wrapped,
		 	// so a failure deep in the list carries one trace layer per level.
		 	throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper_mda:findSpec", e);
		 }
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is the name and children[1] the spec list; annotations are ignored
			// because the function takes none.
			return PfindSpec.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")));
		}
		public final String toString() {
			return "silver:compiler:modification:copper_mda:findSpec";
		}
	}
}
