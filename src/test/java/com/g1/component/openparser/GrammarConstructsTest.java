/*
 * Each test compiles small grammars with a freshly wired parser, matches short values, and turns
 * each result into a compact string. Together they cover quantifiers, compound and plain tables,
 * regex case flags and POSIX classes, and tokenizing and joining directives. They also cover
 * alternatives with scores and rule ids, output aliases and a grammar error. Tables come from a
 * temporary folder holding one Cities file.
 */
package com.g1.component.openparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.g1.component.datasight.openparser.MyTokenDictionary;
import com.g1.component.openparser.grammar.OpalBridgeInterpreterImpl;
import com.g1.component.openparser.matcher.Matcher;
import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.opal.exceptions.OpalNoViableAlternativeException;
import com.g1.component.openparser.scan.Scanner;
import com.pb.spectrum.matching.tablemgt.runtime.LibraryRuntime;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each construct of the grammar language, compiled and matched the way a host wires the parser.
 */
public class GrammarConstructsTest {
	/**
	 * Declares input field "In" and outputs A and B; a test's own header line goes in front of it.
	 */
	private static final String HEADER = "%InputField(\"In\");\n%OutputFields(\"A\", \"B\");\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File tables;

	@Before
	public void writeTables() throws IOException {
		tables = folder.getRoot();
		// Cities holds three entries, two of which share the words "New York".
		Files.write(new File(tables, "Cities.txt").toPath(), "New York\nNew York City\nBoston\n".getBytes(StandardCharsets.UTF_8));
	}

	private Parser compile(String grammar, ParserSettings settings) throws Exception {
		Mediator mediator = new Mediator();
		Parser parser = new Parser(settings, new MyTokenDictionary(new LibraryRuntime(tables)), mediator);
		parser.setInterpreter(new OpalBridgeInterpreterImpl(settings, mediator));
		parser.setMatcher(new Matcher(mediator));
		parser.setGrammarString(grammar);
		parser.compileGrammar();
		return parser;
	}

	/** "A|B|RuleID|ParserScore" of the value, or "No" when nothing matched. */
	private String parse(String grammar, String value) throws Exception {
		ParserSettings settings = new ParserSettings();
		// The receiver compile(...) is evaluated before its argument, so getInputField is read
		// only after the grammar has compiled.
		Map<String, String> result = compile(grammar, settings).parse(settings.getInputField(), value);
		if ("No".equals(result.get("IsParsed"))) {
			// An unparsed value must carry neither output field.
			assertFalse(result.containsKey("A") || result.containsKey("B"));
			return "No";
		}
		// E.g. "a b|c|1|100"; a field that was not set prints as null.
		return result.get("A") + "|" + result.get("B") + "|" + result.get("RuleID") + "|" + result.get("ParserScore");
	}

	private String parse(String rules, String value, String header) throws Exception {
		return parse(header + HEADER + rules, value);
	}

	@Test
	public void quantifiersAreGreedyReluctantOrPossessive() throws Exception {
		String two = "<A> = @Token; <B> = @Token;";
		// Greedy * takes "a b" and leaves "c" for B; each single-alternative rule here expects
		// RuleID 1 and score 100.
		assertEquals("a b|c|1|100", parse("<root> = <A>* <B>; " + two, "a b c", ""));
		// Reluctant *? takes nothing, so B+ takes all three tokens and A is null.
		assertEquals("null|a b c|1|100", parse("<root> = <A>*? <B>+; " + two, "a b c", ""));
		// Possessive ++ keeps all three tokens, leaving none for B.
		assertEquals("No", parse("<root> = <A>++ <B>; " + two, "a b c", ""));
		assertEquals("null|y|1|100", parse("<root> = <A>?? <B>?; " + two, "y", ""));
		assertEquals("No", parse("<root> = <A>?+ <B>; " + two, "y", ""));
		assertEquals("a b|c|1|100", parse("<root> = <A>{2} <B>; " + two, "a b c", ""));
		// {2} takes both tokens, and B has none left.
		assertEquals("No", parse("<root> = <A>{2} <B>; " + two, "a b", ""));
		assertEquals("a b c|d|1|100", parse("<root> = <A>{2,} <B>; " + two, "a b c d", ""));
		// At most two tokens for A plus one for B cover only three of the four, so the value is
		// refused.
		assertEquals("No", parse("<root> = <A>{,2} <B>; " + two, "a b c d", ""));
		assertEquals("null|c|1|100", parse("<root> = <A>{,2} <B>; " + two, "c", ""));
		// {1,2}? stops at one token, so B+ takes "b c"; the possessive {1,2}+ below takes two.
		assertEquals("a|b c|1|100", parse("<root> = <A>{1,2}? <B>+; " + two, "a b c", ""));
		assertEquals("a b|c|1|100", parse("<root> = <A>{1,2}+ <B>+; " + two, "a b c", ""));
	}

	@Test
	public void compoundTablesMatchMultiWordEntriesWithinTheirBounds() throws Exception {
		String[] forms = { "\"Cities\"", "\"Cities\", 2, 3", "\"Cities\", 1, 3, Optional", "\"Cities\", 2,", "\"Cities\", 2",
				"\"Cities\", Optional" };
		// No bounds and Optional accept both cities; "2, 3" and "2," reject the one-word Boston; a
		// lone 2 accepts Boston but rejects the three-word New York City.
		String[] longCity = { "x|New York City|1|100", "x|New York City|1|100", "x|New York City|1|100", "x|New York City|1|100",
				"No", "x|New York City|1|100" };
		String[] shortCity = { "x|Boston|1|100", "No", "x|Boston|1|100", "No", "x|Boston|1|100", "x|Boston|1|100" };
		for (int i = 0; i < forms.length; i++) {
			String rules = "<root> = <A> <B>; <A> = @Token; <B> = @CompoundTable(" + forms[i] + ");";
			assertEquals(forms[i], longCity[i], parse(rules, "x New York City", ""));
			assertEquals(forms[i], shortCity[i], parse(rules, "x Boston", ""));
		}
		String quantified = "<root> = <A> <B>?; <A> = @Token; <B> = @CompoundTable(\"Cities\");";
		assertEquals("x|New York City|1|100", parse(quantified, "x New York City", ""));
		// With B optional, "x" alone parses and B is null.
		assertEquals("x|null|1|100", parse(quantified, "x", ""));
	}

