/*
 * Column names under which Parser writes rule ID, parsing culture, matched flag, score and debug
 * trace into each record map.
 */
package com.g1.component.openparser;

public class RecordConstants {
	public static final String COLUMN_PARSER_SCORE = "ParserScore";
	public static final String COLUMN_PARSER_RULE_ID = "RuleID";
	public static final String COLUMN_IS_PARSED = "IsParsed";
	public static final String COLUMN_CULTURE_USED_TO_PARSE = "CultureUsedToParse";
	public static final String COLUMN_TRACE = "Trace";
}
