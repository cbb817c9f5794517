/*
 * Common view that lets rules, lists and expressions each hand over the Tag they build.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.Tag;

public interface GrammarTag {
	
	public Tag getTag();

}
