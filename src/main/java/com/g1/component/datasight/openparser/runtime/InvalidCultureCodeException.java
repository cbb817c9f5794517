/*
 * OpenParserException whose message carries the rejected culture code in square brackets.
 */
package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.OpenParserException;

public class InvalidCultureCodeException extends OpenParserException 
{
	public InvalidCultureCodeException(String cultureCode)
	{			
		super("Invalid Culture Code ["+cultureCode+"]");
	}
}
