package com.g1.component.datasight.openparser;

import com.g1.component.openparser.tokenize.Token;

import java.util.HashSet;
import java.util.Set;

//Token holding the value a table lookup found, or null when the key is absent
public class TokenImpl implements Token {
	private String value;
	private boolean compound;
	/**
	 * Starts as an empty set and is never null.
	 */
	private Set<Token> info = new HashSet<Token>();

	public TokenImpl(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Returns the set itself, so callers add to it directly.
	 */
	public Set<Token> getInfo() {
		return info;
	}

	public boolean isCompound() {
		return compound;
	}

	public void setCompound(boolean compound) {
		this.compound = compound;
	}
}
