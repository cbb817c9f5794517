/*
 * Plain ArrayList of rules, typed as the OpalRuleList that variable definitions hold.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.opal.OpalRule;
import com.g1.component.openparser.opal.OpalRuleList;

import java.util.ArrayList;

public class OpalRuleListImpl extends ArrayList<OpalRule> implements OpalRuleList
{
}
