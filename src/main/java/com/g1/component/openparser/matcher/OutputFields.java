/*
 * Collects values for a registered set of output field names, joining repeated values for the same
 * field with a separator.
 */
package com.g1.component.openparser.matcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OutputFields {

	private ArrayList<String> outputFields;
	private Map<String, String> fieldMap;
	
	public OutputFields() {
		outputFields = new ArrayList<String>();
		fieldMap = new HashMap<String, String>();
	}
	
	/**
	 * Removes entries only for registered fields; other keys placed through setFieldMap stay.
	 */
	public void clear() {
		for (String field : outputFields) {
			if (fieldMap.containsKey(field)) {
				fieldMap.remove(field);
			}
		}
	}
	
	public boolean isOutputField(String name) {
		return outputFields.contains(name);
	}
	
	public void addField(String name) {
		outputFields.add(name);
	}
	
	/**
	 * Ignores null values and unregistered names. A second value is appended to the first: "A"
	 * then "B" with separator ", " gives "A, B". A null separator inserts a fixed marker instead.
	 */
	public void setValue(String name, String value, String seperator) {
		if (value != null && outputFields.contains(name)) {				
			if (fieldMap.containsKey(name)) {
				if (seperator == null) {
					seperator = " # MISSING # ";
				}
				value = fieldMap.get(name) + seperator + value;
			}
			fieldMap.put(name, value);
		}
	}

	public Map<String, String> getFieldMap() {
		return fieldMap;
	}

	public void setFieldMap(Map<String, String> fieldMap) {
		this.fieldMap = fieldMap;
	}
	
}
