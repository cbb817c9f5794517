/*
 * Runs grammar-driven parsing over record maps. compileGrammar has the Interpreter build clauses
 * from the grammar string into the Mediator, then checks every table those clauses name against
 * the TokenDictionary. parse(Map) scans one input field into tokens held by the Mediator and asks
 * the Matcher for a ParserResult. The other parse overloads write rule ID, culture, matched flag
 * and score back into the record. In multiple-field mode they parse each configured field
 * separately and copy its results under "field.key" names. Settings and Mediator are shared
 * mutable state: interpreter, matcher and grammar string must be set before compileGrammar, and
 * each parse overwrites the settings' input field.
 */
package com.g1.component.openparser;

import com.g1.component.openparser.matcher.ClauseBuilder;
import com.g1.component.openparser.matcher.Matcher;
import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.interfaces.Interpreter;
import com.g1.component.openparser.matcher.interfaces.Observer;
import com.g1.component.openparser.matcher.observers.TrackMatching;
import com.g1.component.openparser.scan.Scanner;
import com.g1.component.openparser.tokenize.TokenDictionary;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Parser {
	/**
	 * Separator between the input field name and the output field name
	 */
	private static final String SEPARATOR = ".";
	private TokenDictionary tokenDictionary;
	private ParserSettings settings;
	private String cultureUsed;
	private String grammarString;
	/**
	 * parse(Map) calls matches() on this field, so setMatcher must have been called before any
	 * parse.
	 */
	private Matcher matcher;
	private Interpreter interpreter;
	private Mediator mediator;
	/**
	 * Written to the CultureUsedToParse column in place of an empty cultureUsed; a null
	 * cultureUsed is written as null.
	 */
	private static final String GLOBAL_CULTURE_OUTPUT = "global";

	/**
	 * This constructor leaves the mediator null, and compileGrammar and parse(Map) both
	 * dereference getMediator(), so they need the three-argument constructor.
	 */
	public Parser(ParserSettings settings, TokenDictionary dictionary) throws Exception {

		this.settings = settings;
		this.tokenDictionary = dictionary;
	}

	public Parser(final ParserSettings settings, final TokenDictionary dictionary, final Mediator mediator) throws Exception {
		this(settings, dictionary);

		this.mediator = mediator;
		// The mediator receives this same dictionary; a later setDictionary changes only this
		// parser's field.
		mediator.setTokenDictionary(dictionary);
	}

	/**
	 * A null argument is ignored and the previous interpreter is kept.
	 */
	public void setInterpreter(Interpreter value) throws Exception {
		if (value != null) {
			this.interpreter = value;
		}
	}

	public void setDictionary(TokenDictionary value) throws Exception {
		this.tokenDictionary = value;

	}

	/**
	 * A null argument is ignored and the previous matcher is kept.
	 */
	public void setMatcher(Matcher value) {
		if (value != null) {
			this.matcher = value;
		}

	}

	public void setGrammarString(String value) throws Exception {
		grammarString = value;
	}

	public void setCultureUsed(String value) {
		this.cultureUsed = value;
	}

	public String getCultureUsed() {
		return cultureUsed;
	}

	/**
	 * Parse inputFieldValue given an inputField name
	 * 
	 * @param inputFieldName
	 *            the name of the input field
	 * @param inputFieldValue
	 *            the value to parse
	 * @return a map of output of parsing
	 * @throws Exception
	 *             if an error occurs during the parsing
	 */
	public Map<String, String> parse(String inputFieldName, String inputFieldValue) throws Exception {
		// A fresh map is built, so the returned record holds this one field, whatever the matcher
		// writes into it, and the four result columns.
		Map<String, String> input = new HashMap<String, String>();
		input.put(inputFieldName, inputFieldValue);

		// This mutates the shared settings so that parse(Map) reads the value stored under
		// inputFieldName.
		settings.setInputField(inputFieldName);

		ParserResult result = parse(input);

		String cultureUsed = this.cultureUsed;
		// An empty culture is reported as "global"; any other value, null included, is written
		// unchanged.
		if ("".equals(cultureUsed)){
			cultureUsed = GLOBAL_CULTURE_OUTPUT;
		}
		
		input.put(RecordConstants.COLUMN_PARSER_RULE_ID, result.getRuleID());
		input.put(RecordConstants.COLUMN_CULTURE_USED_TO_PARSE, cultureUsed);
		// For example, a result whose isMatched() is true yields "Yes", otherwise "No".
		input.put(RecordConstants.COLUMN_IS_PARSED, result.isMatched() ? "Yes" : "No");
		input.put(RecordConstants.COLUMN_PARSER_SCORE, String.valueOf(result.getScore()));

		return input;
	}

	/**
	 * Parse the given input field
	 * 
	 * @param input
	 * @param inputField
	 * @param debug
	 * @throws Exception
	 */
	private void parse(final Map<String, String> input, final String inputField, final boolean debug) throws Exception {
		// In debug mode the match observer brackets the row with startRow and endRow. It is then
		// cast to TrackMatching to read its XML trace, so it must be a TrackMatching here.
		if (debug) {
			((Observer) mediator.getMatchObserver()).startRow();
		}

		settings.setInputField(inputField);

		ParserResult result = parse(input);

		String cultureUsed = this.cultureUsed;
		if ("".equals(cultureUsed)){
			cultureUsed = GLOBAL_CULTURE_OUTPUT;
		}

		input.put(RecordConstants.COLUMN_PARSER_RULE_ID, result.getRuleID());
		input.put(RecordConstants.COLUMN_CULTURE_USED_TO_PARSE, cultureUsed);
		input.put(RecordConstants.COLUMN_IS_PARSED, result.isMatched() ? "Yes" : "No");
		input.put(RecordConstants.COLUMN_PARSER_SCORE, String.valueOf(result.getScore()));

		if (debug) {
			((Observer) mediator.getMatchObserver()).endRow();

			TrackMatching trackMatching = (TrackMatching) mediator.getMatchObserver();
			String traceData = trackMatching.getXml();
			// The trace is stored in the same map as the results, so in multiple-field mode it is
			// copied out as "field.Trace".
			input.put(RecordConstants.COLUMN_TRACE, traceData);
		}
	}

	/**
	 * Parse
	 * 
	 * @param input
	 *            the input fields to parse
	 * @param debug
	 *            if the parser should be in debug mode, where each input field should have its own trace
	 * @throws Exception
	 *             if there is an error
	 */
	public void parse(final Map<String, String> input, final boolean debug) throws Exception {
		// Example with input fields [Name, Addr], where only Name is an output field. Name is
		// parsed in a one-entry map, and keys such as "Name.RuleID", "Name.IsParsed" and
		// "Name.Name" are added to input. For Addr the "Addr" key is removed first, so no
		// "Addr.Addr" is copied.
		if (isMultipleInputFields()) {
			Map<String,String> map = new HashMap<String,String>();
			// Copied into a HashSet so the per-field contains check is a hash lookup.
			Set<String> outputFields = new HashSet<String>(settings.getOutputFields());
			for (String inputField : settings.getInputFields()) {
				String value = input.get(inputField);
				// Null or whitespace-only fields are skipped entirely and get no result columns.
				if (value != null && !value.trim().isEmpty()) {
					map.put(inputField, value);
					parse(map, inputField, debug);
					if (!outputFields.contains(inputField)) {
						map.remove(inputField);
					}
					for (Map.Entry<String, String> entry : map.entrySet()) {
						input.put(inputField + SEPARATOR + entry.getKey(), entry.getValue());
					}
					// The scratch map is reused, so it is emptied before the next field's parse.
					map.clear();
				}
			}
		} else {
			// In single-field mode the result columns are written straight into the caller's map
			// with no prefix.
			parse(input, settings.getInputField(), debug);
		}
	}

	/**
	 * Order matters: buildClauses fills the mediator's patterns before the table check reads their
	 * table names.
	 */
	public void compileGrammar() throws Exception {

		ClauseBuilder builder = new ClauseBuilder(getMediator());

		interpreter.buildClauses(grammarString, builder);

		checkExistanceOfTableDictionaries();
	}

	public ParserResult parse(Map<String, String> input) throws Exception {
		// A new Scanner is configured from the current settings on every call, so delimiter
		// changes take effect at the next parse.
		Scanner scanner = new Scanner();

		scanner.setDelimiters(settings.getTokenizeCharacter());
		scanner.setPreserve(settings.getScanTerminators());
		scanner.attach(mediator.getTokenObserver());

        // The mediator's output field map is pointed at this record, so outputs land in the
        // caller's map.
        getMediator().getOutputFields().setFieldMap(input);

        // The mediator's token list persists between calls and is cleared so that tokens from the
        // previous record are not matched again.
        getMediator().getTokens().clear();
		String inputValue = input.get(settings.getInputField());
        // A missing input field is scanned as an empty string; present values are trimmed first.
        inputValue = (inputValue == null)?"":inputValue.trim();
		getMediator().getTokens().addAll(scanner.scan(inputValue));

		return matcher.matches();
	}

	// checks that every table referenced by the grammar exists in the token dictionary
	private void checkExistanceOfTableDictionaries() throws IOException {

		// Copying into a set removes duplicate table names. The first name the dictionary does not
		// report raises an IOException naming it.
		Set<String> tableNames = new HashSet<String>(getMediator().getPatterns().getTableNames());

		for (String s : tableNames) {
			
			if (!tokenDictionary.isExistingDictionary(s)) {
				throw new IOException("Table " + s + " not found");
			}
		}
	}

	public Mediator getMediator() {
		return mediator;
	}

	public boolean isMultipleInputFields() {
		return settings.isMultipleInputFields();
	}
	
}
