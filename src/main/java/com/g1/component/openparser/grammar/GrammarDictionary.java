package com.g1.component.openparser.grammar;

import java.util.Map;

/**
 * Keyed store of grammar entries; mutating calls may persist to the path given by setPath.
 */
public interface GrammarDictionary {
	public Grammar getGrammar(String id) throws Exception;
	public void put(String id, Grammar currentInfo) throws Exception;	
	public void remove(String id) throws Exception;
	public void setPath(String filePath);
	/**
	 * Loads all key/value pairs into a map.
	 * @return Map<String,String>
	 * @throws Exception
	 */
	public Map getAll() throws Exception;
}
