package com.g1.component.openparser.matcher.interfaces;

/**
 * Interface for a class which can be notified during the pattern walk and result collections.
 * 
 * It is intended to be a real time notifier as the clause is built so it should make a copy or convert to another form
 * of data which can be written immediately.
 * 
 */
public interface MatchObserver {

	/**
	 * Levels of scope for each step. Each time the logger is called the current context and the current state need to
	 * be communicated to it so it can create appropriate notifications.
	 */
	enum Context {
		/** Used by the matchAll() method. */
		MAIN_CLAUSE,

		/** Used to handle recursion and clause verification or gathering text. */
		SUBCLAUSE,

		/** Used when manging a list of patterns for each step (possibly with surrounding patterns). */
		OR_LIST,

		/** Used by the PatternWalker when iterating over the tokens of a clause. */
		WALKER,

		/** Used by znInfrastructure when matching a whole definition. */
		PATTERN,

		/** Used by znInfrastructure to compare a Reference to a list of tokens. */
		MATCHER,
	};

	/**
	 * The matched reference can be in a few states. These states allow the notifier to interact differently with
	 * different objects. It can contain more or less data and/or have more or less scope. Eg An
	 * AlternateWordMatchResult only exists as the sub results for a WordMatchResult so the outer containing
	 * WordMatchResult needs to be called before any more data is collected for it (like tokenScore etc.).
	 */
	enum State {
		/** Used for sub-scope an existing result that need to be merged with the enclosing object results. */
		SUB,

		/** Used whenever there are more sub-scope entries to be parsed for this entry. */
		MIDST,

		/** Used to indicate nothing more is expected for this entry. */
		FINAL
	};

	/**
	 * Predicate to detect if the observer is currently active. This can be relevant if multiple molecules were specified
	 * for the parser definition. In some cases the first one doesn't need a debug and the second is enough, so the
	 * logger can be turned on for the second definition.
	 */
	boolean isActive();

	/**
	 * Called when a new result matches with a new match context state. This is for a Result which is completely matched
	 * but may produce more matches, i.e. exclude greedy tokens which produces two matches with different ending points.
	 * 
	 * @param context
	 *            The context where the match occurred.
	 * 
	 * @param state
	 *            The state of the result (how it arrived in this state).
	 * 
	 * @param matchResult
	 *            The match entry which matched.
	 */
	void matched(Context context, State state, ResultInfo matchResult);

	/**
	 * Called when a new result does not match.
	 * 
	 * @param context
	 *            The context where the match non-match occurred.
	 * 
	 * @param state
	 *            The state of the result (how it arrived in this state).
	 * 
	 * @param matchResult
	 *            The match entry which matched.
	 * 
	 * @param tokenIndex
	 *            The number of the token from the source which didn't match.
	 */
	void mismatched(Context context, State state, ReferenceInfo matchResult, int tokenIndex);

	/*
	 * Called when a clause has begun being parsed.
	 * 
	 * 
	 * @param clauseId The Id of the clause which started.
	 */
	void startClause(int clauseId);

	/**
	 * Called when a clause has finished being parsed.
	 * 
	 * @param clauseId
	 *            The Id of the clause which finished.
	 */
	void endClause(int clauseId);

	/**
	 * Called when a clause didn't find enough patterns to match.
	 * 
	 * @param clauseId
	 *            The Id of the clause which couldn't get beckoned.
	 * 
	 * @param tokensLeft
	 *            The number of tokens the match left over.
	 */
	void notEnoughPatterns(int clauseId, int tokensLeft);

	/**
	 * Called when a clause didn't find enough tokens to match.
	 * 
	 * @param clauseId
	 *            The Id of the clause which couldn't get matched.
	 */
	void notEnoughTokens(int clauseId);

	/**
	 * Called when a matched clause still has more tokens left over.
	 * 
	 * @param clauseId
	 *            The Id of the clause which already has all the tokens it can match.
	 */
	void tooManyTokens(int clauseId);

	/**
	 * Called when the entire string was used but the clause had more patterns to do.
	 * 
	 * @param clauseId
	 *            The Id of the clause which requires more tokens.
	 */
	void ranOutOfTokens(int clauseId);

	/**
	 * Called when the clause doesn't need to consume all the tokens.
	 * 
	 * @param clauseId
	 *            The Id of the clause with excess tokens.
	 */
	void noMoreTokensOK(int clauseId);

