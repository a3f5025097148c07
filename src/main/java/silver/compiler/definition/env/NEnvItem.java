/*
 * Base type for every node of the environment-entry nonterminal. It keeps static, shared attribute
 * tables sized from Init and answers lookups by index. It also holds occursIndex, which lets a
 * production whose child type is only known at run time find where an attribute sits on that
 * child. No annotations are declared.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:definition:env:EnvItem.
 * An entry of the environment: a declaration under a name.
 */
public abstract class NEnvItem extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__EnvItem;
	public static final int num_syn_attrs = Init.count_syn__ON__EnvItem;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];


	protected NEnvItem(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * The index of an attribute on the nonterminal of a value, as its grammar registered it.
	 */
	static int occursIndex(final Object value, final String attribute) {
		// The value may be an unevaluated thunk, so it is forced first; without that, the
		// instanceof test would see the thunk and always fail.
		final Object v = Util.demand(value);
		// The lookup is keyed by the node's reported type name plus the attribute name; a forced
		// value that is not a Node, such as a string, gets -1 without consulting the registry.
		return v instanceof Node ? RTTIManager.getOccursIndex(((Node)v).getType().toString(), attribute) : -1;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {}; }
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * This registry descriptor is shared by every environment-entry production, and
	 * getNonterminalton in PdefaultEnvItem returns it.
	 */
	public static final RTTIManager.Nonterminalton<NEnvItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NEnvItem> {
		public String getName() { return "silver:compiler:definition:env:EnvItem"; }
		public String[] getOccursInh() { return occurs_inh; }
	}
}
