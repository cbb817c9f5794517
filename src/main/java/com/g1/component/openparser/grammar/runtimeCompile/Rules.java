package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.Trace;
import com.g1.component.openparser.opal.exceptions.OpalCircularReferenceException;
import com.g1.component.openparser.opal.exceptions.OpalMissingRuleException;

import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * A collection of helper methods for binding rules.
 */

public class Rules 
{
	
	/**
	 * Bind an array of variableDefinitions.
	 * 
	 * @param varList
	 * @param varMap
	 * @throws Exception
	 */										
	public static  void bindRules(List<OpalVariableDefinitionImpl> varList, Map<String, OpalVariableDefinitionImpl> varMap) throws Exception	

	{
		// The stack holds the chain of names being expanded; a name that appears twice on it is a
		// circular reference.
		Stack<String> stack = new Stack<>();
		for (OpalVariableDefinitionImpl varImpl : varList)      //for each definition in our array
		{
			Tag varTag = varImpl.getTag();
			String varName = varTag.getName();           //get the definition name
			if (varName != null)                         //top level expression
			{
				stack.push(varName);   //push the name on to our stack
				Trace.bind("Probing \"" + varName + "\".");
				// Throws NullPointerException if varMap lacks a definition for a name in varList.
				OpalVariableDefinitionImpl varDefinition = varMap.get(varName);   //get the definition for 'name'
				//start at top of stack
				List<Tag> topChildren = varDefinition.getTag().getChildList();
				for (int iTopChild = 0; iTopChild < topChildren.size(); ++iTopChild)   //go through all top level children
				{
					Tag topChild = topChildren.get(iTopChild);
					// Only TAG children refer to other rules. Other children match on their own
					// and are not expanded.
					if (topChild.getPattern().getMatchCase() == PatternDefinition.MatchCase.TAG)  //only rulebind tag nodes (leaf nodes match on themselves).
					{
						probeChildRule(varMap, topChild, stack);
					}
				}
				stack.pop();   //pop the starting node
			}

			// Every push is matched by a pop, so a non-empty stack here means a broken state.
			if (stack.size() != 0) throw new Exception("Internal error in checkForCircularReferences. stack.size() != 0");

			//dump out a representation of binding
			if (Trace.bind())
			{
				Trace.bind("====[ Result Drill Down Dump ]====");
				// Called even when varName is null, so varTag needs a non-null child list.
				Trace.bind(drillDownDump(varTag));
				Trace.bind("=====-=======[ End ]========-=====");
			}
		}

		//Dump out a representation of all bound rules to the trace
		if (Trace.bind())
		{
			Trace.bind("");
			Trace.bind("=== [ AFTER BINDING] ====");
			dumpbind(varList);
			Trace.bind("");
			Trace.bind("");
		}

	}	
	/**
	 * This method search for circular refs by 'probing' recursively and watching for a child
	 * that has a name that we have already traversed. Duplicates of rules are created and inserted
	 * into the parent's child list in order to allow arbitrary subsitution of rules and reuse of rules.
	 *
	 * Uses stack parameter as a stack of string names
	 *
	 * @param vars
	 * @param refTag
	 * @param stack
	 *
	 * @throws Exception
	 */
	private static void probeChildRule(Map<String, OpalVariableDefinitionImpl> vars, Tag refTag, Stack<String> stack) throws Exception
	{
		String varName = refTag.getName();
		if (stack.contains(varName)) throw new OpalCircularReferenceException(varName);

		//if already got children, ignore this tag 
		if (refTag.getChildList() != null)
		{
			Trace.bind("Child \"" + varName + "\" has already been bound.");
			return;
		}
		stack.push(varName);      //push the current reference name on the stack
		Trace.bind("Probing child \"" + varName + "\".");

		//validate that a matching rule name exists
		OpalVariableDefinitionImpl varDefinition = vars.get(varName);
		if (varDefinition == null) throw new OpalMissingRuleException(varName);

		Tag defTag = varDefinition.getTag();
		// The reference must be a separate object from the definition, otherwise adding children
		// would change the definition while it is being walked.
		if (defTag == refTag) throw new Exception("Definition and Reference to " + varName + " unexpectedly are same object.");

		List<Tag> children = defTag.getChildList();
		for (int iChild = 0; iChild < children.size(); ++iChild)
		{
			Tag child = children.get(iChild);
			String childName = child.getName();
			Trace.bind("Child " + iChild + " of " + children.size() + " is \"" + childName + "\".");

			// Each reference gets its own copies, so the same rule can be bound at several places
			// without those places sharing children.
			Tag newChild = child.duplicate();
			if (Trace.bind())	
			{
				int childCount = 0;
				if (refTag.getChildList() != null)
				{
					childCount = refTag.getChildList().size();
				}
				Trace.bind("Adding dup of " + newChild.getName() + " to ref " + refTag.getName() + " (childCount=" + childCount + ")");
			}


			refTag.addChild(newChild);

			// Copies that refer to other rules are expanded in turn, with this name still on the
			// stack.
			if (newChild.getPattern().getMatchCase() == PatternDefinition.MatchCase.TAG) {probeChildRule(vars, newChild, stack); }

		}

		stack.pop();
	}

	/**
	 * Builds a representation of the bound rule, tracing each visited tag.
	 *
	 * (recursive)
	 *
	 * @param varTag
	 */
	public static String drillDownDump(Tag varTag)
	{
		String dump = "";
		List<Tag> children = varTag.getChildList();

		Trace.bind(varTag.toString());


		for (Tag child : children)
		{
			dump += "\nDrillDown-->\n";
			dump += drillDownDump(child);
			dump += " ";
		}

		dump += ';';
		return dump;
	}

	static String dumpVariableDefinition(Tag tag)
	{
		String dump = tag  + " = ";
		List<Tag> children = tag.getChildList();

		if (tag.isComplexOrLogic()) dump += "( ";
		for (Tag child : children)
		{
			dump += child;
			dump += " ";
		}

		if (tag.isComplexOrLogic()) dump += ") ";

		dump += ';';
		return dump;
	}
	
	  public static void dumpbind(List<OpalVariableDefinitionImpl>  vars)
	  {
	      for (OpalVariableDefinitionImpl varImpl : vars)
	      {
	          Trace.bind(dumpVariableDefinition(varImpl.getTag()));
	      }
	  }

	

}
