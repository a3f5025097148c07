package common;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;

/**
 * The registry of productions, nonterminals, terminals and attribute occurrences, by full name,
 * that each grammar's Init fills and reflection reads.
 */
public final class RTTIManager {

	/**
	 * What the runtime knows of a production: how to build it from an AST or from its children.
	 */
	public static abstract class Prodleton<T extends Node> {
		/**
		 * annotationNames and annotationASTs are parallel: entry i of each describes the same
		 * annotation.
		 */
		public abstract T reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs);
		public abstract T constructDirect(final Object[] children, final Object[] annos);
		public abstract String getName();
		public abstract Nonterminalton<? super T> getNonterminalton();
		public abstract String getTypeUnparse();
		public abstract int getChildCount();
		public abstract int getAnnoCount();
		public abstract String[] getOccursInh();
		public abstract String[] getChildTypes();
		public abstract Lazy[][] getChildInheritedAttributes();
	}

	/**
	 * What the runtime knows of a nonterminal: its name and its inherited attributes' names.
	 */
	public static abstract class Nonterminalton<T extends Node> {
		public abstract String getName();
		public abstract String[] getOccursInh();
	}

	/**
	 * What the runtime knows of a terminal: its name and how to build a token of it.
	 */
	public static abstract class Terminalton<T extends Terminal> {
		public abstract String getName();
		public abstract T construct(final Object lexeme, final Object location);
	}

	/**
	 * Keyed by full name; registering a second item under the same name replaces the first.
	 */
	private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();
	private static final Map<String, Nonterminalton<?>> nonterminaltons = new HashMap<>();
	private static final Map<String, Terminalton<?>> terminaltons = new HashMap<>();
	/**
	 * Nonterminal name, then attribute name, to the attribute's index on that nonterminal.
	 */
	private static final Map<String, Map<String, Integer>> occurs = new HashMap<>();

	public static void registerProduction(final Prodleton<?> prodleton) {
		prodletons.put(prodleton.getName(), prodleton);
	}

	public static void registerNonterminal(final Nonterminalton<?> nonterminalton) {
		nonterminaltons.put(nonterminalton.getName(), nonterminalton);
	}

	public static void registerTerminal(final Terminalton<?> terminalton) {
		terminaltons.put(terminalton.getName(), terminalton);
	}

	/**
	 * Records the index of an attribute on a nonterminal, both by full name.
	 */
	public static void registerOccurs(final String nonterminal, final String attribute, final int index) {
		// Creates the nonterminal's inner map on first use; registering the same attribute again
		// overwrites its index.
		occurs.computeIfAbsent(nonterminal, n -> new HashMap<>()).put(attribute, index);
	}

	public static Prodleton<?> getProdleton(final String name) {
		// Null for an unregistered name; Reflection turns that into an error naming it.
		return prodletons.get(name);
	}

	public static Nonterminalton<?> getNonterminalton(final String name) {
		return nonterminaltons.get(name);
	}

	public static Terminalton<?> getTerminalton(final String name) {
		return terminaltons.get(name);
	}

	/**
	 * The index of attribute on nonterminal, or null where it does not occur.
	 */
	public static Integer getOccursIndex(final String nonterminal, final String attribute) {
		// An unknown nonterminal also gives null, through the empty map.
		return occurs.getOrDefault(nonterminal, Map.of()).get(attribute);
	}
}
