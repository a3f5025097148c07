/*
 * Defines the printTerm production of StrategyExpr as a node with no children that carries two
 * annotations, genName (a String) and location (a silver:core:Location). Its behaviour lives in
 * static arrays shared by every instance, so instances differ only in their annotation values.
 * initProductionAttributeDefinitions fills the synthesized-attribute table with constant
 * equations. unparse gives "printTerm", liftedStrategies starts from an empty list, and isTotal is
 * true. totalTranslation builds an expression tree whose traced name is read from the enclosing
 * frame's signature. The nested Prodleton and Factory classes both build instances through the
 * two-argument constructor, from reflected ASTs, raw arrays or annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * A leaf production that never forwards. Every lookup method below indexes a static table rather
 * than per-node state. Because the synthesized table is filled only by
 * initProductionAttributeDefinitions, that method has to run before any attribute of a printTerm
 * node is demanded. Until then getSynthesized hands back null for every index.
 */
public final class PprintTerm extends NStrategyExpr  {


/**
 * The other three constructors all end here. Only isUniqueCall and the two annotation values are
 * passed to the NStrategyExpr constructor. The origin argument does not reach super in this body.
 */
public PprintTerm(final NOriginInfo origin, boolean isUniqueCall, final Object  __genName, final Object  __location) {
	super(isUniqueCall, __genName, __location );
}

/**
 * Fixes isUniqueCall to false while keeping the caller's origin.
 */
public PprintTerm(final NOriginInfo origin, final Object  __genName, final Object  __location) {
	this( origin, false, __genName, __location);
}
/**
 * Fixes origin to null while keeping the caller's isUniqueCall flag.
 */
public PprintTerm(boolean isUniqueCall, final Object  __genName, final Object  __location) {
	this( null, isUniqueCall, __genName, __location);
}
/**
 * The form used by Factory.invoke, Prodleton.reify and Prodleton.constructDirect. It passes a null
 * origin and isUniqueCall false, so nodes built by reflection or by the factory carry no origin
 * information.
 */
public PprintTerm(final Object  __genName, final Object  __location) {
	this( null,  __genName, __location);
}

/**
 * With zero children no case label exists, so every index, including negative or large ones, falls
 * to default and yields null instead of throwing.
 */
@Override
public Object getChild(final int i) {
	switch(i) {
		default: return null;
	}
}

/**
 * Same empty switch as getChild: every index returns null, because there is no child thunk to hand
 * back.
 */
@Override
public Object getChildLazy(final int i) {
	switch(i) {
		default: return null;
	}
}

/**
 * No child has a decoration site, so every index returns null.
 */
@Override
public Lazy getChildDecSite(final int i) {
	switch(i) {
		default: return null;
	}
}

/**
 * Zero length because the production has no children. The same array is returned by
 * Prodleton.getChildTypes, so the two views of the signature stay consistent.
 */
public static final String[] childTypes = new String[0];
/**
 * Taken from the Init counter keyed to printTerm. It sizes occurs_local, localInhContextTypeVars
 * and the four local tables below, so all of them share one index space.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_printTerm;
/**
 * Names of local attributes, indexed by local key and read by getNameOfLocalAttr. Slots nobody
 * assigns stay null.
 */
public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_extension_strategyattr_printTerm];
/**
 * One slot per inherited attribute of NStrategyExpr. hasForward is false, yet
 * getForwardInheritedAttributes still reads this array, so a lookup returns null rather than
 * failing.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
/**
 * One slot per synthesized attribute of NStrategyExpr, indexed by the Init constants.
 * initProductionAttributeDefinitions writes four of them. Every other slot remains null, and
 * getSynthesized returns that null unchanged.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
/**
 * Per-local entries, sized like the other local tables. This class never writes them, so each
 * holds the int default of zero.
 */
public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_extension_strategyattr_printTerm];
/**
 * Zero length because there are no children to record type variables for.
 */
public static final int[] childInhContextTypeVars = new int[0];
/**
 * An outer array of length zero, so getChildInheritedAttributes throws
 * ArrayIndexOutOfBoundsException for any key, since no child index exists.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
/**
 * Equations for local attributes, read by getLocal. Nothing in this class stores into it, so
 * lookups yield null.
 */
public static final Lazy[] localAttributes = new Lazy[PprintTerm.num_local_attrs];
/**
 * Decoration sites for locals, read by getLocalDecSite. Like localAttributes, it is sized by
 * num_local_attrs.
 */
public static final Lazy[] localDecSites = new Lazy[PprintTerm.num_local_attrs];
/**
 * Forward flags for locals. The Java default leaves every entry false.
 */
public static final boolean[] localIsForward = new boolean[PprintTerm.num_local_attrs];

/**
 * The outer array is sized by num_local_attrs, but each inner array starts as null.
 * getLocalInheritedAttributes therefore returns null for any key that was never filled in.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Agrees with childTypes.length and with Prodleton.getChildCount, which also report zero.
 */
@Override
public final int getNumberOfChildren() {
	return 0;
}

/**
 * A plain array read. The result is null for attributes with no equation, and an index outside
 * NStrategyExpr.num_syn_attrs throws.
 */
@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}


/**
 * Returns the inner array stored for this local key, which may be null (see
 * localInheritedAttributes).
 */
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

/**
 * Any key throws, because childInheritedAttributes has length zero.
 */
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

/**
 * With this false, evalForward must not be reached, and attribute lookups cannot fall back to a
 * forward.
 */
@Override
public boolean hasForward() {
	return false;
}

/**
 * Reads the shared table even though the node does not forward. The result is null unless some
 * slot was filled elsewhere.
 */
@Override
public Lazy getForwardInheritedAttributes(final int key) {
	return forwardInheritedAttributes[key];
}

/**
 * Returns the equation stored for a local key. With nothing stored in this class, that is null.
 */
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

/**
 * Returns the decoration site for a local key, from the same index space as getLocal.
 */
@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}

/**
 * Reads the flag for a local key, false by default.
 */
@Override
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}

