package com.g1.component.openparser;

/**
 * Outcome of matching one input field: whether a main clause matched, its score and its rule id.
 */
public class ParserResult {
	private boolean matched;
	private int score;
	/**
	 * Stays null until setRuleID is called, because the constructor takes only the flag and the
	 * score.
	 */
	private String ruleID;

	public ParserResult(boolean matched, int score) {
		this.matched = matched;
		this.score = score;
	}

	public boolean isMatched() {
		return matched;
	}

	public void setMatched(boolean matched) {
		this.matched = matched;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getRuleID() {
		return ruleID;
	}

	public void setRuleID(String ruleID) {
		this.ruleID = ruleID;
	}
}
