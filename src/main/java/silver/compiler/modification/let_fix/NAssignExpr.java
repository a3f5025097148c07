/*
 * Abstract base node for one let binding. Concrete productions extend it and share its static
 * attribute tables and its location annotation. The table sizes come from Init's counters, which
 * are fixed once Init has loaded.
 */
package silver.compiler.modification.let_fix;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:modification:let_fix:AssignExpr.
 * A binding of a let expression.
 */
public abstract class NAssignExpr extends Node implements silver.core.Alocation {
	/**
	 * Init counts only the unparse attribute here, so the synthesized count is 1 and the inherited
	 * count stays 0, leaving occurs_inh and every inherited table empty.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AssignExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__AssignExpr;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Holds either an unevaluated value or the demanded location. The getter replaces it with the
	 * forced result, so later calls skip the evaluation.
	 */
	protected Object anno_silver_core_location;

	protected NAssignExpr(final boolean isUnique, final Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}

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
	 * Only the location annotation is known. Any other name raises an internal error rather than
	 * returning null.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Registered by Init and returned by each production's prodleton, so reflection can find this
	 * nonterminal's name and inherited-attribute list.
	 */
	public static final RTTIManager.Nonterminalton<NAssignExpr> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAssignExpr> {
		public String getName() { return "silver:compiler:modification:let_fix:AssignExpr"; }
		public String[] getOccursInh() { return occurs_inh; }
	}
}
