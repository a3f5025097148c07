package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

/**
 * The collection attribute silver:compiler:extension:strategyattr:liftedStrategies on one production: its base and pieces appended
 * in order.
 */
public class CAliftedStrategies extends CollectionAttribute {
	public CAliftedStrategies(final int index) {
		super(index);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		// With no base the result starts as the empty list.
		Object result = base == null ? ConsCell.nil : base.eval(context);
		for(final common.Lazy piece : pieces) {
			// Each piece goes on the right, so base [a] with pieces [b] and [c] gives [a, b, c].
			result = new silver.core.Isilver_core_Alt_List().getMember_alt().invoke(context.originCtx, new Object[] {result, piece.eval(context)}, null);
		}
		return result;
	}
}
