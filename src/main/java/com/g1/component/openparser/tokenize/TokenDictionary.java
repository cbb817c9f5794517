package com.g1.component.openparser.tokenize;

/**
 * Tokens are looked up and added per url; every operation may throw a checked exception.
 */
public interface TokenDictionary {

	public Token getToken(String url, String token) throws Exception;

	public void addToken(String url) throws Exception;

	public void addToken(String url, String token) throws Exception;

	void close() throws Exception;
	
	public boolean isExistingDictionary(String location);
}
