package silver.compiler.definition.env;

/**
 * A node that has the annotation silver:compiler:definition:env:sourceLocation.
 */
public interface AsourceLocation {
	/**
	 * Returns the NLocation held in this node's sourceLocation annotation.
	 */
	public silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation();
}
