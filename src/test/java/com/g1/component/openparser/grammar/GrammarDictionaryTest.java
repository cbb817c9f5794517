/*
 * Tests GrammarDictionaryLoader with dictionaries written under a temporary folder, so each test
 * starts empty and a second loader reads only what the first wrote.
 */
package com.g1.component.openparser.grammar;

import static org.junit.Assert.assertEquals;

import com.g1.component.openparser.ParserSettings;
import com.g1.component.openparser.grammar.runtimeCompile.Posix;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GrammarDictionaryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GrammarDictionaryLoader loader() {
		ParserSettings settings = new ParserSettings();
		settings.setGrammarPath(folder.getRoot().getPath());
		return new GrammarDictionaryLoader(settings);
	}

	@Test
	public void entriesAreWrittenToTheFileAndReadBack() throws Exception {
		GrammarDictionaryLoader loader = loader();
		loader.createDictionary("classes");
		GrammarDictionary dictionary = loader.getDictionary("classes");
		dictionary.put("[:vowel:]", new GrammarImpl("aeiou"));
		dictionary.put("[:num:]", new GrammarImpl("0-9"));
		dictionary.remove("[:num:]");
		// Creating an existing dictionary again must not clear it; the reload below still finds
		// [:vowel:].
		loader.createDictionary("classes");

		// A new loader reads the files, where the removed [:num:] is gone, yet getGrammar for it
		// still returns an object whose value is empty.
		GrammarDictionary reloaded = loader().getDictionary("classes");
		assertEquals(Collections.singletonMap("[:vowel:]", "aeiou"), reloaded.getAll());
		assertEquals("", reloaded.getGrammar("[:num:]").getValue());
	}

	@Test
	public void posixClassesResolveFromTheDefaultDictionary() throws Exception {
		GrammarDictionaryLoader loader = loader();
		loader.createDictionary("default");
		GrammarDictionary dictionary = loader.getDictionary("default");
		dictionary.put("[:vowel:]", new GrammarImpl("aeiou"));
		dictionary.put("[:num:]", new GrammarImpl("0-9"));

		// Each [:name:] is replaced by its value from the dictionary named default, so [:vowel:]
		// becomes aeiou inside the outer brackets; the unknown [:none:] leaves empty brackets.
		assertEquals("x[[aeiou][0-9]]y[]", Posix.resolve(loader, "x[[:vowel:][:num:]]y[:none:]"));
	}
}
