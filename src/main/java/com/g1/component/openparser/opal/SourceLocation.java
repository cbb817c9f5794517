package com.g1.component.openparser.opal;

/**
 * Source position handed by the parser to the bridge with each node it creates.
 */
public class SourceLocation implements SourceContext
{
    private int lineStart;
    private int columnStart;
    private int lineEnd;
    private int columnEnd;

    public int getColumnStart()
    {
        return columnStart;
    }

    public int getLineStart()
    {
        return lineStart;
    }

    public int getColumnEnd()
    {
        return columnEnd;
    }

    public int getLineEnd()
    {
        return lineEnd;
    }
}
