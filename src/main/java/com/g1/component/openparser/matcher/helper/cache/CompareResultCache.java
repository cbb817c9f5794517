package com.g1.component.openparser.matcher.helper.cache;

import com.g1.component.openparser.matcher.helper.result.CompareResult;

/**
 * Class to cache and reuse compare results of individual tokens.
 *
 */
public class CompareResultCache {
    private CompareResult[] results;
    private int refId;

    /**
     * Class constructor.
     *
     * @param refId - the reference id corresponding to this element to match
     */
    public CompareResultCache(int refId) {
        this.refId = refId;
    }

    /**
     * Sets the number of tokens.
     * <p>
     * If the current array of results is large enough, the results are
     * just reused.
     *
     * @param numTokens - the number of tokens to compare
     */
    public void setSize(int numTokens) {
        // Reallocates only when the array is missing or too short, so a cache sized for 10 tokens
        // and then set to 4 keeps its 10 slots and clears them.
        if (results == null || results.length < numTokens) {
            results = new CompareResult[numTokens];
        } else {
            for (CompareResult compareResult : results) {
                // Slots never filled stay null and are created lazily by get.
                if (compareResult != null) compareResult.clear();
            }
        }
    }

    /**
     * Gets the compare result for a certain token index.
     * <p>
     * The assumption is that the size of the results was previously set
     * through {@link #setSize(int)}
     *
     * @param token - the index of the token in the sentence
     * @return the corresponding compare result
     */
    public CompareResult get(int token) {
        // The index must be below the length from the last setSize; slots past numTokens may hold
        // cleared results from an earlier, longer sentence.
        if (results[token] == null) {
            results[token] = new CompareResult(refId);
        }
        return results[token];
    }
}
