/*
 * Turns ANTLR recognition errors from either the lexer or the parser into OpalBaseException
 * objects that carry a line, a column and a readable token or character description. A null
 * token-name array marks a lexer error, where a character code is described. A non-null array
 * marks a parser error, where tokens are described by their text or by their type name. The
 * exception class is then mapped: mismatches become expecting or mismatched errors,
 * no-viable-alternative and early-exit errors get their own types, and anything else is wrapped
 * with its simple class name and text.
 */
package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.matcher.helper.Trace;

import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;

/**
 * this class is used to convert an ANTLR recognition exception (true or
 * pseudo) to an OpalBaseException object.
 * 
 */

public class RecognitionExceptionHelper
{
    /**
     * creates a token context describing the given token
     *
     */
    public static TokenContext createTokenContext(Token token, String[] tokenNames)
    {
        // The column comes from the token's character position in its line.
        TokenContext tokenContext = new TokenContext();
        tokenContext.setColumn(token.getCharPositionInLine());
        tokenContext.setLine(token.getLine());

        tokenContext.setToken(describeToken(token, tokenNames));
        return tokenContext;
    }

    public static String describeToken(RecognitionException re, String[] tokenNames)
    {
        String value = "";
        // With no token attached, the description falls back to the name of the unexpected type.
        if ( re.token != null )
        {
            value = describeToken(re.token, tokenNames);
        } 
        else
        {
            value = getTokenName(re.getUnexpectedType(), tokenNames);
        }
        return (value);
    }

    
    public static String describeToken(Token token, String[] tokenNames)
    {
        String value = "";
        if ( token != null )
        {
            // The token's own text is preferred, and the type name is used only when the text is
            // null.
            if ( token.getText() != null )
            {
                value = token.getText();
            } 
            else
            {
                value = getTokenName(token.getType(), tokenNames);
            }
        }
        return (value);
    }

    private static String getTokenName(int tokenType, String[] tokenNames)
    {
        String value = "";
        // Negative types, such as ANTLR's end of file (-1), produce an empty string.
        if ( tokenType >= 0 )
        {
            value = tokenNames[tokenType];
            // Literal names are unquoted, so "'abc'" (length 5) becomes "abc", while a
            // two-character "''" is kept as is.
            if ( (value.length() > 2) && (value.charAt(0) == '\'')
                    && (value.charAt(value.length() - 1) == '\'') )
            {
                value = value.substring(1, value.length() - 1);
            }
        }
        return value;
    }

    public static OpalBaseException createOpalException(RecognitionException exception, String[] tokenNames)
    {
        OpalBaseException newException = null;

        // The token names are known only when parsing, so a null array means the error came from
        // the lexer.
        boolean inParser = tokenNames != null;

        TokenContext token = new TokenContext();
        token.setColumn(exception.charPositionInLine);
        token.setLine(exception.line);
        
        if ( inParser )
        {
            token.setToken(describeToken(exception,tokenNames));
        } else
        {
            String charDescription;
            // A newline is shown as "CR/LF", end of input (negative) as empty, a control character
            // in hex (a tab, 9, gives "0x9"), and any other character as itself.
            if ( exception.c == '\n' )
            {
                charDescription = "CR/LF";
            } 
            else if ( exception.c < 0 )
            {
                charDescription = "";
            } 
            else if ( exception.c < ' ' )
            {
                charDescription = "0x" + Integer.toString(exception.c, 16);
            } 
            else
            {
                charDescription = Character.toString((char) exception.c);
            }
            token.setToken(charDescription);
        }
        
        // Subclasses of each tested type take the first branch that matches, in this order.
        if ( exception instanceof MismatchedTokenException )
        {
            MismatchedTokenException mismatchException = (MismatchedTokenException) exception;
            String tokenName;
            
            if ( inParser )
            {
                tokenName = getTokenName(mismatchException.expecting,tokenNames);
            }
            else
            {
                // In the lexer, the expected value is a character code rather than a token type.
                tokenName = Character.toString((char) mismatchException.expecting);
            }
            

            // A character code of zero or below gives an expecting-token error, and a positive
            // code gives a mismatched-token error.
            if ( mismatchException.c <= 0 )
            {
                newException = new OpalExpectingTokenException(token, tokenName);
            } else
            {
                newException = new OpalMismatchedTokenException(token, tokenName);
            }
        }

        else if ( exception instanceof NoViableAltException )
        {
            newException = new OpalNoViableAlternativeException(token);
        }

        else if ( exception instanceof EarlyExitException )
        {
            newException = new OpalUnexpectedEndOfSourceException(token);
        }

        else
        {
            // Any other error keeps its class name without the package, plus its string form as
            // details.
            String exceptionBaseName = Trace.stripOffNamespace(exception.getClass().getName());
            newException = new OpalAntlrException(token, exceptionBaseName, exception.toString());
        }
        
        return newException;
    }
}
