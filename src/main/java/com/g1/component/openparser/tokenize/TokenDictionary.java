package com.g1.component.openparser.tokenize;

/**
 * Tokens are looked up by key in a named dictionary; every operation may throw a checked exception.
 */
public interface TokenDictionary {

	public Token getToken(String key, String dictionary) throws Exception;

	public void addToken(String name) throws Exception;

	public void addToken(String name, String token) throws Exception;

	void close() throws Exception;
	
	public boolean isExistingDictionary(String dictionaryName);
}
