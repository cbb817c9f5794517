package com.g1.component.openparser.matcher.interfaces;

import com.g1.component.openparser.matcher.Tokens;

/**
 * Interface for a class which can be notified when a tokens change.
 * 
 * It is intended to be a real time notifier as the results are generated so it should make a copy or convert to another
 * form of data which can be written immediately.
 * 
 */
public interface TokenObserver {

	/**
	 * Predicate to detect if the observer is currently active. This can be relevant if multiple molecules were specified
	 * for the parser definition. In some cases the first one doesn't need a debug and the second is enough, so the
	 * logger can be turned on for the second definition.
	 */
	boolean isActive();

	/**
	 * The token list for the observer changed.
	 * 
	 * @param tokens
	 *            The word tokens for the statement being parsed.
	 */
	void wordTokenListChanged(String[] tokens);

	/**
	 * The current tokens has changed (across all characters as this is the start notification).
	 * 
	 * @param currentToken
	 *            The new token index (0+) which is being processed. It incremented every time a new word is found OR
	 *            the count of characters if the work are backed over (because of a sub-select or exception isnot).
	 */
	void currentTokenIndexChanged(int currentToken);

	/**
	 * The token for the index notification has changed. This change is completely notified by the
	 * currentTokenIndexChanged() call above.
	 * 
	 * @param charIndex
	 *            The index for this character in the token.
	 */
	void charTokenChanged(int charIndex);

	/**
	 * The token matching mode was changed. The It might happen more than once for a single token because a bailout was
	 * signaled and the code reverted to a previous case which had not been completed before.
	 * 
	 * @param newValue
	 *            The new value.
	 */
	void tokenMatchingModeChanged(Tokens.Matching newValue);

	/**
	 * Signal the start of a definition process.
	 */
	void startTokenize();

	/*
	 * Notify of the set of delimiters that is being used.
	 * 
	 * @param delimiters The set of delimiters.
	 */
	void tokenizeDelimiters(String delimiters);

	/*
	 * Notify of the set of preserve values that is being used.
	 * 
	 * @param preserve The set of preserve values.
	 */
	void tokenizePreserve(String preseve);

	/*
	 * Notify of the input being parsed.
	 * 
	 * @param input The input value that is being parsed.
	 */
	void tokenizeInput(String input);

	/*
	 * Notify that a token has been broken off from the input.
	 * 
	 * @param start The index where the token starts.
	 * 
	 * @param after The index where the token ends +1 to allow for easy length calculation.
	 */
	void breakOffToken(int start, int after);

	/**
	 * Signal the end of a definition process.
	 */
	void endTokenize();
}
