/*
 * Holds a definition id and its score; both are set only by the constructor and never change.
 */
package com.g1.component.openparser.matcher.helper;

public class OptimizedTag {

    private int defId;
    private double score;

    public OptimizedTag(int defId, double score) {
        this.defId = defId;
        this.score = score;
    }

    public int getDefId() {
        return defId;
    }

    public double getScore() {
        return score;
    }
}
