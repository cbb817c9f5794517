package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.exceptions.ExceptionInfo;

/**
 * this class defines an exception thrown when a RegEx tag
 * is referenced that is not defined.
 * 
 */
public class OpalUnknownRegExTagException extends OpalBaseException
{
    private String tag;

    /**
     * Has no source position, so only the unknown tag is serialized.
     */
    public OpalUnknownRegExTagException(String regExTag)
    {
        tag = regExTag;
    }

    public String getTag()
    {
        return tag;
    }

    @Override
    protected void addParams(ExceptionInfo exceptionInfo)
    {
        super.addParams(exceptionInfo);
        exceptionInfo.addParam("tag", tag);
    }
}
