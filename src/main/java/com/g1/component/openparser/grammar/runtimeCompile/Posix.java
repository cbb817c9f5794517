/*
 * Expands each [:name:] occurrence in a pattern string. It looks the key, delimiters included, up
 * in the loader's "default" dictionary and splices in the value, putting empty text wherever the
 * lookup fails.
 */
package com.g1.component.openparser.grammar.runtimeCompile;

import com.g1.component.openparser.grammar.GrammarDictionary;
import com.g1.component.openparser.grammar.GrammarDictionaryLoader;

public class Posix 
{
	private static boolean trace = false;

	public static String resolve(GrammarDictionaryLoader dictionaryLoader, String value) 
	{
		if (trace) System.out.println("Posix.resolve Start \"" + value + "\"");
		
		int offsetStart;
		String newString, newValue;
		// Loops until no "[:" remains or the next one has no closing ":]". Inserted text that
		// itself contains "[:" is expanded again.
		while ( (offsetStart = value.indexOf("[:")) >= 0)
		{
			int offsetEnd = value.indexOf(":]", offsetStart+2);
			if (offsetEnd == -1) break;
			
			// The key keeps its delimiters, for example "[:digit:]".
			String key = value.substring(offsetStart, offsetEnd + 2);
			if (trace) System.out.println("Posix.resolve key = " + key);
			
			try
			{
				GrammarDictionary dictionary = dictionaryLoader.getDictionary("default");
				newValue = dictionary.getGrammar(key).getValue();
				if (newValue == null || newValue.length() == 0) newValue ="";
				if (trace) System.out.println("Posix.resolve newValue is \"" + newValue + "\"");
			}
			catch (Exception e)
			{
				newValue = "";
			}
			
			newString = "";
			// Keeps the "[" of "[:" and the "]" of ":]", so "[[:digit:]]+" with the value X
			// becomes "[[X]]+".
			newString += value.substring(0, offsetStart + 1);      //up to opening [
			newString += newValue;
			newString += value.substring(offsetEnd + 1);       //from closing ]
			value = newString;
		}
		if (trace) System.out.println("Posix.resolve End \"" + value + "\"");
		return value;
	}

}
