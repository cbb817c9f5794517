package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.exceptions.ExceptionInfo;

/**
 * this class defines an exception thrown when a referenced rule
 * is not defined.
 * 
 */
public class OpalMissingRuleException extends OpalBaseException
{
    private String name;

    /**
     * Has no source position, so only the missing rule's name is reported.
     */
    public OpalMissingRuleException(String ruleName)
    {
        name = ruleName;
    }

    public String getName()
    {
        return name;
    }

    @Override
    protected void addParams(ExceptionInfo exceptionInfo)
    {
        super.addParams(exceptionInfo);
        exceptionInfo.addParam("rule", name);
    }
}
