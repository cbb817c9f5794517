package com.g1.component.openparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.g1.component.datasight.openparser.MyTokenDictionary;
import com.g1.component.openparser.grammar.OpalBridgeInterpreterImpl;
import com.g1.component.openparser.matcher.Matcher;
import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.observers.TrackMatching;
import com.pb.spectrum.matching.tablemgt.runtime.LibraryRuntime;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class MultipleInputFieldsTest {

	private static final String GRAMMAR = "%InputFields(\"Home\", \"Work\", \"Other\");\n%OutputFields(\"Num\", \"Street\");\n"
			+ "<root> = <Num> <Street> | <Street>;\n<Num> = @RegEx(\"[0-9]+\");\n<Street> = @Token;\n";

	private Map<String, String> parse(boolean debug) throws Exception {
		ParserSettings settings = new ParserSettings();
		Mediator mediator = new Mediator();
		Parser parser = new Parser(settings, new MyTokenDictionary(new LibraryRuntime(new File("example/tables"))), mediator);
		parser.setInterpreter(new OpalBridgeInterpreterImpl(settings, mediator));
		parser.setMatcher(new Matcher(mediator));
		parser.setGrammarString(GRAMMAR);
		if (debug) {
			new TrackMatching().attach(mediator);
		}
		parser.compileGrammar();

		Map<String, String> record = new HashMap<String, String>();
		record.put("Home", "12 Main");
		record.put("Work", "Elm");
		record.put("Other", "  ");
		parser.parse(record, debug);
		return record;
	}

	private static String tracedInput(String xml) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.replace("utf-16", "utf-8").getBytes(StandardCharsets.UTF_8)));
		assertEquals(1, doc.getElementsByTagName("row").getLength());
		return doc.getElementsByTagName("input").item(0).getTextContent();
	}

	@Test
	public void eachFieldIsParsedAloneWithItsOwnTrace() throws Exception {
		Map<String, String> record = parse(true);

		assertEquals("12", record.get("Home.Num"));
		assertEquals("Main", record.get("Home.Street"));
		assertEquals("1", record.get("Home.RuleID"));
		assertEquals("Elm", record.get("Work.Street"));
		assertEquals("2", record.get("Work.RuleID"));
		assertEquals("12 Main", tracedInput(record.get("Home.Trace")));
		assertEquals("Elm", tracedInput(record.get("Work.Trace")));
	}

	@Test
	public void blankFieldsAreSkippedAndResultsDoNotLeak() throws Exception {
		Map<String, String> record = parse(false);

		assertNull(record.get("Work.Num"));
		assertFalse(record.keySet().stream().anyMatch(key -> key.startsWith("Other.")));
		assertFalse(record.containsKey("Home.Trace"));
		assertEquals("Yes", record.get("Work.IsParsed"));
	}
}
