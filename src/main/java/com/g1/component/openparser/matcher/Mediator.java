/*
 * Holds the shared parts of one matcher run (pattern and clause stores, match strategies, token
 * cursor, output fields, token dictionary and six observer slots) and hands them out through
 * getters, so the helpers built with this instance share one set of state. The constructor builds
 * these parts in a fixed order: the clause store and pattern walker receive this half-built
 * instance, and the default observers are attached last. The token dictionary starts null and must
 * be supplied with setTokenDictionary before table patterns are checked.
 */
package com.g1.component.openparser.matcher;

import com.g1.component.openparser.matcher.helper.MatchStrategies;
import com.g1.component.openparser.matcher.helper.PatternWalker;
import com.g1.component.openparser.matcher.helper.store.ClauseStore;
import com.g1.component.openparser.matcher.helper.store.PatternStore;
import com.g1.component.openparser.matcher.interfaces.BuilderObserver;
import com.g1.component.openparser.matcher.interfaces.ComparatorObserver;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;
import com.g1.component.openparser.matcher.interfaces.ScoreObserver;
import com.g1.component.openparser.matcher.interfaces.TokenObserver;
import com.g1.component.openparser.matcher.observers.Nothing;
import com.g1.component.openparser.tokenize.TokenDictionary;

public class Mediator {

	private PatternStore patterns;
	private TokenDictionary tokenDictionary;
	private MatchStrategies matchStrategies;
	private BuilderObserver builderObserver;
	private MatchObserver matchObserver;
	private ResultObserver resultObserver;
	private TokenObserver tokenObserver;
	private ScoreObserver scoreObserver;
	private ComparatorObserver comparatorObserver;

	
	private ClauseStore clauses;
	private PatternWalker patternWalker;
	private Tokens tokens;
	private OutputFields outputFields;
	
	/**
	 * Counter behind nextResultId, which returns the current value and then advances it, so the
	 * first three calls give 0, 1 and 2. It is never reset here, so ids keep rising for the life
	 * of this instance.
	 */
	private int resultId = 0;
	public int nextResultId() { return resultId++; }

	/**
	 * ClauseStore receives this before outputFields and tokens are assigned, and PatternWalker
	 * before any observer is set, so neither may rely on those during construction.
	 */
	public Mediator() {
		Nothing nothing = new Nothing();
		setMatchStrategies(new MatchStrategies());
		setPatterns(new PatternStore());
		
		setClauses(new ClauseStore(this));
		setOutputFields(new OutputFields());
		setTokens(new Tokens());
		setPatternWalker(new PatternWalker(this));
		// attach the default observers only once the tokens exist
		nothing.attach(this);
	}
	
	public ClauseStore getClauses() {
		return clauses;
	}

	public void setClauses(ClauseStore clauses) {
		this.clauses = clauses;
	}

	public PatternWalker getPatternWalker() {
		return patternWalker;
	}

	public void setPatternWalker(PatternWalker patternWalker) {
		this.patternWalker = patternWalker;
	}
	
	public Tokens getTokens() {
		return tokens;
	}

	public void setTokens(Tokens tokens) {
		this.tokens = tokens;
	}

	public OutputFields getOutputFields() {
		return outputFields;
	}

	public void setOutputFields(OutputFields outputFields) {
		this.outputFields = outputFields;
	}

	public PatternStore getPatterns() {
		return patterns;
	}

	public void setPatterns(PatternStore patterns) {
		this.patterns = patterns;
	}
	
	/**
	 * Null until setTokenDictionary is called; PatternDefinition.usedPattern dereferences it for
	 * table patterns.
	 */
	public TokenDictionary getTokenDictionary() {
		return tokenDictionary;
	}

	public void setTokenDictionary(TokenDictionary tokenDictionary) {
		this.tokenDictionary = tokenDictionary;
	}
	
	public MatchStrategies getMatchStrategies() {
		return matchStrategies;
	}

	public void setMatchStrategies(MatchStrategies matchStrategies) {
		this.matchStrategies = matchStrategies;
	}

	public BuilderObserver getBuilderObserver() {
		return builderObserver;
	}

	public void setBuilderObserver(BuilderObserver builderObserver) {
		this.builderObserver = builderObserver;
	}

	public MatchObserver getMatchObserver() {
		return matchObserver;
	}

	public void setMatchObserver(MatchObserver matchObserver) {
		this.matchObserver = matchObserver;
	}

	public TokenObserver getTokenObserver() {
		return tokenObserver;
	}

	public void setTokenObserver(TokenObserver tokenObserver) {
		this.tokenObserver = tokenObserver;
		// Forwards the observer to the current Tokens, which calls it on cursor moves and mode
		// changes. Tokens must already be set, and a Tokens passed to setTokens later does not
		// receive this observer.
		tokens.setObserver(tokenObserver);
	}

	public ComparatorObserver getComparatorObserver() {
		return comparatorObserver;
	}

	public void setComparatorObserver(ComparatorObserver comparatorObserver) {
		this.comparatorObserver = comparatorObserver;
	}

	public ResultObserver getResultObserver() {
		return resultObserver;
	}

	public void setResultObserver(ResultObserver resultObserver) {
		this.resultObserver = resultObserver;
	}

	public ScoreObserver getScoreObserver() {
		return scoreObserver;
	}

	public void setScoreObserver(ScoreObserver scoreObserver) {
		this.scoreObserver = scoreObserver;
	}
	
}
