package silver.core;

/**
 * A node that has the annotation silver:core:location.
 */
public interface Alocation {
	/**
	 * Gives the value of the location annotation on this node.
	 */
	public NLocation getAnno_silver_core_location();
}
