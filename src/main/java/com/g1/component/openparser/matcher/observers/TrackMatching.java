package com.g1.component.openparser.matcher.observers;

import com.g1.cdq.util.XMLUtil;
import com.g1.component.openparser.matcher.GrammarContext;
import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;
import com.g1.component.openparser.matcher.interfaces.BuilderObserver;
import com.g1.component.openparser.matcher.interfaces.ComparatorInfo;
import com.g1.component.openparser.matcher.interfaces.ComparatorObserver;
import com.g1.component.openparser.matcher.interfaces.MatchObserver;
import com.g1.component.openparser.matcher.interfaces.Observer;
import com.g1.component.openparser.matcher.interfaces.ReferenceInfo;
import com.g1.component.openparser.matcher.interfaces.ResultInfo;
import com.g1.component.openparser.matcher.interfaces.ResultObserver;
import com.g1.component.openparser.matcher.interfaces.ScoreObserver;
import com.g1.component.openparser.matcher.interfaces.TokenObserver;

import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The {@code TrackMatching} is an {@link Observer} of {@link Mediator} objects.
 * It is used to create an XML file describing what happened during execution.
 * 
 * @see Observer
 * @see Mediator
 */
public class TrackMatching implements Observer, BuilderObserver,
		ComparatorObserver, MatchObserver, ResultObserver, ScoreObserver,
		TokenObserver {

	/** The Apache Commons Log. */
	private static final Log log = LogFactory.getLog(TrackMatching.class);
	
	/** XML node name. */
	private static final String OPEN_PARSER_NODE = "openParser";
	/** XML node name. */
	private static final String TRACKMATCHING_PARENT_NODE = "trackMatching";
	/** XML node name. */
	private static final String ROW_NODE = "row";
	/** XML node name. */
	private static final String EXECUTION_NODE = "execution";
	/** XML node name. */
	private static final String TOKENIZE_NODE = "tokenize";
	/** XML node name. */
	private static final String DELIMITERS_NODE = "delimiters";
	/** XML node name. */
	private static final String PRESERVE_NODE = "preserve";
	/** XML node name. */
	private static final String INPUT_NODE = "input";
	/** XML node name. */
	private static final String TOKEN_NODE = "token";
	/** XML node name. */
	private static final String MATCHED_NODE = "matched";
	/** XML node name. */
	private static final String MISMATCHED_NODE = "mismatched";
	/** XML node name. */
	private static final String START_CLAUSE_NODE = "startClause";
	/** XML node name. */
	private static final String END_CLAUSE_NODE = "endClause";
	/** XML node name. */
	private static final String ROADBLOCK_NODE = "roadblock";
	/** XML node name. */
	private static final String FIRST_AID_NODE = "firstAid";
	/** XML node name. */
	private static final String ROLLBACK_NODE = "rollback";
	/** XML node name. */
	private static final String FINAL_RESULT_NODE = "finalResult";
	/** XML node name. */
	private static final String RULES_NODE = "rules";
	/** XML node name. */
	private static final String PATTERN_NODE = "pattern";
	/** XML node name. */
	private static final String GROUPING_NODE = "grouping";
	/** XML node name. */
	private static final String TAG_NODE = "tag";
	/** XML node name. */
	private static final String OR_NODE = "or";
	/** XML node name. */
	private static final String CLAUSE_NODE = "clause";
	/** XML node name. */
	private static final String RESULTS_NODE = "results";
	/** XML node name. */
	private static final String RESULT_NODE = "result";
	/** XML node name. */
	private static final String SCORES_NODE = "scores";
	/** XML node name. */
	private static final String SCORE_NODE = "score";
	
	/** XML attribute name. */
	private static final String START_ATTR = "start";
	/** XML attribute name. */
	private static final String LENGTH_ATTR = "length";
	/** XML attribute name. */
	private static final String CODE_ATTR = "code";
	/** XML attribute name. */
	private static final String DEFINITION_ID_ATTR = "definitionId";
	/** XML attribute name. */
	private static final String REFERENCE_ID_ATTR = "referenceId";
	/** XML attribute name. */
	private static final String RESULT_ID_ATTR = "resultId";
	/** XML attribute name. */
	private static final String TOKEN_INDEX_ATTR = "tokenIndex";
	/** XML attribute name. */
	private static final String TOKEN_COUNT_ATTR = "tokenCount";
	/** XML attribute name. */
	private static final String NEEDED_ATTR = "needed";
	/** XML attribute name. */
	private static final String MATCHED_ATTR = "matched";
	/** XML attribute name. */
	private static final String SUCCESS_ATTR = "success";
	/** XML attribute name. */
	private static final String WEIGHT_ATTR = "weight";
	/** XML attribute name. */
	private static final String SCORE_ATTR = "score";
	/** XML attribute name. */
	private static final String PARENT_DEFINITION_ID_ATTR = "parentDefinitionId";
		
	/** The XML document. */
	private Document doc;
	
	/** XML node. */
	private Element openParserNode;
	/** XML node. */
	private Element trackingNode;
	/** XML node. */
	private Element rowNode;
	/** XML node. */
	private Element tokenizeNode;
	/** XML node. */
	private Element rulesNode;
	/** XML node. */
	private Element resultsNode;
	/** XML node. */
	private Element scoresNode;
	
	/** The collection of the executors items. */
	private ArrayList<Element> executionItems = new ArrayList<Element>();
	/** The stack of the executors items. */
	private Stack<ArrayList<Element>> executionItemsStack = new Stack<ArrayList<Element>>();
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.Observer#attach(com.g1.component.openparser.matcher.Mediator)
	 */
	public void attach(Mediator mediator) {
		try {
			// The document is built once per attach. If building fails, doc stays null and the
			// observers are never registered below. In that case getXml and writeContents must not
			// be used, since they would pass a null document on.
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			openParserNode = doc.createElement(OPEN_PARSER_NODE);
			doc.appendChild(openParserNode);
			trackingNode = doc.createElement(TRACKMATCHING_PARENT_NODE);
			openParserNode.appendChild(trackingNode);
		} catch (Exception e) {
			// swallow any exceptions
			// when doc is null, we won't generate the trackMatching xml file
			doc = null;
			TrackMatching.log.error("DocumentBuilderFactory could not build XML document so Debug Trace can't be created");
		}

		// only register as an observer if we successfully created the xml document
		if (doc != null) {
			// Registration happens only after the document exists, because every callback writes
			// through doc.
			mediator.setBuilderObserver(this);
			mediator.setComparatorObserver(this);
			mediator.setMatchObserver(this);
			mediator.setResultObserver(this);
			mediator.setScoreObserver(this);
			mediator.setTokenObserver(this);
		}
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.Observer#isActive()
	 */
	public boolean isActive() {
		// Always reports active, even when attach failed and nothing was registered.
		return true;
	}

	/**
	 * Gets the xML in CDATA format.
	 * 
	 * @return the xML in CDATA format
	 */
	public String getCData() {
		return getXml(true);
	}

	/**
	 * Gets the xML.
	 * 
	 * @return the xML
	 */
	public String getXml() {
		return getXml(false);
	}

	/**
	 * Gets the xML.
	 * 
	 * @param asCData Optionally format as a CDATA section
	 * @return the xML
	 */
	private String getXml(boolean asCData) {
		StringBuilder contents = new StringBuilder();
		if (asCData) {
			// The CDATA wrapper is added around the serialized text without escaping. Content that
			// itself contains "]]>" would end the section early.
			contents.append("<![CDATA[");
		}
		StringWriter writer = new StringWriter();
		// The document is serialized with a utf-16 encoding name, which is expected to appear in
		// the XML declaration. writeContents later rewrites that name.
		XMLUtil.printNode(doc, writer, "utf-16");
		contents.append(writer.toString());
		if (asCData) {
			contents.append("]]>");
		}
		
		return contents.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.BuilderObserver#startRow()
	 */
	public void startRow() {
		// remove old row - does not retain previous recorded rows, only the last
		if (rowNode != null) {
			// Only the last row is kept in the document. Each new row replaces the previous one,
			// so the exported XML describes only the most recent input. The tokenize, results and
			// scores nodes hang off the row, so they go with it.
			trackingNode.removeChild(rowNode);
		}
		// Every per-row callback (startTokenize, endRow, startResults, startScore) appends to
		// rowNode. startRow must run before any of them, or they fail on a null node.
		rowNode = doc.createElement(ROW_NODE);
		trackingNode.appendChild(rowNode);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.BuilderObserver#endRow()
	 */
	public void endRow() {
		// Buffered execution items are attached only at row end. This means any tentative scope
		// still open at this point is lost, because its items sit on the stack rather than in
		// executionItems.
		Element executionNode = doc.createElement(EXECUTION_NODE);
		rowNode.appendChild(executionNode);		
		
		for (Element e : executionItems) {
			executionNode.appendChild(e);
		}
		// The list is cleared so the next row starts empty. The elements themselves are already
		// owned by this row's execution node.
		executionItems.clear();
	}

	/**
	 * Write the contents of the trackMatching xml project to the specified file.
	 * 
	 * @param path The file to write the trackMatching xml project to
	 * @throws IOException If an I/O error occurs
	 */
	public void writeContents(String path) throws IOException {
		// The file is overwritten, not appended, in the utf-8 that its declaration names, and is
		// closed even when writing fails.
		FileWriter writer = new FileWriter(path, StandardCharsets.UTF_8, false);
		try {
			String xml = getXml(false);
			// replace the utf-16 encoding name in the XML declaration with utf-8
			xml = xml.replaceFirst("encoding=\"utf-16\"", "encoding=\"utf-8\"");
			
			writer.write(xml);
		} finally {
			writer.close();
		}
	}
	
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.ComparatorObserver#comparatorMatched(com.g1.component.openparser.matcher.interfaces.ComparatorInfo)
	 */
	public void comparatorMatched(ComparatorInfo c) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.ComparatorObserver#comparatorMismatched(com.g1.component.openparser.matcher.interfaces.ComparatorInfo)
	 */
	public void comparatorMismatched(ComparatorInfo c) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.TokenObserver#wordTokenListChanged(java.lang.String[])
	 */
	public void wordTokenListChanged(String[] tokenList) {
		// do nothing		
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.TokenObserver#currentTokenIndexChanged(int)
	 */
	public void currentTokenIndexChanged(int value) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.TokenObserver#charTokenChanged(int)
	 */
	public void charTokenChanged(int value) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.TokenObserver#tokenMatchingModeChanged(com.g1.component.openparser.matcher.Tokens.Matching)
	 */
	public void tokenMatchingModeChanged(Tokens.Matching mode) {
		// do nothing
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.BuilderObserver#startTokenize()
	 */
	public void startTokenize() {
		// Tokenize output goes straight into the row, before the execution node that endRow adds
		// later. The tokenize callbacks below rely on startTokenize having run for the current
		// row.
		tokenizeNode = doc.createElement(TOKENIZE_NODE);
		// append directly to the row rather than to the current execution items
		rowNode.appendChild(tokenizeNode);
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.BuilderObserver#tokenizeDelimiters(java.lang.String)
	 */
	public void tokenizeDelimiters(String delim) {
		Element node = doc.createElement(DELIMITERS_NODE);
		node.setTextContent(delim);
		tokenizeNode.appendChild(node);
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.BuilderObserver#tokenizePreserve(java.lang.String)
	 */
	public void tokenizePreserve(String preserve) {
		Element node = doc.createElement(PRESERVE_NODE);
		node.setTextContent(preserve);
		tokenizeNode.appendChild(node);
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.BuilderObserver#tokenizeInput(java.lang.String)
	 */
	public void tokenizeInput(String input) {
		Element node = doc.createElement(INPUT_NODE);
		node.setTextContent(input);
		tokenizeNode.appendChild(node);
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.BuilderObserver#breakOffToken(int, int)
	 */
	public void breakOffToken(int start, int length) {
		Element node = doc.createElement(TOKEN_NODE);
		// Start and length are recorded as given, as offsets into the input text recorded by
		// tokenizeInput. For example, start 4 and length 3 covers input characters 4 to 6.
		node.setAttribute(START_ATTR, Integer.toString(start));
		node.setAttribute(LENGTH_ATTR, Integer.toString(length));
		tokenizeNode.appendChild(node);
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.BuilderObserver#endTokenize()
	 */
	public void endTokenize() {
		// do nothing
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#matched(com.g1.component.openparser.matcher.interfaces.MatchObserver.Context, com.g1.component.openparser.matcher.interfaces.MatchObserver.State, com.g1.component.openparser.matcher.interfaces.ResultInfo)
	 */
	public void matched(Context context, State state, ResultInfo info) {
		// Matches reported in the FINAL state are skipped here. The final outcome is recorded
		// through finalResult and recordResult instead.
		if (state != State.FINAL) {
			Element node = doc.createElement(MATCHED_NODE);
			
			node.setAttribute(RESULT_ID_ATTR, Integer.toString(info.getResultId()));
			node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(info.getRefId()));
			node.setAttribute(TOKEN_INDEX_ATTR, Integer.toString(info.getTokenIndex()));
			node.setAttribute(TOKEN_COUNT_ATTR, Integer.toString(info.getTokenCount()));
			
			executionItems.add(node);
		}
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#mismatched(com.g1.component.openparser.matcher.interfaces.MatchObserver.Context, com.g1.component.openparser.matcher.interfaces.MatchObserver.State, com.g1.component.openparser.matcher.interfaces.ReferenceInfo, int)
	 */
	public void mismatched(Context context, State state, ReferenceInfo info,
			int tokenIndex) {
		// As in matched, mismatches in the FINAL state are not recorded.
		if (state != State.FINAL) {
			Element node = doc.createElement(MISMATCHED_NODE);
			
			node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(info.getRefId()));
			node.setAttribute(TOKEN_INDEX_ATTR, Integer.toString(tokenIndex));
	
			executionItems.add(node);
		}
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#startClause(int)
	 */
	public void startClause(int definitionId) {
		// Clause start and end markers are buffered like other execution items. They are therefore
		// kept or discarded together with any enclosing tentative scope.
		Element node = doc.createElement(START_CLAUSE_NODE);
		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(definitionId));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#endClause(int)
	 */
	public void endClause(int definitionId) {
		Element node = doc.createElement(END_CLAUSE_NODE);
		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(definitionId));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#notEnoughPatterns(int, int)
	 */
	public void notEnoughPatterns(int definitionId, int tokenCount) {
		Element node = doc.createElement(ROADBLOCK_NODE);
		// Roadblocks are distinguished only by their code attribute. Each one carries either a
		// definition id or a reference id, depending on the callback.
		node.setAttribute(CODE_ATTR, "NotEnoughPatterns");
		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(definitionId));
		node.setAttribute(TOKEN_COUNT_ATTR, Integer.toString(tokenCount));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#notEnoughTokens(int)
	 */
	public void notEnoughTokens(int definitionId) {
		Element node = doc.createElement(ROADBLOCK_NODE);
		node.setAttribute(CODE_ATTR, "NotEnoughTokens");
		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(definitionId));				
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#tooManyTokens(int)
	 */
	public void tooManyTokens(int definitionId) {
		Element node = doc.createElement(ROADBLOCK_NODE);
		node.setAttribute(CODE_ATTR, "TooManyTokens");
		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(definitionId));				
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#ranOutOfTokens(int)
	 */
	public void ranOutOfTokens(int referenceId) {
		Element node = doc.createElement(ROADBLOCK_NODE);
		node.setAttribute(CODE_ATTR, "RanOutOfTokens");
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		executionItems.add(node);
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#noMoreTokensOK(int)
	 */
	public void noMoreTokensOK(int referenceId) {
		// First-aid steps share one element name and differ by code, like roadblocks.
		Element node = doc.createElement(FIRST_AID_NODE);
		node.setAttribute(CODE_ATTR, "NoMoreTokensOK");
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#minimumNotSatisfied(int, int, int)
	 */
	public void minimumNotSatisfied(int referenceId, int needed, int matched) {
		Element node = doc.createElement(ROADBLOCK_NODE);
		// The recorded code string is written exactly as it stands here. Anything that reads the
		// XML must match it character for character.
		node.setAttribute(CODE_ATTR, "MinimumNotSatisified");
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		node.setAttribute(NEEDED_ATTR, Integer.toString(needed));
		node.setAttribute(MATCHED_ATTR, Integer.toString(matched));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#insignficantChange(int)
	 */
	public void insignficantChange(int referenceId) {
		Element node = doc.createElement(ROADBLOCK_NODE);
		node.setAttribute(CODE_ATTR, "InsignificantChange");
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#giveUpToken(int)
	 */
	public void giveUpToken(int referenceId) {
		Element node = doc.createElement(FIRST_AID_NODE);
		node.setAttribute(CODE_ATTR, "GiveUpToken");
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#grabAnotherToken(int)
	 */
	public void grabAnotherToken(int referenceId) {
		Element node = doc.createElement(FIRST_AID_NODE);
		node.setAttribute(CODE_ATTR, "GrabAnotherToken");
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#nextGreedySubMatch(int)
	 */
	public void nextGreedySubMatch(int referenceId) {
		Element node = doc.createElement(FIRST_AID_NODE);
		node.setAttribute(CODE_ATTR, "NextGreedySubMatch");
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#nextReluctantSubMatch(int)
	 */
	public void nextReluctantSubMatch(int referenceId) {
		Element node = doc.createElement(FIRST_AID_NODE);
		node.setAttribute(CODE_ATTR, "NextReluctantSubMatch");
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#rollBack(com.g1.component.openparser.matcher.interfaces.MatchObserver.Context, com.g1.component.openparser.matcher.interfaces.MatchObserver.State, com.g1.component.openparser.matcher.interfaces.ResultInfo)
	 */
	public void rollBack(Context context, State state, ResultInfo info) {
		// Rollbacks are only recorded outside the FINAL state and only when the result carries a
		// value. A rollback of an empty result leaves no trace in the output.
		if (state != State.FINAL && info.getValue() != null) {
			Element node = doc.createElement(ROLLBACK_NODE);
			node.setAttribute(RESULT_ID_ATTR, Integer.toString(info.getResultId()));
			node.setAttribute(TOKEN_INDEX_ATTR, Integer.toString(info.getTokenIndex()));
			node.setAttribute(TOKEN_COUNT_ATTR, Integer.toString(info.getTokenCount()));
			executionItems.add(node);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#stepForward()
	 */
	public void stepForward() {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#stepBackward()
	 */
	public void stepBackward() {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#firstVisitEnter(com.g1.component.openparser.matcher.interfaces.MatchObserver.Context, com.g1.component.openparser.matcher.interfaces.MatchObserver.State, com.g1.component.openparser.matcher.interfaces.ReferenceInfo)
	 */
	public void firstVisitEnter(Context context, State state,
			ReferenceInfo info) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#firstVisitExit()
	 */
	public void firstVisitExit() {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#revisitEnter(com.g1.component.openparser.matcher.interfaces.MatchObserver.Context, com.g1.component.openparser.matcher.interfaces.MatchObserver.State, com.g1.component.openparser.matcher.interfaces.ReferenceInfo)
	 */
	public void revisitEnter(Context context, State state, ReferenceInfo info) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#revisitExit()
	 */
	public void revisitExit() {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#finalResult(boolean)
	 */
	public void finalResult(boolean matched) {
		// The final result is buffered too. If a tentative scope is still open, it only shows once
		// that scope is kept.
		Element node = doc.createElement(FINAL_RESULT_NODE);
		node.setAttribute(SUCCESS_ATTR, Boolean.toString(matched));
		executionItems.add(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#startTentativeChanges()
	 */
	public void startTentativeChanges() {
		// Opens a tentative scope by parking the current list and collecting into a fresh one.
		// Scopes nest, so every call must be paired with exactly one keepTentativeChanges or
		// discardTentativeChanges. Otherwise the stack either grows or a later pop throws
		// EmptyStackException.
		executionItemsStack.push(executionItems);
		executionItems = new ArrayList<Element>();
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#keepTentativeChanges()
	 */
	public void keepTentativeChanges() {
		// Closes a tentative scope by appending its items to the enclosing list, in order. For
		// example, if the outer list holds 3 items and the scope gathered 2, the outer list ends
		// with 5, and the 2 tentative items come last.
		ArrayList<Element> changes = executionItems;
		executionItems = executionItemsStack.pop();
		executionItems.addAll(changes);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#discardTentativeChanges()
	 */
	public void discardTentativeChanges() {
		// Closes a tentative scope by dropping every item gathered since the matching
		// startTentativeChanges. Nothing recorded inside a discarded scope ever reaches the row's
		// execution node.
		executionItems = executionItemsStack.pop();
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#startPatterns()
	 */
	public void startPatterns() {
		// The rules section hangs off trackingNode, not the row, so it survives startRow replacing
		// rows. Each call adds a new rules node, and later pattern callbacks append to the most
		// recent one.
		rulesNode = doc.createElement(RULES_NODE);
		trackingNode.appendChild(rulesNode);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#patternProcessed(int, com.g1.component.openparser.matcher.PatternDefinition, int, int)
	 */
	public void patternProcessed(int referenceId,
			PatternDefinition patternDefinition, int score, int parentDefinitionId) {
		// check for null patternDefinition supplied
		if (patternDefinition == null) {
			// A null definition is rejected before any element is created, so nothing partial is
			// appended to the rules.
			throw new IllegalArgumentException("null PatternDefinition");
		}
		
		GrammarContext context = patternDefinition.getGrammarContext();
		
		Element node = doc.createElement(PATTERN_NODE);
		
		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(context.getDefId()));
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(referenceId));
		// The score parameter is written under the weight attribute name.
		node.setAttribute(WEIGHT_ATTR, Integer.toString(score));
		node.setAttribute(PARENT_DEFINITION_ID_ATTR, Integer.toString(parentDefinitionId));
		
		// The pattern text is stored as element text, so the DOM escapes markup characters when
		// serializing.
		String contents = patternDefinition.toString(false);
		
		node.setTextContent(contents);
		
		rulesNode.appendChild(node);
	}


	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#tagReferenceProcessed(com.g1.component.openparser.matcher.PatternDefinition, int, int)
	 */
	public void tagReferenceProcessed(PatternDefinition patternDefinition,
			int score, int parentDefinitionId ) {
		// check for null patternDefinition supplied
		if (patternDefinition == null) {
			throw new IllegalArgumentException("null PatternDefinition");
		}

		GrammarContext context = patternDefinition.getGrammarContext();
		
		Element node;
		
		// Grouping definitions and plain tag references get different element names but the same
		// attributes.
		if (patternDefinition.isGrouping()) {
			node = doc.createElement(GROUPING_NODE);
		} else {
			node = doc.createElement(TAG_NODE);
		}
		
		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(context.getDefId()));
		node.setAttribute(WEIGHT_ATTR, Integer.toString(score));
		node.setAttribute(PARENT_DEFINITION_ID_ATTR, Integer.toString(parentDefinitionId));
		
		String contents = patternDefinition.toString(false);
		
		node.setTextContent(contents);
		
		rulesNode.appendChild(node);
	}
	
	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#orProcessed(int, int, int)
	 */
	public void orProcessed(int definitionId, int score, int parentDefinitionId ) {
		Element node = doc.createElement(OR_NODE);
		
		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(definitionId));
		node.setAttribute(WEIGHT_ATTR, Integer.toString(score));
		node.setAttribute(PARENT_DEFINITION_ID_ATTR, Integer.toString(parentDefinitionId));
		
		rulesNode.appendChild(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#clauseProcessed(int, int, int)
	 */
	public void clauseProcessed(int definitionId, int score,
			int parentDefinitionId) {
		Element node = doc.createElement(CLAUSE_NODE);

		node.setAttribute(DEFINITION_ID_ATTR, Integer.toString(definitionId));
		node.setAttribute(WEIGHT_ATTR, Integer.toString(score));
		node.setAttribute(PARENT_DEFINITION_ID_ATTR, Integer.toString(parentDefinitionId));
		
		rulesNode.appendChild(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.MatchObserver#endPatterns()
	 */
	public void endPatterns() {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.ResultObserver#startResults(boolean, int)
	 */
	public boolean startResults(boolean matched, int score) {
		resultsNode = doc.createElement(RESULTS_NODE);
		resultsNode.setAttribute(MATCHED_ATTR, Boolean.toString(matched));
		resultsNode.setAttribute(SCORE_ATTR, Integer.toString(score));
		// startResults must run before recordResult, which appends to resultsNode. Results belong
		// to the current row.
		rowNode.appendChild(resultsNode);

		// The return value passes matched straight back to the caller unchanged.
		return matched;
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.ResultObserver#recordResult(com.g1.component.openparser.matcher.interfaces.ResultInfo)
	 */
	public void recordResult(ResultInfo info) {
		Element node = doc.createElement(RESULT_NODE);
		
		node.setAttribute(RESULT_ID_ATTR, Integer.toString(info.getResultId()));
		node.setAttribute(REFERENCE_ID_ATTR, Integer.toString(info.getRefId()));
		// Scores are doubles and are written with Double.toString, so 1 appears as "1.0".
		node.setAttribute(SCORE_ATTR, Double.toString(info.getScore()));
		node.setAttribute(TOKEN_INDEX_ATTR, Integer.toString(info.getTokenIndex()));
		node.setAttribute(TOKEN_COUNT_ATTR, Integer.toString(info.getTokenCount()));
		// The result value becomes the element text. A null value leaves the element without text.
		node.setTextContent(info.getValue());
		
		resultsNode.appendChild(node);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.ResultObserver#endResults()
	 */
	public void endResults() {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.ScoreObserver#startScore()
	 */
	public void startScore() {
		scoresNode = doc.createElement(SCORES_NODE);
		// startScore must precede recordScore for the current row, since recordScore appends to
		// scoresNode.
		rowNode.appendChild(scoresNode);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.ScoreObserver#recordScore(int, double)
	 */
	public void recordScore(int definitionId, double score) {
		Element element = doc.createElement(SCORE_NODE);
		element.setAttribute(DEFINITION_ID_ATTR, Integer.toString(definitionId));
		element.setAttribute(SCORE_ATTR, Double.toString(score));
		scoresNode.appendChild(element);
	}

	/* (non-Javadoc)
	 * @see com.g1.component.openparser.matcher.interfaces.ScoreObserver#endScore()
	 */
	public void endScore() {
		// do nothing
	}
}
