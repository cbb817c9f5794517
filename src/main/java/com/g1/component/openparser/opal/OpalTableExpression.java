package com.g1.component.openparser.opal;

/**
 * this interface allows the callback method from the
 * parser to add set the attributes.
 * 
 */
public interface OpalTableExpression extends OpalExpression
{

    /**
     * @param tableName the name of the table
     */
    public void setTableName(String tableName);

    /**
     * @param optional true if the table expression is optional
     */
    public void setOptional(boolean optional);

}
