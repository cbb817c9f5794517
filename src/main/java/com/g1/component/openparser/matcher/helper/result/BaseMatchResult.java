/*
 * Represents one matched piece of input as a node in a tree. A leaf covers tokenCount entries of
 * tokenList starting at tokenIndex. A composite holds child results and derives its value, average
 * score, tag scores and output fields by walking them in order. Construction copies ids, field
 * name, scores, quantifier and separator from a PatternReference and draws a result id from the
 * Mediator. During backtracking the matcher calls nextSubMatchResult to try another length,
 * backOutMatch to undo the match and rewind Tokens, and readyNextToken to move past it, while the
 * shared MatchObserver is told of rollbacks.
 */
package com.g1.component.openparser.matcher.helper.result;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.OutputFields;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.OptimizedTag;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResult;
import com.g1.component.openparser.matcher.helper.interfaces.MatchResultOwner;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.ResultInfo;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseMatchResult implements MatchResult, ResultInfo {

	/**
	 * Leaves every field at its default and draws no result id; duplicate fills the fields in
	 * through updateValuesForDuplicate.
	 */
	protected BaseMatchResult() {
		
	}
	
	public BaseMatchResult(Mediator mediator, PatternReference patRef) {
		this.mediator = mediator;
		this.matchObserver = mediator.getMatchObserver();
		refId = patRef.getRefId();
		defId = patRef.getDefId();
		optimizedOutAncestors = patRef.getOptimizedOutAncestors();
		fieldName = patRef.getFieldName();
		score = patRef.getScore();
		baseScore = patRef.getPattern().getBaseScore();
		// A base score of zero or below falls back to 100.
		if (baseScore <= 0.0) {
			baseScore = 100.0f;
		}
		PatternDefinition pattern = patRef.getPattern();
		quantifier = pattern.getQuantifier();
		seperator = pattern.getSeperator();
		// initResultId is overridable; clause and or-list results set -1 here instead of drawing
		// an id. resetCounters then marks the result as not yet positioned.
		initResultId();
		resetCounters();
	}
	
	public BaseMatchResult(Mediator mediator, PatternReference patRef, String token, int tokenIndex, CompareResult compareResult) {
		this(mediator, patRef, new String[] { token }, tokenIndex, compareResult);
	}
	
	public BaseMatchResult(Mediator mediator, PatternReference patRef, String[] tokens, int tokenIndex, CompareResult compareResult) {
		// The tokenIndex from the caller replaces the sentinel set by resetCounters; tokenCount
		// stays 1 unless a subclass changes it.
		this(mediator, patRef);
		tokenList = tokens;
		this.tokenIndex = tokenIndex;
	    this.compareResult = compareResult;
	}
	
	private void resetCounters() {	    
		// Integer.MAX_VALUE is the "no position" sentinel that backOutMatch and setChildren test
		// for.
		tokenIndex = Integer.MAX_VALUE;
		tokenCount = 1;
	}

    protected void initResultId() {
        resultId = mediator.nextResultId();
    }
	
	/**
	 * The base result offers no alternative length, so backtracking into it fails; greedy and
	 * reluctant subclasses return true after switching to another matched length.
	 */
	public boolean nextSubMatchResult(Tokens tokens) { 
		// overriden with more specific behaviour
		return false;
	}

	/**
	 * Does nothing for a result that was never positioned. A result without its own id (-1, as
	 * clause and or-list results use) is not reported itself; its children are backed out in turn
	 * instead. Otherwise the observer is told of the rollback. Either way the token cursor returns
	 * to this result's first index so matching can resume from there.
	 */
	public void backOutMatch(Tokens tokens) {  
		if (getTokenIndex() != Integer.MAX_VALUE) {
			if (getResultId() == -1) {
				if (getChildren() != null) {
					// implement inside the children
					for (MatchResult child : getChildren()) {
						child.backOutMatch(tokens);
					}
				}
			} else {
				matchObserver.rollBack(MatchObserver.Context.PATTERN, MatchObserver.State.MIDST, this);
			}
			tokens.setCurrentIndex(getTokenIndex());
		}
	}

	/**
	 * Moves the cursor past the last token this result covers, at tokenIndex + tokenCount - 1. For
	 * example, index 3 with count 2 leaves the cursor after index 4. Returns what Tokens reports.
	 */
	public boolean readyNextToken(Tokens tokens) { 
	    return tokens.setCurrentIndexAfterThis(getTokenIndex() + tokenCount - 1);
	}

    /**
     * Joins the child values, or else the first tokenCount tokens, with seperator between them.
     * With tokens ["12", "Main", "St"], count 2 and a space separator, the value is "12 Main". An
     * empty child list or a count of zero yields null.
     */
    public String getValue() {
    	String result = null;
        if (children != null) {
        	for(MatchResult matchResult : children) {
                if (result == null) {
                	result = matchResult.getValue();
                } else {
                	result += (seperator + matchResult.getValue());
                }
        	}
        } else {
        	for (int i = 0; i < tokenCount; i++) {
        		if (result == null) {
                	result = tokenList[i];
        		} else {
        			result += (seperator + tokenList[i]);
        		}
        	}
        }     
    	return result;
    }
    
	public double getBaseScore() {
		return baseScore;
	}
	
    /**
     * A leaf returns its own score. A composite takes the plain mean of its children's averages,
     * so each child weighs the same whatever its length: children scoring 80 and 100 give 90. An
     * empty child list gives 0.0.
     */
    public double getAverageScore() {
        double averageScore = 0.0;
        if (children != null) {
        	int items = 0;
            for (MatchResult matchResult : children) {
            	items++;
            	averageScore += matchResult.getAverageScore();
            }
            if (items > 0) {
            	averageScore = averageScore / items;
            }
        } else {
            averageScore = score;
        }                 
        return averageScore;
    } 

    public void setOwner(MatchResultOwner owner) {
    	this.owner = owner;
    }
    
    public MatchResultOwner getOwner() {
    	return owner;
    }
    
	public int getTokenCount() {
        return tokenCount;
    }
	
    public void setTokenCount(int tokenCount) {
        this.tokenCount = tokenCount;
    }

    public int getTokenIndex() {
	    return tokenIndex;
    }	
	
	public void setTokenIndex(int index) {
		this.tokenIndex = index;
	}

	public void addChild(MatchResult child) {
		if (children == null) {
			children = new ArrayList<MatchResult>();
		}
		children.add(child);
	}
	
	/**
	 * Appends, keeping any existing children and null entries, then sets this result's span from
	 * the first and last non-null child in moreChildren only. Children at index 2 (count 1) and
	 * index 5 (count 2) give tokenIndex 2 and tokenCount 5 + 2 - 2 = 5. If every entry is null or
	 * the list is empty, tokenIndex becomes the sentinel and tokenCount is left as it was.
	 */
	public void setChildren(List<MatchResult> moreChildren) {
		if (children == null) {
			children = new ArrayList<MatchResult>();
		}
		int firstTokenIndex = Integer.MAX_VALUE;
		int lastTokenIndex = 0;
		int lastTokenCount = 0;
		for (MatchResult child : moreChildren) {
			if (child != null) {
				if (firstTokenIndex == Integer.MAX_VALUE) {
					firstTokenIndex = child.getTokenIndex();
				}
				lastTokenIndex = child.getTokenIndex();
				lastTokenCount = child.getTokenCount();
			}
			children.add(child);
		}
		tokenIndex = firstTokenIndex;
		if (tokenIndex != Integer.MAX_VALUE) {
		    tokenCount = lastTokenIndex + lastTokenCount - firstTokenIndex;
        }
	}
	
	public List<MatchResult> getChildren() {
		return children;
	}

	/**
	 * Drops the children and returns the result to its unpositioned state with a count of 1.
	 */
	public void removeAllChildren() {
		children.clear();
		children = null;
		resetCounters();
	}

	public String toString() {
        return getValue();
	}

	public double getScore() {
		return score;
	}
	
	public void setScore(double score) {
		this.score = score;
	}
	
	public int getRefId() {
		return refId;
	}
	
    public OptimizedTag[] getOptimizedOutAncestors() {
        return optimizedOutAncestors;
    }

    /**
     * Reports only leaves to the observer, depth first and in child order.
     */
    public void crawlResults(ResultObserver observer) {
		if (children == null) {
			observer.recordResult(this);
		} else {
			for (MatchResult child : children) {
				child.crawlResults(observer);
			}
		}
	}

	/**
	 * When this node's field is an output field, the whole joined value is written and the subtree
	 * is not visited further, so the outermost matching field wins; otherwise the search continues
	 * into the children.
	 */
	public void copyResults(OutputFields outputFields) {
		if (outputFields.isOutputField(fieldName)) {
			outputFields.setValue(fieldName, getValue(), seperator);
		} else if (children != null) {
			for (MatchResult child : children) {
				child.copyResults(outputFields);
			}
		}
	}

	public int getResultId() {
		return resultId;
	}
	
	public void setResultId(int resultId) {
	    this.resultId = resultId;
	}

	/**
	 * A subclass that does not override this is copied as a plain BaseMatchResult. The no-argument
	 * constructor draws no new id, so the copy keeps this resultId.
	 */
	public MatchResult duplicate() {
		BaseMatchResult newObj = new BaseMatchResult();
		updateValuesForDuplicate(newObj);
		return newObj;
	}
	/**
	 * Children are deep-copied, but the token array, the compare result, the tag score list and the
	 * optimized-out ancestors are shared with the copy.
	 */
	protected void updateValuesForDuplicate(BaseMatchResult newResult) {
		newResult.tokenIndex = tokenIndex;
		newResult.compareResult = compareResult;
		newResult.tokenList = tokenList;
		newResult.quantifier = quantifier;
		newResult.tokenCount = tokenCount;
		newResult.seperator = seperator;
		newResult.owner = owner;
		newResult.score = score;
		newResult.baseScore = baseScore;
		newResult.refId = refId;
		newResult.defId = defId;
		newResult.optimizedOutAncestors = optimizedOutAncestors;
		newResult.resultId = resultId;
		newResult.mediator = mediator;
		newResult.matchObserver = matchObserver;
		newResult.fieldName = fieldName;
        newResult.tagScoreList = tagScoreList;
		// Children are copied through their own duplicate so the copy's tree can be changed
		// without touching this one; without children the copy's list stays null.
		if (children != null) {
			newResult.children = new ArrayList<MatchResult>();
			for (MatchResult child : children) {
				newResult.children.add(child.duplicate());		
			}
		}
	}
	
	public void addTagScore(TagScore tagScore) {
	    if (tagScoreList == null) {
	        tagScoreList = new ArrayList<TagScore>();
	    }
	    tagScoreList.add(tagScore);
    }
	
    public void addAllTagScore(Collection<TagScore> list) {
        if (tagScoreList == null) {
            tagScoreList = new ArrayList<TagScore>();
        }
        tagScoreList.addAll(list);
    }
	
    /**
     * A leaf returns its own tag scores. A composite concatenates its children's scores in order
     * and ignores its own list. Returns null rather than an empty array when nothing is found.
     */
    public TagScore[] getOptimizedTagScores() {
        TagScore[] tagScores = null;
        if (children == null) {
            if (tagScoreList != null && tagScoreList.size() > 0) {
                tagScores = tagScoreList.toArray(new TagScore[tagScoreList.size()]);
            }
        } else {
            ArrayList<TagScore> list = new ArrayList<TagScore>();
            for (MatchResult child : children) {
                TagScore[] items = child.getOptimizedTagScores();
                if (items != null) {
                    for(TagScore item : items) {
                        list.add(item);
                    }               
                }
            }
            if (list.size() > 0) {
                tagScores = list.toArray(new TagScore[list.size()]);    
            }
        }
        return tagScores;
    }
    
	protected String fieldName = "";
    protected MatchObserver matchObserver;	
	protected double score = 100.0f;
	protected double baseScore = 100.0f;
	protected int refId;
	protected int defId;
	protected CompareResult compareResult;
	protected PatternDefinition.Quantifier quantifier;
    /**
     * Number of tokens covered; character results use it as a character count within the first
     * token.
     */
    protected int tokenCount;
	protected int tokenIndex;
	protected String[] tokenList;
	protected String seperator;
    protected ArrayList<MatchResult> children;
	protected MatchResultOwner owner;
    protected OptimizedTag optimizedOutAncestors[] = null;
	/**
	 * -1 marks a result with no id of its own, which backOutMatch treats as a cue to back out the
	 * children.
	 */
	protected int resultId = -1;
    protected Mediator mediator;  
    protected ArrayList<TagScore> tagScoreList;
}
