/*
 * Checks that buildClauses turns each alternative of the root rule into a main clause in the
 * shared Mediator and copies header commands into ParserSettings.
 */
package com.g1.component.openparser.grammar;

import static org.junit.Assert.assertEquals;

import com.g1.component.openparser.ParserSettings;
import com.g1.component.openparser.matcher.ClauseBuilder;
import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;

import java.util.List;

import org.junit.Test;

public class BuildClausesTest {

	@Test
	public void compilesOneMainClausePerRootRule() throws Exception {
		ParserSettings settings = new ParserSettings();
		Mediator mediator = new Mediator();
		OpalBridgeInterpreterImpl interpreter = new OpalBridgeInterpreterImpl(settings, mediator);

		interpreter.buildClauses("%InputField(\"In\");\n%OutputFields(\"A\");\n"
				+ "<root> = <A> \"x\" @RuleID(\"first\") | <A>;\n<A> = @Token;\n", new ClauseBuilder(mediator));

		List<Clause> clauses = mediator.getClauses().getMainClauses();
		assertEquals(2, clauses.size());
		// The first alternative takes its id from @RuleID; the second has none and is numbered by
		// its position, 2.
		assertEquals("first", clauses.get(0).getClauseID());
		assertEquals("2", clauses.get(1).getClauseID());
		assertEquals("In", settings.getInputField());
		// The grammar has no %Tokenize, yet the pattern is the whitespace class.
		assertEquals("[\\s]", settings.getTokenizeCharacter());
	}
}
