/*
 * Builds and parses the XML element for one exception: a product, an id and an ordered list of
 * Param lines. Params are stored already rendered as escaped XML text, so getXmlElement only
 * concatenates them and equals compares those rendered strings in order. processXml works the
 * other way with plain indexOf scans, cutting out each ExceptionInfo element and rebuilding it
 * through addParam.
 */
package com.g1.component.openparser.exceptions;

import com.g1.component.openparser.matcher.helper.XmlEscape;

import java.util.ArrayList;
import java.util.List;

public class ExceptionInfo
{
	public ExceptionInfo(String product, String id)
	{
		this.product = product;
		this.id = id;
	}

	public void addParam(String name, String value)
	{
		getParams().add("<Param name=\"" + XmlEscape.escape(name) + "\" value=\"" +
			XmlEscape.escape(value) + "\"/>\n");
	}

	public void addParam(String name, int value)
	{
		addParam(name, Integer.toString(value));
	}
		

	public String getXmlElement()
	{
		String xml = "<ExceptionInfo product=\"" + XmlEscape.escape(getProduct()) + "\" " +
			 "id=\"" + XmlEscape.escape(getId()) + "\">\n";
		for(String param : getParams())
			xml += param;
		xml += "</ExceptionInfo>\n";
		return xml;
	}

	/**
	 * This overloads rather than overrides Object.equals, so collections and equals(Object) calls
	 * still compare by identity.
	 */
	public boolean equals(ExceptionInfo other)
	{
		if(!getProduct().equals(other.getProduct()))
			return false;
		if(!getId().equals(other.getId()))
			return false;
		if(getParams().size() != other.getParams().size())
			return false;
		for(int i=0; i<getParams().size(); i++)
		{
			if(!getParams().get(i).equals(other.getParams().get(i)))
				return false;
		}
		return true;
	}

	public static ExceptionInfo[] processXml(String input)
	{
		String startMarker = "<ExceptionInfo";
		String endMarker = "</ExceptionInfo>";
		// Input starting with *NONE* yields null instead of an array.
		if(input.startsWith("*NONE*"))
			return null;
		ArrayList<ExceptionInfo> list = new ArrayList<ExceptionInfo>();
		int start = input.indexOf(startMarker);
		while(start >= 0)
		{
			// The end marker is searched in the remaining input, which is then cut just past it so
			// the next search starts after the element just read.
			int end = input.indexOf(endMarker);
			if(end < 0)
				break;
			String element = input.substring(start, end + endMarker.length());
			list.add(processElement(element));
			input = input.substring(end+ endMarker.length());
			start = input.indexOf(startMarker);
		}
		return list.toArray(new ExceptionInfo[1]);
	}

	private static String getAttrValue(String elem, String attr)
	{
		String marker = attr + "=\"";
		int start = elem.indexOf(marker);
		if(start < 0)
			return null;
		// The value starts after the name, the equals sign and the quote, so for id the marker
		// id=" is 4 characters and the value starts at start+4 and runs to the next quote.
		int end = elem.indexOf("\"", start+attr.length()+2);
		if(end < 0)
			return null;
		String value = elem.substring(start + attr.length() + 2, end);
		return XmlEscape.unescape(value);
	}

	private static ExceptionInfo processElement(String element)
	{
		String product = getAttrValue(element, "product");
		String id = getAttrValue(element, "id");
		ExceptionInfo ei = new ExceptionInfo(product, id);
		String startMarker = "<Param ";
		int start = element.indexOf(startMarker);
		while(start >= 0)
		{
			// Each Param is cut up to the first /> of the remaining text, which is then trimmed
			// past it, so params come back in document order.
			int end = element.indexOf("/>");
			String innerElement = element.substring(start, end);
			String paramName = getAttrValue(innerElement, "name");
			String paramValue = getAttrValue(innerElement, "value");
			element = element.substring(end+2);
			// Values go back through addParam, which escapes them again into the stored form.
			ei.addParam(paramName, paramValue);
			start = element.indexOf(startMarker);
		}
		return ei;
	}

	public String getProduct()
	{
		return product;
	}

	public String getId()
	{
		return id;
	}

	public List<String> getParams()
	{
		return params;
	}

	private String product;
	private String id;
	/**
	 * Each entry is a complete Param line, newline included.
	 */
	private ArrayList<String> params = new ArrayList<String>();
}
