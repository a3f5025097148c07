package common;

import common.exceptions.SilverError;

/**
 * A node with its inherited attributes: the context every equation is evaluated in. Each
 * attribute, child, local and the forward is computed once, when first asked for, and kept.
 */
public class DecoratedNode implements Decorable {

	protected final Node self;
	/**
	 * The context the inherited equations are evaluated in.
	 */
	protected final DecoratedNode parent;
	protected final Lazy[] inheritedAttributes;
	/**
	 * The node that forwards to this one, or null: it gives the inherited attributes that this
	 * decoration has no equation for.
	 */
	protected final DecoratedNode forwardParent;

	/**
	 * The origin context of the equations evaluated here.
	 */
	public final OriginContext originCtx;

	private final Object[] inheritedValues;
	private final Object[] synthesizedValues;
	private final DecoratedNode[] childValues;
	private final Object[] localValues;
	private final DecoratedNode[] localDecoratedValues;
	private DecoratedNode forwardValue;
	private Node undecoratedValue;

	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inheritedAttributes, final DecoratedNode forwardParent) {
		this(self, parent, inheritedAttributes, forwardParent, new OriginContext(self, null));
	}

	protected DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inheritedAttributes, final DecoratedNode forwardParent, final OriginContext originCtx) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inheritedAttributes;
		this.forwardParent = forwardParent;
		this.originCtx = originCtx;
		// self is null only for TopNode, which therefore gets empty tables.
		this.inheritedValues = new Object[self == null ? 0 : self.getNumberOfInhAttrs()];
		this.synthesizedValues = new Object[self == null ? 0 : self.getNumberOfSynAttrs()];
		this.childValues = new DecoratedNode[self == null ? 0 : self.getNumberOfChildren()];
		this.localValues = new Object[self == null ? 0 : self.getNumberOfLocalAttrs()];
		this.localDecoratedValues = new DecoratedNode[localValues.length];
	}

	public Node getNode() {
		return self;
	}

	/**
	 * A decoration is handed on as it is: decorating it again reuses it.
	 */
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes) {
		return this;
	}

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes, final DecoratedNode forwardParent) {
		return this;
	}

	/**
	 * The undecorated term, as the production rebuilds it from this decoration.
	 */
	public Node undecorate() {
		if(undecoratedValue == null) {
			undecoratedValue = self.evalUndecorate(this);
		}
		return undecoratedValue;
	}

	/**
	 * An inherited attribute: from this decoration's equation, else from the node forwarding here.
	 */
	public Object inherited(final int index) {
		// Null means not yet computed; once a value is stored, every later read reuses it.
		Object value = inheritedValues[index];
		if(value == null) {
			// A null table means no inherited equations at all, as for a node decorated at the
			// top.
			final Lazy equation = inheritedAttributes == null ? null : inheritedAttributes[index];
			if(equation != null) {
				// Inherited equations run in the parent's context, because the parent's production
				// defines them.
				value = Util.demand(equation.eval(parent));
			} else if(forwardParent != null) {
				// The same index is passed on, so the forwarding node must number its inherited
				// attributes the same way.
				value = forwardParent.inherited(index);
			} else {
				throw new SilverError("Inherited attribute " + self.getNameOfInhAttr(index) + " not provided to " + self.getName());
			}
			inheritedValues[index] = value;
		}
		return value;
	}

	/**
	 * A synthesized attribute: from the production's equation, else from the forward, else from
	 * the nonterminal's default.
	 */
	public Object synthesized(final int index) {
		Object value = synthesizedValues[index];
		if(value == null) {
			// The production's own equation wins over the forward, and the nonterminal's default
			// is used only when there is no forward.
			final Lazy equation = self.getSynthesized(index);
			if(equation != null) {
				value = Util.demand(equation.eval(this));
			} else if(self.hasForward()) {
				value = forward().synthesized(index);
			} else if(self.getDefaultSynthesized(index) != null) {
				value = Util.demand(self.getDefaultSynthesized(index).eval(this));
			} else {
				throw new SilverError("Synthesized attribute " + self.getNameOfSynAttr(index) + " not defined on production " + self.getName());
			}
			synthesizedValues[index] = value;
		}
		return value;
	}

	/**
	 * The forward, decorated with the production's forward equations and, for the rest, this
	 * decoration's inherited attributes.
	 */
	public DecoratedNode forward() {
		if(forwardValue == null) {
			// One entry per inherited attribute; null entries are later supplied by this
			// decoration, through forwardParent.
			final Lazy[] forwardInheritedAttributes = new Lazy[self.getNumberOfInhAttrs()];
			for(int i = 0; i < forwardInheritedAttributes.length; i++) {
				forwardInheritedAttributes[i] = self.getForwardInheritedAttributes(i);
			}
			// This decoration is both the parent and the forwardParent, so forward equations
			// evaluate here and gaps fall back here.
			forwardValue = self.evalForward(this).decorate(this, forwardInheritedAttributes, this);
		}
		return forwardValue;
	}

	// Children

	/**
	 * A child, decorated with the production's inherited equations for it.
	 */
	public DecoratedNode childDecorated(final int index) {
		DecoratedNode value = childValues[index];
		if(value == null) {
			// Cached so that every reference to the child shares one decoration and its attribute
			// values; a child given already decorated comes back unchanged.
			value = ((Decorable)self.getChild(index)).decorate(this, self.getChildInheritedAttributes(index));
			childValues[index] = value;
		}
		return value;
	}

	public Object childDecoratedLazy(final int index) {
		// The thunk delays decorating until the value is demanded, so building an equation's
		// arguments decorates nothing.
		return new Thunk<Object>(() -> childDecorated(index));
	}

	public Object childDecoratedSynthesizedLazy(final int index, final int attribute) {
		return new Thunk<Object>(() -> childDecorated(index).synthesized(attribute));
	}

	/**
	 * A child as it was given, undecorated when it was given decorated.
	 */
	public Object childUndecoratedLazy(final int index) {
		return new Thunk<Object>(() -> {
			final Object child = self.getChild(index);
			// A child given decorated is rebuilt undecorated by its own production; any other
			// child is returned as given.
			return child instanceof DecoratedNode ? ((DecoratedNode)child).undecorate() : child;
		});
	}

	public Object childAsIsLazy(final int index) {
		// The stored child, possibly still a thunk, with no decoration.
		return self.getChildLazy(index);
	}

	public Object contextInheritedLazy(final int attribute) {
		return new Thunk<Object>(() -> inherited(attribute));
	}

	public Object contextSynthesizedLazy(final int attribute) {
		return new Thunk<Object>(() -> synthesized(attribute));
	}

	// Locals

	public Object localAsIs(final int index) {
		Object value = localValues[index];
		if(value == null) {
			final Lazy equation = self.getLocal(index);
			// A missing local equation fails only when that local is first read.
			if(equation == null) {
				throw new SilverError("Local " + self.getNameOfLocalAttr(index) + " not defined on production " + self.getName());
			}
			value = Util.demand(equation.eval(this));
			localValues[index] = value;
		}
		return value;
	}

	public Object localAsIsLazy(final int index) {
		return new Thunk<Object>(() -> localAsIs(index));
	}

	/**
	 * A local of nonterminal type, decorated with the production's inherited equations for it.
	 */
	public DecoratedNode localDecorated(final int index) {
		DecoratedNode value = localDecoratedValues[index];
		if(value == null) {
			// Decorates the cached local value, so localAsIs and localDecorated share one
			// evaluation.
			value = ((Decorable)localAsIs(index)).decorate(this, self.getLocalInheritedAttributes(index));
			localDecoratedValues[index] = value;
		}
		return value;
	}

	public Object localDecoratedLazy(final int index) {
		return new Thunk<Object>(() -> localDecorated(index));
	}
}
