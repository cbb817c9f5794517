/*
 * Builds and drives the word-level matching of one clause: for each pattern reference it creates a
 * WordMatch paired with a comparator chosen by the pattern's match case and a match strategy taken
 * from the mediator. A TAG pattern also gets its chain of nested child references built,
 * recursively, into a separate list that is linked back to the parent reference. The matcher
 * drives patterns by index through firstVisit, revisit and rollBackAll, which hand off to each
 * match's strategy. Afterwards harvestResult, copyResults, crawlResults and getAverageScore read
 * what the matches recorded, and resetMatchInfo clears both lists so the clause can be reused.
 * Comparators are built once per clause and shared by every match of the same case.
 */
package com.g1.component.openparser.matcher.helper.match.word;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.OutputFields;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.BuildInfo;
import com.g1.component.openparser.matcher.helper.MatchStrategies;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.MatchStrategy;
import com.g1.component.openparser.matcher.helper.interfaces.OrList;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;
import com.g1.component.openparser.matcher.helper.interfaces.WordComparator;
import com.g1.component.openparser.matcher.helper.result.ClauseMatchResult;
import com.g1.component.openparser.matcher.interfaces.ReferenceInfo;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;

import java.util.ArrayList;
import java.util.List;

// =================================================================================
public class WordClause implements Clause,OrList,ReferenceInfo
{
	/**
	 * Filled by createMatchInfo with exactly one match per element of patternReferences, so every
	 * index-taking method below can use the caller's index directly in both arrays.
	 */
	protected PatternMatch[]           patternMatchList                   ; // 1-to-1 relationship : array index = def index
	/**
	 * Matches for the children of TAG patterns; they are not index-addressable here, are cleared
	 * by resetMatchInfo, and are reached through the parent reference's child link.
	 */
	protected ArrayList<PatternMatch>  childPatternMatchList              = new ArrayList<PatternMatch>();
	/**
	 * Only stored and returned by this class; nothing here reads it.
	 */
	private   int                      orListIndex                        = 0; // for OR_LIST's 
	private   WordComparatorAlwaysTrue comparatorAlwaysTrue               ; 
	private   WordComparatorExact      comparatorExact                    ; 
	private   WordComparatorRegEx      comparatorRegEx                    ; 
	private   WordComparatorTable      comparatorTable                    ; 
	private   WordComparatorCompoundTable comparatorCompoundTable         ; 
	protected Mediator                 mediator                           ; 
	protected PatternReference[]       patternReferences                  ; 
	private   int                      id                                 ; // index of current clause in clause list
	private   int                      defId                              ; // index of current clause's ClauseDefinition 
	/**
	 * Copied from BuildInfo at construction; these are reported by the getters and printed by
	 * dump, and are not used for matching in this class.
	 */
	protected int                      minimumTokensNeeded                ;
	protected int                      maximumTokensNeeded                ;
	protected Clause.Type              type                               ;
	protected PatternReference         patRef                             ;
	/**
	 * Stays null until setClauseID is called.
	 */
	private   String                   clauseID                           ;
	// ---------------------------------------------------------------------------------------------------------
	public WordClause(Mediator mediator, int id, int defId, PatternReference[] pr, BuildInfo b, Clause.Type type, PatternReference patRef) 
	{
		this.id                 = id               ;
		this.defId              = defId            ;
		this.mediator           = mediator         ;
		this.patternReferences  = pr               ;
		this.minimumTokensNeeded= b.getTokensMin() ;
		this.maximumTokensNeeded= b.getTokensMax() ;
		this.type               = type             ;
		this.patRef             = patRef           ;
		// Must run before createMatchInfo, because getComparator reads these fields; reversing the
		// order would give every match a null comparator.
		createComparators(mediator)                ;
		createMatchInfo()                          ;
	}
	// ---------------------------------------------------------------------------------------------------------
	protected void createComparators(Mediator mediator)
	{
		this.comparatorAlwaysTrue = new WordComparatorAlwaysTrue()            ; 
		this.comparatorExact      = new WordComparatorExact()                 ; 
		this.comparatorRegEx      = new WordComparatorRegEx()                 ; 
		this.comparatorTable      = new WordComparatorTable(mediator.getTokenDictionary()); 
		this.comparatorCompoundTable = new WordComparatorCompoundTable(mediator.getTokenDictionary()); 
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public int size() { return patternReferences.length; }
	// ---------------------------------------------------------------------------------------------------------
	@Override public int getRefId() { return getId(); }
	// ---------------------------------------------------------------------------------------------------------
	protected void createMatchInfo()
	{
		// Sized to the reference list so the index of each match equals the index of its
		// reference.
		patternMatchList = new PatternMatch[patternReferences.length];
		MatchStrategies matchStrategies = mediator.getMatchStrategies() ;
		for (int iPattern=0; iPattern<patternReferences.length; ++iPattern)
		{
			PatternReference  patternRef = patternReferences[iPattern];
			PatternDefinition pattern    = patternRef.getPattern();
			patternMatchList[iPattern] = new WordMatch( mediator, 
			                                            patternRef, 
			                                            getComparator(pattern),
			                                            matchStrategies.getMatchStrategy(pattern));
			// A TAG reference keeps its own entry in the indexed array, and its nested patterns
			// are additionally built into childPatternMatchList.
			if (pattern.getMatchCase() == PatternDefinition.MatchCase.TAG) createMatchInfoForTag(patternRef,pattern,matchStrategies);
		}
	}
	// ---------------------------------------------------------------------------------------------------------
	private void createMatchInfoForTag(PatternReference patternRef, PatternDefinition tagPattern, MatchStrategies matchStrategies)
	{
		// a <TAG> pattern has a plain ole' junk PatternMatch (i.e. one that does no real matching). But it 
		// needs to reference a real PatternMatch that's maintained somewhere else other than the ClauseDefinition 
		// PatternReference list, because it'll get processed separately. For example : for the <TAG>s <CAP><CAP>R 
		// then we end up with 
		// MAIN PatternReferenceList : ref1:<TAG1>
		// But TAG1 holds ref2: <TAG2>, and TAG2 holds ref3: <CAP>. The TAG sequence means ref3 can't be added
		// to the main PatternReferenceList... we have to place all patterns in a TAG in a separate 
		// PatternMatchList.
		PatternReference  childRef   = tagPattern.getTagChildPatternRef();
		PatternDefinition childPattern  = childRef.getPattern()                   ;
		PatternMatch  childPatternMatch = new WordMatch(mediator, childRef, getComparator(childPattern), matchStrategies.getMatchStrategy(childPattern));
		childPatternMatchList.add(childPatternMatch);
		patternRef.setChildPatternMatch(childPatternMatch);
		// Recursion follows nested tags until a child is not a TAG; for <TAG1> holding <TAG2>
		// holding <CAP>, this adds two child matches, one for TAG2 and one for CAP, each linked
		// from its parent reference.
		if (childPattern.getMatchCase() == PatternDefinition.MatchCase.TAG) createMatchInfoForTag(childRef, childPattern,matchStrategies);
	}
	// ---------------------------------------------------------------------------------------------------------
	private WordComparator getComparator(PatternDefinition patternDefinition)
	{
		// Stays null for TAG and SUBCLAUSE and for any match case not listed, so those matches
		// carry no comparator.
		WordComparator comparator = null; 
		switch (patternDefinition.getMatchCase())
		{
			case ALWAYS_TRUE   : comparator = comparatorAlwaysTrue   ; break;
			case EXACT_MATCH   : comparator = comparatorExact        ; break;
			case REGEX         : comparator = comparatorRegEx        ; break;
			case TABLE         : comparator = comparatorTable        ; break;
			case COMPOUND_TABLE: comparator = comparatorCompoundTable; break;
			case TAG           : comparator = null                   ; break;
			case SUBCLAUSE     : comparator = null                   ; break;
		}
		return comparator;
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public void copyResults(OutputFields outputFields)
	{
		PatternMatch patternMatch;
		for (int index=0; index<patternReferences.length;++index)
		{
			patternMatch = patternMatchList[index] ;
			// Patterns that recorded nothing are skipped, so they leave outputFields untouched.
			if (patternMatch.hasResults()) patternMatch.copyResults(outputFields);
		}
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public void resetMatchInfo() 
	{
		for (PatternMatch patternMatch : patternMatchList) patternMatch.clear();
		for (PatternMatch patternMatch : childPatternMatchList) patternMatch.clear();
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public void rollBackAll(int index)
	{
		// Passes the mediator's current tokens so the match can undo every result it recorded for
		// this pattern.
		patternMatchList[index].rollBackAllResults(mediator.getTokens());
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public MatchResult.Type firstVisit(int index) 
	{
		PatternMatch patternMatch   = patternMatchList[index]  ;
		MatchStrategy matchStrategy = patternMatch.getMatchStrategy();
		// Visiting behaviour lives entirely in the strategy chosen for the pattern at build time;
		// this clause only selects the match by index.
		return matchStrategy.firstVisit(mediator,patternMatch) ;
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public MatchResult.Type revisit(int index) 
	{
		PatternMatch patternMatch   = patternMatchList[index]   ;
		MatchStrategy matchStrategy = patternMatch.getMatchStrategy();
		// Same selection as firstVisit, but asks the strategy to try again on a pattern that was
		// already visited.
		return matchStrategy.revisit(mediator,patternMatch )    ;
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public ClauseMatchResult harvestResult()
	{
		// Stays null when no pattern yields a non-null result, and null is then returned.
		ClauseMatchResult overallResult = null;
		int index = 0; int count = 0; 
		int firstIndex = -1; // -1 = starting ; otherwise the token index of the first result
		for (PatternMatch item:patternMatchList)
		{
			List<MatchResult> matches = item.harvestResults();
			for (MatchResult itemResult:matches)
			{
				// Null entries in a match's result list are ignored and do not affect the span.
				if (itemResult == null) continue ;
				if (overallResult == null) overallResult = new ClauseMatchResult(mediator,patRef);
				if (firstIndex == -1) firstIndex = itemResult.getTokenIndex();
				// index and count are overwritten on every result, so after the loops they
				// describe the last non-null result harvested.
				index = itemResult.getTokenIndex();
				count = itemResult.getTokenCount();
				overallResult.addChild(itemResult);
			}
		}
		if (overallResult != null)
		{
			overallResult.setTokenIndex(firstIndex);
			// The span runs from the first result's start to the last result's end; for example, a
			// first result at token 3 and a last result at token 7 covering 2 tokens give 7 + 2 -
			// 3 = 6 tokens.
			overallResult.setTokenCount(index+count-firstIndex);
		}
		return overallResult;
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public Tokens.Matching getMatchingMode() { return Tokens.Matching.WORD; }
	// ---------------------------------------------------------------------------------------------------------
	@Override public int getMaximumTokensNeeded() { return maximumTokensNeeded; } 
	@Override public int getMinimumTokensNeeded() { return minimumTokensNeeded; } 
	// ---------------------------------------------------------------------------------------------------------
	@Override public String toString()
	{
		return toString("WORD_");
	}
	// ---------------------------------------------------------------------------------------------------------
	protected String toString(String prefix)
	{
		// Produces a string such as the prefix plus the type, then the clause id, then each
		// reference with its match in braces.
		String dump = prefix + type.toString();
		dump += " " + this.getId() + " =";
		for (int iPattern=0; iPattern<patternReferences.length; ++iPattern)
		{
			if (type == Clause.Type.OR_LIST) 
			{
				// Only OR_LIST clauses put " | " between alternatives; other types separate
				// entries with spaces only.
				if (iPattern > 0) dump += " | ";
			}
			dump += " " + patternReferences[iPattern] + ":{" + patternMatchList[iPattern] + "}";
		}
		return dump;
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public String debugPatternString(int index) { return patternMatchList[index].toString(); }
	// ---------------------------------------------------------------------------------------------------------
	@Override public PatternMatch[] getPatternMatches() { return patternMatchList; }
	// ---------------------------------------------------------------------------------------------------------
	@Override public int getOrListIndex() { return orListIndex; }
	// ---------------------------------------------------------------------------------------------------------
	@Override public void setOrListIndex(int orListIndex) { this.orListIndex = orListIndex; }
	// ---------------------------------------------------------------------------------------------------------
	@Override public double getAverageScore()
	{
		// The result is the plain mean of each scoring pattern's own average, not weighted by how
		// many results each has; 0.8 and 0.4 give 0.6, and 0.0 is returned when no pattern has
		// results.
		double averageScore = 0.0;
		int    numResults   = 0;
		for (PatternMatch item:patternMatchList)
		{
			if (item.hasResults()) 
			{
				averageScore += item.getAverageScore();
				++numResults;
			}
		}
		if (numResults > 0) averageScore = averageScore / numResults;
		return averageScore;
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public void crawlResults(ResultObserver observer)
	{
		// Only patterns holding results are passed to the observer.
		for (PatternMatch item:patternMatchList)
			if (item.hasResults()) item.crawlResults(observer);
	}
	// ---------------------------------------------------------------------------------------------------------
	public int getId() { return id; }
	// ---------------------------------------------------------------------------------------------------------
	@Override public int getDefId() {return defId;}
	// ---------------------------------------------------------------------------------------------------------
	@Override public void dump()
	{
		// Prints the clause's token limits, then each reference with its nested TAG children
		// beneath it.
		System.out.println("Clause " + this.id +", minTokens=" + this.minimumTokensNeeded + ", maxTokens=" + this.maximumTokensNeeded );
		for (PatternReference patRef: this.patternReferences)
			dumpRef("     ",patRef);
		System.out.println();
		System.out.println(); 
	}
	private void dumpRef(String indent, PatternReference patRef)
	{
		System.out.println(indent + patRef.toString());
		// Follows the child-match link recursively, indenting six more spaces for each level of
		// nested tags.
		if (patRef.getChildPatternMatch() != null) dumpRef(indent+"      ", patRef.getChildPatternMatch().getPatternRef());
	}
	// ---------------------------------------------------------------------------------------------------------
	@Override public String getClauseID() { return clauseID; }
	// ---------------------------------------------------------------------------------------------------------
	@Override public void setClauseID(String clauseID)
	{
		this.clauseID = clauseID;
	}
}
