package com.g1.component.openparser.matcher.observers;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.store.PatternStore;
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

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Stack;

/**
 * This filter class gathers in detailed information about the pattern matching process, which
 * can be output as described below. By default, this information (human-readable log messages)
 * is written out to the standard output (i.e., System.out.println). If this is not suitable,
 * the debug information output can be set to output to a file.
 */
public class InternalDebugTrace  implements Observer, BuilderObserver, ComparatorObserver, MatchObserver, ResultObserver, ScoreObserver, TokenObserver {

	private int indentAmount = 0;
	private String indentPrefix = ". ";
	/**
	 * Static, so every instance writes to the same destination; null means System.out.
	 */
	private static String tracefile = null;

	private String[] tokens;
	private int currentTokenIndex;
	private Mediator mediator;
	private PatternStore patterns;
	/**
	 * Holds the indentAmount saved by each firstVisitEnter or revisitEnter, so the matching exit
	 * restores it even if stepForward and stepBackward calls inside were unbalanced.
	 */
	private Stack<Integer> indentStack = new Stack<Integer>();

	/**
	 * Decides how tokens are read: in WORD mode each array entry is one token, otherwise tokens[0]
	 * holds the whole input and indexes count characters.
	 */
	private Tokens.Matching matching = Tokens.Matching.WORD;

	@Override
	public void attach(Mediator m) {
		// Registers this instance for every observer role, so the mediator sends all six event
		// streams here; patterns must be set before any match event, because the messages look up
		// pattern references through it.
		mediator = m;
		patterns = m.getPatterns();
		m.setBuilderObserver(this);
		m.setComparatorObserver(this);
		m.setMatchObserver(this);
		m.setResultObserver(this);
		m.setScoreObserver(this);
		m.setTokenObserver(this);
	}

	@Override
	public boolean isActive() { return true;  }

	@Override
	public void startRow() {
	}

	@Override
	public void endRow() {
	}


	/**
	 * Builds the prefix by repeating indentPrefix indentAmount times, e.g. 3 gives ". . . "; zero
	 * or a negative amount gives an empty string. The println methods do not call it, so the
	 * indentation level never appears in the output.
	 */
	private String indent() {
		String result = "";
		for (int i=0;i<indentAmount;i++)
			result += indentPrefix;
		return result;
	}

	/**
	 * Specifies the file where all debug information should be written (instead of System.out).
	 * An existing file at that path is deleted when this method is called.
	 * @param filename path of the trace file
	 */
	public static void setTraceFile(String filename) {
		// Deleting here and appending in write gives one fresh file per setTraceFile call that
		// then collects every line written afterwards.
		File traceFile = new File(filename);
		if (traceFile.exists()) {
			traceFile.delete();
		}
		tracefile = filename;
	}

	public static void println() {
		write("");
	}

	public static void println(String s) {
		write(s);
	}

	/**
	 * Opens, appends and closes the file for every line, so each line is on disk right away and
	 * nothing stays open between calls. Any failure prints the line to System.out instead, so it
	 * is never lost silently.
	 */
	private static void write(String s) {
		if (tracefile != null) {
			// append to the trace file; fall back to System.out if that fails
			FileWriter fw = null;
			try {
				fw = new FileWriter(tracefile,true);
				fw.write(s);
				fw.write('\n');
				fw.close();
			} catch (Exception e) {
				System.out.println(s);
			} finally {
				if (fw != null) {
					try {
						// Runs again after the close in the try; closing a FileWriter a second
						// time does no harm, and this call is what closes the file when write
						// throws.
						fw.close();
					} catch (IOException e) {}
				}
			}
		} else {
			System.out.println(s);
		}
	}


	/**
	 * Called when a match is made.
	 */
	@Override
	public void matched(MatchObserver.Context context, MatchObserver.State state, ResultInfo resultInfo) {
		println("matched: ["+resultInfo.getValue()+"] matches "+patterns.getPatternRef(resultInfo.getRefId()));
	}

	/**
	 * Called when a mismatch is made.
	 */
	@Override
	public void mismatched(MatchObserver.Context context, MatchObserver.State state, ReferenceInfo info, int tokenIndex) {
		println("mismatch: "+patterns.getPatternRef(info.getRefId()));
	}

	/**
	 * Called when a clause is started.
	 */
	@Override
	public void startClause(int defId) {
		println("startClause");
	}

