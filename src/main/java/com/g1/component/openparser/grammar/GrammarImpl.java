/*
 * Holds one grammar string from a dictionary and reports null as an empty string. It also keeps a
 * set of related Grammar entries, which starts empty.
 */
package com.g1.component.openparser.grammar;

import java.util.HashSet;
import java.util.Set;

public class GrammarImpl implements Grammar {
	private String grammar;
	private Set<Grammar> info = new HashSet<Grammar>();

	/**
	 * Create grammar from POSIX save database
	 * @param grammar
	 */
	GrammarImpl(String grammar) {
		this.grammar = grammar;
	}

	public String getValue() {
		if(grammar == null)
			return "";
		return grammar;
	}

	public Set<Grammar> getInfo() {
		return this.info;
	}
}
