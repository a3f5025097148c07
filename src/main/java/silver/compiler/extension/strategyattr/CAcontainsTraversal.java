package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Util;

/**
 * The collection attribute silver:compiler:extension:strategyattr:containsTraversal on one
 * production: true when its base or any piece is true, false with neither.
 */
public class CAcontainsTraversal extends CollectionAttribute {
	public CAcontainsTraversal(final int index) {
		super(index);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		// A missing base counts as false; with no base and no pieces the result is false.
		if(base != null && (Boolean)Util.demand(base.eval(context))) {
			return true;
		}
		// Stops at the first true piece, so later pieces are never evaluated.
		for(final common.Lazy piece : pieces) {
			if((Boolean)Util.demand(piece.eval(context))) {
				return true;
			}
		}
		return false;
	}
}
