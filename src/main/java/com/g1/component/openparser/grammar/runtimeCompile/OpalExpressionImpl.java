/*
 * Base class for the single-pattern expressions. Each subclass builds the tag in its constructor,
 * and the occurs and score settings are then written into that tag's pattern.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.opal.OpalExpression;
import com.g1.component.openparser.opal.OpalOccurs;

public class OpalExpressionImpl implements OpalExpression, GrammarTag 
{
	protected int score = 100;
	
	protected OpalOccurs occurs;
	
	protected Tag tag;
	
	@Override
	public void setOccurs(OpalOccurs occurs) {
		// Throws ClassCastException for any OpalOccurs that is not an OpalOccursImpl. The occurs
		// object is applied at once and not kept.
		OpalOccursImpl occursImpl = (OpalOccursImpl)occurs;
		occursImpl.updateTag(this.tag);
	}



	@Override
	public void setScore(int val) {
		// The score goes onto the pattern as its base score.
		tag.getPattern().setBaseScore(val);
	}



	@Override
	public Tag getTag() {
		return this.tag ;
	}

}
