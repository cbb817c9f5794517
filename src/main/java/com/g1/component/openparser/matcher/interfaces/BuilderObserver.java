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
	 * @param observedId
	 *            The Id from the source document where the pattern was defined. This can only be counted on to be
	 *            unique within a clause as it has no way of knowing if an id is unique outside the clause. So this
	 *            should only be used as a Id within the clause scope.
	 * 
	 * @param defId
	 *            The unique Id for the definition found in the pattern store (definitions are stored once and repeats
	 *            point to the same definition). This is the same Id used in the CompareResultCache so it can be
	 *            analyzed for cache hits.
	 */
	void patternProcessed(int refId, PatternDefinition pattern, int observedId, int defId);

	/**
	 * A tag definition which re-uses a tag which already exists.
	 * 
	 * @param pattern
	 *            The pattern which was just parsed.
	 * 
	 * @param observedId
	 *            The Id from the source document where the pattern was defined. This can only be counted on to be
	 *            unique within a clause as it has no way of knowing if an id is unique outside the clause. So this
	 *            should only be used as a Id within the clause scope.
	 * 
	 * @param refId
	 *            The reference Id of the already defined tag.
	 */
	void tagReferenceProcessed(PatternDefinition pattern, int observedId, int refId);

	/**
	 * An OrList has finished processing.
	 * 
	 * @param clauseId
	 *            The Id of the clause uniquely identifying the all patterns within it.
	 * 
	 * 
	 * @param parsedCount
	 *            The total number of patterns in the clause.
	 * 
	 * @param optimizedCount
	 *            The number of patterns removed because they make response better.
	 */
	void orProcessed(int parsedCount, int clauseId, int optimizedCount);

	/**
	 * A clause has finished processing.
	 * 
	 * @param clauseId
	 *            The Id of the clause uniquely identifying the all patterns within it.
	 * 
	 * @param parsedCount
	 *            The total number of patterns in the clause.
	 * 
	 * @param optimizedCount
	 *            The number of patterns removed because they make response better.
	 */
	void clauseProcessed(int parsedCount, int clauseId, int optimizedCount);

	/**
	 * Signal that the clause pattern processing has completed.
	 */
	void endPatterns();
}
