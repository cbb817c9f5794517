/*
 * Checks Opal grammar text and regular expressions, returning errors as the bridge's serialized
 * exception XML. Each call uses a fresh OpalBridgeImpl holding errors and rule definitions.
 * Partial checks only parse; complete checks also validate the root rule and missing and circular
 * references.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalLexer;
import com.g1.component.openparser.opal.OpalParser;
import com.g1.component.openparser.opal.exceptions.OpalRegExMustNotMatchEmptyException;
import com.g1.component.openparser.opal.exceptions.TokenContext;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

public class SyntaxChecker
{
	public String validateRegularExpression(String pattern)
	{
		OpalBridgeImpl bridge = new OpalBridgeImpl(true);

		// A pattern that matches empty input, such as "a*", is reported, while "a+" passes; an
		// invalid pattern throws PatternSyntaxException to the caller.
		if("".matches(pattern))
		{
			bridge.addErrorToList(new OpalRegExMustNotMatchEmptyException(new TokenContext(0,0,pattern)));
		}
		
		return bridge.getExceptionXml();
	}
	
	public String validatePartialGrammar(String grammarText)
	{	
		OpalBridgeImpl bridge = new OpalBridgeImpl(true);
		validateGrammar(bridge, grammarText);
		return bridge.getExceptionXml();
	}
	
	public String validateCompleteGrammar(String grammarText)
	{	
		OpalBridgeImpl bridge = new OpalBridgeImpl(false);
		validateGrammar(bridge, grammarText);
		// Rule validation runs only on a grammar that parsed without errors.
		if (!bridge.hasExceptions()) {
			bridge.validateRules();
		}
		return bridge.getExceptionXml();
	}
	
	private void validateGrammar(OpalBridgeImpl bridge, String grammarText) {
		ANTLRStringStream charStream = new ANTLRStringStream(grammarText);
		OpalLexer lexer = new OpalLexer(charStream);
		lexer.setBridge(bridge);
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		OpalParser parser = new OpalParser(tokens);
		parser.setBridge(bridge);
		
		// Exceptions from parsing are recorded in the bridge rather than thrown.
		try
        {
           parser.contents();
        }
        catch(RecognitionException e)
        {
        	bridge.addErrorToList(e);
        }
        catch(Exception e)
        {
        	bridge.addErrorToList(e);
        }
	}
}
