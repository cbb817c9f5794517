/*
 * Receives callbacks from the Opal lexer and parser, creates the rule, variable and expression
 * objects, and collects the variable definitions they produce. buildClauses drives the work:
 * parseGrammar parses the text, throws the first recorded error, runs Rules.bindRules over the
 * definitions, and requires a rule named root. The root tag then goes to the ClauseBuilder, and
 * the root's rules are paired with the mediator's main clauses to set clause IDs. The matching
 * mode and separator in force at creation time are copied into new objects, so setTokenize and
 * setSeperator only affect objects created after them.
 */
package com.g1.component.openparser.grammar;

import com.g1.component.openparser.ParserSettings;
import com.g1.component.openparser.grammar.runtimeCompile.DefinitionInfo;
import com.g1.component.openparser.grammar.runtimeCompile.GrammarTag;
import com.g1.component.openparser.grammar.runtimeCompile.OpalCompoundTableExpressionImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalExpressionListImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalLiteralExpressionImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalOccursImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalOrExpressionImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalRegExExpressionImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalRuleImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalRuleListImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalTableExpressionImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalTokenExpressionImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalVariableDefinitionImpl;
import com.g1.component.openparser.grammar.runtimeCompile.OpalVariableExpressionImpl;
import com.g1.component.openparser.grammar.runtimeCompile.Posix;
import com.g1.component.openparser.grammar.runtimeCompile.Rules;
import com.g1.component.openparser.matcher.ClauseBuilder;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;
import com.g1.component.openparser.matcher.interfaces.Interpreter;
import com.g1.component.openparser.opal.OpalBridge;
import com.g1.component.openparser.opal.OpalCompoundTableExpression;
import com.g1.component.openparser.opal.OpalExpressionList;
import com.g1.component.openparser.opal.OpalLexer;
import com.g1.component.openparser.opal.OpalLiteralExpression;
import com.g1.component.openparser.opal.OpalOccurs;
import com.g1.component.openparser.opal.OpalOrExpression;
import com.g1.component.openparser.opal.OpalParser;
import com.g1.component.openparser.opal.OpalRegExExpression;
import com.g1.component.openparser.opal.OpalRule;
import com.g1.component.openparser.opal.OpalRuleList;
import com.g1.component.openparser.opal.OpalTableExpression;
import com.g1.component.openparser.opal.OpalTokenExpression;
import com.g1.component.openparser.opal.OpalVariableDefinition;
import com.g1.component.openparser.opal.OpalVariableExpression;
import com.g1.component.openparser.opal.SourceContext;
import com.g1.component.openparser.opal.exceptions.OpalBaseException;
import com.g1.component.openparser.opal.exceptions.OpalRootOccursException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OpalBridgeInterpreterImpl implements OpalBridge, Interpreter, DefinitionInfo {

	/**
	 * Errors passed to addErrorToList; after parsing, parseGrammar prints all of them and throws
	 * the first.
	 */
	private ArrayList<OpalBaseException> errorList = new ArrayList<OpalBaseException>();
	private ParserSettings parserSettings;
	/**
	 * Output field names in first-seen order; here it only serves to skip names already registered
	 * in setOutputField.
	 */
	private LinkedList<String> output = new LinkedList<String>();
	private GrammarDictionaryLoader dictionaryLoader;
	/**
	 * Every definition passed to defineVariable, in order; handed to each expression list and used
	 * to build the name map for binding.
	 */
	private ArrayList<OpalVariableDefinitionImpl> varList = new ArrayList<OpalVariableDefinitionImpl>();
	/**
	 * Keys are aliases and values are the output field names they point to; handed to each
	 * variable expression at creation.
	 */
	private HashMap<String, String> aliasMap = new HashMap<String, String>();
	/**
	 * Tag of the variable named root; if it is still null after binding, parseGrammar throws
	 * OpalRootOccursException.
	 */
	private Tag rootRule = null;
	private Mediator mediator;
	/**
	 * Counter that gives each expression list a distinct name, starting with Grouping:0.
	 */
	private int groupInstances = 0;
	/**
	 * WORD until setTokenize is called without a word set; the value is copied into variables and
	 * expressions as they are created.
	 */
	private Tokens.Matching matching = Tokens.Matching.WORD;
	private String joinSeparator;
	private String[] tokenNames;
	/**
	 * Next definition id; the first call to generateDefinitionId returns 1.
	 */
	private int definitionId = 1;
	/**
	 * Definition of the root variable, whose rules addClauseID pairs with the main clauses; null
	 * until root is defined.
	 */
	private OpalVariableDefinitionImpl rootRuleList = null;
	private static final Log log = LogFactory.getLog(OpalBridgeInterpreterImpl.class); // Commons Logging

	public OpalBridgeInterpreterImpl(ParserSettings parserSettings, Mediator mediator) throws Exception {
		this.parserSettings = parserSettings;
		this.dictionaryLoader = new GrammarDictionaryLoader(parserSettings);
		this.mediator = mediator;
	}

	@Override
	public int generateDefinitionId() {
		// Post-increment returns the current value before advancing it, so calls yield 1, 2, 3 and
		// so on.
		return this.definitionId++;
	}

	@Override
	public void setTokenize(String set, String retain) {
		// Both set and retain are resolved through Posix.resolve against the dictionary loader
		// before being stored as tokenize characters and scan terminators.
		if (set != null) {			// Word Definition has been specified
			String newSet = Posix.resolve(dictionaryLoader, set);
			String newRetain = Posix.resolve(dictionaryLoader, retain);
			parserSettings.setTokenizeCharacter(newSet);
			parserSettings.setScanTerminators(newRetain);
			matching = Tokens.Matching.WORD;
		} else {					// Word Definition is not known
			// Character Level Matching will be used
			parserSettings.setTokenizeCharacter(null);
			// Variables and expressions created after this point get CHARACTER matching.
			matching = Tokens.Matching.CHARACTER;
		}
	}

	@Override
	public void setInputField(String name) {
		parserSettings.setInputField(name);
	}

	@Override
	public void setMultipleInputFields(boolean multipleInputFields) {
		parserSettings.setMultipleInputFields(multipleInputFields);
	}

	@Override
	public void addInputField(String name) {
		parserSettings.addInputField(name);
	}

	@Override
	public void setOutputField(String name, String alias) {
		// Only the first call for a name registers it with the mediator and the settings. A
		// repeated call can still add an alias: ("City","Town") and then ("City",null) leave one
		// field, with Town pointing to City.
		if(!output.contains(name)) {
			output.addLast(name);
			if(mediator != null) {
				mediator.getOutputFields().addField(name);
			}

			log.trace("OutputField: [" + name + "]");
			parserSettings.addOutputField(name);
		}

		if (alias != null) {
			log.trace("OutputField: Pointing [" + name + "] -> [" + alias + "]");
			// Because the alias is the key, reusing an alias for a different name repoints it to
			// the newer name.
			aliasMap.put(alias, name);
		}
	}

	@Override
	public void defineVariable(OpalVariableDefinition var) {

		// The cast requires a definition made by createVariable.
		OpalVariableDefinitionImpl varImpl = (OpalVariableDefinitionImpl) var;
		Tag varTag = varImpl.getTag();

		// Process a list of rules in this variable

		boolean firstTime = true;
		OpalRuleList ruleList = varImpl.getRules();

		// If root is defined twice, the later definition replaces the earlier one in both fields.
		if (varTag.getName().equals("root")) {
			this.rootRule = varTag;
			rootRuleList = varImpl;
		}

		// Every rule's expression tags become children of the variable tag, with an OR tag placed
		// between rules. Rules A and B give A's tags, then OR, then B's tags; a single rule gets
		// no OR tag.
		for(Object ruleObject : ruleList) {

			if (firstTime) {
				// The first Rule doesn't have OR logic
				firstTime = false;
			} else {
				// The second and subsequent Rules are preceded by an OR tag
				Tag orTag = new Tag(PatternDefinition.createOrPattern());
				// Each OR pattern gets its own definition id through a new GrammarContext.
				orTag.getPattern().setGrammarContext(new GrammarContext(this.generateDefinitionId()));
				varTag.addChild(orTag);

				log.trace(varImpl.getName() + " using OR");
			}

			OpalRuleImpl rule = (OpalRuleImpl) ruleObject;
			int score = rule.getScore();
			OpalExpressionListImpl exprList = (OpalExpressionListImpl) rule.getExpressionList();
			for (Object next : exprList) {

				GrammarTag grammarTag = (GrammarTag)next;
				Tag tag = grammarTag.getTag();

				log.trace(varImpl.getName() + " using <" + tag.getName() + ">");

				// A rule score of zero or more is applied only to tags whose base score is still
				// negative. With rule score 5, a tag at -1 becomes 5, while a tag already at 2
				// keeps 2.
				if(score >= 0 && tag.getPattern().getBaseScore() < 0)
					tag.getPattern().setBaseScore(score);

				// Finally add the tag
				varTag.addChild(tag);
			}
		}
		
		// Add to var list
		varList.add(varImpl);
	}

	@Override
	public void setSeperator(String seperator) {
		// The separator is copied into variables and variable expressions created after this call.
		this.joinSeparator = seperator;
	}
	
	@Override
	public OpalVariableDefinition createVariable(SourceContext sourceContext) {
		OpalVariableDefinitionImpl varDef = new OpalVariableDefinitionImpl(this);
		varDef.setTokenMatching(matching);
		varDef.setSeperator(joinSeparator);
		return varDef;
	}

	@Override
	public OpalRuleList createRuleList(SourceContext sourceContext) {
		return new OpalRuleListImpl();
	}

	@Override
	public OpalRule createRule(SourceContext sourceContext) {
		return new OpalRuleImpl();
	}

	@Override
	public OpalExpressionList createExpressionList(SourceContext sourceContext) {
		// The post-increment gives each list a unique name: Grouping:0, Grouping:1 and so on.
		OpalExpressionListImpl exprList = new OpalExpressionListImpl("Grouping:" + groupInstances++, this);
		exprList.setVarList(varList);
		exprList.setTokenMatching(matching);
		return exprList;
	}

	@Override
	public OpalVariableExpression createVariableExpression(SourceContext sourceContext) {
		OpalVariableExpressionImpl varImpl = new OpalVariableExpressionImpl(this);
		varImpl.setAliasMap(aliasMap);
		varImpl.setTokenMatching(matching);
		varImpl.setSeperator(joinSeparator);
		return varImpl;
	}

	@Override
	public OpalLiteralExpression createLiteralExpression(SourceContext sourceContext) {
		return new OpalLiteralExpressionImpl(this);
	}

	@Override
	public OpalOrExpression createOrExpression(SourceContext sourceContext) {
		return new OpalOrExpressionImpl(this);
	}

	@Override
	public OpalTokenExpression createTokenExpression(SourceContext sourceContext) {
		return new OpalTokenExpressionImpl(this);
	}
	
	@Override
	public OpalTableExpression createTableExpression(SourceContext sourceContext) {
		return new OpalTableExpressionImpl(this);
	}

	@Override
	public OpalCompoundTableExpression createCompoundTableExpression(SourceContext sourceContext) {
		return new OpalCompoundTableExpressionImpl(this);
	}
	
	@Override
	public OpalRegExExpression createRegExExpression(SourceContext sourceContext) {
		OpalRegExExpressionImpl exp = new OpalRegExExpressionImpl(this);
		// Regular expression expressions receive the same dictionary loader that setTokenize
		// resolves against.
		exp.setDictionaryLoader(dictionaryLoader);
		return exp;
	}

	@Override
	public OpalOccurs createOccurs() {
		return new OpalOccursImpl();
	}

	@Override
	public void addErrorToList(OpalBaseException e) {
		log.trace("Error: (" + e.getLine() + ", " + e.getColumn() + ") " + e.toString() + ".");
		errorList.add(e);
	}

	@Override
	public boolean hasExceptions() {
		// True once any error has been added and stays true, because errorList is never cleared.
		return errorList.size() > 0;
	}

	@Override
	public boolean isPartial() {
		// No partial interpreter has currently been implemented
		return false;
	}
	
	@Override
	public void setTokenNames(String[] tokenNames) {
		this.tokenNames = tokenNames;
	}
	
	@Override
	public String[] getTokenNames() {
		return this.tokenNames;
	}

	private void parseGrammar(String input) throws Exception {
		ANTLRStringStream charStream = new ANTLRStringStream(input);
		OpalLexer lexer = new OpalLexer(charStream);
		// Lexer and parser both get this object as their bridge before any input is read.
		lexer.setBridge(this);

		CommonTokenStream tokens = new CommonTokenStream(lexer);
		OpalParser parser = new OpalParser(tokens);
		parser.setBridge(this);

		// Runs the parse; errors recorded along the way are checked only after it returns.
		parser.contents();

		// All recorded errors are printed, but only the first is thrown; the later ones appear
		// only in the printed output.
		if (errorList.size() > 0) {
			OpalBaseException firstException = null;
			for (OpalBaseException e : errorList) {
				if (firstException == null)
					firstException = e;
				System.out.println("Error: (" + e.getLine() + ", " + e.getColumn() + ") " + e.toString() + ".");
			}
			throw firstException;
		}

		// Bind Rules
		try {
			log.trace("Preparing to bind");
			// Binding looks definitions up by name; if two share a name, the later one replaces
			// the earlier one in this map.
			HashMap<String, OpalVariableDefinitionImpl> varMap = new HashMap<String, OpalVariableDefinitionImpl>(varList.size());
			for (OpalVariableDefinitionImpl varImpl : varList) varMap.put(varImpl.getName(), varImpl);
			log.trace("Binding");
			Rules.bindRules(varList, varMap);
			log.trace("Done binding");
		} catch (RecognitionException e) {
			System.out.println("Error: " + e.toString());
			throw e;
		}
		
		// The root check runs after binding, so a binding error is thrown before a missing root is
		// reported.
		if (rootRule == null) {
			log.trace("Error: <root> rule is missing.");
			throw new OpalRootOccursException(0);
		}
	}

	@Override
	public void buildClauses(String grammar, ClauseBuilder builder) throws Exception {
		// Parse grammar
		try {
			// parseGrammar sets rootRule and rootRuleList, which processRoot and addClauseID then
			// read, so this call must come first.
			parseGrammar(grammar);
			// Build up pattern list from the Parsed Tree
			log.trace("Building up pattern list for matcher");
			builder.processRoot(rootRule);
			this.addClauseID();
		} catch (Exception e) {
			// The full grammar text is logged before the original exception is rethrown unchanged.
			log.error("Exception occured while processing grammar: \n" + grammar);
			throw e;
		}
		log.trace("OpalBridgeInterpreterImpl.buildClauses has finished processing");
	}


	// Adds the Rule ID to the main Clauses
	//
	private void addClauseID() {
		// Mediator clauses are read only after processRoot has run in buildClauses.
		List<Clause> mainClauses = this.mediator.getClauses().getMainClauses();
		OpalRuleList ruleList = rootRuleList.getRules();
		// IDs are set only when the root has exactly as many rules as there are main clauses;
		// otherwise no clause gets an ID.
		if (ruleList.size() == mainClauses.size()) {
			Iterator<Clause> clauseIterator = mainClauses.iterator();
			Iterator<OpalRule> opalRuleIterator = ruleList.iterator();
			for (int i=1; clauseIterator.hasNext() && opalRuleIterator.hasNext(); i++) {
				Clause clause = clauseIterator.next();
				OpalRuleImpl opalRule = (OpalRuleImpl)opalRuleIterator.next();
				String ruleID = opalRule.getRuleID();
				// Each clause takes the ID of the rule at the same position, or else that rule's
				// 1-based position: a third rule without an ID gives "3".
				clause.setClauseID((ruleID!=null) ? ruleID : String.valueOf(i));
			}
		}
	}
}
