/*
 * Holds one stored domain as a persistence entity: the name is the key, the definition text is
 * kept as UTF-8 bytes and decoded back to a String by getDefinition, and the read-only flag is
 * stored beside them.
 */
package com.g1.component.openparser.domain;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

@NodeEntity(name = "open_parser_domain")
public class DomainEntry implements Serializable
{
	@Id
	@Property(name = "domain_name")
	private String name;

	@Property(name = "domain_data")
	private byte[] data;

	@Property(name = "read_only")
	private boolean readOnly;

	public DomainEntry()
	{
	}

	public DomainEntry(String name, String definition, boolean readOnly)
	{
		try
		{
			this.name = name;
			// A null definition throws NullPointerException here; getDefinition decodes with the
			// same charset, so the bytes read back as the stored text.
			this.data = definition.getBytes("UTF-8");
			this.readOnly = readOnly;
		}
		catch (UnsupportedEncodingException e)
		{
			// UTF-8 is a charset every Java platform must support, so this branch is not reached
			// in practice.
			throw new RuntimeException(e);
		}
	}

	public String getName()
	{
		return this.name;
	}

	public String getDefinition()
	{
		try
		{
				return new String(this.data, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
		    throw new RuntimeException(e);
		}
	}

	public boolean isReadOnly()
	{
		return this.readOnly;
	}
}
