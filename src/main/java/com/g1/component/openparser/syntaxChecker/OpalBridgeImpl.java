package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.exceptions.ExceptionCollection;
import com.g1.component.openparser.matcher.helper.Trace;
import com.g1.component.openparser.opal.OpalBridge;
import com.g1.component.openparser.opal.OpalCompoundTableExpression;
import com.g1.component.openparser.opal.OpalExpression;
import com.g1.component.openparser.opal.OpalExpressionList;
import com.g1.component.openparser.opal.OpalLiteralExpression;
import com.g1.component.openparser.opal.OpalOccurs;
import com.g1.component.openparser.opal.OpalOrExpression;
import com.g1.component.openparser.opal.OpalRegExExpression;
import com.g1.component.openparser.opal.OpalRule;
import com.g1.component.openparser.opal.OpalRuleList;
import com.g1.component.openparser.opal.OpalTableExpression;
import com.g1.component.openparser.opal.OpalTokenExpression;
import com.g1.component.openparser.opal.OpalVariableDefinition;
import com.g1.component.openparser.opal.OpalVariableExpression;
import com.g1.component.openparser.opal.SourceContext;
import com.g1.component.openparser.opal.exceptions.OpalBaseException;
import com.g1.component.openparser.opal.exceptions.OpalCircularReferenceException;
import com.g1.component.openparser.opal.exceptions.OpalMissingRuleException;
import com.g1.component.openparser.opal.exceptions.OpalRootOccursException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class OpalBridgeImpl  implements OpalBridge
{
	/**
	 * Neither this flag nor the tokenize, separator, field and multiple-input settings are read in
	 * this class.
	 */
	static boolean trace = true;
	
	private ExceptionCollection exceptionCollection = new ExceptionCollection();
	/**
	 * Keyed by definition name; validateRules checks this map for "root" and for every referenced
	 * name.
	 */
	private HashMap<String, OpalVariableDefinitionImpl> referencesMap = new HashMap<String, OpalVariableDefinitionImpl>();
	private boolean partial;
	private String[] tokenNames;
	private List<String> inputFields = new ArrayList<String>();
	private List<String[]> outputFields = new ArrayList<String[]>();
	private boolean multipleInputFields;
	
    public OpalBridgeImpl(boolean partial)
    {
    	this.partial = partial;
    }
    
	public void setTokenize(String set, String retain){
	}
	
	/**
	 * Replaces any fields already in the list with the given input
	 * field, so only this one input remains.
	 * 
	 * @param name
	 */
	public void setInputField(String name) {
		//ensure the list only has one field in it.
		inputFields.clear();
		
		inputFields.add(name);
	}
	
	/**
	 * If true then multiple fields can be defined. If false then
	 * only one field is allowed as the input for the definition.
	 * @param multipleInputFields defines if more then one field is
	 * allowed to be defined as an input.
	 */
	public void setMultipleInputFields(boolean multipleInputFields) {
		this.multipleInputFields = multipleInputFields;
	}
	
	/**
	 * Adds a field to the end of the list of input fields.
	 * 
	 * @param name
	 */
	public void addInputField(String name) {
		inputFields.add(name);
	}
	
	/**
	 * Adds a new output field to the list. 
	 * 
	 * @param name of the output field
	 * @param alias of the output field
	 */
	public void setOutputField(String name, String alias) {
		outputFields.add(new String[]{name, alias});
	}
	
	public void setSeperator(String seperator){
	}
	
	public void defineVariable(OpalVariableDefinition variable)
	{
		// Assumes the definition was made by createVariable, otherwise the cast throws
		// ClassCastException.
		OpalVariableDefinitionImpl vardefImpl = (OpalVariableDefinitionImpl) variable;
		String name = vardefImpl.getName();
		//a later definition with the same name replaces the earlier one
		referencesMap.put(name, vardefImpl);
	}

	public OpalVariableDefinition createVariable(SourceContext sourceContext)
	{
		return new OpalVariableDefinitionImpl();
	}

	public OpalRuleList createRuleList(SourceContext sourceContext)
	{
		return new OpalRuleListImpl();
	}

	public OpalRule createRule(SourceContext sourceContext)
	{
		return new OpalRuleImpl();
	}

	public OpalExpressionList createExpressionList(SourceContext sourceContext)
	{
		return new OpalExpressionListImpl();
	}

	public OpalVariableExpression createVariableExpression(SourceContext sourceContext)
	{
		return new OpalVariableExpressionImpl();
	}

	public OpalLiteralExpression createLiteralExpression(SourceContext sourceContext)
	{
		return new OpalLiteralExpressionImpl();
	}

	public OpalOrExpression createOrExpression(SourceContext sourceContext)
	{
		return new OpalOrExpressionImpl();
	}

	public OpalTokenExpression createTokenExpression(SourceContext sourceContext)
	{
		return new OpalTokenExpressionImpl();
	}

	public OpalTableExpression createTableExpression(SourceContext sourceContext)
	{
		return new OpalTableExpressionImpl();
	}
	
	public OpalCompoundTableExpression createCompoundTableExpression(SourceContext sourceContext)
	{
		return new OpalCompoundTableExpressionImpl();
	}

	public OpalRegExExpression createRegExExpression(SourceContext sourceContext)
	{
		return new OpalRegExExpressionImpl();
	}

	public OpalOccurs createOccurs()
	{
		return new OpalOccursImpl();
	}

	public void addErrorToList(OpalBaseException e)
	{
		exceptionCollection.add(e);
	}

	public void addErrorToList(Exception e)
	{
		exceptionCollection.add(e);
	}

	public boolean hasExceptions()
	{
		return exceptionCollection.hasExceptions();
	}

	public String getExceptionXml()
	{
		return exceptionCollection.getSerializedCollection();
	}
	
	public void validateRules()
	{
		// A grammar without a definition named root is reported, but the reference checks still
		// run.
		if(!referencesMap.containsKey("root")) 
		{
			Trace.grammar("Error: <root> rule is missing.");
			addErrorToList(new OpalRootOccursException(0));//TODO: correctly represent position
		}
		
		// The history stack and both lists are shared across all definitions, so each circular or
		// missing name is reported once in total.
		Stack<String> historyStack = new Stack<String>();
		ArrayList<String> circularRefList = new ArrayList<String>();
		ArrayList<String> missingRuleList = new ArrayList<String>();
		for(OpalVariableDefinitionImpl varImpl : referencesMap.values())
		{
			checkRefs(historyStack, circularRefList, missingRuleList, varImpl);
		}
	}

	private void checkRefs(Stack<String> historyStack, ArrayList<String> circularRefList, 
			ArrayList<String> missingRuleList, OpalVariableDefinitionImpl varImpl) {
		String name = varImpl.getName();
		// A name already on the stack means the current path leads back to it, e.g. a to b to a
		// reports a.
		if(historyStack.contains(name)) 
		{
			if(!circularRefList.contains(name))
			{
				addErrorToList(new OpalCircularReferenceException(name));
				circularRefList.add(name);
			}
			// Returning here without pushing keeps the stack balanced with the pop at the end.
			return; //exit if circular ref has been found
		}
		
		//enter the definition
		historyStack.push(name);
		
		OpalRuleList ruleList = varImpl.getRules();
		// Assumes every definition has a rule list and every rule has an expression list,
		// otherwise this throws NullPointerException.
		for(OpalRule rule : ruleList)
		{
			//enter the rule
			OpalRuleImpl ruleImpl = (OpalRuleImpl)rule;
			
			ArrayList<OpalExpression> exprList = new ArrayList<OpalExpression>(ruleImpl.getExpressionList());
			for(int i = 0; i < exprList.size(); i++)
			{
				OpalExpression expr = exprList.get(i);
				// A group is a nested expression list: its items are walked too. Only variable
				// references are followed; the other expression kinds hold none.
				if(expr instanceof OpalExpressionList)
					exprList.addAll((OpalExpressionList)expr);
				if(expr instanceof OpalVariableExpressionImpl)
				{
					OpalVariableExpressionImpl childRef = (OpalVariableExpressionImpl)expr;
					String childName = childRef.getName();
					if(!referencesMap.containsKey(childName)) 
					{
						if(!missingRuleList.contains(childName))
						{
							addErrorToList(new OpalMissingRuleException(childName));
							missingRuleList.add(childName);
						}
						// A missing child is skipped rather than followed, since there is no
						// definition to walk into.
						continue;
					}
					// A definition reachable from several others is walked once per path, so
					// shared subtrees are visited repeatedly.
					checkRefs(historyStack, circularRefList, missingRuleList, referencesMap.get(childName));
				}	
			}
		}
		
		//exit definition
		historyStack.pop();
	}

	public boolean isPartial()
    {
    	return partial;
    }

	public void setTokenNames(String[] tokenNames) {
		this.tokenNames = tokenNames;		
	}

	public String[] getTokenNames() {
		return tokenNames;
	}
}
