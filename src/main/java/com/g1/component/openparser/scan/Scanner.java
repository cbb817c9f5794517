package com.g1.component.openparser.scan;

import com.g1.component.openparser.matcher.interfaces.TokenObserver;

import java.util.List;

/**
 * Provides a simple interface to the StringScanner so developers can
 * break apart a string into a list of tokens that are separated by
 * delimiters.
 */
public class Scanner {

	/**
	 * One handler is reused for every scan, so its token list and settings carry over between
	 * calls.
	 */
	private StringScanner handler = new StringScanner();
	
	/**
	 * Attach a class which will "observe" tokens as they are defined.
	 * 
	 * @param observer
	 */
	public void attach(TokenObserver observer){
		handler.attach(observer);
	}
	
	/**
	 * Takes a string and breaks it apart into tokens. When there
	 * are multiple delimiters, one after another, nothing will be
	 * added to the list for those missing tokens. If the string is
	 * null or empty then the returned list will be empty.
	 * 
	 * @param field
	 * @return list of tokens identified during scanning.
	 */
	public List<String> scan(String field) {
		handler.setString(field);
		// Without attach the scan reports to an observer that does nothing.
		handler.scan();
		
		// The returned list is the handler's own list and is cleared by the next scan, so copy it
		// before scanning again.
		return handler.getTokens();
	}
	
	/**
	 * The given string is a regular expression which is matched against
	 * each delimiter character found during the scan. A delimiter that
	 * also matches it is added as its own token. For example, with the
	 * delimiters set to "[ -]" and this set to "-", "word-word" 
	 * will be treated as 3 tokens "word", "-" and "word" instead of as
	 * one token.
	 * 
	 * @param string regular expression for the preserved characters
	 */
	public void setPreserve(String string) {
		handler.setPreserve(string);
	}
	
	/**
	 * If the given string is set then characters matching this regular
	 * expression will break up a string into tokens. They will not be
	 * added to the resulting list of tokens however unless they also
	 * match the preserve expression. 
	 * 
	 * @param string regular expression for the delimiter characters
	 */
	public void setDelimiters(String string) {
		handler.setDelimiters(string);
	}

}
