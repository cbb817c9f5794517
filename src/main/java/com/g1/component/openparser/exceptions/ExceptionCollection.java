/*
 * Gathers exceptions in arrival order and turns them into one XML document. add merges a new Opal
 * exception into the last entry when that entry is also an Opal exception and its
 * combineExceptions returns true. getSerializedCollection asks each entry for its own XML through
 * a reflective serializeException call, and otherwise builds a generic element from the class
 * name, message and toString.
 */
package com.g1.component.openparser.exceptions;

import com.g1.component.openparser.matcher.helper.Trace;
import com.g1.component.openparser.opal.exceptions.OpalBaseException;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ExceptionCollection
{

	ArrayList list = new ArrayList();

	public ExceptionCollection()
	{
	}

	public void add(Object oCur)
	{
		// merge into the previous exception when both are Opal exceptions
		// and the previous one accepts it
		if(list.size() > 0 && oCur instanceof OpalBaseException)
		{
			Object oLast = list.get(list.size()-1);
			if(oLast instanceof OpalBaseException)
			{
				OpalBaseException current = (OpalBaseException)oCur;
				OpalBaseException last = (OpalBaseException)oLast;
				if(last.combineExceptions(current))
					return;
			}
		}

		list.add(oCur);
	}

	private String reflectSerializeMethod(Object o)
	{
		String element = null;
		try
		{
			// Any failure, such as a missing method, an access error, the method throwing or a
			// non-String result, leaves element null, so the caller falls back to the generic
			// form.
			Method method = o.getClass().getMethod("serializeException");
			element = (String) method.invoke(o);
		}
		catch(Exception e)
		{
			//Class doesn't have serialization method.
			//Ignore exception
		}
		return element;
	}

	public String getSerializedCollection()
	{
		String element;
		String data = "";
		if(list.size()>0)
		{
			for(Object o : list)
			{
				element = reflectSerializeMethod(o);
				if(element == null)
				{
					// no serializeException method available
					element = serializeUnknownExceptionType((Exception)o);
				}
				data += element;
			}
		}
		if(data.length()>0)
		{

			return "<?xml version=\"1.0\" encoding=\"utf-16\" standalone=\"yes\"?>\n"+
				"<openparser xmlns=\"http://g1.com/cdq/schema/openparser-exceptioninfocollection.xsd\">\n"+
				"<collection>\n"+
			data+
				"</collection>\n"+
				"</openparser>";
		}
		// Returns null rather than an empty wrapper when nothing was added or every entry
		// serialized to an empty string.
		return null;
	}

	public boolean hasExceptions()
	{
		return list.size() > 0;
	}

	// Serializes exceptions that have no serializeException method
	private String serializeUnknownExceptionType(Exception e)
	{
		ExceptionInfo info = new ExceptionInfo("JavaSystem", Trace.stripOffNamespace(e.getClass().getName()));
		info.addParam("message", e.getMessage());
		info.addParam("details", e.toString());
		return info.getXmlElement();
	}
}
