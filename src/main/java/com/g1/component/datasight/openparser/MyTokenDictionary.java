/*
 * Adapts a LibraryRuntime to the TokenDictionary interface so that token lookups and
 * table-existence checks read the library's dictionaries. A non-null library is required at
 * construction. getToken wraps the dictionary entry for a key in a TokenImpl, and both addToken
 * overloads and close throw a bare Exception on every call.
 */
package com.g1.component.datasight.openparser;

import com.g1.component.openparser.tokenize.Token;
import com.g1.component.openparser.tokenize.TokenDictionary;
import com.pb.spectrum.matching.tablemgt.runtime.DictionaryRuntime;
import com.pb.spectrum.matching.tablemgt.runtime.LibraryRuntime;

import java.io.IOException;

//Implementation of TokenDictionary that reads its tables/dictionaries from a LibraryRuntime
public class MyTokenDictionary implements TokenDictionary {
	private LibraryRuntime library;

	/**
	 * The field is assigned before the null check, but the IOException aborts construction, so no
	 * instance ever holds a null library.
	 */
	public MyTokenDictionary(final LibraryRuntime library) throws IOException {
		this.library = library;
		if (library == null) {
			throw new IOException("No OpenParser library data found");
		}
	}

	public Token getToken(String key, String dictionary) throws Exception {
		if (library != null) {
			DictionaryRuntime d = library.getDictionary(dictionary);
			// The entry found under the key is wrapped in a new TokenImpl on every call, so two
			// lookups of the same key give distinct Token objects.
			return new TokenImpl(d.get(key));
		}
		return null;
	}

	public void addToken(String name) throws Exception {
		throw new Exception();
	}

	public void addToken(String name, String token) throws Exception {
		throw new Exception();
	}

	/**
	 * @see com.g1.component.openparser.tokenize.TokenDictionary#isExistingDictionary(java.lang.String)
	 */
	public boolean isExistingDictionary(String dictionaryName) {
		// There is no null guard here because the constructor rejects a null library.
		return library.isExistingDictionary(dictionaryName);
	}

	public void close() throws Exception {
		throw new Exception();

	}
}
