package silver.compiler.extension.strategyattr;

/**
 * A node that has the annotation silver:compiler:extension:strategyattr:genName.
 */
public interface AgenName {
	/**
	 * Returns the genName annotation value held by the implementing node.
	 */
	public common.StringCatter getAnno_silver_compiler_extension_strategyattr_genName();
}
