package com.g1.component.openparser.opal.exceptions;

import com.g1.component.openparser.exceptions.ExceptionInfo;

/* this exception is thrown when a rule is included within
 * it's parent rule
*/
public class OpalCircularReferenceException extends  OpalBaseException
{
    private String name;

    /**
     * Has no source position, so only the rule name is serialized.
     */
    public OpalCircularReferenceException(String idName)
    {
        name = idName;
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
