/*
 * Turns an AST value back into a runtime term and checks it against an expected TypeRep.
 * Nonterminal ASTs are delegated to the registered prodleton, and terminal ASTs to the registered
 * terminalton. Lists, strings, integers and booleans are built directly. Checks use unification,
 * so type variables in the expected type get bound as reification proceeds.
 */
package common;

import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.NPair;
import silver.core.PbooleanAST;
import silver.core.PintegerAST;
import silver.core.PlistAST;
import silver.core.PnonterminalAST;
import silver.core.PstringAST;
import silver.core.PterminalAST;

/**
 * Builds terms from their ASTs through the registered prodletons and terminaltons.
 */
public final class Reflection {

	/**
	 * The term that ast stands for, which must be of the given type.
	 */
	public static Object reify(final ConsCell rules, final TypeRep type, final NAST ast) {
		if(ast instanceof PnonterminalAST) {
			final PnonterminalAST nt = (PnonterminalAST)ast;
			final String prodName = nt.getChild_prodName().toString();
			final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(prodName);
			if(prodleton == null) {
				throw new SilverError("Reification failed: no production named " + prodName);
			}
			// Annotations arrive as a list of pairs and are split into parallel name and AST
			// arrays, so index i in both refers to the same annotation.
			final NAST[] childASTs = nt.getChild_children().toList().toArray(new NAST[0]);
			final java.util.List<Object> annotations = nt.getChild_annotations().toList();
			final String[] annotationNames = new String[annotations.size()];
			final NAST[] annotationASTs = new NAST[annotations.size()];
			for(int i = 0; i < annotationNames.length; i++) {
				final NPair annotation = (NPair)annotations.get(i);
				annotationNames[i] = Util.demand(annotation.getChild(0)).toString();
				annotationASTs[i] = (NAST)Util.demand(annotation.getChild(1));
			}
			return prodleton.reify(ast, rules, type, childASTs, annotationNames, annotationASTs);
		} else if(ast instanceof PterminalAST) {
			final PterminalAST t = (PterminalAST)ast;
			final String terminalName = t.getChild_terminalName().toString();
			final RTTIManager.Terminalton<?> terminalton = RTTIManager.getTerminalton(terminalName);
			if(terminalton == null) {
				throw new SilverError("Reification failed: no terminal named " + terminalName);
			}
			checkType(type, new BaseTypeRep(terminalName));
			return terminalton.construct(t.getChild_lexeme(), t.getChild_location());
		} else if(ast instanceof PlistAST) {
			// A fresh variable stands for the element type, and unifying the expected type with a
			// list type binds it. Every element is then reified against that same variable. For an
			// expected list of String, the variable becomes String, so an integer element fails
			// its check.
			final TypeRep elementType = new VarTypeRep();
			checkType(type, new AppTypeRep(new BaseTypeRep("[]"), elementType));
			final java.util.List<Object> elements = new java.util.ArrayList<>();
			for(final Object element : ((PlistAST)ast).getChild_vals().toList()) {
				elements.add(reify(rules, elementType, (NAST)element));
			}
			return ConsCell.fromList(elements);
		} else if(ast instanceof PstringAST) {
			checkType(type, new BaseTypeRep("String"));
			return ((PstringAST)ast).getChild_s();
		} else if(ast instanceof PintegerAST) {
			checkType(type, new BaseTypeRep("Integer"));
			return ((PintegerAST)ast).getChild_i();
		} else if(ast instanceof PbooleanAST) {
			checkType(type, new BaseTypeRep("Boolean"));
			return ((PbooleanAST)ast).getChild_b();
		}
		throw new SilverError("Reification failed: cannot reify " + ast.getName() + " AST");
	}

	/**
	 * A mismatch throws instead of returning false, so it aborts the whole reify call, including
	 * any enclosing list or production.
	 */
	private static void checkType(final TypeRep expected, final TypeRep found) {
		if(!TypeRep.unify(expected, found)) {
			throw new SilverError("reify is constructing " + expected.toString() + ", but found " + found.toString() + " AST.");
		}
	}
}
