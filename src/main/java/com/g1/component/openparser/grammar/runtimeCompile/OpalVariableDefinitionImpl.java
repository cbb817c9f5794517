/*
 * Represents a named grammar variable as a tag, together with its rule list and a removal mark.
 * One constructor makes a tag with an empty name and a fresh definition id. The other adopts an
 * existing tag, as OpalExpressionListImpl does for its definition copy. setName keeps the tag and
 * its grammar context in step, setting both the name and the field key.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.opal.OpalRuleList;
import com.g1.component.openparser.opal.OpalVariableDefinition;

public class OpalVariableDefinitionImpl implements OpalVariableDefinition, GrammarTag
{
	private OpalRuleList rules;
	private Tag tag;
	/**
	 * Only stored and reported here; nothing in this class acts on the mark.
	 */
	private boolean markedForRemoval = false;
	
    public OpalVariableDefinitionImpl(DefinitionInfo defInfo) 
    {
    	tag = new Tag("");
    	tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
	}
    
    /**
     * The tag is used as given; no new definition id or grammar context is attached.
     */
    public OpalVariableDefinitionImpl(Tag tag) 
    {
    	this.tag = tag;
	}
   

	@Override
	public void setName(String name) 
	{
		// The name also becomes the field key, with no alias lookup, unlike
		// OpalVariableExpressionImpl.
		this.tag.setName(name);
		this.tag.setFieldKey(name);
		this.tag.getPattern().getGrammarContext().setName(name);
		this.tag.getPattern().getGrammarContext().setFieldKey(name);
	}

	public String getName() 
	{
		return tag.getName();
	}

	@Override
	public void setRules(OpalRuleList rules) 
	{
		this.rules = rules;
	}
	
	public OpalRuleList getRules() 
	{
		return rules;
	}

	@Override
	public Tag getTag()
	{
		return tag;
	}
	
	public boolean isMarkedForRemoval() {
		return markedForRemoval;
	}

	public void setMarkedForRemoval(boolean markedForRemoval) {
		this.markedForRemoval = markedForRemoval;
	}

	@Override
	public void setSeperator(String value) 
	{
		// The separator is stored on the pattern, not on the tag.
		tag.getPattern().setSeperator(value);
	}
	
	public void setTokenMatching(Tokens.Matching matching)
	{
		tag.setTokenMatching(matching);
	}

}
