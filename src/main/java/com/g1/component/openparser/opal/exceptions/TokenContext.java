package com.g1.component.openparser.opal.exceptions;

import java.io.Serializable;

/* this class holds the position and text of the token an exception
 * refers to.
*/
public class TokenContext implements Serializable
{
    private int line;
    private int column;
    private String token;

    /**
     * Leaves line and column at 0 and token null.
     */
    public TokenContext()
    {
    }

    public TokenContext(int line, int column, String token)
    {
        this.line = line;
        this.column = column;
        this.token = token;
    }

    public int getLine()
    {
        return line;
    }

    public void setLine(int line)
    {
        this.line = line;
    }

    public int getColumn()
    {
        return column;
    }

    public void setColumn(int column)
    {
        this.column = column;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    /* true when this token starts on the other's line just where the
     * other's text ends.
     */
    public boolean isImmediatelyAfter(TokenContext other)
    {
        int otherLength = (other.token == null) ? 0 : other.token.length();
        return (line == other.line) && (column == other.column + otherLength);
    }

    /* widens this context to cover the other token too.
     */
    public void extend(TokenContext other)
    {
        // Only the text grows. Line and column keep this token's start, so call this on the
        // earlier token. Null text counts as "".
        token = ((token == null) ? "" : token) + ((other.token == null) ? "" : other.token);
    }
}
