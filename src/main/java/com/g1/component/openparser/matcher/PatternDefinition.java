/*
 * Describes one element of a match pattern: which kind of test it runs (tag, literal, regex,
 * table, always-true, subclause or OR list reference, or the OR separator), the text or id it
 * tests, how many times it may repeat and how greedily, its weight and its case flag. Factory
 * methods set the match case on fresh default instances. toString renders the element back in
 * pattern notation, equals and duplicate compare and copy its settings, and a regex element
 * compiles its text lazily on first use.
 */
package com.g1.component.openparser.matcher;

import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.tokenize.TokenDictionary;

import java.util.regex.Pattern;

public class PatternDefinition {
	
	// enumerations for magic values
	public static enum Quantifier { 
		/**
		 * GREEDY adds no suffix in toString; POSSESSIVE appends '+' and RELUCTANT '?'.
		 */
		GREEDY, RELUCTANT, POSSESSIVE 
	};
	
	public static enum MatchCase {
		TAG,
		OR,
		ALWAYS_TRUE,
		EXACT_MATCH,
		REGEX,
		COMPOUND_TABLE,
		TABLE,
		SUBCLAUSE,
		OR_LIST
	};
	
	public static enum GlobalFlag {
		/**
		 * The TRUE and FALSE pairs act the same in isIgnoreCase. Only toString tells OVERRIDE from
		 * SET, showing an OVERRIDE value only in the full form.
		 */
		OVERRIDE_TRUE,
		OVERRIDE_FALSE,
		SET_TRUE,
		SET_FALSE
	};
	
	private MatchCase matchCase;
	private String value;
	private String seperator;
	private int subclauseId;
	private int tagId;
	private PatternReference tagChildPatternRef;
	
	/**
	 * Stays -1 unless set; toString prints a weight only for values of zero or more, so negative
	 * scores are not printed.
	 */
	private double score;
	private int minimumInstances;
	private int maximumInstances;
	private int minimumCharacters;
	private int maximumCharacters;
	private int minimumTokens; 
	private int maximumTokens;
	private boolean optional;
	private boolean grouping;
	private Quantifier quantifier;
	
	private GlobalFlag ignoreCase;
	/**
	 * Cache filled by getCompiledRegExPattern. It is not copied by duplicate, so a copy compiles
	 * again on first use.
	 */
	private Pattern compiledRegExPattern;
	
	/**
	 * One instance shared by every createOrPattern caller.
	 */
	private static PatternDefinition orPattern = null;
	
	private GrammarContext grammarContext;

	/**
	 * Defaults describe a single required, case-sensitive, greedy TAG element: exactly one
	 * instance, one token and at least one character.
	 */
	public PatternDefinition() {
		matchCase = MatchCase.TAG;
		seperator = null;
		subclauseId = 0;
		tagId = 0;
		score = -1.0;
		minimumInstances = 1;
		maximumInstances = 1;
		minimumCharacters = 1;
		maximumCharacters = Integer.MAX_VALUE;
		minimumTokens = 1;
		maximumTokens = 1;
		optional = false;
		grouping = false;
		quantifier = Quantifier.GREEDY;
		ignoreCase = GlobalFlag.SET_FALSE;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}	
	
	public MatchCase getMatchCase() {
		return matchCase;
	}
	
	public void setMatchCase(MatchCase matchCase) {
		this.matchCase = matchCase;
	}
	
	public String toString() {
		return toString(true);
	}
	