	/**
	 * Called when a clause is ended.
	 */
	@Override
	public void endClause(int defId) {
		println("endClause");
	}

	/**
	 * Called when there aren't enough patterns for the definition.
	 */
	@Override
	public void notEnoughPatterns(int defId, int restLength) {
		println("notEnoughPatterns");
	}

	/**
	 * Called when there aren't enough tokens left for the definition.
	 */
	@Override
	public void notEnoughTokens(int defId) {
		println("notEnoughTokens");
	}

	/**
	 * Called when there are more tokens left than the definition can match.
	 */
	@Override
	public void tooManyTokens(int defId) {
		println("tooManyTokens");
	}

	/**
	 * Called when the matcher ran out of tokens.
	 */
	@Override
	public void ranOutOfTokens(int defId) {
		println("ranOutOfTokens");
	}

	/**
	 * Called when there are no more tokens and that is acceptable.
	 */
	@Override
	public void noMoreTokensOK(int defId) {
		println("noMoreTokensOK");
	}

	/**
	 * Called when a matcher had a minimum defined, and the minimum wasn't satisfied.
	 */
	@Override
	public void minimumNotSatisfied(int defId,int minimum,int matches) {
		println("minimumNotSatisfied");
	}

	/**
	 * Called when a revisit left the same number of tokens as before.
	 */
	@Override
	public void insignficantChange(int defId) {
		println("insignficantChange -- still has same number of tokens left after revisit");
	}

	/**
	 * Called when a matcher gives up a token.
	 */
	@Override
	public void giveUpToken(int defId) {
		println("giveUpToken");
	}

	/**
	 * Called when a new token is being grabbed by a matcher.
	 */
	@Override
	public void grabAnotherToken(int defId) {
		println("grabAnotherToken");
	}

	@Override
	public void nextGreedySubMatch(int defId) {
		println("nextGreedySubMatch");
	}

	@Override
	public void nextReluctantSubMatch(int defId) {
		println("nextReluctantSubMatch");
	}

	/**
	 * In WORD mode lists tokens[tokenIndex .. tokenIndex+tokenCount-1] quoted and separated by
	 * commas, e.g. index 1, count 2 over {"a","b","c"} gives "b", "c". Otherwise it returns that
	 * character range of tokens[0]. A count of zero gives an empty string; a range past the end
	 * throws.
	 */
	private String getTokensString(int tokenIndex, int tokenCount) {
		String info = "";
		if (matching == Tokens.Matching.WORD) {
			boolean firstTime = true;
			for (int i=tokenIndex;i<tokenIndex +tokenCount;i++) {
				if (firstTime) firstTime = false;
				else info += ", ";
				info += "\""+tokens[i]+"\"";
			}
		} else {
			// Character mode: indexes are offsets into the single input string.
			info = tokens[0].substring(tokenIndex, tokenIndex +tokenCount);
		}
		return info;
	}

	/**
	 * Called when the framework rolls a result back.
	 */
	@Override
	public void rollBack(MatchObserver.Context context, MatchObserver.State state, ResultInfo resultInfo) {
		// Expects tokens to have been set by wordTokenListChanged; with tokens still null this
		// throws.
		println("rollBack : ["+getTokensString(resultInfo.getTokenIndex(),resultInfo.getTokenCount())+"] from "+patterns.getPatternRef(resultInfo.getRefId()));
	}

	/**
	 * Increases the indentation level.
	 */
	@Override
	public void stepForward() {
		indentAmount++;
	}

	/**
	 * Decreases the indentation level.
	 */
	@Override
	public void stepBackward() {
		indentAmount--;
	}

	/**
	 * Called on the first visit of a syntactic element; saves the indentation level
	 * and nests deeper.
	 */
	@Override
	public void firstVisitEnter(MatchObserver.Context context, MatchObserver.State state, ReferenceInfo refInfo) {
		println("firstVisit"+(refInfo != null?(": "+patterns.getPatternRef(refInfo.getRefId())):""));
		// Must be paired with exactly one firstVisitExit; an exit without an enter pops an empty
		// Stack and throws EmptyStackException.
		indentStack.push(indentAmount);
		indentAmount++;
	}

	/**
	 * Restores the indentation level saved by the matching first visit.
	 */
	@Override
	public void firstVisitExit() {
		// Restores the level saved on entry instead of decrementing, so any nesting left open
		// inside is discarded.
		indentAmount = indentStack.pop();
	}

