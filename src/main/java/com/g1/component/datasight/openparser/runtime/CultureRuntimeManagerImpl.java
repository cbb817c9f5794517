package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.OpenParserException;
import com.g1.component.openparser.culture.Culture;
import com.g1.component.openparser.culture.CultureDataSourceProvider;

/**
 * Holds the culture tree that refresh loads from the data source and finds cultures in it by id.
 */
public class CultureRuntimeManagerImpl implements CultureRuntimeManager, CultureRuntimePublisher {
	private final CultureDataSourceProvider dataSource;
	/**
	 * Null until a refresh succeeds. A failed refresh keeps the previous tree.
	 */
	private Culture root;

	public CultureRuntimeManagerImpl(CultureDataSourceProvider dataSource) {
		this.dataSource = dataSource;
	}

	public void refresh() throws OpenParserException {
		try {
			root = dataSource.getCulture();
		} catch (Exception e) {
			throw new OpenParserException("Cannot load the cultures", e);
		}
	}

	/**
	 * Ids are compared lower-cased, as culture/ stores them; null when the tree lacks the id.
	 */
	public Culture getCulture(String cultureId) {
		// cultureId must not be null.
		return root == null ? null : find(root, cultureId.toLowerCase());
	}

	/**
	 * Depth-first, parent before children, and the first match wins. The query is already
	 * lower-cased, so "EN-us" finds the stored "en-US".
	 */
	private Culture find(Culture culture, String cultureId) {
		if (culture.getId().toLowerCase().equals(cultureId)) {
			return culture;
		}
		for (Culture child : culture.getChildren()) {
			Culture found = find(child, cultureId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
