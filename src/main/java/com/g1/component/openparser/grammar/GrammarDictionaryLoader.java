package com.g1.component.openparser.grammar;

import com.g1.component.openparser.ParserSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads grammar sources and dictionary files from the configured grammar directory.
 */
public class GrammarDictionaryLoader {

	private String grammarPath;
	private static final Log log = LogFactory
			.getLog(GrammarDictionaryLoader.class);

	public GrammarDictionaryLoader(ParserSettings setting) {
		this.grammarPath = setting.getGrammarPath();
	}

	public GrammarDictionary getDictionary(String dictionaryName)
			throws IOException {
		Properties prop = new Properties();
		// Dictionaries live beside the grammars as "<name>.posix"; a missing file raises
		// FileNotFoundException here.
		String filePath = this.grammarPath + "/" + dictionaryName + ".posix";
		FileInputStream stream = null;
		try {
			// Open dictionary file
			stream = new FileInputStream(filePath);
			// Load saved entries
			prop.load(stream);
		} finally {
			if (stream != null) {
				try { stream.close(); } catch (IOException e) {}
			}
		}

		GrammarDictionaryImpl dictionary = new GrammarDictionaryImpl(prop);
		// The path is set so later put and remove calls write back to the same file that was read.
		dictionary.setPath(filePath);
		return dictionary;
	}

	/**
	 * Appends the trimmed lines of the stream to output, skipping blank
	 * lines and lines starting with '#'.
	 * 
	 * @param output
	 *            buffer receiving the pattern text
	 * @param is
	 *            stream to read
	 * @throws IOException
	 */
	private void getInputPatternFromFile(StringBuffer output, InputStream is)
			throws IOException {
		BufferedReader din = null;
		try {
			din = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = din.readLine()) != null) {
				String data = line.trim();
				// Comment lines and blank lines are dropped; kept lines are joined with no
				// separator, so a rule cannot span lines relying on whitespace.
				if (data.indexOf("#") == 0 || ("".equals(data.trim())))
					continue;
				output.append(data);
			}
		} finally {
			if (din != null) {
				try { din.close(); } catch (IOException e) {}
			}
		}
	}

	/**
	 * Load all grammar files into a single string
	 * @return String
	 * @throws Exception
	 */
	String getGrammar() throws Exception {
		StringBuffer output = new StringBuffer();
		log.debug("Looking for *.gmr in [" + this.grammarPath + "]");

		File libraryPath = new File(this.grammarPath);
		
		// Get all *.gmr files in the directory
		File[] grammarFiles = libraryPath.listFiles(new FilenameFilter() {
			public boolean accept(File file, String name) {
				int index = name.lastIndexOf(".gmr");
				// Accepts only names ending exactly in ".gmr", so "a.gmr.bak" is rejected.
				return index != -1 && (index + 4) == name.length();
			}
		});
		if (grammarFiles == null) {
			throw new FileNotFoundException("Grammar path " + this.grammarPath + " is not a readable directory");
		}
		
		// read all files
		for (File grammarFile : grammarFiles) {
			FileInputStream stream = null;
			try {
				stream = new FileInputStream(grammarFile);
				getInputPatternFromFile(output, stream);
			} finally {
				if (stream != null) {
					try { stream.close(); } catch (IOException e) {}
				}
			}
		}

		return output.toString();
	}

	/**
	 * Create a dictionary file.
	 * 
	 * @param dicName
	 * @throws Exception
	 */
	public void createDictionary(String dicName) throws Exception {
		File file = new File(this.grammarPath + "/" + dicName + ".posix");
		// Returns false without error when the file already exists, leaving its contents intact.
		file.createNewFile();
	}
}