	/**
	 * Called when a looping clause has more iterations and has reached the active limit of the loop. this is used to
	 * tell the process to pull another token.
	 * 
	 * @param refId
	 *            The reference Id of the pattern.
	 * 
	 * @param minimum
	 *            The minimum number of instances the pattern needs.
	 * 
	 * @param matches
	 *            The number of instances matched.
	 */
	void minimumNotSatisfied(int refId, int minimum, int matches);

	/**
	 * Called when the result was able to just change an attribute before it runs out of tokens. whichThe incremented
	 * token kept the result able to stay the same.
	 * 
	 * @param refId
	 *            The reference Id of the clause whose match moved no token.
	 */
	void insignficantChange(int refId);

	/**
	 * Called when the chain of results is going to kick out a match back to the observable. This means it has completed
	 * all its optional steps and doesn't need to consume any more pattern steps.
	 * 
	 * @param refId
	 *            The reference Id of the pattern giving up a token.
	 */
	void giveUpToken(int refId);

	/**
	 * Called when the holder for the earliest reluctant token has zero tokens, but its request to add another token was
	 * rejected by the chain of possible tokens. This ends the search for all potential matches.
	 * 
	 * @param refId
	 *            The reference Id of the pattern taking another token.
	 */
	void grabAnotherToken(int refId);

	/**
	 * Called when a result becomes a greedy sub-match due to patterns which do not have the required tokens.
	 * 
	 * @param refId
	 *            The unique increasing number for the reference which requested the next pattern.
	 */
	void nextGreedySubMatch(int refId);

	/**
	 * Called when a result becomes a reluctant sub-match due to patterns which do not have the required tokens.
	 * 
	 * @param refId
	 *            The unique increasing number for the reference which requested the next pattern.
	 */
	void nextReluctantSubMatch(int refId);

	/**
	 * Backs up one step so results are as they were before the last call to progressMatch().
	 * 
	 * @param context
	 *            The context where the match non-match occurred.
	 * 
	 * @param state
	 *            The state of the result (how it arrived in this state).
	 * 
	 * @param matchResult
	 *            The match entry which matched.
	 */
	void rollBack(Context context, State state, ResultInfo matchResult);

	/**
	 * The next token has been added so progressMatch has been called. This is not tentative like a call to backup so it
	 * affects the history of the tokens used in an Info.
	 */
	void stepForward();

	/**
	 * The ability to backup has been used so this is a tentative step. The previous token must already be completely
	 * factored so this gets the left over state of it.
	 */
	void stepBackward();

	/**
	 * Called when a new Result is being visited the first time. Handles passing control of when the given notification
	 * is ignored or acted on.
	 * 
	 * @param context
	 *            The context where the match non-match occurred.
	 * 
	 * @param state
	 *            The state of the result (how it arrived in this state).
	 * 
	 * @param matchResult
	 *            The match entry which matched.
	 */
	void firstVisitEnter(Context context, State state, ReferenceInfo matchResult);

	/**
	 * Called when a new Result is done being visited the first time. Handles passing control of when the given
	 * notification is ignored or acted on.
	 */
	void firstVisitExit();

	/**
	 * Called when a new Result is being revisited. Handles passing control of when the given notification is ignored or
	 * acted on.
	 * 
	 * @param context
	 *            The context where the match non-match occurred.
	 * 
	 * @param state
	 *            The state of the result (how it arrived in this state).
	 * 
	 * @param matchResult
	 *            The match entry which matched.
	 */
	void revisitEnter(Context context, State state, ReferenceInfo matchResult);

	/**
	 * Called when a new Result revisit ends. Handles passing control of when the given notification is ignored or acted
	 * on.
	 */
	void revisitExit();

	/**
	 * At the end of the matchAll process if a match is found the final state of match array is stored. If it is not
	 * found the final state is cleared. The outcome here should match the number of tokens left on the main clause
	 * level.
	 * 
	 * @param matched
	 *            Did the matchAll find an overall match?
	 */
	void finalResult(boolean matched);

	/**
	 * At a location where one or more patterns exist for a token, do not use the final result. This is done because the
	 * correct result is only known several levels higher so it won't know if this value works or not from here.
	 */
	void startTentativeChanges();

	/**
	 * Called when the one or more of the pattern options has been successful, so the state of the move should be kept.
	 * At least one match was made below so remove the backups.
	 */
	void keepTentativeChanges();

	/**
	 * Called after a single successful pattern, or the failure of all patterns for a token. This means the state should
	 * be reset back to before the tentative move.
	 */
	void discardTentativeChanges();
}
