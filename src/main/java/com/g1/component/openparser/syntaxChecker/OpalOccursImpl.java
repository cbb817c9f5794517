/*
 * Accepts occurrence bounds or a quantifier from the parser and stores neither.
 */
package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalOccurs;

public class OpalOccursImpl implements OpalOccurs
{
	public void setMinMax(int min, int max) 
	{
	}

	public void setQuantifier(Quantifier quantifier) 
	{
	}
}