	public String toString(boolean showEverything) {
		String result = "!ERROR!";
		switch (matchCase) {
			case TAG:
				// A tag prints nothing when it has no grammar context, or in the short form when
				// it only groups.
				if ((!showEverything && isGrouping()) || grammarContext == null) {
					result = "";
				} else {
					result = '<' + grammarContext.getName() + '>';
				}
				break;
			case ALWAYS_TRUE:
				result = "@Token";
				break;
			case EXACT_MATCH:
				result = '"' + value + '"';
				break;
			case REGEX:
				result = "@RegEx(\"" + value + '"';
				// SET values print in both forms and OVERRIDE values only in the full form, so a
				// short-form OVERRIDE_TRUE regex prints without any case marker.
				if ((showEverything && ignoreCase == GlobalFlag.OVERRIDE_FALSE) || (ignoreCase == GlobalFlag.SET_FALSE)) {			
					result = result + ", NoIgnoreCase";
				} else if ((showEverything && ignoreCase == GlobalFlag.OVERRIDE_TRUE) || (ignoreCase == GlobalFlag.SET_TRUE)) {
					result = result + ", IgnoreCase";
				}
				result = result + ')';
				break;
			case COMPOUND_TABLE:
				result = "@CompoundTable(\"" + value + "\")";
				break;					
			case TABLE:
				result = "@Table(\"" + value + "\")";
				break;	
			case OR:
				result = " | ";
				break;
			case SUBCLAUSE:
				if (showEverything) {
					result = "SUBCLAUSE(" + subclauseId + ")";
				}
				break;
			case OR_LIST:
				if (showEverything) {
					result = "OR_LIST(" + subclauseId + ")";
				}
				break;
		}
		// The separator appears only in the full form, after the element text and before any
		// repeat suffix.
		if (showEverything && seperator != null) {
			result += "(Sep=\"" + seperator + "\")";
		}
		// Repeat bounds map to regex-like suffixes, tried in order: 0..1 gives "?", 0..MAX_VALUE
		// "*", 1..MAX_VALUE "+", 3..3 "{3}", 2..MAX_VALUE "{2,}", 0..5 "{,5}" and 2..5 "{2,5}".
		// The default 1..1 adds nothing.
		if (minimumInstances != 1 || maximumInstances != 1) {
			if (minimumInstances == 0 && maximumInstances == 0) {
				result += "**NEVER**";
			} else if (minimumInstances == 0 && maximumInstances == 1) {
				result += '?';
			} else if (minimumInstances == 0 && maximumInstances == Integer.MAX_VALUE) {
				result += '*';
			} else if (minimumInstances == 1 && maximumInstances == Integer.MAX_VALUE) {
				result += '+';
			} else if (minimumInstances == maximumInstances) {
				result = result + "{" + minimumInstances + "}";
			} else if (maximumInstances == Integer.MAX_VALUE) {
				result = result + "{" + minimumInstances + ",}";				
			} else if (minimumInstances == 0) {
				result = result + "{," + maximumInstances + "}";
			} else {
				result = result + "{" + minimumInstances + "," + maximumInstances + "}";
			}
		}
		// The quantifier suffix follows the repeat suffix, so 0..MAX_VALUE with RELUCTANT prints
		// "*?".
		if (quantifier == Quantifier.POSSESSIVE) {
			result += '+';
		} else if (quantifier == Quantifier.RELUCTANT) {
			result += '?';
		}
		if (showEverything && score >= 0) {
			result += ".Weight(" + score + ')';
		}
		return result;
	}	

	public void setMaximumInstances(int maximumInstances) {
		this.maximumInstances = maximumInstances;
	}

	public int getMaximumInstances() {
		return maximumInstances;
	}

	public void setMinimumInstances(int minimumInstances) {
		this.minimumInstances = minimumInstances;
	}

	public int getMinimumInstances() {
		return minimumInstances;
	}
	
	/**
	 * Pass Integer.MAX_VALUE as maximum for an unbounded repeat; toString recognises it as the
	 * open upper bound.
	 */
	public void setMinMax(int minimum, int maximum) {
		minimumInstances = minimum;
		maximumInstances = maximum;
	}