/**
 * There are no children to strip of decoration, so the undecorated form of this node is the node
 * object itself.
 */
public Node evalUndecorate(final DecoratedNode context) {
	return this;
}

/**
 * Guards the invariant set by hasForward. If this is ever called, the error names the production,
 * which makes the wrong claim traceable.
 */
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:strategyattr:printTerm erroneously claimed to forward"); 
}


/**
 * The count of local attributes, equal to the length of occurs_local and of every local table.
 */
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

/**
 * Indexes occurs_local, so it returns null for unnamed slots and throws outside
 * 0..num_local_attrs-1.
 */
@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

/**
 * The fully qualified production name. Prodleton.getName, Factory.toString and the error texts in
 * reify and evalForward use the same string.
 */
@Override
public String getName() {
	return "silver:compiler:extension:strategyattr:printTerm";
}

/**
 * A new BaseTypeRep is created on each call. It names the same nonterminal that reify unifies the
 * requested result type against.
 */
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
}

/**
 * Installs the synthesized equations into the static table shared by all printTerm nodes. Each
 * equation is a Lazy that receives the DecoratedNode at evaluation time, so one object serves
 * every instance. If the method runs again, unparse, isTotal and totalTranslation are replaced by
 * new Lazy objects. The liftedStrategies collection object is kept, because of the null check, and
 * only its base is reset.
 */
