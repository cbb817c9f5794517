package com.g1.component.openparser.opal;

/**
 * this interface allows the callback method from the
 * parser to add set the attributes.
 * 
 */
public interface OpalCompoundTableExpression extends OpalExpression
{

    /**
     * @param tableName the name of the table
     */
    public void setTableName(String tableName);

    /**
     * @param min the minimum value
     */
    public void setMin(int min);

    /**
     * @param max the maximum value
     */
    public void setMax(int max);

    /***
     * @param optional true if the table expression is optional
     */
    public void setOptional(boolean optional);

}
