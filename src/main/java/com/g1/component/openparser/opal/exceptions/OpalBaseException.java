package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.exceptions.ExceptionInfo;
import com.g1.component.openparser.matcher.helper.Trace;

import java.io.Serializable;

/* this exception is the base class of the OpenParser exceptions. It is
 * serialized under its class name, stripped of the leading namespace
*/
public class OpalBaseException extends Exception implements Serializable
{
    /**
     * Can be null when the no-argument constructor is used, as the rule and tag exceptions do.
     */
    private TokenContext tokenContext;

    /**
     * Builds an exception without a position; getLine, getColumn and getToken will then throw
     * NullPointerException.
     */
    public OpalBaseException()
    {
    }

    public OpalBaseException(TokenContext token)
    {
        tokenContext = token;
    }

    protected void addParams(ExceptionInfo exceptionInfo)
    {
        // Without a position, the line, column and token params are left out entirely instead of
        // being written as empty.
        if ( tokenContext != null )
        {
            exceptionInfo.addParam("line", tokenContext.getLine());
            exceptionInfo.addParam("column", tokenContext.getColumn());
            if ( tokenContext.getToken() != null )
            {
                exceptionInfo.addParam("token", tokenContext.getToken());
            }
        }
    }

    /**
     * Builds an XML element that carries the OpenParser component, the short class name and any
     * params added by subclasses.
     */
    public String serializeException()
    {
        ExceptionInfo exceptionInfo = new ExceptionInfo("OpenParser", getExceptionName());
        addParams(exceptionInfo);
        return exceptionInfo.getXmlElement();
    }
    
    protected String getExceptionName()
    {
        return Trace.stripOffNamespace(this.getClass().getName());
    }

    
    /* these three methods make the information in the tokenContext accessible
     * to what ever class has the OpalBaseException to store so the
     * information does not have to be copied.
     */
    
    public int getLine()
    {
        // No null check here, so call this only when the exception was built with a TokenContext.
        return tokenContext.getLine();
    }
    
    public int getColumn()
    {
        return tokenContext.getColumn();
    }
    
    public String getToken()
    {
        return tokenContext.getToken();
    }
    
    /* this method will combine two tokenContexts if they are adjacent
     * (immediately following each other) 
     * 
     * @param exception new exception to combine
     * 
     */
    
    public boolean combineExceptions(OpalBaseException exception)
    {
        boolean combined = false;
        
        // first test if they are the same class...

        if ( getClass().equals(exception.getClass()) )
        {
            if ( (tokenContext != null) &&
                    (exception.tokenContext != null) )
            {
                // now check if the exception is adjacent...
                
                combined = exception.tokenContext.isImmediatelyAfter(tokenContext);
                
                if ( combined )
                {
                    // Changes this exception's own context in place, so the caller should throw
                    // away the other exception afterwards.
                    tokenContext.extend(exception.tokenContext);
                }
            }
        }
        
        return(combined);
    }
    
}
