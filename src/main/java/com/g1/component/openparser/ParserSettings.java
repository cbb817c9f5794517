/*
 * Mutable parser configuration: grammar path and text, locale, a single active input field or a
 * list of input fields plus the multiple-field flag, scanner delimiters and preserved terminators,
 * and output field names. Parser reads the delimiters and terminators on every scan, overwrites
 * inputField for each field it parses, and uses outputFields to decide which input fields are kept
 * as "field.field" columns.
 */
package com.g1.component.openparser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ParserSettings {
	/**
	 * Built from a system property when the object is created; if that property is unset, string
	 * concatenation gives "null/parser/data".
	 */
	private String grammarPath = System.getProperty("g1.server.modules.dir") + "/parser/data";
	private String grammarString;
	/**
	 * Captures the JVM default locale at construction; later changes to the default are not seen.
	 */
	private Locale locale = Locale.getDefault();
	private String inputField;
	private List<String> inputFields = new ArrayList<String>();
	private String tokenizeCharacter;
	private String scanTerminators;
	private List<String> outputFields = new ArrayList<String>();

	/**
	 * When true, Parser iterates inputFields and ignores any inputField set beforehand.
	 */
	private boolean multipleInputFields;

	public void setGrammarString(String grammarString) {
		this.grammarString = grammarString;
	}

	public String getGrammarString() {
		return grammarString;
	}

	public void setGrammarPath(String grammarPath) {
		this.grammarPath = grammarPath;
	}

	public String getGrammarPath() {
		return this.grammarPath;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setInputField(String inputField) {
		this.inputField = inputField;
	}

	public String getInputField() {
		return this.inputField;
	}

	public void setMultipleInputFields(boolean multipleInputFields) {
		this.multipleInputFields = multipleInputFields;
	}

	public boolean isMultipleInputFields() {
		return multipleInputFields;
	}

	public void setTokenizeCharacter(String tokenizeCharacter) {
		this.tokenizeCharacter = tokenizeCharacter;
	}

	public String getTokenizeCharacter() {
		return this.tokenizeCharacter;
	}

	public void setScanTerminators(String scanTerminators) {
		this.scanTerminators = scanTerminators;
	}

	public String getScanTerminators() {
		return this.scanTerminators;
	}

	/**
	 * Returns a read-only view of the live list, so fields added later are visible through it but
	 * callers cannot modify it.
	 */
	public List<String> getOutputFields() {
		return Collections.unmodifiableList(outputFields);
	}

	public void addOutputField(String outputField) {
		outputFields.add(outputField);
	}

	/**
	 * A read-only view whose order is the order in which Parser parses the fields.
	 */
	public List<String> getInputFields() {
		return Collections.unmodifiableList(inputFields);
	}

	/**
	 * Duplicates are not rejected; a duplicated field would be parsed again and its prefixed
	 * columns overwritten.
	 */
	public void addInputField(String inputField) {
		this.inputFields.add(inputField);
	}

}