	@Test
	public void tablesMatchTheirEntriesAndAMissingTableFailsUnlessOptional() throws Exception {
		assertEquals("Boston|null|1|100", parse("<root> = <A>; <A> = @Table(\"Cities\");", "Boston", ""));
		assertEquals("No", parse("<root> = <A>; <A> = @Table(\"Cities\");", "Paris", ""));
		// The missing Lakes table is Optional, so the first alternative fails quietly and the
		// second, numbered 2, matches.
		assertEquals("null|x|2|100", parse("<root> = <A> | <B>; <A> = @Table(\"Lakes\", Optional); <B> = @Token;", "x", ""));
		try {
			parse("<root> = <A>; <A> = @Table(\"Lakes\");", "x", "");
			fail();
		} catch (IOException e) {
			// Without Optional, the missing table surfaces as an IOException.
			assertEquals("Table Lakes not found", e.getMessage());
		}
	}

	@Test
	public void regExFollowsItsCaseFlagsAndPosixClasses() throws Exception {
		String lower = "<root> = <A>; <A> = @RegEx(\"[a-z]+\"";
		assertEquals("No", parse(lower + ");", "ABC", ""));
		assertEquals("ABC|null|1|100", parse(lower + ", IgnoreCase);", "ABC", ""));
		assertEquals("ABC|null|1|100", parse(lower + ");", "ABC", "%IgnoreCase;\n"));
		// The rule's NoIgnoreCase overrides the %IgnoreCase header.
		assertEquals("No", parse(lower + ", NoIgnoreCase);", "ABC", "%IgnoreCase;\n"));
		String posix = "<root> = <A> <B>; <A> = @RegEx(\"[[:alpha:]]+\"); <B> = @RegEx(\"[[:digit:][:upper:]]+\");";
		assertEquals("abc|12AB|1|100", parse(posix, "abc 12AB", ""));
		assertEquals("No", parse(posix, "abc 12ab", ""));
	}

	@Test
	public void tokenizeSetsRetainCharactersAndJoin() throws Exception {
		String comma = "<root> = <A> \",\" <B>; <A> = @Token; <B> = @Token;";
		// The second set retains the comma as a token, so the literal "," can match it.
		assertEquals("abc|def|1|100", parse(comma, "abc,def", "%Tokenize([\\s,], [,]);\n"));
		// Without it, the comma is dropped and the literal has nothing to match.
		assertEquals("No", parse(comma, "abc,def", "%Tokenize([\\s,]);\n"));
		assertEquals("abc|def|1|100", parse("<root> = <A> <B>; <A> = @Token; <B> = @Token;", "abc.def", "%Tokenize([[:space:][:punct:]]);\n"));
		assertEquals("a-b-c|null|1|100", parse("<root> = <A>; <A> = @Token+;", "a b c", "%Join(\"-\");\n"));
		String chars = "<root> = <A> <B>; <A> = @RegEx(\"[A-Z]\")+; <B> = @RegEx(\"[0-9]\")+;";
		// With Tokenize(None) every character is a token: A takes "A" and "B" and B takes "1" and
		// "2". They are joined with nothing by default and with "+" under %Join.
		assertEquals("AB|12|1|100", parse(chars, "AB12", "%Tokenize(None);\n"));
		assertEquals("A+B|1+2|1|100", parse(chars, "AB12", "%Tokenize(None);\n%Join(\"+\");\n"));
		// Runs of spaces yield no empty tokens.
		assertEquals(Arrays.asList("a", "b"), new Scanner().scan("a  b"));
	}

	@Test
	public void alternativesGroupsScoresAndRuleIds() throws Exception {
		String rules = "<root> = <A> (\"x\" | \"y\") <B> @RuleID(\"grouped\") @Score(80) | <A> @Score(40); <A> = @Token; <B> = @Token @Score(50);";
		// "y" satisfies the group, so the first alternative wins with its RuleID and a score of
		// 67.
		assertEquals("a|b|grouped|67", parse(rules, "a y b", ""));
		// Only the second alternative fits "a"; without @RuleID it is named by its position, 2,
		// and scores 40.
		assertEquals("a|null|2|40", parse(rules, "a", ""));
		assertEquals("No", parse(rules, "a z b", ""));
	}

	@Test
	public void anAliasWritesTheVariableUnderTheOtherName() throws Exception {
		ParserSettings settings = new ParserSettings();
		Parser parser = compile("%InputField(\"In\");\n%OutputFields(\"A\", \"C\" -> \"B\");\n<root> = <A> <C>; <A> = @Token; <C> = @Token;",
				settings);
		Map<String, String> result = parser.parse("In", "a c");
		// The alias writes C's match under B, and C itself is absent from the result.
		assertEquals("c", result.get("B"));
		assertNull(result.get("C"));
	}

	@Test(expected = OpalNoViableAlternativeException.class)
	public void aGrammarErrorIsThrownByCompile() throws Exception {
		// An empty right-hand side has no viable alternative, and the exception leaves the parse
		// helper.
		parse("<root> = ;", "x", "");
	}
}
