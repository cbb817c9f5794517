/*
 * Implements all six observer interfaces with empty callbacks, so a mediator can be given an
 * observer that traces, stores and prints nothing. attach registers the one instance for every
 * observer role. Of the remaining methods, only isActive and startResults have a body, and both
 * simply return false. The class holds no fields, so the order in which the matcher invokes its
 * callbacks has no effect on it, and it never needs the token list or pattern store that
 * InternalDebugTrace keeps.
 */
package com.g1.component.openparser.matcher.observers;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.interfaces.BuilderObserver;
import com.g1.component.openparser.matcher.interfaces.ComparatorInfo;
import com.g1.component.openparser.matcher.interfaces.ComparatorObserver;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.Observer;
import com.g1.component.openparser.matcher.interfaces.ReferenceInfo;
import com.g1.component.openparser.matcher.interfaces.ResultInfo;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;
import com.g1.component.openparser.matcher.interfaces.ScoreObserver;
import com.g1.component.openparser.matcher.interfaces.TokenObserver;

/**
 * This Observer does absolutely nothing. Its isActive() method returns false, which shows
 * that it is not collecting information.
 */
public class Nothing  implements Observer, BuilderObserver, ComparatorObserver, MatchObserver, ResultObserver, ScoreObserver, TokenObserver {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void attach(Mediator m) {
		// Hands this instance to the mediator for each of the six observer roles, the same six
		// that InternalDebugTrace.attach registers, though in a different order. Unlike that
		// class, nothing from the mediator is kept, because no callback here reads patterns or
		// tokens.
		m.setBuilderObserver(this);
		m.setComparatorObserver(this);
		m.setMatchObserver(this);
		m.setScoreObserver(this);
		m.setTokenObserver(this);
		m.setResultObserver(this);
	}

	/**
	 * InternalDebugTrace answers true at this point, so the two observers differ in this answer
	 * and in whether anything is printed, while the rest of their callback signatures match one
	 * for one.
	 */
	@Override
	public boolean isActive() { return false; }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startRow() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void endRow() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void comparatorMatched(ComparatorInfo args) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void comparatorMismatched(ComparatorInfo args) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void wordTokenListChanged(String[] args) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void currentTokenIndexChanged(int token) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void charTokenChanged(int token) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void tokenMatchingModeChanged(Tokens.Matching matching) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startTokenize() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void tokenizeDelimiters(String args) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void tokenizePreserve(String args) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void tokenizeInput(String args) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void breakOffToken(int start,int length) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void endTokenize() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void matched(MatchObserver.Context context, MatchObserver.State state, ResultInfo resultInfo) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mismatched(MatchObserver.Context context, MatchObserver.State state, ReferenceInfo info, int tokenIndex) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startClause(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void endClause(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notEnoughPatterns(int defId, int restLength) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notEnoughTokens(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void tooManyTokens(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void ranOutOfTokens(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void noMoreTokensOK(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void minimumNotSatisfied(int defId,int minimum,int matches) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void insignficantChange(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void giveUpToken(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void grabAnotherToken(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void nextGreedySubMatch(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void nextReluctantSubMatch(int defId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void rollBack(MatchObserver.Context context, MatchObserver.State state, ResultInfo resultInfo) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stepForward() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stepBackward() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void firstVisitEnter(MatchObserver.Context context, MatchObserver.State state, ReferenceInfo refInfo) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void firstVisitExit() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void revisitEnter(MatchObserver.Context context, MatchObserver.State state, ReferenceInfo refInfo) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void revisitExit() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void finalResult(boolean success) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startTentativeChanges() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keepTentativeChanges() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void discardTentativeChanges() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startPatterns() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void patternProcessed(int refId, PatternDefinition pattern, int score, int parentDefId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void tagReferenceProcessed(PatternDefinition pattern, int score, int parentDefId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void orProcessed(int defId, int score, int parentDefId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clauseProcessed(int defId, int score, int parentDefId) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void endPatterns() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean startResults(boolean matched,int score) {
		// Returns false, the same value InternalDebugTrace returns after printing the matched flag
		// and final score, so swapping one observer for the other leaves this return value
		// unchanged and only drops the two printed lines.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void recordResult(ResultInfo info) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void endResults() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startScore() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void recordScore(int defId, double scored) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void endScore() {
	}
}
