/*
 * Accumulates size information for one clause while a grammar is built into patterns: quantifier
 * bounds, the least and most tokens the clause can consume, character counts, a separator and a
 * matching mode. The clause type fixed at construction decides how counts from children combine.
 * An OR_LIST keeps the smallest minimum and the largest maximum, while any other type adds them.
 * Integer.MAX_VALUE means unbounded and is carried through rather than added or multiplied.
 * extractDetails reads bounds from a PatternDefinition, and updateDetails writes the instance and
 * character bounds back into one.
 */
package com.g1.component.openparser.matcher.helper;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;

/**
 * @description: Information collected while building Pattern Objs in Grammar files
 */

public class BuildInfo {

    private PatternDefinition.Quantifier quantifier = PatternDefinition.Quantifier.GREEDY;

    /**
     * Bounds used for token counting; after extractDetails they are instances multiplied by tokens
     * per instance, so they can exceed the instance bounds below.
     */
    private int quantifierMin = 1;
    private int quantifierMax = 1;

    /**
     * Instance bounds that updateDetails writes to the pattern; setQuantifierMinMax resets them
     * only when given 1 and 1, which is how reset restores them.
     */
    private int patternQuantifierMin = 1;
    private int patternQuantifierMax = 1;

    private int tokensMin = 0;
    private int tokensMax = 0;
    /**
     * Character counts default to at least one and unbounded; outside WORD matching they scale the
     * quantifier into a token count.
     */
    private int charCountMin = 1;
    private int charCountMax = Integer.MAX_VALUE;

    private Clause.Type type;

    private String seperator;
    private Tokens.Matching matchingMode;

    public BuildInfo(Clause.Type type) {
        this.type = type;
        // An OR_LIST takes the minimum over its alternatives, so it starts at Integer.MAX_VALUE
        // for the first delta to replace; other types start at zero and sum.
        if (type == Clause.Type.OR_LIST) {
            tokensMin = Integer.MAX_VALUE;// Start high in OR list
            tokensMax = 0;
        } else {
            tokensMin = 0;
            tokensMax = 0;
        }
    }

    public int getQuantifierMax() {
        return quantifierMax;
    }

    public void setQuantifierMax(int quantifierMax) {
        this.quantifierMax = quantifierMax;
    }

    public int getQuantifierMin() {
        return quantifierMin;
    }

    public void setQuantifierMin(int quantifierMin) {
        this.quantifierMin = quantifierMin;
    }

    public void setQuantifierMinMax(int min, int max) {
        this.quantifierMin = min;
        this.quantifierMax = max;
        if (min == 1 && max == 1) {
            patternQuantifierMin = min;
            patternQuantifierMax = max;
        }
    }

    public boolean isDefaultQuantifier() {
        return (quantifierMin == 1 && quantifierMax == 1 && quantifier == PatternDefinition.Quantifier.GREEDY);
    }

    public void setDefaultQuantifier() {
        quantifierMin = 1;
        quantifierMax = 1;
        quantifier = PatternDefinition.Quantifier.GREEDY;
    }

    public int getTokensMin() {
        return tokensMin;
    }

    public void setTokensMin(int tokensMin) {
        this.tokensMin = tokensMin;
    }

    /**
     * For OR_LIST, deltas 3 then 1 leave tokensMin at 1; for any other type they leave 4.
     */
    public void addTokensMin(int delta) {
        if (this.type == Clause.Type.OR_LIST) {
            // Choose smallest from list
            if (delta < tokensMin) {
                tokensMin = delta;
            }
        } else {
            tokensMin += delta;
        }
    }

    public int getTokensMax() {
        return tokensMax;
    }

    public void setTokensMax(int tokensMax) {
        this.tokensMax = tokensMax;
    }

    public PatternDefinition.Quantifier getQuantifier() {
        return quantifier;
    }

    public void setQuantifier(PatternDefinition.Quantifier quantifier) {
        this.quantifier = quantifier;
    }

    public void addTokensMax(int delta) {
        if (this.type == Clause.Type.OR_LIST) {
            // Choose biggest from list
            if (delta > tokensMax) {
                tokensMax = delta;
            }
        } else {
            // Once unbounded the maximum stays unbounded, and an unbounded delta makes it so,
            // which keeps the sum from overflowing; e.g. 2 plus 3 gives 5, then plus MAX_VALUE
            // gives MAX_VALUE.
            if (tokensMax != Integer.MAX_VALUE) {
                if (delta == Integer.MAX_VALUE) {
                    tokensMax = Integer.MAX_VALUE;
                } else {
                    tokensMax += delta;
                }
            }
        }
    }

    public void setTokensMinMax(int min, int max) {
        this.tokensMin = min;
        this.tokensMax = max;
    }

