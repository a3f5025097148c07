/*
 * Provides every RegexRepetition node with its attribute counts, attribute-name tables and default
 * synthesized attributes. These come from static arrays that all instances share, sized by counts
 * from Init. The nested wrapper represents a node that is already decorated: it forwards
 * decoration and structural lookups to it and throws SilverInternalError for every request about
 * its own decoration. A Nonterminalton singleton gives the qualified name and exposes the same
 * inherited-name array that the instance methods read.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;

@SuppressWarnings("unused")
public abstract class NRegexRepetition extends common.Node {

	protected NRegexRepetition(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * Both counts are taken from Init once at class initialization and then set the length of each
	 * array below.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RegexRepetition;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexRepetition;
	/**
	 * Allocated with null in every slot; nothing in this class fills them, so the name lookups
	 * return null until something else stores names.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Shared by all instances; the lookup below returns the default Lazy stored at an index, or
	 * null.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }

	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	@Override
	public final common.Lazy getDefaultSynthesized(final int index) {
		// Valid indexes run from 0 to num_syn_attrs minus 1; with 4 attributes, index 4 throws
		// ArrayIndexOutOfBoundsException.
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }

	@Override
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	/**
	 * This nonterminal declares no annotations, so an empty array is built per call.
	 */
	@Override
	public final String[] getAnnoNames() { return new String[]{}; }
	
	@Override
	public final Object getAnno(final String name) {
		// Throws for any name, because no annotation exists to return.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/** Wrapper node for decoration sites. It should never be decorated directly;
	 * apart from a few forwarded operations, every method throws.
	 */
	public static final class DecorationSiteWrapper extends silver.regex.concrete_syntax.NRegexRepetition {
		/**
		 * Holds the node that receives every forwarded call; it is assigned once, in the
		 * constructor.
		 */
		private common.DecoratedNode ref;

		/** Wrap a decorated node that serves as a decoration site. */
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// Passes true for isUnique to Node.
			super(true);
			this.ref = ref;
		}

		/* Forward a limited set of operations to the wrapped reference. */
		@Override public final common.DecoratedNode decorate(final DecoratedNode parent, Lazy[] inheritedAttributes) { return ref.decorate(parent, inheritedAttributes); }
		/**
		 * The three-argument decorate also forwards as is, handing the forward source to ref
		 * unchanged.
		 */
		@Override public final common.DecoratedNode decorate(final DecoratedNode parent, Lazy[] inheritedAttributes, common.DecoratedNode forwardInheritedAttrs) { return ref.decorate(parent, inheritedAttributes, forwardInheritedAttrs); }
		/**
		 * Read through ref.getNode(), so type, name, children and production metadata mirror the
		 * wrapped node.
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
		 * Each remaining method throws SilverInternalError, since the wrapper has no decoration
		 * state of its own to give out.
		 */
		@Override public final common.Lazy[] getChildInheritedAttributes(final int i) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final String getNameOfLocalAttr(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy getLocal(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy getLocalDecSite(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final boolean getLocalIsForward(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy[] getLocalInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * Evaluating a forward throws; forwarding is handled by the decoration that decorate
		 * returns.
		 */
		@Override public final common.Node evalForward(DecoratedNode forwardTree) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Node evalUndecorate(DecoratedNode forwardTree) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy getForwardInheritedAttributes(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public final common.Lazy getSynthesized(final int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	/**
	 * Single descriptor object, created during class initialization.
	 */
	public static final common.RTTIManager.Nonterminalton<NRegexRepetition> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexRepetition> {
		@Override public final String getName() { return "silver:regex:concrete_syntax:RegexRepetition"; }
		/**
		 * Returns the live occurs_inh array, so any change to it is seen by getNameOfInhAttr on
		 * every node.
		 */
		@Override public final String[] getOccursInh() { return occurs_inh; }
	}
}
