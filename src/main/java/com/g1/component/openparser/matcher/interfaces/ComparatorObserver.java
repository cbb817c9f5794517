package com.g1.component.openparser.matcher.interfaces;

/**
 * Interface for a class which can be notified when a comparison is created.
 * 
 * It is intended to be a real time notifier as the comparisons are built so it should make a copy or convert to another
 * form of data which can be written immediately, because the object could be cached and might not stay around or get
 * reused.
 * 
 */
public interface ComparatorObserver {

	/**
	 * Predicate to detect if the observer is currently active. This can be relevant if multiple molecules were specified
	 * for the parser definition. In some cases the first one doesn't need a debug and the second is enough, so the
	 * logger can be turned on for the second definition.
	 */
	boolean isActive();

	/**
	 * The specified pattern matches the tokens so a result is available. This notification only happens for the first
	 * time it matches and not any of the set MatchResults which are sub-matches.
	 */
	void comparatorMatched(ComparatorInfo comparator);

	/**
	 * The specified pattern does not match in any way to the given tokens.
	 */
	void comparatorMismatched(ComparatorInfo comparator);
}
