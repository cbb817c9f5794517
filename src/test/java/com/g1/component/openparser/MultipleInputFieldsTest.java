/*
 * Compiles one grammar declaring three input fields and parses a whole record map in place, so
 * results land under "Field.Output" keys beside the inputs. With debug on, a TrackMatching
 * observer is attached to the mediator before compiling. Each field's trace then comes back as its
 * own XML string under "Field.Trace".
 */
package com.g1.component.openparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.g1.component.datasight.openparser.MyTokenDictionary;
import com.g1.component.openparser.grammar.OpalBridgeInterpreterImpl;
import com.g1.component.openparser.matcher.Matcher;
import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.observers.TrackMatching;
import com.pb.spectrum.matching.tablemgt.runtime.LibraryRuntime;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class MultipleInputFieldsTest {

	private static final String GRAMMAR = "%InputFields(\"Home\", \"Work\", \"Other\");\n%OutputFields(\"Num\", \"Street\");\n"
			+ "<root> = <Num> <Street> | <Street>;\n<Num> = @RegEx(\"[0-9]+\");\n<Street> = @Token;\n";

	/**
	 * JUnit makes a new test instance per method, so each test gets its own tracker.
	 */
	private final TrackMatching trackMatching = new TrackMatching();

	private Map<String, String> parse(boolean debug) throws Exception {
		ParserSettings settings = new ParserSettings();
		Mediator mediator = new Mediator();
		// The tables path is relative, so these tests expect to run from the project root.
		Parser parser = new Parser(settings, new MyTokenDictionary(new LibraryRuntime(new File("example/tables"))), mediator);
		parser.setInterpreter(new OpalBridgeInterpreterImpl(settings, mediator));
		parser.setMatcher(new Matcher(mediator));
		parser.setGrammarString(GRAMMAR);
		if (debug) {
			trackMatching.attach(mediator);
		}
		parser.compileGrammar();

		Map<String, String> record = new HashMap<String, String>();
		record.put("Home", "12 Main");
		// The accented character checks that the text survives encoding into the trace.
		record.put("Work", "utf-16\u00e9");
		// Whitespace only: the field is skipped, leaving no "Other." keys.
		record.put("Other", "  ");
		parser.parse(record, debug);
		return record;
	}

	private static String tracedInput(String xml) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
		// Each trace must hold exactly one row, that is, one field's input.
		assertEquals(1, doc.getElementsByTagName("row").getLength());
		return doc.getElementsByTagName("input").item(0).getTextContent();
	}

	@Test
	public void eachFieldIsParsedAloneWithItsOwnTrace() throws Exception {
		Map<String, String> record = parse(true);

		assertEquals("12", record.get("Home.Num"));
		assertEquals("Main", record.get("Home.Street"));
		// "12 Main" fits the first alternative; "utf-16é" is not all digits, so Work takes the
		// second.
		assertEquals("1", record.get("Home.RuleID"));
		assertEquals("utf-16\u00e9", record.get("Work.Street"));
		assertEquals("2", record.get("Work.RuleID"));
		assertEquals("12 Main", tracedInput(record.get("Home.Trace")));
		assertEquals("utf-16\u00e9", tracedInput(record.get("Work.Trace")));

		// The file holds the last field's trace, in the utf-8 it declares, with the input's own text kept.
		File file = File.createTempFile("trace", ".xml");
		file.deleteOnExit();
		trackMatching.writeContents(file.getPath());
		String written = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		assertTrue(written.startsWith("<?xml version=\"1.0\" encoding=\"utf-8\""));
		assertEquals("utf-16\u00e9", tracedInput(written));
	}

	@Test
	public void blankFieldsAreSkippedAndResultsDoNotLeak() throws Exception {
		Map<String, String> record = parse(false);

		// Work matched the second alternative, which has no Num.
		assertNull(record.get("Work.Num"));
		assertFalse(record.keySet().stream().anyMatch(key -> key.startsWith("Other.")));
		// Without debug, no Trace entries are written.
		assertFalse(record.containsKey("Home.Trace"));
		assertEquals("Yes", record.get("Work.IsParsed"));
	}
}
