/*
 * Reads the grammar file named by the first argument as UTF-8 and wires a parser to a token
 * dictionary built on the tables folder named by the second. It compiles the grammar once, then
 * parses every further argument and prints one result map per value.
 */
import com.g1.component.datasight.openparser.MyTokenDictionary;
import com.g1.component.openparser.Parser;
import com.g1.component.openparser.ParserSettings;
import com.g1.component.openparser.grammar.OpalBridgeInterpreterImpl;
import com.g1.component.openparser.matcher.Matcher;
import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.tokenize.TokenDictionary;
import com.pb.spectrum.matching.tablemgt.runtime.LibraryRuntime;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

/**
 * Compiles a grammar and parses each value with it, the way a host wires the parser.
 * Usage: ParseExample <grammar file> <tables folder> <value>...
 */
public class ParseExample {
	public static void main(String[] args) throws Exception {
		String grammarText = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);

		ParserSettings settings = new ParserSettings();
		// One mediator instance goes to the parser, the interpreter and the matcher alike.
		Mediator mediator = new Mediator();
		TokenDictionary tables = new MyTokenDictionary(new LibraryRuntime(new File(args[1])));
		Parser parser = new Parser(settings, tables, mediator);
		parser.setInterpreter(new OpalBridgeInterpreterImpl(settings, mediator));
		parser.setMatcher(new Matcher(mediator));
		parser.setGrammarString(grammarText);
		parser.compileGrammar();

		// Values start at index 2, so with only two arguments nothing is printed.
		for (int i = 2; i < args.length; i++) {
			Map<String, String> result = parser.parse(settings.getInputField(), args[i]);
			// Copying into a TreeMap prints the keys sorted, so the order is stable, e.g. Address
			// before Apartment.
			System.out.println(new TreeMap<String, String>(result));
		}
	}
}