	public boolean getOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}
	
	public Pattern getCompiledRegExPattern() {
		// Compiled once and cached, so later changes to value or the case flag do not recompile;
		// non-REGEX elements return null. CANON_EQ makes canonically equivalent Unicode forms
		// match each other. An invalid expression throws PatternSyntaxException here, on first
		// use, rather than when the value is set.
		if (compiledRegExPattern == null) {
			if (matchCase == MatchCase.REGEX) {
				int flags = Pattern.CANON_EQ;
				if (isIgnoreCase()) {
					flags |= Pattern.CASE_INSENSITIVE; // with unicode case
					flags |= Pattern.UNICODE_CASE;
				}
				compiledRegExPattern = Pattern.compile(value, flags);
			}
		}
		return compiledRegExPattern;
	}

	public boolean isIgnoreCase() {
		return ((ignoreCase == GlobalFlag.SET_TRUE) || (ignoreCase == GlobalFlag.OVERRIDE_TRUE));
	}

	public void setIgnoreCase(GlobalFlag ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	public int getSubclauseId() {
		return subclauseId;
	}

	public void setSubclauseId(int subclauseId) {
		this.subclauseId = subclauseId;
	}

	public double getBaseScore() {
		return score;
	}

	public void setBaseScore(double score) {
		this.score = score;
	}

	public Quantifier getQuantifier() {
		return quantifier;
	}

	public void setQuantifier(Quantifier quantifier) {
		this.quantifier = quantifier;
	}
	
	/**
	 * Overloads rather than overrides Object.equals, so collections and equals(Object) calls do
	 * not use it; other must be non-null. It compares every setting except optional, the grammar
	 * context, the tag child reference and the compiled regex, so definitions that differ only in
	 * those count as equal.
	 */
	public boolean equals(PatternDefinition other) {
		if (matchCase != other.matchCase) { return false; }
		if (minimumInstances != other.minimumInstances) { return false; } 
		if (maximumInstances != other.maximumInstances) { return false; } 
		if (minimumTokens != other.minimumTokens) { return false; } 
		if (maximumTokens != other.maximumTokens) { return false; }
		if (minimumCharacters != other.minimumCharacters) { return false; } 
		if (maximumCharacters != other.maximumCharacters) { return false; }
		if (score != other.score) { return false; } 
		if (grouping != other.grouping) { return false; }
		if (ignoreCase != other.ignoreCase) { return false; }
		if (subclauseId != other.subclauseId) { return false; }
		if (tagId != other.tagId) { return false; }
		if (quantifier != other.quantifier) { return false; }
		if (value == null && other.value != null) { return false; }
		if (value != null && other.value == null) { return false; }
		if (value != null && other.value != null) {
			if (!value.equals(other.value)) {
				return false;
			}
		}
		if (seperator == null ? other.seperator != null : !seperator.equals(other.seperator)) { return false; }
		return true;
	}
	
	// WARNING - NEED TO ADD NEW FIELDS TO HERE
	public PatternDefinition duplicate() {
		// Copies each setting except the tag child reference and the compiled regex cache. The
		// grammar context is copied through its own duplicate() instead of being shared.
		PatternDefinition newPat = new PatternDefinition();
		newPat.matchCase = matchCase;
		newPat.minimumInstances = minimumInstances;
		newPat.maximumInstances = maximumInstances;
		newPat.minimumCharacters = minimumCharacters;
		newPat.maximumCharacters = maximumCharacters;
		newPat.minimumTokens = minimumTokens;
		newPat.maximumTokens = maximumTokens;
		newPat.optional = optional;
		newPat.score = score;
		newPat.ignoreCase = ignoreCase;
		newPat.subclauseId = subclauseId;
		newPat.tagId = tagId;
		newPat.quantifier = quantifier;
		newPat.value = value;
		newPat.seperator = seperator;
		newPat.grouping = grouping;
		newPat.grammarContext = grammarContext == null ? null : grammarContext.duplicate();
		return newPat;
	}
	
	public static PatternDefinition createOrPattern() {
		// Every call returns the same instance, so a setter called on the result changes every OR
		// element that holds it.
		if (orPattern == null) {
			orPattern = new PatternDefinition();
			orPattern.setMatchCase(MatchCase.OR);
		}
		return orPattern;
	}
	
	public static PatternDefinition createTagPattern() {
		PatternDefinition def = new PatternDefinition();
		def.setMatchCase(PatternDefinition.MatchCase.TAG);
		return def;
	}
	
	public static PatternDefinition createExactMatchPattern() {
		PatternDefinition def = new PatternDefinition();
		def.setMatchCase(PatternDefinition.MatchCase.EXACT_MATCH);
		return def;
	}
	
	public static PatternDefinition createRegExPattern() {
		PatternDefinition def = new PatternDefinition();
		def.setMatchCase(PatternDefinition.MatchCase.REGEX);
		return def;
	}
	
	public static PatternDefinition createTablePattern() {
		PatternDefinition def = new PatternDefinition();
		def.setMatchCase(PatternDefinition.MatchCase.TABLE);
		return def;
	}
	
	public static PatternDefinition createCompoundTablePattern() {
		PatternDefinition def = new PatternDefinition();
		def.setMatchCase(PatternDefinition.MatchCase.COMPOUND_TABLE);
		return def;
	}
	
	public static PatternDefinition createAlwaysTruePattern() {
		PatternDefinition def = new PatternDefinition();
		def.setMatchCase(PatternDefinition.MatchCase.ALWAYS_TRUE);
		return def;
	}
	
	/**
	 * The id is stored in subclauseId, the same field that OR_LIST elements use.
	 */
	public static PatternDefinition createSubclauseRefPattern(int id) {
		PatternDefinition def = new PatternDefinition();
		def.setMatchCase(PatternDefinition.MatchCase.SUBCLAUSE);
		def.setSubclauseId(id);
		return def;
	}
	
	public static PatternDefinition createOrListPattern(int id) {
		PatternDefinition def = new PatternDefinition();
		def.setMatchCase(PatternDefinition.MatchCase.OR_LIST);
		def.setSubclauseId(id);
		return def;
	}

	public String getSeperator() {
		return seperator;
	}

	public void setSeperator(String seperator) {
		this.seperator = seperator;
	}

	public int getMinimumCharacters() {
		return minimumCharacters;
	}

	public void setMinimumCharacters(int minimumCharacters) {
		this.minimumCharacters = minimumCharacters;
	}

	public int getMaximumCharacters() {
		return maximumCharacters;
	}

	public void setMaximumCharacters(int maximumCharacters) {
		this.maximumCharacters = maximumCharacters;
	}

	public int getMinimumTokens() {
		return minimumTokens;
	}

	public void setMinimumTokens(int minimumTokens) {
		this.minimumTokens = minimumTokens;
	}

	public int getMaximumTokens() {
		return maximumTokens;
	}

	public void setMaximumTokens(int maximumTokens) {
		this.maximumTokens = maximumTokens;
	}
	
	public GrammarContext getGrammarContext() {
		return grammarContext;
	}

	public void setGrammarContext(GrammarContext grammarContext) {
		this.grammarContext = grammarContext;
	}
	
	public boolean isGrouping() {
		return grouping;
	}
		
	public void setGrouping(boolean grouping) {
		this.grouping = grouping;
	}

	public int getTagId() {
		return tagId;
	}

	public void setTagId(int tagId) {
		this.tagId = tagId;
	}

	public PatternReference getTagChildPatternRef() {
		return tagChildPatternRef;
	}

	public void setTagChildPatternRef(PatternReference tagChildPatternRef) {
		this.tagChildPatternRef = tagChildPatternRef;
	}

	public boolean usedPattern(Mediator mediator) {
		// True for every match case except the two table cases. Those count as used only when the
		// dictionary named by value exists, and they need the mediator's token dictionary to have
		// been set.
		boolean usedPattern = true;
		if (matchCase == PatternDefinition.MatchCase.TABLE || matchCase == PatternDefinition.MatchCase.COMPOUND_TABLE) {
			TokenDictionary dictionary = mediator.getTokenDictionary();
			usedPattern = dictionary.isExistingDictionary(this.getValue());
		}
		return usedPattern;
	}
	
}