static void initProductionAttributeDefinitions() {
	// The unparse text is the constant "printTerm", because the production has no children whose
	// text would need to be joined in.
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("printTerm");
		}
	};
	// liftedStrategies is a collection attribute. The null check makes only the first call create
	// the CAliftedStrategies object for this slot, and later calls reuse the existing one. The
	// cast and setBase that follow rely on the slot holding that CollectionAttribute.
	if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(
		new Lazy() {
			// The base value is the mempty of the Monoid instance built over the List Plus
			// instance, which is an empty list. This production itself lifts no strategies.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Util.uncheckedCast only adjusts the static type. The value is the instance's
				// mempty, unchanged.
				return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
		}
	);
	// Evaluates to true for every printTerm node regardless of context. This matches the fact that
	// totalTranslation below always yields an expression, with no failure case.
	synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Boolean.valueOf(true);
		}
	};
	// silver:core:unsafeTrace(<output name>, silver:core:print(hackUnparse(<output name>) ++ "\n\n", silver:core:unsafeIO()))
	synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The outer call node takes, in order: the flag, the function expression, the '('
			// token thunk, the argument list, the ')' token thunk and the location of the whole
			// call.
			return new silver.compiler.definition.core.PapplicationExpr(
				false, 
				new silver.compiler.definition.core.PbaseExpr(
					false, 
					new silver.compiler.definition.core.PqNameCons(
						false, 
						new silver.compiler.definition.core.PnameIdLower(
							false, 
							new Thunk<Object>(
								new Thunk.Evaluable<Object>() {
									@Override
									public Object eval() {
										return new silver.compiler.definition.core.TIdLower_t(
											new StringCatter("silver"), 
											new Ploc(
												false, 
												new StringCatter("StrategyUtils.sv"), 
												Integer.valueOf(16), 
												Integer.valueOf(6), 
												Integer.valueOf(16), 
												Integer.valueOf(12), 
												Integer.valueOf(352), 
												Integer.valueOf(358)
											)
										);
									}
								}
							), 
							new Ploc(
								false, 
								new StringCatter("StrategyUtils.sv"), 
								Integer.valueOf(16), 
								Integer.valueOf(6), 
								Integer.valueOf(16), 
								Integer.valueOf(12), 
								Integer.valueOf(352), 
								Integer.valueOf(358)
							)
						), 
						new Thunk<Object>(
							new Thunk.Evaluable<Object>() {
								// The colon between the first two name segments. Like the other
								// tokens, it is a thunk, so it is created on demand.
								@Override
								public Object eval() {
									return new silver.compiler.definition.core.TColon_t(
										new StringCatter(":"), 
										new Ploc(
											false, 
											new StringCatter("StrategyUtils.sv"), 
											Integer.valueOf(16), 
											Integer.valueOf(12), 
											Integer.valueOf(16), 
											Integer.valueOf(13), 
											Integer.valueOf(358), 
											Integer.valueOf(359)
										)
									);
								}
							}
						), 
						new silver.compiler.definition.core.PqNameCons(
							false, 
							new silver.compiler.definition.core.PnameIdLower(
								false, 
								new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										@Override
										public Object eval() {
											return new silver.compiler.definition.core.TIdLower_t(
												new StringCatter("core"), 
												new Ploc(
													false, 
													new StringCatter("StrategyUtils.sv"), 
													Integer.valueOf(16), 
													Integer.valueOf(13), 
													Integer.valueOf(16), 
													Integer.valueOf(17), 
													Integer.valueOf(359), 
													Integer.valueOf(363)
												)
											);
										}
									}
								), 
								new Ploc(
									false, 
									new StringCatter("StrategyUtils.sv"), 
									Integer.valueOf(16), 
									Integer.valueOf(13), 
									Integer.valueOf(16), 
									Integer.valueOf(17), 
									Integer.valueOf(359), 
									Integer.valueOf(363)
								)
							), 
							new Thunk<Object>(
								new Thunk.Evaluable<Object>() {
									@Override
									public Object eval() {
										return new silver.compiler.definition.core.TColon_t(
											new StringCatter(":"), 
											new Ploc(
												false, 
												new StringCatter("StrategyUtils.sv"), 
												Integer.valueOf(16), 
												Integer.valueOf(17), 
												Integer.valueOf(16), 
												Integer.valueOf(18), 
												Integer.valueOf(363), 
												Integer.valueOf(364)
											)
										);
									}
								}
							), 
							new silver.compiler.definition.core.PqNameId(
								false, 
								new silver.compiler.definition.core.PnameIdLower(
									false, 
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											@Override
											public Object eval() {
												return new silver.compiler.definition.core.TIdLower_t(
													new StringCatter("unsafeTrace"), 
													new Ploc(
														false, 
														new StringCatter("StrategyUtils.sv"), 
														Integer.valueOf(16), 
														Integer.valueOf(18), 
														Integer.valueOf(16), 
														Integer.valueOf(29), 
														Integer.valueOf(364), 
														Integer.valueOf(375)
													)
												);
											}
										}
									), 
									new Ploc(
										false, 
										new StringCatter("StrategyUtils.sv"), 
										Integer.valueOf(16), 
										Integer.valueOf(18), 
										Integer.valueOf(16), 
										Integer.valueOf(29), 
										Integer.valueOf(364), 
										Integer.valueOf(375)
									)
								), 
								new Ploc(
									false, 
									new StringCatter("StrategyUtils.sv"), 
									Integer.valueOf(16), 
									Integer.valueOf(18), 
									Integer.valueOf(16), 
									Integer.valueOf(29), 
									Integer.valueOf(364), 
									Integer.valueOf(375)
								)
							), 
							new Ploc(
								false, 
								new StringCatter("StrategyUtils.sv"), 
								Integer.valueOf(16), 
								Integer.valueOf(13), 
								Integer.valueOf(16), 
								Integer.valueOf(29), 
								Integer.valueOf(359), 
								Integer.valueOf(375)
							)
						), 
						new Ploc(
							false, 
							new StringCatter("StrategyUtils.sv"), 
							Integer.valueOf(16), 
							Integer.valueOf(6), 
							Integer.valueOf(16), 
							Integer.valueOf(29), 
							Integer.valueOf(352), 
							Integer.valueOf(375)
						)
					), 
					new Ploc(
						false, 
						new StringCatter("StrategyUtils.sv"), 
						Integer.valueOf(16), 
						Integer.valueOf(6), 
						Integer.valueOf(16), 
						Integer.valueOf(29), 
						Integer.valueOf(352), 
						Integer.valueOf(375)
					)
				), 
				new Thunk<Object>(
					new Thunk.Evaluable<Object>() {
						// The '(' token that opens the outer argument list.
						@Override
						public Object eval() {
							return new silver.compiler.definition.core.TLParen_t(
								new StringCatter("("), 
								new Ploc(
									false, 
									new StringCatter("StrategyUtils.sv"), 
									Integer.valueOf(16), 
									Integer.valueOf(29), 
									Integer.valueOf(16), 
									Integer.valueOf(30), 
									Integer.valueOf(375), 
									Integer.valueOf(376)
								)
							);
						}
					}
				), 
				new silver.compiler.definition.core.PsnocAppExprs(
					false, 
					new silver.compiler.definition.core.PoneAppExprs(
						false, 
						new silver.compiler.definition.core.PpresentAppExpr(
							false, 
							new silver.compiler.definition.core.PbaseExpr(
								false, 
								new silver.compiler.definition.core.PqNameId(
									false, 
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											@Override
											public Object eval() {
												// makeName receives a new OriginContext for the
												// current node and a thunk for the name string. It
												// turns that string into a name node carrying the
												// location given here.
												return silver.compiler.metatranslation.PmakeName.invoke(new OriginContext(context.getNode(), null),
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														@Override
														public Object eval() {
															// Walks from this node's inherited frame through
															// four steps. The frame is decorated to read
															// signature, the signature is decorated to read
															// outputElement, and that element is decorated to
															// read elementName. Each decorate call passes a null
															// array of inherited attributes. Because the walk
															// sits inside a Thunk, it runs only when the thunk
															// is forced.
															return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
														}
													}
												), 
												new Ploc(
													false, 
													new StringCatter("StrategyUtils.sv"), 
													Integer.valueOf(17), 
													Integer.valueOf(8), 
													Integer.valueOf(17), 
													Integer.valueOf(60), 
													Integer.valueOf(385), 
													Integer.valueOf(437)
												)
												);
											}
										}
									), 
									new Ploc(
										false, 
										new StringCatter("StrategyUtils.sv"), 
										Integer.valueOf(17), 
										Integer.valueOf(8), 
										Integer.valueOf(17), 
										Integer.valueOf(60), 
										Integer.valueOf(385), 
										Integer.valueOf(437)
									)
								), 
								new Ploc(
									false, 
									new StringCatter("StrategyUtils.sv"), 
									Integer.valueOf(17), 
									Integer.valueOf(8), 
									Integer.valueOf(17), 
									Integer.valueOf(60), 
									Integer.valueOf(385), 
									Integer.valueOf(437)
								)
							), 
							new Ploc(
								false, 
								new StringCatter("StrategyUtils.sv"), 
								Integer.valueOf(17), 
								Integer.valueOf(8), 
								Integer.valueOf(17), 
								Integer.valueOf(60), 
								Integer.valueOf(385), 
								Integer.valueOf(437)
							)
						), 
						new Ploc(
							false, 
							new StringCatter("StrategyUtils.sv"), 
							Integer.valueOf(17), 
							Integer.valueOf(8), 
							Integer.valueOf(17), 
							Integer.valueOf(60), 
							Integer.valueOf(385), 
							Integer.valueOf(437)
						)
					), 
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							// The comma between the two arguments of the outer call.
							@Override
							public Object eval() {
								return new silver.compiler.definition.core.TComma_t(
									new StringCatter(","), 
									new Ploc(
										false, 
										new StringCatter("StrategyUtils.sv"), 
										Integer.valueOf(17), 
										Integer.valueOf(60), 
										Integer.valueOf(17), 
										Integer.valueOf(61), 
										Integer.valueOf(437), 
										Integer.valueOf(438)
									)
								);
							}
						}
					), 
					new silver.compiler.definition.core.PpresentAppExpr(
						false, 
						new silver.compiler.definition.core.PapplicationExpr(
							false, 
							new silver.compiler.definition.core.PbaseExpr(
								false, 
								new silver.compiler.definition.core.PqNameCons(
									false, 
									new silver.compiler.definition.core.PnameIdLower(
										false, 
										new Thunk<Object>(
											new Thunk.Evaluable<Object>() {
												@Override
												public Object eval() {
													return new silver.compiler.definition.core.TIdLower_t(
														new StringCatter("silver"), 
														new Ploc(
															false, 
															new StringCatter("StrategyUtils.sv"), 
															Integer.valueOf(18), 
															Integer.valueOf(8), 
															Integer.valueOf(18), 
															Integer.valueOf(14), 
															Integer.valueOf(447), 
															Integer.valueOf(453)
														)
													);
												}
											}
										), 
										new Ploc(
											false, 
											new StringCatter("StrategyUtils.sv"), 
											Integer.valueOf(18), 
											Integer.valueOf(8), 
											Integer.valueOf(18), 
											Integer.valueOf(14), 
											Integer.valueOf(447), 
											Integer.valueOf(453)
										)
									), 
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											@Override
											public Object eval() {
												return new silver.compiler.definition.core.TColon_t(
													new StringCatter(":"), 
													new Ploc(
														false, 
														new StringCatter("StrategyUtils.sv"), 
														Integer.valueOf(18), 
														Integer.valueOf(14), 
														Integer.valueOf(18), 
														Integer.valueOf(15), 
														Integer.valueOf(453), 
														Integer.valueOf(454)
													)
												);
											}
										}
									), 
									new silver.compiler.definition.core.PqNameCons(
										false, 
										new silver.compiler.definition.core.PnameIdLower(
											false, 
											new Thunk<Object>(
												new Thunk.Evaluable<Object>() {
													@Override
													public Object eval() {
														return new silver.compiler.definition.core.TIdLower_t(
															new StringCatter("core"), 
															new Ploc(
																false, 
																new StringCatter("StrategyUtils.sv"), 
																Integer.valueOf(18), 
																Integer.valueOf(15), 
																Integer.valueOf(18), 
																Integer.valueOf(19), 
																Integer.valueOf(454), 
																Integer.valueOf(458)
															)
														);
													}
												}
											), 
											new Ploc(
												false, 
												new StringCatter("StrategyUtils.sv"), 
												Integer.valueOf(18), 
												Integer.valueOf(15), 
												Integer.valueOf(18), 
												Integer.valueOf(19), 
												Integer.valueOf(454), 
												Integer.valueOf(458)
											)
										), 
										new Thunk<Object>(
											new Thunk.Evaluable<Object>() {
												@Override
												public Object eval() {
													return new silver.compiler.definition.core.TColon_t(
														new StringCatter(":"), 
														new Ploc(
															false, 
															new StringCatter("StrategyUtils.sv"), 
															Integer.valueOf(18), 
															Integer.valueOf(19), 
															Integer.valueOf(18), 
															Integer.valueOf(20), 
															Integer.valueOf(458), 
															Integer.valueOf(459)
														)
													);
												}
											}
										), 
										new silver.compiler.definition.core.PqNameId(
											false, 
											new silver.compiler.modification.copper.PnamePrint(
												false, 
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														@Override
														public Object eval() {
															return new silver.compiler.modification.copper.TPrint_kwd(
																new StringCatter("print"), 
																new Ploc(
																	false, 
																	new StringCatter("StrategyUtils.sv"), 
																	Integer.valueOf(18), 
																	Integer.valueOf(20), 
																	Integer.valueOf(18), 
																	Integer.valueOf(25), 
																	Integer.valueOf(459), 
																	Integer.valueOf(464)
																)
															);
														}
													}
												), 
												new Ploc(
													false, 
													new StringCatter("StrategyUtils.sv"), 
													Integer.valueOf(18), 
													Integer.valueOf(20), 
													Integer.valueOf(18), 
													Integer.valueOf(25), 
													Integer.valueOf(459), 
													Integer.valueOf(464)
												)
											), 
											new Ploc(
												false, 
												new StringCatter("StrategyUtils.sv"), 
												Integer.valueOf(18), 
												Integer.valueOf(20), 
												Integer.valueOf(18), 
												Integer.valueOf(25), 
												Integer.valueOf(459), 
												Integer.valueOf(464)
											)
										), 
										new Ploc(
											false, 
											new StringCatter("StrategyUtils.sv"), 
											Integer.valueOf(18), 
											Integer.valueOf(15), 
											Integer.valueOf(18), 
											Integer.valueOf(25), 
											Integer.valueOf(454), 
											Integer.valueOf(464)
										)
									), 
									new Ploc(
										false, 
										new StringCatter("StrategyUtils.sv"), 
										Integer.valueOf(18), 
										Integer.valueOf(8), 
										Integer.valueOf(18), 
										Integer.valueOf(25), 
										Integer.valueOf(447), 
										Integer.valueOf(464)
									)
								), 
								new Ploc(
									false, 
									new StringCatter("StrategyUtils.sv"), 
									Integer.valueOf(18), 
									Integer.valueOf(8), 
									Integer.valueOf(18), 
									Integer.valueOf(25), 
									Integer.valueOf(447), 
									Integer.valueOf(464)
								)
							), 
							new Thunk<Object>(
								new Thunk.Evaluable<Object>() {
									// Opens the argument list of the inner call.
									@Override
									public Object eval() {
										return new silver.compiler.definition.core.TLParen_t(
											new StringCatter("("), 
											new Ploc(
												false, 
												new StringCatter("StrategyUtils.sv"), 
												Integer.valueOf(18), 
												Integer.valueOf(25), 
												Integer.valueOf(18), 
												Integer.valueOf(26), 
												Integer.valueOf(464), 
												Integer.valueOf(465)
											)
										);
									}
								}
							), 
							new silver.compiler.definition.core.PsnocAppExprs(
								false, 
								new silver.compiler.definition.core.PoneAppExprs(
									false, 
									new silver.compiler.definition.core.PpresentAppExpr(
										false, 
										new silver.compiler.definition.core.PplusPlus(
											false, 
											new silver.compiler.definition.core.PapplicationExpr(
												false, 
												new silver.compiler.definition.core.PbaseExpr(
													false, 
													new silver.compiler.definition.core.PqNameId(
														false, 
														new silver.compiler.definition.core.PnameIdLower(
															false, 
															new Thunk<Object>(
																new Thunk.Evaluable<Object>() {
																	@Override
																	public Object eval() {
																		return new silver.compiler.definition.core.TIdLower_t(
																			new StringCatter("hackUnparse"), 
																			new Ploc(
																				false, 
																				new StringCatter("StrategyUtils.sv"), 
																				Integer.valueOf(19), 
																				Integer.valueOf(10), 
																				Integer.valueOf(19), 
																				Integer.valueOf(21), 
																				Integer.valueOf(476), 
																				Integer.valueOf(487)
																			)
																		);
																	}
																}
															), 
															new Ploc(
																false, 
																new StringCatter("StrategyUtils.sv"), 
																Integer.valueOf(19), 
																Integer.valueOf(10), 
																Integer.valueOf(19), 
																Integer.valueOf(21), 
																Integer.valueOf(476), 
																Integer.valueOf(487)
															)
														), 
														new Ploc(
															false, 
															new StringCatter("StrategyUtils.sv"), 
															Integer.valueOf(19), 
															Integer.valueOf(10), 
															Integer.valueOf(19), 
															Integer.valueOf(21), 
															Integer.valueOf(476), 
															Integer.valueOf(487)
														)
													), 
													new Ploc(
														false, 
														new StringCatter("StrategyUtils.sv"), 
														Integer.valueOf(19), 
														Integer.valueOf(10), 
														Integer.valueOf(19), 
														Integer.valueOf(21), 
														Integer.valueOf(476), 
														Integer.valueOf(487)
													)
												), 
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														@Override
														public Object eval() {
															return new silver.compiler.definition.core.TLParen_t(
																new StringCatter("("), 
																new Ploc(
																	false, 
																	new StringCatter("StrategyUtils.sv"), 
																	Integer.valueOf(19), 
																	Integer.valueOf(21), 
																	Integer.valueOf(19), 
																	Integer.valueOf(22), 
																	Integer.valueOf(487), 
																	Integer.valueOf(488)
																)
															);
														}
													}
												), 
												new silver.compiler.definition.core.PoneAppExprs(
													false, 
													new silver.compiler.definition.core.PpresentAppExpr(
														false, 
														new silver.compiler.definition.core.PbaseExpr(
															false, 
															new silver.compiler.definition.core.PqNameId(
																false, 
																new Thunk<Object>(
																	new Thunk.Evaluable<Object>() {
																		// This argument repeats the makeName construction of
																		// the first outer argument.
																		@Override
																		public Object eval() {
																			return silver.compiler.metatranslation.PmakeName.invoke(new OriginContext(context.getNode(), null),
																			new Thunk<Object>(
																				new Thunk.Evaluable<Object>() {
																					@Override
																					public Object eval() {
																						// Identical walk to the one in the first argument,
																						// but inside a separate Thunk. Evaluating both name
																						// occurrences therefore performs the decorate chain
																						// twice, and the two do not share a result.
																						return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																					}
																				}
																			), 
																			new Ploc(
																				false, 
																				new StringCatter("StrategyUtils.sv"), 
																				Integer.valueOf(19), 
																				Integer.valueOf(22), 
																				Integer.valueOf(19), 
																				Integer.valueOf(74), 
																				Integer.valueOf(488), 
																				Integer.valueOf(540)
																			)
																			);
																		}
																	}
																), 
																new Ploc(
																	false, 
																	new StringCatter("StrategyUtils.sv"), 
																	Integer.valueOf(19), 
																	Integer.valueOf(22), 
																	Integer.valueOf(19), 
																	Integer.valueOf(74), 
																	Integer.valueOf(488), 
																	Integer.valueOf(540)
																)
															), 
															new Ploc(
																false, 
																new StringCatter("StrategyUtils.sv"), 
																Integer.valueOf(19), 
																Integer.valueOf(22), 
																Integer.valueOf(19), 
																Integer.valueOf(74), 
																Integer.valueOf(488), 
																Integer.valueOf(540)
															)
														), 
														new Ploc(
															false, 
															new StringCatter("StrategyUtils.sv"), 
															Integer.valueOf(19), 
															Integer.valueOf(22), 
															Integer.valueOf(19), 
															Integer.valueOf(74), 
															Integer.valueOf(488), 
															Integer.valueOf(540)
														)
													), 
													new Ploc(
														false, 
														new StringCatter("StrategyUtils.sv"), 
														Integer.valueOf(19), 
														Integer.valueOf(22), 
														Integer.valueOf(19), 
														Integer.valueOf(74), 
														Integer.valueOf(488), 
														Integer.valueOf(540)
													)
												), 
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														// Closes the single-argument call opened before the
														// makeName argument.
														@Override
														public Object eval() {
															return new silver.compiler.definition.core.TRParen_t(
																new StringCatter(")"), 
																new Ploc(
																	false, 
																	new StringCatter("StrategyUtils.sv"), 
																	Integer.valueOf(19), 
																	Integer.valueOf(74), 
																	Integer.valueOf(19), 
																	Integer.valueOf(75), 
																	Integer.valueOf(540), 
																	Integer.valueOf(541)
																)
															);
														}
													}
												), 
												new Ploc(
													false, 
													new StringCatter("StrategyUtils.sv"), 
													Integer.valueOf(19), 
													Integer.valueOf(10), 
													Integer.valueOf(19), 
													Integer.valueOf(75), 
													Integer.valueOf(476), 
													Integer.valueOf(541)
												)
											), 
											new Thunk<Object>(
												new Thunk.Evaluable<Object>() {
													// The '++' operator token sits between the two
													// operands of PplusPlus.
													@Override
													public Object eval() {
														return new silver.compiler.definition.core.TPlusPlus_t(
															new StringCatter("++"), 
															new Ploc(
																false, 
																new StringCatter("StrategyUtils.sv"), 
																Integer.valueOf(19), 
																Integer.valueOf(76), 
																Integer.valueOf(19), 
																Integer.valueOf(78), 
																Integer.valueOf(542), 
																Integer.valueOf(544)
															)
														);
													}
												}
											), 
											new silver.compiler.definition.core.PstringConst(
												false, 
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														@Override
														public Object eval() {
															return new silver.compiler.definition.core.TString_t(
																new StringCatter("\"\\n\\n\""), 
																new Ploc(
																	false, 
																	new StringCatter("StrategyUtils.sv"), 
																	Integer.valueOf(19), 
																	Integer.valueOf(79), 
																	Integer.valueOf(19), 
																	Integer.valueOf(85), 
																	Integer.valueOf(545), 
																	Integer.valueOf(551)
																)
															);
														}
													}
												), 
												new Ploc(
													false, 
													new StringCatter("StrategyUtils.sv"), 
													Integer.valueOf(19), 
													Integer.valueOf(79), 
													Integer.valueOf(19), 
													Integer.valueOf(85), 
													Integer.valueOf(545), 
													Integer.valueOf(551)
												)
											), 
											new Ploc(
												false, 
												new StringCatter("StrategyUtils.sv"), 
												Integer.valueOf(19), 
												Integer.valueOf(10), 
												Integer.valueOf(19), 
												Integer.valueOf(85), 
												Integer.valueOf(476), 
												Integer.valueOf(551)
											)
										), 
										new Ploc(
											false, 
											new StringCatter("StrategyUtils.sv"), 
											Integer.valueOf(19), 
											Integer.valueOf(10), 
											Integer.valueOf(19), 
											Integer.valueOf(85), 
											Integer.valueOf(476), 
											Integer.valueOf(551)
										)
									), 
									new Ploc(
										false, 
										new StringCatter("StrategyUtils.sv"), 
										Integer.valueOf(19), 
										Integer.valueOf(10), 
										Integer.valueOf(19), 
										Integer.valueOf(85), 
										Integer.valueOf(476), 
										Integer.valueOf(551)
									)
								), 
								new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										// The comma that separates the inner call's two arguments.
										@Override
										public Object eval() {
											return new silver.compiler.definition.core.TComma_t(
												new StringCatter(","), 
												new Ploc(
													false, 
													new StringCatter("StrategyUtils.sv"), 
													Integer.valueOf(19), 
													Integer.valueOf(85), 
													Integer.valueOf(19), 
													Integer.valueOf(86), 
													Integer.valueOf(551), 
													Integer.valueOf(552)
												)
											);
										}
									}
								), 
								new silver.compiler.definition.core.PpresentAppExpr(
									false, 
									new silver.compiler.definition.core.PapplicationEmpty(
										false, 
										new silver.compiler.definition.core.PbaseExpr(
											false, 
											new silver.compiler.definition.core.PqNameCons(
												false, 
												new silver.compiler.definition.core.PnameIdLower(
													false, 
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															@Override
															public Object eval() {
																return new silver.compiler.definition.core.TIdLower_t(
																	new StringCatter("silver"), 
																	new Ploc(
																		false, 
																		new StringCatter("StrategyUtils.sv"), 
																		Integer.valueOf(20), 
																		Integer.valueOf(10), 
																		Integer.valueOf(20), 
																		Integer.valueOf(16), 
																		Integer.valueOf(563), 
																		Integer.valueOf(569)
																	)
																);
															}
														}
													), 
													new Ploc(
														false, 
														new StringCatter("StrategyUtils.sv"), 
														Integer.valueOf(20), 
														Integer.valueOf(10), 
														Integer.valueOf(20), 
														Integer.valueOf(16), 
														Integer.valueOf(563), 
														Integer.valueOf(569)
													)
												), 
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														@Override
														public Object eval() {
															return new silver.compiler.definition.core.TColon_t(
																new StringCatter(":"), 
																new Ploc(
																	false, 
																	new StringCatter("StrategyUtils.sv"), 
																	Integer.valueOf(20), 
																	Integer.valueOf(16), 
																	Integer.valueOf(20), 
																	Integer.valueOf(17), 
																	Integer.valueOf(569), 
																	Integer.valueOf(570)
																)
															);
														}
													}
												), 
												new silver.compiler.definition.core.PqNameCons(
													false, 
													new silver.compiler.definition.core.PnameIdLower(
														false, 
														new Thunk<Object>(
															new Thunk.Evaluable<Object>() {
																@Override
																public Object eval() {
																	return new silver.compiler.definition.core.TIdLower_t(
																		new StringCatter("core"), 
																		new Ploc(
																			false, 
																			new StringCatter("StrategyUtils.sv"), 
																			Integer.valueOf(20), 
																			Integer.valueOf(17), 
																			Integer.valueOf(20), 
																			Integer.valueOf(21), 
																			Integer.valueOf(570), 
																			Integer.valueOf(574)
																		)
																	);
																}
															}
														), 
														new Ploc(
															false, 
															new StringCatter("StrategyUtils.sv"), 
															Integer.valueOf(20), 
															Integer.valueOf(17), 
															Integer.valueOf(20), 
															Integer.valueOf(21), 
															Integer.valueOf(570), 
															Integer.valueOf(574)
														)
													), 
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															@Override
															public Object eval() {
																return new silver.compiler.definition.core.TColon_t(
																	new StringCatter(":"), 
																	new Ploc(
																		false, 
																		new StringCatter("StrategyUtils.sv"), 
																		Integer.valueOf(20), 
																		Integer.valueOf(21), 
																		Integer.valueOf(20), 
																		Integer.valueOf(22), 
																		Integer.valueOf(574), 
																		Integer.valueOf(575)
																	)
																);
															}
														}
													), 
													new silver.compiler.definition.core.PqNameId(
														false, 
														new silver.compiler.definition.core.PnameIdLower(
															false, 
															new Thunk<Object>(
																new Thunk.Evaluable<Object>() {
																	@Override
																	public Object eval() {
																		return new silver.compiler.definition.core.TIdLower_t(
																			new StringCatter("unsafeIO"), 
																			new Ploc(
																				false, 
																				new StringCatter("StrategyUtils.sv"), 
																				Integer.valueOf(20), 
																				Integer.valueOf(22), 
																				Integer.valueOf(20), 
																				Integer.valueOf(30), 
																				Integer.valueOf(575), 
																				Integer.valueOf(583)
																			)
																		);
																	}
																}
															), 
															new Ploc(
																false, 
																new StringCatter("StrategyUtils.sv"), 
																Integer.valueOf(20), 
																Integer.valueOf(22), 
																Integer.valueOf(20), 
																Integer.valueOf(30), 
																Integer.valueOf(575), 
																Integer.valueOf(583)
															)
														), 
														new Ploc(
															false, 
															new StringCatter("StrategyUtils.sv"), 
															Integer.valueOf(20), 
															Integer.valueOf(22), 
															Integer.valueOf(20), 
															Integer.valueOf(30), 
															Integer.valueOf(575), 
															Integer.valueOf(583)
														)
													), 
													new Ploc(
														false, 
														new StringCatter("StrategyUtils.sv"), 
														Integer.valueOf(20), 
														Integer.valueOf(17), 
														Integer.valueOf(20), 
														Integer.valueOf(30), 
														Integer.valueOf(570), 
														Integer.valueOf(583)
													)
												), 
												new Ploc(
													false, 
													new StringCatter("StrategyUtils.sv"), 
													Integer.valueOf(20), 
													Integer.valueOf(10), 
													Integer.valueOf(20), 
													Integer.valueOf(30), 
													Integer.valueOf(563), 
													Integer.valueOf(583)
												)
											), 
											new Ploc(
												false, 
												new StringCatter("StrategyUtils.sv"), 
												Integer.valueOf(20), 
												Integer.valueOf(10), 
												Integer.valueOf(20), 
												Integer.valueOf(30), 
												Integer.valueOf(563), 
												Integer.valueOf(583)
											)
										), 
										new Thunk<Object>(
											new Thunk.Evaluable<Object>() {
												// The open parenthesis of the empty call.
												@Override
												public Object eval() {
													return new silver.compiler.definition.core.TLParen_t(
														new StringCatter("("), 
														new Ploc(
															false, 
															new StringCatter("StrategyUtils.sv"), 
															Integer.valueOf(20), 
															Integer.valueOf(30), 
															Integer.valueOf(20), 
															Integer.valueOf(31), 
															Integer.valueOf(583), 
															Integer.valueOf(584)
														)
													);
												}
											}
										), 
										new Thunk<Object>(
											new Thunk.Evaluable<Object>() {
												// The close parenthesis that immediately follows,
												// leaving the argument list empty.
												@Override
												public Object eval() {
													return new silver.compiler.definition.core.TRParen_t(
														new StringCatter(")"), 
														new Ploc(
															false, 
															new StringCatter("StrategyUtils.sv"), 
															Integer.valueOf(20), 
															Integer.valueOf(31), 
															Integer.valueOf(20), 
															Integer.valueOf(32), 
															Integer.valueOf(584), 
															Integer.valueOf(585)
														)
													);
												}
											}
										), 
										new Ploc(
											false, 
											new StringCatter("StrategyUtils.sv"), 
											Integer.valueOf(20), 
											Integer.valueOf(10), 
											Integer.valueOf(20), 
											Integer.valueOf(32), 
											Integer.valueOf(563), 
											Integer.valueOf(585)
										)
									), 
									new Ploc(
										false, 
										new StringCatter("StrategyUtils.sv"), 
										Integer.valueOf(20), 
										Integer.valueOf(10), 
										Integer.valueOf(20), 
										Integer.valueOf(32), 
										Integer.valueOf(563), 
										Integer.valueOf(585)
									)
								), 
								new Ploc(
									false, 
									new StringCatter("StrategyUtils.sv"), 
									Integer.valueOf(19), 
									Integer.valueOf(10), 
									Integer.valueOf(20), 
									Integer.valueOf(32), 
									Integer.valueOf(476), 
									Integer.valueOf(585)
								)
							), 
							new Thunk<Object>(
								new Thunk.Evaluable<Object>() {
									// Closes the inner call's argument list after its second
									// argument.
									@Override
									public Object eval() {
										return new silver.compiler.definition.core.TRParen_t(
											new StringCatter(")"), 
											new Ploc(
												false, 
												new StringCatter("StrategyUtils.sv"), 
												Integer.valueOf(20), 
												Integer.valueOf(32), 
												Integer.valueOf(20), 
												Integer.valueOf(33), 
												Integer.valueOf(585), 
												Integer.valueOf(586)
											)
										);
									}
								}
							), 
							new Ploc(
								false, 
								new StringCatter("StrategyUtils.sv"), 
								Integer.valueOf(18), 
								Integer.valueOf(8), 
								Integer.valueOf(20), 
								Integer.valueOf(33), 
								Integer.valueOf(447), 
								Integer.valueOf(586)
							)
						), 
						new Ploc(
							false, 
							new StringCatter("StrategyUtils.sv"), 
							Integer.valueOf(18), 
							Integer.valueOf(8), 
							Integer.valueOf(20), 
							Integer.valueOf(33), 
							Integer.valueOf(447), 
							Integer.valueOf(586)
						)
					), 
					new Ploc(
						false, 
						new StringCatter("StrategyUtils.sv"), 
						Integer.valueOf(17), 
						Integer.valueOf(8), 
						Integer.valueOf(20), 
						Integer.valueOf(33), 
						Integer.valueOf(385), 
						Integer.valueOf(586)
					)
				), 
				new Thunk<Object>(
					new Thunk.Evaluable<Object>() {
						// Closes the outer call's argument list, completing the expression
						// returned by this Lazy.
						@Override
						public Object eval() {
							return new silver.compiler.definition.core.TRParen_t(
								new StringCatter(")"), 
								new Ploc(
									false, 
									new StringCatter("StrategyUtils.sv"), 
									Integer.valueOf(20), 
									Integer.valueOf(33), 
									Integer.valueOf(20), 
									Integer.valueOf(34), 
									Integer.valueOf(586), 
									Integer.valueOf(587)
								)
							);
						}
					}
				), 
				new Ploc(
					false, 
					new StringCatter("StrategyUtils.sv"), 
					Integer.valueOf(16), 
					Integer.valueOf(6), 
					Integer.valueOf(20), 
					Integer.valueOf(34), 
					Integer.valueOf(352), 
					Integer.valueOf(587)
				)
			);
		}
	};
	
}

