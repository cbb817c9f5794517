/*
 * Runs ParseExample.main on the example grammar and tables with two values, captures what it
 * prints, and checks one sorted result map per line.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ParseExampleTest {

	@Test
	public void parsesEachValueWithTheExampleGrammar() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			ParseExample.main(new String[] { "example/address.gmr", "example/tables", "12 Main Street Apt 4B", "Main Street" });
		} finally {
			// Restored in finally so a failing main does not leave System.out redirected for later
			// tests.
			System.setOut(stdout);
		}

		// \R splits on any line break, so either \n or \r\n from println works.
		String[] lines = out.toString("UTF-8").split("\\R");
		assertEquals("{Address=12 Main Street Apt 4B, Apartment=Apt 4B, CultureUsedToParse=null, HouseNumber=12, IsParsed=Yes, "
				+ "ParserScore=90, RuleID=street, StreetName=Main, StreetType=Street}", lines[0]);
		// Without a house number the value is not parsed: score 0, RuleID null, and no component
		// fields.
		assertEquals("{Address=Main Street, CultureUsedToParse=null, IsParsed=No, ParserScore=0, RuleID=null}", lines[1]);
	}
}
