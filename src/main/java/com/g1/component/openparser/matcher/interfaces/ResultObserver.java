package com.g1.component.openparser.matcher.interfaces;

/**
 * Interface for a class which can be notified during the final analysis of the pattern walk and result collections.
 * 
 * It is intended to be a real time notifier as the clause is built so it should make a copy or convert to another form
 * of data which can be written immediately.
 * 
 */
public interface ResultObserver {

	/**
	 * Predicate to detect if the observer is currently active. This can be relevant if multiple molecules were specified
	 * for the parser definition. In some cases the first one doesn't need a debug and the second is enough, so the
	 * logger can be turned on for the second definition.
	 */
	boolean isActive();

	/**
	 * Called by the result finder to tell it is starting to analyze the list of generated Results.
	 * 
	 * @param matched
	 *            Did the entry match (that is the minimum number of patterns were matched).
	 * 
	 * @param score
	 *            The score of the match.
	 * 
	 * @return True if the process should continue and find more complete results.
	 */
	boolean startResults(boolean matched,
						int score);

	/**
	 * Called by the result finder to tell it a new result has been found completely.
	 * 
	 * @param matchResult
	 *            The complete Results chain.
	 */
	void recordResult(ResultInfo matchResult);

	/**
	 * Called by the result finder to tell it to finish up the results addition.
	 */
	void endResults();
}
