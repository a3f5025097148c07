/*
 * Gives every RegexCharSetItem node fixed attribute counts, attribute-name tables and default
 * synthesized attributes. All of these live in static arrays sized from Init counts and shared by
 * all instances. The nested wrapper stands in for an already decorated node: it passes decoration
 * and structural queries to that node and throws SilverInternalError for anything about its own
 * decoration. The Nonterminalton singleton reports the qualified name and exposes the same
 * inherited-name array that the instance lookups read.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;

@SuppressWarnings("unused")
public abstract class NRegexCharSetItem extends common.Node {

	protected NRegexCharSetItem(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * Both counts are read once at class initialization, and they fix the lengths of the three
	 * arrays below.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RegexCharSetItem;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexCharSetItem;
	/**
	 * Created with null entries, so a name lookup on a slot that nothing has filled returns null.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Indexed by synthesized-attribute number; a null slot means that attribute has no default.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }

	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	@Override
	public final common.Lazy getDefaultSynthesized(final int index) {
		// An index at or past num_syn_attrs throws ArrayIndexOutOfBoundsException; with a count of
		// 3, the valid indexes are 0 to 2.
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }

	@Override
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	/**
	 * Returns a fresh empty array on each call, because this nonterminal carries no annotations.
	 */
	@Override
	public final String[] getAnnoNames() { return new String[]{}; }
	
	@Override
	public final Object getAnno(final String name) {
		// With no annotation names, every lookup throws, whatever the name.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/** Wrapper node for decoration sites. It should never be decorated directly;
	 * apart from a few forwarded operations, every method throws.
	 */
	public static final class DecorationSiteWrapper extends silver.regex.concrete_syntax.NRegexCharSetItem {
		/**
		 * Set only by the constructor; every forwarded call goes through it.
		 */
		private common.DecoratedNode ref;

		/** Wrap a decorated node that serves as a decoration site. */
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		/* Forward a limited set of operations to the wrapped reference. */
		@Override public final common.DecoratedNode decorate(final DecoratedNode parent, Lazy[] inheritedAttributes) { return ref.decorate(parent, inheritedAttributes); }
		/**
		 * Both decorate overloads pass the caller's arguments straight to ref, so the result is
		 * ref's decoration, not a new decoration of this wrapper.
		 */
		@Override public final common.DecoratedNode decorate(final DecoratedNode parent, Lazy[] inheritedAttributes, common.DecoratedNode forwardInheritedAttrs) { return ref.decorate(parent, inheritedAttributes, forwardInheritedAttrs); }
		/**
		 * Type, name, children and production metadata come from the node under ref, so they match
		 * the wrapped node.
		 */
		@Override public final common.TypeRep getType() { return ref.getNode().getType(); }
		@Override public final String getName() { return ref.getNode().getName(); }
		@Override public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		@Override public final Object getChild(final int index) { return ref.getNode().getChild(index); }
		@Override public final Object getChildLazy(final int index) { return ref.getNode().getChildLazy(index); }
		@Override public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		/* Override the rest: */
		@Override public final common.Lazy getChildDecSite(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * From here on, each method concerns the wrapper's own decoration state and throws, so
		 * misuse fails at the first access rather than returning empty data.
		 */
		@Override public final common.Lazy[] getChildInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Node evalForward(DecoratedNode forwardTree) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Node evalUndecorate(DecoratedNode forwardTree) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * Throws for every index; attribute values come from whatever decorate returns.
		 */
		@Override public final common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	/**
	 * A single shared instance, built during class initialization.
	 */
	public static final common.RTTIManager.Nonterminalton<NRegexCharSetItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexCharSetItem> {
		@Override public final String getName() { return "silver:regex:concrete_syntax:RegexCharSetItem"; }
		/**
		 * Returns the shared array itself, not a copy, so writes through it change what
		 * getNameOfInhAttr reports for every node.
		 */
		@Override public final String[] getOccursInh() { return occurs_inh; }
	}
}
