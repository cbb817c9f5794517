package com.g1.component.openparser.matcher.interfaces;

import com.g1.component.openparser.matcher.PatternDefinition;

/**
 * Interface for a class which can be notified during the clause builders of the clause definitions.
 * 
 * It is intended to be a real time notifier as the clause is built so it should make a copy or convert to another form
 * of data which can be written immediately.
 * 
 */
public interface BuilderObserver {

	/**
	 * Predicate to detect if the observer is currently active. This can be relevant if multiple molecules were specified
	 * for the parser definition. In some cases the first one doesn't need a debug and the second is enough, so the
	 * logger can be turned on for the second definition.
	 */
	boolean isActive();

	/**
	 * Signal that the clause pattern processing is starting.
	 */
	void startPatterns();

	/**
	 * A simple pattern has finished processing.
	 * 
	 * @param refId
	 *            The unique increasing number for the reference to the definition.
	 * 
	 * @param pattern
	 *            The pattern which was just parsed.
	 * 
	 * @param score
	 *            The base score of the pattern.
	 * 
	 * @param parentDefId
	 *            The definition Id of the tag the pattern was found in.
	 */
	void patternProcessed(int refId, PatternDefinition pattern, int score, int parentDefId);

	/**
	 * A tag definition which re-uses a tag which already exists.
	 * 
	 * @param pattern
	 *            The pattern which was just parsed.
	 * 
	 * @param score
	 *            The base score of the tag.
	 * 
	 * @param parentDefId
	 *            The definition Id of the enclosing tag.
	 */
	void tagReferenceProcessed(PatternDefinition pattern, int score, int parentDefId);

	/**
	 * An OrList has finished processing.
	 * 
	 * @param defId
	 *            The definition Id of the OR separator.
	 * 
	 * @param score
	 *            The score in effect for the alternatives.
	 * 
	 * @param parentDefId
	 *            The definition Id of the tag holding the OrList.
	 */
	void orProcessed(int defId, int score, int parentDefId);

	/**
	 * A clause has finished processing.
	 * 
	 * @param defId
	 *            The definition Id given to the main clause.
	 * 
	 * @param score
	 *            The score in effect for the clause.
	 * 
	 * @param parentDefId
	 *            The definition Id of the root tag.
	 */
	void clauseProcessed(int defId, int score, int parentDefId);

	/**
	 * Signal that the clause pattern processing has completed.
	 */
	void endPatterns();
}
