package com.g1.component.openparser.matcher.helper;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.cache.CompareResultCache;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;

/**
 * @description: Pattern reference in grammar
 */

public class PatternReference {
    private int refId;
    private int defId;
    private String fieldName;
    private PatternDefinition pattern;
    private CompareResultCache compareResultCache;

    // Average score of all patterns contained in this reference
    private double score;

    // When bind manager optimizes out a reference using dot modifier, its ancestors are
    // attached to this, so that new results can be extracted at match time
    private OptimizedTag[] optimizedOutAncestors = null;

    // For a pattern ref, the top level pattern match of the rule that its pointing at
    // which matches the reference
    private PatternMatch childPatternMatch;


    /**
     * refId, defId and the cache are fixed at construction; score, ancestors and child match are
     * set later.
     */
    public PatternReference(int refId, int defId, PatternDefinition pattern, CompareResultCache compareResultCache,String fieldName) {
        this.refId = refId;
        this.defId = defId;
        this.fieldName = fieldName;
        this.pattern = pattern;
        this.compareResultCache = compareResultCache;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public int getRefId() {
        return this.refId;
    }

    public PatternDefinition getPattern() {
        return pattern;
    }

    @Override
    public String toString() {
        // Throws if pattern is null.
        String result = pattern.toString();
        result += "[->" + fieldName + "]";
        result += ".Score(" +  score + ")";
        return result;
    }

    public CompareResultCache getResultCache() {
        return compareResultCache;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Returns null unless ancestors have been set.
     */
    public OptimizedTag[] getOptimizedOutAncestors() {
        return this.optimizedOutAncestors;
    }

    public void setOptimizedOutAncestors(OptimizedTag[] optimizedOutAncestors) {
        this.optimizedOutAncestors = optimizedOutAncestors;
    }

    public int getDefId() {
        return defId;
    }

    public PatternMatch getChildPatternMatch(){
        return this.childPatternMatch;
    }

    public void setChildPatternMatch(PatternMatch patternMatch){
        this.childPatternMatch = patternMatch;
    }
}
