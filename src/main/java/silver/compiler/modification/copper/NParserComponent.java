/*
 * Abstract node base for the ParserComponent nonterminal, with attribute counts and name tables in
 * static arrays shared by all instances, a location annotation, and a runtime descriptor. The
 * annotation is stored as passed in and, the first time it is read, demanded, cast to NLocation
 * and kept in place of the original. DecorationSiteWrapper lets an existing DecoratedNode be used
 * as a ParserComponent: decorating it delegates to that decoration, and structural queries read
 * its node. Per-decoration queries on the wrapper throw SilverInternalError.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NParserComponent extends Node implements Alocation {

	/**
	 * Read from Init when the class loads and fixed from then on; getNumberOfInhAttrs returns this
	 * value and occurs_inh has exactly this length.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ParserComponent;

	public static final int num_syn_attrs = Init.count_syn__ON__ParserComponent;

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Filled by index outside this class if at all; getNameOfInhAttr returns null for any slot
	 * still empty.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	/**
	 * Either the original location argument or, after getAnno_silver_core_location has run, its
	 * NLocation result.
	 */
	protected Object anno_silver_core_location;

	/**
	 * Stores the location without demanding it, so building a node does no location work until the
	 * annotation is read.
	 */
	protected NParserComponent(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);

		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// Overwriting the field makes later reads demand the stored NLocation instead of the
		// original value.
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final String[] getAnnoNames() {
		// Lists the single annotation this type carries; getAnno accepts exactly this name.
		return new String[] { "silver:core:location" };
	}

	@Override
	public final Object getAnno(final String name) {
		// Unknown names throw SilverInternalError; a null name throws NullPointerException from
		// equals.
		if (name.equals( "silver:core:location" )) return getAnno_silver_core_location();

		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Lets a node that is already decorated be used where a ParserComponent is expected, without
	 * building a second decoration of its own.
	 */
	public static final class DecorationSiteWrapper extends NParserComponent {

		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Fetching the location here forces it on the wrapped node; the cast throws
			// ClassCastException unless that node is a ParserComponent.
			super(true, ((NParserComponent)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode ctx, final Lazy[] inh) {
			return ref.decorate(ctx, inh);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode ctx, final Lazy[] inh, final DecoratedNode forwardInhs) {
			return ref.decorate(ctx, inh, forwardInhs);
		}

		@Override
		public TypeRep getType() {
			return ref.getNode().getType();
		}

		@Override
		public String getName() {
			return ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int i) {
			return ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(final int i) {
			return ref.getNode().getChildLazy(i);
		}

		@Override
		public Lazy getChildDecSite(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocal(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getLocalDecSite(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalForward(final DecoratedNode forwardee) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode forwardee) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getForwardInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

	}

	public static final RTTIManager.Nonterminalton<NParserComponent> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserComponent> {
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:ParserComponent";
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