/**
 * Every instance returns the single shared prodleton, so reflection sees one descriptor per
 * production.
 */
@Override
public RTTIManager.Prodleton<PprintTerm> getProdleton() { return prodleton; } 

/**
 * Created once, when the class is initialized.
 */
public static final RTTIManager.Prodleton<PprintTerm> prodleton = new Prodleton();

/**
 * Runtime type information for printTerm. reify rebuilds a node from a reflected AST with checks,
 * constructDirect builds one from raw arrays without checks, and the getters report the
 * production's signature.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PprintTerm> {
	/**
	 * Checks run in order: result type, then child count, then annotation names. Only after all
	 * three pass are the annotations reified, each in its own try. A failure at any step throws
	 * before a node is constructed.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public PprintTerm reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Java checks this assert only when assertions are enabled. Otherwise mismatched lengths
		// go unchecked here, and a shorter annotationASTs surfaces as an array index error below.
		assert(annotationNames.length == annotationASTs.length);
		// These indices follow the order of expectedAnnotationNames, which is also the order the
		// constructor takes its arguments in.
		final int genNameIndex = 0, locationIndex = 1;

		// Ensure the type this reification expects us to produce is valid. If it is valid, it doesn't matter what it said to produce; it was {StrategyExpr}.
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
		// If resultType cannot unify with StrategyExpr, the SilverError names both the requested
		// type and the type this production builds.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:printTerm AST.");
		}

		// Any child AST makes the input malformed, because the production takes none. The message
		// reports the count actually received, for example "expected 0 child(ren), but got 1".
		if(childASTs.length != 0)
			throw new SilverError("Production silver:compiler:extension:strategyattr:printTerm expected 0 child(ren), but got " + childASTs.length + ".");

		// Arrays.equals compares element by element, so the names must match exactly and in this
		// order. ["silver:core:location", "...genName"] fails, and so does a list with an extra or
		// missing annotation.
		final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:strategyattr:printTerm expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		final Object genName;
		Object location = null;
		// Each annotation is reified against its own expected type, String or
		// silver:core:Location. A SilverException is rewrapped in an AnnotationReifyTraceException
		// that names both the production and the annotation that failed.
		try {
			genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[genNameIndex]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:printTerm", "silver:compiler:extension:strategyattr:genName", e);
		}
		try {
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:printTerm", "silver:core:location", e);
		}
		// No children are passed. The node gets a null origin through the two-argument
		// constructor.
		return new PprintTerm( genName, location);
	}

	/**
	 * Performs no validation. children is ignored, and annos must hold at least two entries, read
	 * as genName at index 0 and location at index 1. A shorter array throws
	 * ArrayIndexOutOfBoundsException. The counter ends at 2 and is not read again.
	 */
	@Override
	public PprintTerm constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		counter = 0;
		final Object copy1_gen = annos[counter];
		counter = counter + 1;
		final Object copy2_gen = annos[counter];
		counter = counter + 1;

		return new PprintTerm( copy1_gen, copy2_gen);
	}

	/**
	 * Same qualified name as PprintTerm.getName.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:printTerm";
	}
	/**
	 * Links the production to the StrategyExpr nonterminal descriptor.
	 */
	@Override
	public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
		return NStrategyExpr.nonterminalton;
	}

	/**
	 * The signature text shows nothing after "::=", matching a production with no children.
	 */
	@Override
	public String getTypeUnparse() {
		return "top::StrategyExpr ::= ";
	}

	/**
	 * Zero, in agreement with childTypes and the child-count check in reify.
	 */
	@Override
	public int getChildCount() {
		return 0;
	}

	/**
	 * Two, matching expectedAnnotationNames in reify and the two entries constructDirect reads.
	 */
	@Override
	public int getAnnoCount() {
		return 2;
	}
	
	/**
	 * PprintTerm declares no occurs_inh, so this name resolves to a static field inherited from a
	 * superclass.
	 */
	public String[] getOccursInh() { return PprintTerm.occurs_inh; }

	/**
	 * Returns the zero-length child type array.
	 */
	@Override
	public String[] getChildTypes() { return PprintTerm.childTypes; }

	/**
	 * Returns the zero-length child inherited-attribute table.
	 */
	@Override
	public Lazy[][] getChildInheritedAttributes() { return PprintTerm.childInheritedAttributes; }

	
}

