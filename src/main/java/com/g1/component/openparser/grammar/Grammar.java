/*
 * Exposes a grammar's text value and a set of related info entries.
 */
package com.g1.component.openparser.grammar;

import java.util.Set;

public interface Grammar {
	public String getValue();
	public Set getInfo();
}
