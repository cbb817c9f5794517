package com.g1.component.openparser.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines an object that represents a grammar.
 */
@XmlType(name="Grammer")
@XmlAccessorType(XmlAccessType.FIELD)
public final class Grammar implements Serializable
{
	/**
	 * This is returned in place of a null value, so callers of getValue never receive null.
	 */
	private static final String EMPTY_STRING = "";

	private String	cultureId	= null;
	private String	value		= null;


	/**
	 * Constructs the object.
	 */
	public Grammar()
	{
	}

	/**
	 * Both arguments go through the setters, so the result is the same as the no-argument
	 * constructor followed by the two setter calls.
	 */
	public Grammar(String culture, String value)
	{
		setCultureId(culture);
		setValue(value);
	}

	/**
	 * Gets the culture ID associated with the grammar.
	 *
	 *@return   The cultureId value
	 */
	public String getCultureId()
	{
		return this.cultureId;
	}


	/**
	 * Sets the culture ID associated with the grammar.
	 *
	 *@param cultureId  The new cultureId value
	 */
	public void setCultureId(String cultureId)
	{
		this.cultureId = cultureId;
	}


	/**
	 * Gets the value associated with the grammar.
	 *
	 *@return   the value, or an empty string if none is set
	 */
	public String getValue()
	{
		// The getter cannot tell an unset value apart from an empty one; both come back as an
		// empty string.
		return (this.value != null ? this.value : EMPTY_STRING);
	}


	/**
	 * Sets the value associated with the grammar.
	 *
	 *@param value  the value
	 */
	public void setValue(String value)
	{
		this.value = value;
	}
}
