package com.g1.component.openparser.domain;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Defines a domain: an id, a description, a read-only flag and one grammar per culture, keyed by
 * the lower-cased culture id.
 */
public class Domain implements Serializable
{
	private String id = null;
	private String description = null;
	private boolean readOnly = false;
	/**
	 * TreeMap keeps grammars ordered by culture id. DomainRuntimeManagerImpl looks keys up
	 * lower-cased, so a key such as "en-US" is never found.
	 */
	private Map<String, Grammar> grammars = new TreeMap<String, Grammar>();


	public String getId()
	{
		return this.id;
	}


	public void setId(String id)
	{
		this.id = id;
	}


	public String getDescription()
	{
		return this.description;
	}


	public void setDescription(String description)
	{
		this.description = description;
	}


	public boolean isReadOnly()
	{
		return this.readOnly;
	}


	public void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}


	public Map<String, Grammar> getGrammars()
	{
		// Returns the map itself, so a put by a caller changes this domain.
		return this.grammars;
	}


	public void setGrammars(Map<String, Grammar> grammars)
	{
		// Stores the given map as it is. Its keys must follow the same lower-case rule.
		this.grammars = grammars;
	}
}
