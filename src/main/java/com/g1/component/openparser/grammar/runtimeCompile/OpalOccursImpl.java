/*
 * Holds a repetition range and a quantifier, and copies both onto a tag's pattern through
 * updateTag.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.opal.OpalOccurs;

public class OpalOccursImpl implements OpalOccurs {
	
	private int min;
	private int max;
	private Quantifier quant;

	/**
	 * Without a setMinMax call, the range is exactly one occurrence.
	 */
	public OpalOccursImpl() {
		min = 1;
		max = 1;
	}

	public void setMinMax(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public void setQuantifier(Quantifier quant) {
		this.quant = quant;
	}
	
	public void updateTag(Tag tag)
	{
		PatternDefinition pattern = tag.getPattern();
		pattern.setMinMax(min, max);
		// setQuantifier must run before updateTag, because quant starts as null and a switch on
		// null throws NullPointerException.
		switch (quant)
		{
		case GREEDY : pattern.setQuantifier(PatternDefinition.Quantifier.GREEDY); break;
		case POSSESSIVE : pattern.setQuantifier(PatternDefinition.Quantifier.POSSESSIVE); break;
		case RELUCTANT : pattern.setQuantifier(PatternDefinition.Quantifier.RELUCTANT); break;
		// Any other quantifier leaves the pattern's quantifier as it was.
		default: break;
		}
		
	}
}
