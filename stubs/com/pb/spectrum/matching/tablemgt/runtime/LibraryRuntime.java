// Stand-in for the host platform's table management: a library of lookup tables read from a
// folder, one text file a table named "<table name>.txt", one term a line.
package com.pb.spectrum.matching.tablemgt.runtime;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class LibraryRuntime {
	private final File folder;
	private final Map<String, DictionaryRuntime> dictionaries = new HashMap<String, DictionaryRuntime>();

	public LibraryRuntime(File folder) {
		this.folder = folder;
	}

	public boolean isExistingDictionary(String name) {
		return tableFile(name).isFile();
	}

	public DictionaryRuntime getDictionary(String name) throws IOException {
		DictionaryRuntime dictionary = dictionaries.get(name);
		if (dictionary == null) {
			dictionary = new DictionaryRuntime(Files.readAllLines(tableFile(name).toPath(), StandardCharsets.UTF_8));
			dictionaries.put(name, dictionary);
		}
		return dictionary;
	}

	private File tableFile(String name) {
		return new File(folder, name + ".txt");
	}
}