    /**
     * The token count should be modified by quantifiers
     */
    public void addQuantifierToTokensCount() {

        int moreTokensMin;
        int moreTokensMax;

        // In WORD mode each repetition is one token, so the quantifier bounds are added directly;
        // otherwise each repetition spans the character counts, e.g. quantifier 2..3 with
        // characters 1..4 adds 2 to the minimum and 12 to the maximum.
        if (this.matchingMode == Tokens.Matching.WORD) {
            moreTokensMin = getQuantifierMin();
            moreTokensMax = getQuantifierMax();
        } else {
            if (this.charCountMin == Integer.MAX_VALUE || this.quantifierMin == Integer.MAX_VALUE) {
                moreTokensMin = Integer.MAX_VALUE;
            } else {
                moreTokensMin = this.quantifierMin * this.charCountMin;
            }

            if (this.charCountMax == Integer.MAX_VALUE || this.quantifierMax == Integer.MAX_VALUE) {
                moreTokensMax = Integer.MAX_VALUE;
            } else {
                moreTokensMax = this.quantifierMax * this.charCountMax;
            }
        }
        addTokensMin(moreTokensMin);
        addTokensMax(moreTokensMax);
    }

    /**
     * When a clause is repeatedly matching between min and max times,
     * the token counts should be multiplied by repetitions
     */
    public void multipyTokensByQuantifiers() {
        tokensMin = getTokensMin() * getQuantifierMin();
        // Tokens 2..3 under quantifier 1..unbounded become 2..unbounded; a maximum that is already
        // unbounded is left as it is.
        if (tokensMax != Integer.MAX_VALUE) {
            if (getTokensMax() == Integer.MAX_VALUE || getQuantifierMax() == Integer.MAX_VALUE) {
                tokensMax = Integer.MAX_VALUE;
            } else {
                tokensMax = getTokensMax() * getQuantifierMax();
            }
        }
    }

    /**
     * Add Token counts of a subclause upto the current counts
     */
    public void addTokenCounts(BuildInfo subclauseBuild) {

        // Alternatives of an OR_LIST are compared directly with the running bounds; other types go
        // through addTokensMin and addTokensMax so unbounded maxima are kept.
        if (this.type == Clause.Type.OR_LIST) {
            // Choose smallest from list
            if (subclauseBuild.getTokensMin() < tokensMin) {
                tokensMin = subclauseBuild.getTokensMin();
            }
            // Choose biggest from list
            if (subclauseBuild.getTokensMax() > tokensMax) {
                tokensMax = subclauseBuild.getTokensMax();
            }
        } else {
            addTokensMin(subclauseBuild.getTokensMin());
            addTokensMax(subclauseBuild.getTokensMax());
        }
    }

    /**
     * When building PatternDef for pattern actions, get information about the pattern
     */
    public void extractDetails(PatternDefinition pattern) {
        // With no explicit quantifier the pattern's own instance bounds are used, scaled by its
        // token span: instances 2..3 with tokens 1..2 give quantifier 2..6 and pattern bounds
        // 2..3.
        if (isDefaultQuantifier()) {
            setQuantifier(pattern.getQuantifier());
            setQuantifierMin(pattern.getMinimumInstances() * pattern.getMinimumTokens());
            if (pattern.getMaximumTokens() != Integer.MAX_VALUE && pattern.getMaximumInstances() != Integer.MAX_VALUE) {
                setQuantifierMax(pattern.getMaximumInstances() * pattern.getMaximumTokens());
            } else {
                setQuantifierMax(Integer.MAX_VALUE);
            }
            patternQuantifierMin = pattern.getMinimumInstances();
            patternQuantifierMax = pattern.getMaximumInstances();
        } else if (pattern.getMinimumTokens() != 1 || pattern.getMaximumTokens() != 1) {
            // An explicit quantifier counts instances; a pattern that spans several tokens, such
            // as a compound table, still turns them into tokens.
            setQuantifierMin(getQuantifierMin() * pattern.getMinimumTokens());
            if (pattern.getMaximumTokens() != Integer.MAX_VALUE && getQuantifierMax() != Integer.MAX_VALUE) {
                setQuantifierMax(getQuantifierMax() * pattern.getMaximumTokens());
            } else {
                setQuantifierMax(Integer.MAX_VALUE);
            }
        }
        // A separator on the pattern replaces the held one; a null pattern separator leaves the
        // current value.
        if (pattern.getSeperator() != null) {
            setSeperator(pattern.getSeperator());
        }
    }

    public void updateDetails(PatternDefinition pattern) {
        pattern.setQuantifier(getQuantifier());
        pattern.setMinimumInstances(this.patternQuantifierMin);
        pattern.setMaximumInstances(this.patternQuantifierMax);
        pattern.setMinimumCharacters(this.charCountMin);
        pattern.setMaximumCharacters(this.charCountMax);
        // The pattern's own separator takes precedence; the held one only fills an empty slot.
        if(pattern.getSeperator() == null ){
            pattern.setSeperator(getSeperator());
        }
    }

    public void reset() {
        // Passing 1 and 1 also resets the pattern instance bounds, unlike setQuantifierMin and
        // setQuantifierMax; token and character counts are not touched.
        setQuantifierMinMax(1, 1);
        setQuantifier(PatternDefinition.Quantifier.GREEDY);
    }

    public Clause.Type getType() {
        return type;
    }

    public String getSeperator() {
        return seperator;
    }

    public void setSeperator(String seperator) {
        this.seperator = seperator;
    }

    public Tokens.Matching getMatchingMode() {
        return matchingMode;
    }

    public void setMatchingMode(Tokens.Matching mode) {
        this.matchingMode = mode;
    }

    public void setCharCountMinMax(int min, int max) {
        this.charCountMin = min;
        this.charCountMax = max;
    }
}
