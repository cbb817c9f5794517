/*
 * Wraps a Properties table that maps ids to grammar text, handing each entry out as a GrammarImpl.
 * Every put or remove rewrites the whole table to the file given by setPath, so setPath must be
 * called before either one.
 */
package com.g1.component.openparser.grammar;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class GrammarDictionaryImpl implements GrammarDictionary {
	private Properties prop;
	private String filePath;

	public GrammarDictionaryImpl(Properties prop) {
		this.prop = prop;
	}

	@Override
	public Grammar getGrammar(String id) throws Exception {
		// A missing id gives a GrammarImpl holding null, and its getValue then returns an empty
		// string.
		return new GrammarImpl((String) prop.get(id));
	}

	@Override
	public void put(String id, Grammar currentInfo) throws Exception {
		prop.put(id, currentInfo.getValue());
		store();
	}
	
	@Override
	public void remove(String id) throws Exception {
		prop.remove(id);
		store();
	}

	/**
	 * Store the contents of the Properties to the file. 
	 * @throws Exception 
	 */
	private void store() throws Exception {
		FileOutputStream out = null;
		try {
			// FileOutputStream truncates the existing file, so the whole table is written out
			// again on each change.
			out = new FileOutputStream(filePath);
			prop.store(out, "");
		} finally {
			if (out != null) {
				try { out.close(); } catch (IOException e) {}
			}
		}
	}

	@Override
	public void setPath(String filePath) {
		this.filePath = filePath;
	}
	
	@Override
	public Map getAll() throws Exception {
		Iterator i = prop.keySet().iterator();
		Map out = new HashMap();
		while (i.hasNext()) {
			String key = (String) i.next();
			// Entries are copied into a new HashMap, so adding to or removing from the returned
			// map leaves the Properties alone.
			out.put(key, prop.get(key));
		}
		return out;
	}
}
