/*
 * Keeps a cursor over a list of word tokens that can also step through the characters of one word.
 * In WORD mode currentIndex counts words; pushing CHARACTER mode saves the word position and makes
 * currentIndex count characters of that word, and popMatchingMode restores the earlier mode. Each
 * cursor move and mode switch is reported to the observer, which must be set before rewind,
 * addAll, setCurrentIndex or any mode change.
 */
package com.g1.component.openparser.matcher;

import com.g1.component.openparser.matcher.interfaces.TokenObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Stack;

public class Tokens {
	
	public enum Matching {
		ANY, WORD, CHARACTER
	};
	
	private int currentIndex = 0;
	private int currentWord = 0;
	private Stack<Matching> currentMatchingModeStack = new Stack<Matching>();
	private int wordCount = 0;
	private int charCount = 0;
	
	private Matching currentMatchingMode = Matching.WORD;
	private ArrayList<String> list = new ArrayList<String>();
	private TokenObserver observer;
	
	public void rewind() {
		currentIndex = 0;
		currentWord = 0;
		currentMatchingMode = Matching.WORD;
		currentMatchingModeStack.removeAllElements();
		charCount = 0;
		// The mode goes back to WORD without a tokenMatchingModeChanged call; only the index
		// change is reported.
		observer.currentTokenIndexChanged(currentIndex);
	}
	
	public void addAll(Collection<String> items) {
		list.addAll(items);
		wordCount = list.size();
		observer.wordTokenListChanged(list.toArray(new String[list.size()]));
	}
	
	public void clear() {
		list.clear();
		wordCount = 0;
		rewind();
	}
	
	public boolean areTokensLeft() {
		if (currentMatchingMode == Matching.WORD) {
			return currentIndex < wordCount;
		} else {
			return currentIndex < charCount;
		}
	}
	
	/**
	 * True when at least amount tokens remain: with 5 words at index 3, amount 2 gives 5 <= 5
	 * (true), while amount 3 gives false.
	 */
	public boolean areTokensLeft(int amount) {
		if (currentMatchingMode == Matching.WORD) {
			return currentIndex + amount <= wordCount;
		} else {
			return currentIndex + amount <= charCount;
		}
	}
	
	// remainder of the current word, starting at the character index
	private String getCurrentCharToken() {
		// currentWord holds the word index saved when CHARACTER mode started, so for the word
		// "cde" at character index 1 this returns "de".
		String token = list.get(currentWord);
		return token.substring(currentIndex);
	}
	
	public String getCurrentToken() {
		String token = null;
		if (areTokensLeft()) {	
			if (currentMatchingMode == Matching.WORD) {
				token = list.get(currentIndex);
			} else {
				token = getCurrentCharToken();
			}
		}
		return token;
	}
	
	public String[] getCurrentTokens(int max) {
		// Clamped to the tokens left: with 5 words, index 3 and max 4, two tokens are returned. It
		// reads the word list even in CHARACTER mode.
		if (max > tokensLeft()) {
			max = tokensLeft();
		}
		String[] tokens = new String[max];
		for (int i = 0; i < max; i++) {
			tokens[i] = list.get(currentIndex + i);
		}
		return tokens;
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}
	
	public void setCurrentIndex(int index) {
		currentIndex = index;
		observer.currentTokenIndexChanged(currentIndex);
	}
	
	public boolean setCurrentIndexAfterThis(int index) {
		currentIndex = index + 1;
		observer.currentTokenIndexChanged(currentIndex);
		return areTokensLeft();
	}
	
	public int tokensLeft() {
		if (currentMatchingMode == Matching.WORD) {
			if (wordCount == 0) {
				return 0;
			}
			return wordCount - currentIndex;
		} else {
			if (charCount == 0) {
				return 0;
			}
			return charCount - currentIndex;
		}
	}
	
	public int size() {
		return (currentMatchingMode == Matching.WORD) ? wordCount : charCount;
	}
	
	private void handleModeChange(Tokens.Matching newMode) {
		observer.tokenMatchingModeChanged(newMode);
		// Entering CHARACTER mode sets charCount to the current word's length (0 past the end),
		// keeps the word index in currentWord and restarts currentIndex at 0. Leaving it changes
		// only the mode, not currentIndex.
		if (newMode == Matching.CHARACTER) {
			if (areTokensLeft()) {
				charCount = getCurrentToken().length();
			} else {
				charCount = 0;
			}
			currentWord = currentIndex;
			currentIndex = 0;
			observer.charTokenChanged(currentWord);
			observer.currentTokenIndexChanged(currentIndex);
		}
		currentMatchingMode = newMode;
	}
	
	// switches matching mode, returns true if mode modified
	public boolean pushMatchingMode(Tokens.Matching mode) {
		// The previous mode is pushed even when unchanged, so each push needs exactly one
		// popMatchingMode.
		currentMatchingModeStack.push(currentMatchingMode);
		if (mode != currentMatchingMode) {
			handleModeChange(mode);
			return true;
		} else {
			return false;
		}
	}
	
	// restores matching mode
	public void popMatchingMode() {
		// Stack.pop throws EmptyStackException when there was no matching push.
		Matching mode = currentMatchingModeStack.pop();
		if (mode != currentMatchingMode) {
			handleModeChange(mode);
		}
	}
	
	public void setObserver(TokenObserver observer) {
		this.observer = observer;
	}

}
