package com.g1.component.openparser.opal;

import java.util.List;

/**
 * the rule list interface allows a list of variable
 * rules to be stored and manipulated
 * 
 */
public interface OpalRuleList extends List<OpalRule>
{
}
