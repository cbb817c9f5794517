/*
 * Tests SyntaxChecker on grammar text. A grammar without errors gives null; otherwise the checker
 * returns an XML report, which problems() turns into one line per problem. Each test compares
 * problem kinds, positions and parameters as text.
 */
package com.g1.component.openparser.syntaxChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.g1.component.openparser.exceptions.ExceptionInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SyntaxCheckerTest {
	private static final String HEADER = "%InputField(\"In\");\n%OutputFields(\"A\");\n";

	private final SyntaxChecker checker = new SyntaxChecker();

	/** Each reported problem as "id param=value ...", read back through ExceptionInfo.processXml. */
	private static List<String> problems(String xml) {
		List<String> problems = new ArrayList<String>();
		// A null report gives an empty list.
		if (xml != null) {
			for (ExceptionInfo info : ExceptionInfo.processXml(xml)) {
				assertEquals("OpenParser", info.getProduct());
				String problem = info.getId();
				for (String param : info.getParams()) {
					// Each Param element becomes name=value; values stay XML-escaped, so end of
					// input reads &lt;EOF&gt;.
					problem += " " + param.replaceAll("<Param name=\"(.*)\" value=\"(.*)\"/>\\s*", "$1=$2");
				}
				problems.add(problem);
			}
		}
		return problems;
	}

	private List<String> complete(String grammar) {
		return problems(checker.validateCompleteGrammar(grammar));
	}

	@Test
	public void reportsACleanGrammarAsNullAndAnErrorWithItsPosition() {
		String clean = HEADER + "<root> = <A>;\n<A> = @Token;";
		assertNull(checker.validateCompleteGrammar(clean));
		assertNull(checker.validatePartialGrammar(clean));

		assertEquals("[OpalMismatchedTokenException line=1 column=16 token=; expected=)]",
				complete("%InputField(\"In\";\n%OutputFields(\"A\");\n<root> = @Token;").toString());
	}

	@Test
	public void syntaxErrorsAreReportedByKind() {
		assertEquals("OpalExpectingTokenException line=1 column=16 token=&lt;EOF&gt; expected=)", complete("%InputField(\"In\"").get(0));
		assertEquals("[OpalNoViableAlternativeException line=3 column=9 token=@Table]", complete(HEADER + "<root> = @Table(\"x\";").toString());
		assertEquals("[OpalUnexpectedEndOfSourceException line=4 column=4 token==]", complete(HEADER + "<root> = <A>\n<A> = @Token;").toString());
	}

	@Test
	public void lexerErrorsNameTheCharacterAndAdjacentOnesCombine() {
		// Adjacent unknown characters give one report naming $$$; separated by spaces they give
		// two.
		assertEquals("[OpalNoViableAlternativeException line=3 column=13 token=$$$]", complete(HEADER + "<root> = <A> $$$ ;\n<A> = @Token;").toString());
		assertEquals(2, complete(HEADER + "<root> = <A> $ $ ;\n<A> = @Token;").size());
	}

	@Test
	public void headerCommandsAreCounted() {
		// Each header command is counted against its limit: InputField and OutputFields exactly
		// once, the others at most once.
		assertEquals("[OpalInputFieldOccursException count=2 min=1 max=1, OpalOutputFieldsOccursException count=0 min=1 max=1, "
				+ "OpalTokenizeOccursException count=2 min=0 max=1, OpalIgnoreCaseOccursException count=2 min=0 max=1, "
				+ "OpalJoinOccursException count=2 min=0 max=1]",
				complete("%InputField(\"In\"); %InputField(\"In\"); %Tokenize([\\s]); %Tokenize([\\s]); %IgnoreCase; %IgnoreCase;"
						+ " %Join(\"a\"); %Join(\"b\");\n<root> = @Token;").toString());
	}

	@Test
	public void valuesAreCheckedWhereTheyStand() {
		// @Score takes 0 to 100, {5,2} has min above max, a regular expression may not match the
		// empty string, and @CompoundTable is refused under %Tokenize(None).
		assertEquals("[OpalValueOutOfRangeException line=3 column=23 token=101 min=0 max=100]", complete(HEADER + "<root> = @Token @Score(101);").toString());
		assertEquals("[OpalMinMaxValueConflictException line=3 column=16 token=5 min=5 max=2]", complete(HEADER + "<root> = @Token{5,2};").toString());
		assertEquals("[OpalRegExMustNotMatchEmptyException line=3 column=16 token=a*]", complete(HEADER + "<root> = @RegEx(\"a*\");").toString());
		assertEquals("[OpalCompoundTableNotSupportedInCharMode line=4 column=9 token=@CompoundTable]",
				complete("%Tokenize(None);\n" + HEADER + "<root> = @CompoundTable(\"x\");").toString());
	}

	@Test
	public void onlyTheCompleteCheckFollowsReferences() {
		String[] grammars = { "<a> = @Token;", "<root> = <b>;", "<root> = <a>;\n<a> = <b>;\n<b> = <a>;",
				"<root> = (<Initial> \".\")? <Surname>\n | (<Given> | <Nick>) <Surname>;\n<Given> = @Token;\n<Surname> = @Token;",
				"<root> = <Part>; <Part> = (\"x\" | \"y\" <Part>);" };
		String[] expected = { "[OpalRootOccursException count=0 min=1 max=1]", "[OpalMissingRuleException rule=b]",
				"[OpalCircularReferenceException rule=a, OpalCircularReferenceException rule=b]",
				"[OpalMissingRuleException rule=Initial, OpalMissingRuleException rule=Nick]", "[OpalCircularReferenceException rule=Part]" };
		for (int i = 0; i < grammars.length; i++) {
			// The complete check reports a missing root, missing rules and cycles, one entry per
			// rule; the partial check accepts all five.
			assertEquals(expected[i], complete(HEADER + grammars[i]).toString());
			assertNull(checker.validatePartialGrammar(HEADER + grammars[i]));
		}
	}

	@Test
	public void aRegularExpressionMustNotMatchTheEmptyString() {
		assertEquals("[OpalRegExMustNotMatchEmptyException line=0 column=0 token=a*]", problems(checker.validateRegularExpression("a*")).toString());
		assertNull(checker.validateRegularExpression("a+"));
	}
}
