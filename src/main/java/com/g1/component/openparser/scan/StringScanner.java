package com.g1.component.openparser.scan;

import com.g1.component.openparser.matcher.interfaces.TokenObserver;
import com.g1.component.openparser.matcher.observers.Nothing;

import java.util.ArrayList;
import java.util.List;

/**
 * Breaks apart a string into tokens which is done using the regular
 * expressions which are defined as preserve and delimiters. Each
 * expression is matched against a single character at a time.
 * 
 * The delimiters identify what characters mean "stop recording the word".
 * Hence the default delimiter is a space, when the scanner encounters a
 * space that signifies the current word being found is done and can be
 * added to the list of tokens.
 * 
 * The preserve characters are delimiters which get preserved during the
 * scan as their own tokens. They only take effect when they are also
 * delimiters. Their standard use is to break apart a word at
 * the given character. For example, a price like 6.99 may make sense
 * to split and preserve at the period. In that way the tokens output
 * will be 6 . 99. However since the 6 . 99 are still separated they can be 
 * processed as a whole. Say if they appear in a specific field then their
 * values can be added together through specific processing.
 */
class StringScanner {
	private String delimiters = "[ ]";
	private String preserve = "-";
	private TokenObserver observer = new Nothing();
	private String input;
	
	//the default is to have an empty list.
	private List<String> tokens = new ArrayList<String>();
	
	public void attach(TokenObserver observer){
		this.observer = observer;
	}
	
	/**
	 * Scans through the input string as set beforehand and only stops
	 * at characters which are defined as delimiters. When one of
	 * these delimiters is found the token is added to the list. The
	 * list can be fetched by the run scanner after the scan. 
	 *
	 */
	void scan() {
		// The observer is told about the settings and input before any tokens, and endTokenize
		// runs even when input is null.
		observer.startTokenize();
		observer.tokenizeDelimiters(delimiters);
		observer.tokenizePreserve(preserve);
		observer.tokenizeInput(input);
		
		//run throug the string and look for delimiters. When the
		//delimiter is found then create token for that string then
		//create a new one for the next starting at the current
		//position.
		
		if(input != null){
			int start = 0;
			int length = 0;
			
			// Each character is tested on its own against the regular expressions, so a pattern
			// only works if it matches a single character.
			for(int x = 0; x < input.length(); x++){
				char ch = input.charAt(x);
				
				if(isDelimiter(ch)){
					//1. save the token
					saveToken(start, length);
					
					//2. if this is a preserved delimiter then save
					//just this character.
					if(isPreserve(ch)){
						// A preserved delimiter is saved after the token before it, which keeps
						// tokens in input order, e.g. "6.99" gives "6", ".", "99".
						saveToken(x, 1);
					}
					
					//3. update the start to the current position and
					//set the length to 0.
					start = x + 1;
					length = 0;
				}else{
					//increment the length until we find a delimiter.
					length++;
				}
			}
			
			//save that final token.
			saveToken(start, length);
		}
		observer.endTokenize();
	}
	
	/**
	 * Returns a list of all the tokens found during scan. If no scan
	 * was run or the list is empty then the list will be empty.
	 * 
	 * @return list of tokens
	 */
	List<String> getTokens(){
		return tokens;
	}
	
	/**
	 * (1) Use the start index and the length to get the token as a string
	 * (2) Add that string to the list of tokens.
	 * (3) Tell the observer about the offset and length of the token.
	 * @param start
	 * @param length
	 */
	private void saveToken(int start, int length){
		//if this is a number greater then 0 then it is a token.
		if(length > 0){
			tokens.add( input.substring(start, start + length)); //1,2
			observer.breakOffToken(start, length);
		}
	}
	
	/**
	 * Is this character one of the delimiters?
	 * @param x
	 * @return true if a delimiter
	 */
	private boolean isDelimiter(char x){
		// matches requires the whole one-character string to match, so "[ ]" matches a space but "
		// " patterns never match.
		return ("" + x).matches(delimiters);
	}
	
	/**
	 * Only consulted for characters that already matched the delimiters, so preserve alone splits
	 * nothing.
	 */
	private boolean isPreserve(char x){
		return ("" + x).matches(preserve);
	}

	/**
	 * The scanner runs through a string and goes character by character
	 * looking for characters matching this regular expression. Hence if
	 * this is set to "[abc]" the scanner will look for a, b and c as
	 * delimiters and make a word out of all the other characters until
	 * it encounters one of these.
	 * The other rule of effecting the word list is, no empty words are
	 * added. When the scanner encounters a delimiter it will make the
	 * characters before it a word and nothing else. The delimiter is
	 * never "added" or "included" in any word. So with the delimiters
	 * set to "[ ]" and multiple spaces, like "a  b", the result of the
	 * word scan would be "a" and "b"
	 * 
	 * @param string regular expression for the delimiters
	 */
	void setDelimiters(String string) {
		// An empty pattern matches no single character, so null leaves the whole input as one
		// token.
		if(string == null){
			//no set then the delimiters is an empty string.
			delimiters = "";
		}else{
			delimiters = string;
		}
	}
	
	/**
	 * The scanner checks every delimiter it finds against this regular
	 * expression. If the delimiter matches, it is added to the word list
	 * as its own word instead of being dropped.
	 * 
	 * So if the delimiters and the preserve are both set to "[ ]"
	 * the output for the input "a b c" would be "a", " ", "b", " ", "c".
	 * 
	 * @param string regular expression for the preserved characters
	 */
	void setPreserve(String string) {
		if(string == null){
			//no set then the preserve is an empty string.
			preserve = "";
		}else{
			preserve = string;
		}
	}

	void setString(String data){
		// Clearing here is what gives each scan a fresh result, but it also empties any list
		// handed out earlier.
		tokens.clear();
		input = data;
	}
}
