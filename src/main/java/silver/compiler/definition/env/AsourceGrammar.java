package silver.compiler.definition.env;

/**
 * A node that has the annotation silver:compiler:definition:env:sourceGrammar.
 */
public interface AsourceGrammar {
	/**
	 * Returns this node's sourceGrammar annotation value as a StringCatter.
	 */
	public common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar();
}