	/**
	 * Called when a syntactic element is visited again; saves the indentation level
	 * and nests deeper.
	 */
	@Override
	public void revisitEnter(MatchObserver.Context context, MatchObserver.State state, ReferenceInfo refInfo) {
		println("revisit"+(refInfo != null?(": "+patterns.getPatternRef(refInfo.getRefId())):""));
		// Same pairing rule as firstVisitEnter, with revisitExit.
		indentStack.push(indentAmount);
		indentAmount++;
	}

	/**
	 * Restores the indentation level saved by the matching revisit.
	 */
	@Override
	public void revisitExit() {
		indentAmount = indentStack.pop();
	}

	/**
	 * Called when the whole matching wraps up.
	 * @param success whether the matching succeeded
	 */
	@Override
	public void finalResult(boolean success) {
	}

	/**
	 * Called when the matcher is about to start making tentative changes to
	 * the matcher results.
	 */
	@Override
	public void startTentativeChanges() {
		println("startTentativeChagnes");
	}

	/**
	 * Called when the matcher keeps the tentative changes so far.
	 */
	@Override
	public void keepTentativeChanges() {
		println("keepTentativeChagnes");
	}

	/**
	 * Called when the matcher discards the tentative changes so far.
	 */
	@Override
	public void discardTentativeChanges() {
		println("discardTentativeChagnes");
	}

	@Override
	public void comparatorMatched(ComparatorInfo args) {
	}

	@Override
	public void comparatorMismatched(ComparatorInfo args) {
	}

	@Override
	public void wordTokenListChanged(String[] args) {
		// The array is kept, not copied, and later messages read it as it stands.
		this.tokens = args;
		println("wordTokenList: ["+tokensAsString()+"]");
	}

	/**
	 * Shows the tokens that remain from currentTokenIndex to the end; an index at or past the end
	 * gives an empty list in WORD mode.
	 */
	private String tokensAsString() {
		String info = "";
		if (matching == Tokens.Matching.WORD) {
			boolean firstTime = true;
			for (int i=currentTokenIndex;i<tokens.length;i++) {
				if (firstTime) firstTime = false;
				else info += ", ";
				info += "\""+tokens[i]+"\"";
			}
		} else {
			info = tokens[0].substring(currentTokenIndex);
		}
		return info;
	}

	@Override
	public void currentTokenIndexChanged(int token) {
		this.currentTokenIndex = token;
		// Index changes can arrive before any token list; they are printed only once tokens is
		// set.
		if (tokens != null)
			println("currentTokenIndexList: ["+tokensAsString()+"]");
	}

	@Override
	public void charTokenChanged(int token) {
		println("charToken: ["+token+"]");
	}

	@Override
	public void tokenMatchingModeChanged(Tokens.Matching matchingMode) {
		// Only changes how later token lists are printed; text already written is not redone.
		matching = matchingMode;
		println("tokenMatchingMode: "+matchingMode);
	}

	@Override
	public void startTokenize() {
	}

	@Override
	public void tokenizeDelimiters(String args) {
	}

	@Override
	public void tokenizePreserve(String args) {
	}

	@Override
	public void tokenizeInput(String args) {
	}

	@Override
	public void breakOffToken(int start,int length) {
	}

	@Override
	public void endTokenize() {
	}

	@Override
	public void startPatterns() {
	}

	@Override
	public void patternProcessed(int refId, PatternDefinition pattern, int score, int parentDefId) {
	}

	@Override
	public void tagReferenceProcessed(PatternDefinition pattern, int score, int parentDefId) {
	}

	@Override
	public void orProcessed(int defId, int score, int parentDefId) {
	}

	@Override
	public void clauseProcessed(int defId, int score, int parentDefId) {
	}

	@Override
	public void endPatterns() {
	}

	@Override
	public boolean startResults(boolean matched, int score) {
		println("Matched is "+matched);
		println("Final score is "+score);
		// Returns false just like Nothing, after printing the outcome and score.
		return false;
	}

	@Override
	public void recordResult(ResultInfo info) {
	}

	@Override
	public void endResults() {
	}

	@Override
	public void startScore() {
	}

	@Override
	public void recordScore(int defId, double scored) {
	}

	@Override
	public void endScore() {
	}
}
