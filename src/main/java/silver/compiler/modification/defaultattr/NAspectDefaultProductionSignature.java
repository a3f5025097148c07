/*
 * Base type for signature nodes of default-production aspects. It keeps the location annotation
 * that each concrete production passes in. It also holds static tables, shared by all its
 * productions, that size and name the nonterminal's inherited and synthesized attributes. A
 * subclass supplies the children and equations. This class answers attribute counts, attribute
 * names, default synthesized equations and annotation lookups from those tables.
 */
package silver.compiler.modification.defaultattr;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:modification:defaultattr:AspectDefaultProductionSignature.
 * The signature of an aspect of the default production of a nonterminal: top::NT ::=
 */
public abstract class NAspectDefaultProductionSignature extends Node implements silver.core.Alocation {
	/**
	 * The counts are copied when this class is initialized. Every table below is sized by whatever
	 * the Init counters hold at that moment, and raising a counter later does not grow them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AspectDefaultProductionSignature;
	public static final int num_syn_attrs = Init.count_syn__ON__AspectDefaultProductionSignature;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NAspectDefaultProductionSignature(final boolean isUnique, final Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}

	/**
	 * Passes the stored annotation through Util.demand, casts it to NLocation and writes it back,
	 * so later calls hand demand the already resolved value. A value of another type fails here
	 * with ClassCastException.
	 */
	public final silver.core.NLocation getAnno_silver_core_location() {
		final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {"silver:core:location"}; }
	/**
	 * Only silver:core:location is accepted. Any other name throws SilverInternalError, and a null
	 * name fails at equals with NullPointerException.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NAspectDefaultProductionSignature> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectDefaultProductionSignature> {
		public String getName() { return "silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"; }
		public String[] getOccursInh() { return occurs_inh; }
	}
}
