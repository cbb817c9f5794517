package com.g1.component.openparser.opal;

/* this interface is a generic iterface that gives the parser
 * a mechanism to relay the source position of tokens to the base parser.
 * 
 *
 */

public interface SourceContext
{
 
    /**
     * Start and end positions of the source consumed for a node, used to report where it came
     * from.
     */
    int getColumnStart();
    
    int getLineStart();
    
    int getColumnEnd();

    int getLineEnd();
}
