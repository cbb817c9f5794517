/*
 * Declares a token with a settable string value, a set of related tokens, and a settable compound
 * flag.
 */
package com.g1.component.openparser.tokenize;

import java.util.Set;

public interface Token {
	
	public String getValue();
	public void setValue(String value);
	public Set<Token> getInfo();
	public boolean isCompound();
	public void setCompound(boolean compound);
}
