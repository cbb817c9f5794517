package com.g1.component.openparser.matcher.interfaces;

import com.g1.component.openparser.matcher.ClauseBuilder;

/**
 * Interface to an object which can convert a source language into a chunk of available logic.
 * 
 * Component uses 2 "special factory" objects to create the underlying classes used to hold the clauses associated with
 * a pattern matching and result recording. One for creating clauses and one for creating the table related definitions
 * for parsing source code statements.
 * 
 */
public interface Interpreter {

	/**
	 * Build one or more clauses from a source text.
	 * 
	 * @param input
	 *            The text which should be converted into clauses.
	 * 
	 * @param builder
	 *            The builder which will add each clause as it completes building.
	 */
	void buildClauses(String input, ClauseBuilder builder) throws Exception;
}
