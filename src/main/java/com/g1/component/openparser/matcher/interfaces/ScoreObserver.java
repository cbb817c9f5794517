package com.g1.component.openparser.matcher.interfaces;

/**
 * Interface for a class which can be notified when a match result is scored..
 * 
 * It is intended to be a real time notifier as the results are generated so it should make a copy or convert to another
 * form of data which can be written immediately.
 * 
 */
public interface ScoreObserver {

	/**
	 * Predicate to detect if the observer is currently active. This can be relevant if multiple molecules were specified
	 * for the parser definition. In some cases the first one doesn't need a debug and the second is enough, so the
	 * logger can be turned on for the second definition.
	 */
	boolean isActive();

	/**
	 * The specified pattern matches the tokens so a result is available. This notification only happens for the first
	 * time it matches and not any of the set MatchResults which are sub-matches. The call sequence for two
	 * applications would be: startScore(); <many times> recordScore(tdefId, score);
	 */
	void startScore();

	/**
	 * Record that an application for the given definition Id has taken place at a given score. This does not have to be
	 * within the scope of an entry. It might be generic scores like how good the statement is formed.
	 * 
	 * If one application already exists with the given defId, it should add the scores together and only store the
	 * single combined application for that definition. This saves memory and gives the applications an observed total.
	 * 
	 * @param defId
	 *            The Id of the definition.
	 * 
	 * @param score
	 *            The score to record.
	 */
	void recordScore(int defId, double score);

	/**
	 * The calling process has finished storing scores.
	 */
	void endScore();
}