/**
 * A shared factory that lets the production be invoked as a function value.
 */
public static final NodeFactory<NStrategyExpr> factory = new Factory();

/**
 * Builds nodes from positional annotation arrays. Unlike reify, it checks neither types nor
 * counts.
 */
public static final class Factory extends NodeFactory<NStrategyExpr> {
	public Factory() {}
	/**
	 * originCtx and children are ignored. annotations[0] is taken as genName and annotations[1] as
	 * location, in the order getType declares them.
	 */
	@Override
	public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PprintTerm(annotations[0], annotations[1]);
	}
	/**
	 * A curried function type: FunctionTypeRep with 0 positional parameters and named parameters
	 * genName and location. It is applied first to String and then to silver:core:Location, giving
	 * StrategyExpr. The argument order matches the names.
	 */
	@Override
	public final AppTypeRep getType() {
		return new AppTypeRep (
			new AppTypeRep (
				new AppTypeRep (
					new FunctionTypeRep (0, new String[]{"genName", "location"}),
					new BaseTypeRep("String")
				),
				new BaseTypeRep("silver:core:Location")
			),
			new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")
		); }
	/**
	 * Returns the production's qualified name, the same string getName uses.
	 */
	@Override
	public final String toString() { return "silver:compiler:extension:strategyattr:printTerm"; }

}


}
