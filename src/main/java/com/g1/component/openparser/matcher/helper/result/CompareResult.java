/*
 * Records which lengths a comparison matched, as one boolean per length with index 0 doubling as
 * the word-match flag. It also tracks the lowest and highest matched lengths, which greedy and
 * reluctant results step between. Lengths are set one at a time after initForLength, or all at
 * once by setWordResult.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.interfaces.ComparatorInfo;

import java.util.Arrays;

/*
 *  This is a helper class used to hold results of comparisons of many lengths 
 * 
 */

public class CompareResult implements ComparatorInfo {
        
    public CompareResult(int refId) {
    	this.refId = refId;
    }

    public void initForLength(int size) {
    	setSize(size);   
    	hasResults = true;
    }
    
    /**
     * The array is reused when it already holds size + 1 entries and replaced only when smaller;
     * clear runs either way so no earlier lengths carry over.
     */
    private void setSize(int size) {
    	if (matches != null) {
    		if (matches.length < (size + 1)) {
    			matches = null;
    		}
    	}
   		clear();
   		if (matches == null) {
   			matches = new boolean[size + 1];
   		}
    }
    
    public void set(int i, boolean result) {
  		matches[i] = result;
  		if (result && (lowest == -1 || i < lowest)) {
  			lowest = i;
  		}
  		if (result && (highest == -1 || i > highest)) {
  			highest = i;
  		}
  		hasResults = true;
    }	

    public void clear() {
       	if (matches != null) {
       		Arrays.fill(matches, false);
       	}
   		highest = -1;
   		lowest = -1;
   	   hasResults = false;
   }

   /**
    * Marks lengths 1 to wordsMatched and index 0 as matched; for 3 that gives lowest 1 and highest
    * 3. With 0 nothing is marked and isMatched stays false.
    */
   public void setWordResult(int wordsMatched) {
       setSize(wordsMatched);
       matches[0] = wordsMatched > 0;
	   for (int i = 1; i <= wordsMatched; i++) {
		   matches[i] = true;
	   }
       hasResults = true;
	   if (matches[0]) {
		   lowest = 1;
		   highest = wordsMatched;
	   }
   }
   
   public void setResultForLength(int i) {
	   hasResults = true;
	   matches[i] = true;
	   if (lowest == -1 || i < lowest) {
	      lowest = i;
	   }
	   if (highest == -1 || i > highest) {
	      highest = i;
	   }
   }
   
   public boolean getWordResult() {
	   return matches[0];
   }

   public boolean isLengthMatched(int i) {
	   return matches[i];
   }
   
   public int getHighestLength() {
	   return highest;
   }
   
   public int getLowestLength() {
	   return lowest;
   }

   public boolean hasResults() {
	   return hasResults;
   }	
   
   public boolean isMatched() {
	   return lowest >= 0;
   }
   
   public int getRefId() {
	   return refId;
   }

   private boolean matches[] = null;
   private int highest = -1;
   private int lowest = -1;
   private boolean hasResults = false;
   private int refId = 0;
}
