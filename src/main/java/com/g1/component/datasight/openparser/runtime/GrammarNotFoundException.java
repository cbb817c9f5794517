/*
 * OpenParserException whose message names, in square brackets, the domain and culture for which no
 * grammar was found.
 */
package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.OpenParserException;

public class GrammarNotFoundException extends OpenParserException {
	public GrammarNotFoundException(String domain, String cultureId) {
		super("No grammar found in domain [" + domain + "] for culture [" + cultureId + "]");
	}
}
