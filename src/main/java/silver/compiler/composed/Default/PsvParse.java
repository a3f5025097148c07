/*
 * Defines the callable function named silver:compiler:composed:Default:svParse, which takes a
 * string to parse and a filename to report and returns a ParseResult over Root. The static invoke
 * method does the work: it hands both arguments to Util.callCopperParser together with a fresh
 * parser object. The instance side holds the same two arguments as children so the runtime can
 * inspect the call as a node. The nested Factory reaches invoke from an argument array and reports
 * the function's type.
 */
package silver.compiler.composed.Default;

public final class PsvParse extends common.FunctionNode {

	/**
	 * Child indexes. The switches in getChild and getChildLazy use these, and Factory.invoke reads
	 * children[0] and children[1] in the same order.
	 */
	public static final int i_stringToParse = 0;
	public static final int i_filenameToReport = 1;

	/**
	 * The Init count fixes the length of every per-local array below. Their entries start as null.
	 */
	public static final int num_local_attrs = silver.compiler.composed.Default.Init.count_local__ON__silver_compiler_composed_Default_svParse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, two in all, matching getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Both arguments are stored as given. Nothing is demanded until a getter runs.
	 */
	public PsvParse(final Object stringToParse, final Object filenameToReport) {
		super();
		this.child_stringToParse = stringToParse;
		this.child_filenameToReport = filenameToReport;
	}

	private Object child_stringToParse;
	/**
	 * Passes the stored value through Util.demand and writes the StringCatter it returns back into
	 * the field, so later calls reuse the demanded value.
	 */
	public final common.StringCatter getChild_stringToParse() {
		common.StringCatter tmp = common.Util.<common.StringCatter>demand(this.child_stringToParse);
		this.child_stringToParse = tmp;
		return tmp;
	}

	private Object child_filenameToReport;
	public final common.StringCatter getChild_filenameToReport() {
		common.StringCatter tmp = common.Util.<common.StringCatter>demand(this.child_filenameToReport);
		this.child_filenameToReport = tmp;
		return tmp;
	}

	@Override
	public final Object getChild(final int i) {
		switch(i) {
		case i_stringToParse: return getChild_stringToParse();
		case i_filenameToReport: return getChild_filenameToReport();
		default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
		case i_stringToParse: return this.child_stringToParse;
		case i_filenameToReport: return this.child_filenameToReport;
		default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public final common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public final common.Lazy getLocalDecSite(int i) {
		return localDecSites[i];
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
	public final String getName() {
		return "silver:compiler:composed:Default:svParse";
	}

	/* Invoke function. */
	public static silver.core.NParseResult invoke(final common.OriginContext originCtx, final Object stringToParse, final Object filenameToReport) {
		try {
			// A new parser object is built on every call, so no parser state carries over between
			// calls.
			return (silver.core.NParseResult)common.Util.<silver.core.NParseResult>callCopperParser(new Parser_silver_compiler_composed_Default_svParse(), stringToParse, filenameToReport);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:composed:Default:svParse", t);
		}
	}

	public static final common.NodeFactory<silver.core.NParseResult> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NParseResult> {
		public Factory() {}

		@Override
		public final silver.core.NParseResult invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PsvParse.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:ParseResult"), new common.BaseTypeRep("silver:compiler:definition:core:Root")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:composed:Default:svParse";
		}
	}
}
