/*
 * Converts a Culture tree to and from XML through DOM. marshall wraps the culture in a Cultures
 * root element and prints it through XMLUtil in the configured encoding. unmarshall takes the
 * Culture element under the Cultures root and rebuilds the tree recursively. Each Culture element
 * carries id and description attributes, plus Tags, Rules and nested Cultures wrapper elements.
 * Tag and rule values are written as CDATA, and on reading they are taken from the element's text
 * content. Parent links are restored by Culture.setChildren.
 */
package com.g1.component.openparser.culture;

import com.g1.cdq.util.XMLUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class CultureBuilder {
	private static final String CULTURE_PARENT_NODE = "Cultures";
	private static final String CULTURE_NODE = "Culture";
	private static final String TAG_PARENT_NODE = "Tags";
	private static final String TAG_NODE = "Tag";
	private static final String RULE_PARENT_NODE = "Rules";
	private static final String RULE_NODE = "Rule";

	/**
	 * Used only by marshall when printing; unmarshall reads from a Reader, which already supplies
	 * characters.
	 */
	private String encoding = "utf-8";

	public void setEncoding(String value) {
		encoding = value;
	}

	public String getEncoding() {
		return encoding;
	}

	public void marshall(Writer writer, Culture culture) throws ParserConfigurationException {
		// A new empty document is created for each call, so nothing is shared between marshalled
		// cultures.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element culturesElement = doc.createElement(CULTURE_PARENT_NODE);
		doc.appendChild(culturesElement);
		culturesElement.appendChild(createCultureElement(doc, culture));

		XMLUtil.printNode(doc, writer, encoding);
	}

	public Culture unmarshall(Reader reader) throws ParserConfigurationException, SAXException, IOException {
		Document doc = XMLUtil.createDocument(reader);
		Node culturesElement = XMLUtil.getChild(doc, CULTURE_PARENT_NODE);
		// Only one Culture element under the root is read, and its nested cultures come with it.
		Node cultureElement = XMLUtil.getChild(culturesElement, CULTURE_NODE);
		return getCulture(cultureElement);
	}

	private Element createCultureElement(Document doc, Culture culture) {
		Element cultureElement = doc.createElement(CULTURE_NODE);
		cultureElement.setAttribute("description", culture.getDescription());
		cultureElement.setAttribute("id", culture.getId());

		Element tagsElement = doc.createElement(TAG_PARENT_NODE);
		for (Tag tag : culture.getTags().values()) {
			Element tagElement = doc.createElement(TAG_NODE);
			tagElement.setAttribute("description", tag.getDescription());
			tagElement.setAttribute("id", tag.getId());
			// CDATA lets rule and tag text containing markup characters be written without
			// escaping; getTextContent returns that text on reading.
			tagElement.appendChild(doc.createCDATASection(tag.getValue()));
			tagsElement.appendChild(tagElement);
		}
		cultureElement.appendChild(tagsElement);

		Element rulesElement = doc.createElement(RULE_PARENT_NODE);
		for (Rule rule : culture.getRules().values()) {
			Element ruleElement = doc.createElement(RULE_NODE);
			ruleElement.setAttribute("description", rule.getDescription());
			ruleElement.setAttribute("id", rule.getId());
			ruleElement.appendChild(doc.createCDATASection(rule.getValue()));
			rulesElement.appendChild(ruleElement);
		}
		cultureElement.appendChild(rulesElement);

		// A Cultures wrapper is written even when there are no children, matching the
		// wrapper-then-child shape that getNodes reads back.
		Element culturesElement = doc.createElement(CULTURE_PARENT_NODE);
		for (Culture child : culture.getChildren()) {
			culturesElement.appendChild(createCultureElement(doc, child));
		}
		cultureElement.appendChild(culturesElement);

		return cultureElement;
	}

	/**
	 * Children are attached last through setChildren, which also sets each child's parent to this
	 * new culture.
	 */
	private Culture getCulture(Node node) {
		Culture culture = new Culture();

		culture.setId(XMLUtil.getAttribute(node, "id"));
		culture.setDescription(XMLUtil.getAttribute(node, "description"));
		culture.setTags(getTags(node));
		culture.setRules(getRules(node));
		culture.setChildren(getCultures(node));

		return culture;
	}

	private Map<String, Rule> getRules(Node node) {
		Map<String, Rule> rules = new HashMap<String, Rule>();

		// If the Rules wrapper is absent, getNodes returns an empty list and the culture gets an
		// empty rule map.
		List<Node> ruleNodes = getNodes(node, RULE_PARENT_NODE, RULE_NODE);
		for (Node ruleNode : ruleNodes) {
			Rule rule = new Rule();
			rule.setId(XMLUtil.getAttribute(ruleNode, "id"));
			rule.setDescription(XMLUtil.getAttribute(ruleNode, "description"));
			rule.setValue(ruleNode.getTextContent());
			// Rules sharing an id collapse to the last one read.
			rules.put(rule.getId(), rule);
		}

		return rules;
	}

	private Map<String, Tag> getTags(Node node) {
		Map<String, Tag> tags = new HashMap<String, Tag>();

		List<Node> tagNodes = getNodes(node, TAG_PARENT_NODE, TAG_NODE);
		for (Node tagNode : tagNodes) {
			Tag tag = new Tag();
			tag.setId(XMLUtil.getAttribute(tagNode, "id"));
			tag.setDescription(XMLUtil.getAttribute(tagNode, "description"));
			tag.setValue(tagNode.getTextContent());
			tags.put(tag.getId(), tag);
		}

		return tags;
	}

	private List<Culture> getCultures(Node node) {
		List<Culture> cultures = new ArrayList<Culture>();

		List<Node> cultureNodes = getNodes(node, CULTURE_PARENT_NODE, CULTURE_NODE);
		for (Node cultureNode : cultureNodes) {
			cultures.add(getCulture(cultureNode));
		}

		return cultures;
	}

	private List<Node> getNodes(Node parent, String parentElement, String childElement) {
		// The empty list is immutable; callers only iterate over it.
		List<Node> nodes = Collections.emptyList();
		Node wrapperNode = XMLUtil.getChild(parent, parentElement);
		if (wrapperNode != null) {
			nodes = XMLUtil.getChildren(wrapperNode, childElement);
		}

		return nodes;
	}
}
