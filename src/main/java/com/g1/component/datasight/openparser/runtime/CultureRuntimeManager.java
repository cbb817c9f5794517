/*
 * Resolves a Culture from its culture identifier.
 */
package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.culture.Culture;

public interface CultureRuntimeManager {
	Culture getCulture(String cultureId);
}
