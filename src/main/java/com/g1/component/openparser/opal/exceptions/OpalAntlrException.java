package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.exceptions.ExceptionInfo;

/* this exception is used to store otherwise uncategorized ANTLR errors.
 * the name is the class name of the ANTLR exception without its namespace,
 * the details its string description.
*/
public class OpalAntlrException extends OpalBaseException
{
    private String name;
    private String details;

    /**
     * The name is expected without its package prefix, as produced by Trace.stripOffNamespace.
     */
    public OpalAntlrException(TokenContext tokenContext, String exceptionName, String detailString)
    {
        super(tokenContext);
        name = exceptionName;
        details = detailString;
    }

    public String getDetails()
    {
        return details;
    }

    public String getName()
    {
        return name;
    }

    @Override
    protected void addParams(ExceptionInfo exceptionInfo)
    {
        // Calls super first, so line, column and token come before the ANTLR name and details.
        super.addParams(exceptionInfo);
        exceptionInfo.addParam("exception", name);
        exceptionInfo.addParam("details", details);
    }
}
