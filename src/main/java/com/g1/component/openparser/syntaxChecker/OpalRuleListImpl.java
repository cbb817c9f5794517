package com.g1.component.openparser.syntaxChecker;

import com.g1.component.openparser.opal.OpalRule;
import com.g1.component.openparser.opal.OpalRuleList;

import java.util.ArrayList;

//our implementation of OpalRuleList extends an ArrayList of OpalRules
public class OpalRuleListImpl extends ArrayList<OpalRule> implements
		OpalRuleList
{
}
