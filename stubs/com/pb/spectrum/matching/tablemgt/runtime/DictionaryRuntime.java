// Stand-in for the host platform's table management: one lookup table, its terms as keys.
package com.pb.spectrum.matching.tablemgt.runtime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictionaryRuntime {
	private final Map<String, String> entries = new HashMap<String, String>();

	DictionaryRuntime(List<String> lines) {
		for (String line : lines) {
			String term = line.trim();
			if (!term.isEmpty()) {
				entries.put(term, term);
			}
		}
	}

	public String get(String key) {
		return entries.get(key);
	}
}
