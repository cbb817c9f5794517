/*
 * Holds a sequence of child expressions as an ArrayList and owns a grouping tag named after the
 * list. The first getTag call also builds a separate definition tag of the same name, adds it to
 * the shared variable list as a new OpalVariableDefinitionImpl, and attaches each child's tag to
 * it. Later calls return the grouping tag without repeating that work. So setVarList must run
 * before the first getTag, and children added after that call never reach the definition.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.opal.OpalExpression;
import com.g1.component.openparser.opal.OpalExpressionList;
import com.g1.component.openparser.opal.OpalOccurs;

import java.util.ArrayList;
import java.util.List;

public class OpalExpressionListImpl extends ArrayList<OpalExpression> implements  OpalExpressionList, GrammarTag  
{
	
	private List<OpalVariableDefinitionImpl> varList;
	
	private Tag tag;
	
	/**
	 * Guards getTag so that the definition is created and registered only once.
	 */
	private boolean populatedDefinition = false;
	
	/**
	 * Copied onto the definition tag at the first getTag call; stays WORD unless setTokenMatching
	 * runs before then.
	 */
	private Tokens.Matching matching = Tokens.Matching.WORD;

	public OpalExpressionListImpl(String name, DefinitionInfo defInfo)
	{
		this.tag = new Tag(name);
		tag.getPattern().setGrammarContext(new GrammarContext(defInfo.generateDefinitionId()));
		tag.getPattern().setGrouping(true);   //the list groups its children.
		tag.getPattern().getGrammarContext().setName(name);
		tag.getPattern().getGrammarContext().setFieldKey(name);
   
    }
	
	public void setVarList(List<OpalVariableDefinitionImpl> varList)
	{
		this.varList = varList;
	}
	
	@Override
	public void setOccurs(OpalOccurs occurs) 
	{
		OpalOccursImpl occursImpl = (OpalOccursImpl)occurs;
		occursImpl.updateTag(this.tag);
	}


	@Override
	public void setScore(int val) {
		tag.getPattern().setBaseScore(val);
	}


	@Override
	public Tag getTag() 
	{
		//add the copy of the definition into the variable list.
		if (!populatedDefinition)
		{
			Tag defTag = new Tag(tag.getName());
			
			defTag.setTokenMatching(matching);
			
			// Registered before its children are attached; the children reach it through the same
			// object.
			varList.add(new OpalVariableDefinitionImpl(defTag));
			
			for (Object o : this)
			{
				// Each element must implement GrammarTag, or this cast throws.
				GrammarTag gtag = (GrammarTag)o;
				// A child that is itself a list registers its own nested definition during this
				// call.
				Tag childTag = gtag.getTag();
				defTag.addChild(childTag);
			}
			
			populatedDefinition = true;
		}
		
		return tag;
	}
	
	public void setTokenMatching(Tokens.Matching matching)
	{
		this.matching = matching;
		// Sets matching on the grouping tag right away; the definition tag picks it up only if it
		// is built later.
		tag.setTokenMatching(matching);
	}
}
