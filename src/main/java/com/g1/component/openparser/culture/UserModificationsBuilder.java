/*
 * Converts a CultureModifications to and from an XML document whose root Culture element carries
 * the culture id and holds Tag, Rule, Remove_Tag and Remove_Rule children. marshall builds a DOM
 * from the diff and writes it out. unmarshall parses a reader, and unmarshallCulture rebuilds the
 * four collections from the matching child elements. Ids and descriptions travel as attributes and
 * values as CDATA text, so the two directions mirror each other.
 */
package com.g1.component.openparser.culture;

import com.g1.cdq.util.XMLUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class UserModificationsBuilder {

	private static final String CULTURE_NODE = "Culture";

	private static final String TAG_NODE = "Tag";

	private static final String RULE_NODE = "Rule";

	private static final String REMOVE_TAG_NODE = "Remove_Tag";

	private static final String REMOVE_RULE_NODE = "Remove_Rule";

	/**
	 * Passed to XMLUtil.printNode when marshalling; unmarshall does not use it.
	 */
	private String encoding = "utf-8";

	public void setEncoding(String value) {
		encoding = value;
	}

	public String getEncoding() {
		return encoding;
	}

	/**
	 * Writes the XML document representing the given culture modifications
	 */
	public void marshall(Writer writer, CultureModifications mods) throws ParserConfigurationException {
		// A fresh factory, builder and document are created on each call, so nothing is shared
		// between calls.
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		Document doc = docBuilder.newDocument();

		// root element
		Element rootElement = doc.createElement(CULTURE_NODE);
		doc.appendChild(rootElement);
		createCultureModificationsElement(doc, rootElement, mods);
		XMLUtil.printNode(doc, writer, encoding);
	}

	/**
	 * Creates a CultureModifications from the given input
	 */
	public CultureModifications unmarshall(Reader reader) throws ParserConfigurationException, SAXException, IOException {
		// Only the document element is read and its name is not checked, so any root is treated as
		// the Culture element.
		Document doc = XMLUtil.createDocument(reader);
		return unmarshallCulture(doc.getDocumentElement());
	}

	/**
	 * Accepts any element shaped like Culture, not only a document root. Each of the four
	 * collections is set to a new collection, which is empty when no matching children exist.
	 */
	public CultureModifications unmarshallCulture(Node cultureNode) {
		CultureModifications cultureMod = new CultureModifications();
		// The id is taken as written; marshall wrote it from getCultureId, which getModifications
		// lower-cases.
		cultureMod.setCultureId(XMLUtil.getAttribute(cultureNode, "id"));

		List<Tag> tags = new ArrayList<Tag>();
		List<Node> nodes = XMLUtil.getChildren(cultureNode, TAG_NODE);
		for (Node node : nodes) {
			Tag tag = new Tag();
			tag.setId(XMLUtil.getAttribute(node, "id"));
			tag.setDescription(XMLUtil.getAttribute(node, "description"));
			// getTextContent joins all text under the element, so the CDATA section written by
			// marshall comes back as the value. An element with no content yields an empty string.
			tag.setValue(node.getTextContent());
			tags.add(tag);
		}
		cultureMod.setTags(tags);

		List<Rule> rules = new ArrayList<Rule>();
		nodes = XMLUtil.getChildren(cultureNode, RULE_NODE);
		for (Node node : nodes) {
			Rule rule = new Rule();
			rule.setId(XMLUtil.getAttribute(node, "id"));
			rule.setDescription(XMLUtil.getAttribute(node, "description"));
			rule.setValue(node.getTextContent());
			rules.add(rule);
		}
		cultureMod.setRules(rules);

		// Sets drop repeated ids, so duplicate Remove_Tag elements collapse into one entry.
		Set<String> removedTags = new HashSet<String>();
		nodes = XMLUtil.getChildren(cultureNode, REMOVE_TAG_NODE);
		for (Node node : nodes) {
			removedTags.add(XMLUtil.getAttribute(node, "id"));
		}
		cultureMod.setRemovedTags(removedTags);

		Set<String> removedRules = new HashSet<String>();
		nodes = XMLUtil.getChildren(cultureNode, REMOVE_RULE_NODE);
		for (Node node : nodes) {
			removedRules.add(XMLUtil.getAttribute(node, "id"));
		}
		cultureMod.setRemovedRules(removedRules);
		return cultureMod;
	}

	/**
	 * Populates and returns the given culture element
	 */
	private Node createCultureModificationsElement(Document doc, Element cultureElement, CultureModifications cultureMods) {
		// Precondition: all four collections must be non-null, because each loop iterates its
		// collection directly; a null one causes a NullPointerException.
		cultureElement.setAttribute("id", cultureMods.getCultureId());

		// tags
		for (Tag tag : cultureMods.getTags()) {
			Element tagElement = doc.createElement(TAG_NODE);
			tagElement.setAttribute("id", tag.getId());
			tagElement.setAttribute("description", tag.getDescription());
			// Values are wrapped in CDATA, so markup characters in tag text need no escaping.
			tagElement.appendChild(doc.createCDATASection(tag.getValue()));
			cultureElement.appendChild(tagElement);
		}

		// rules
		for (Rule rule : cultureMods.getRules()) {
			Element ruleElement = doc.createElement(RULE_NODE);
			ruleElement.setAttribute("id", rule.getId());
			ruleElement.setAttribute("description", rule.getDescription());
			ruleElement.appendChild(doc.createCDATASection(rule.getValue()));
			cultureElement.appendChild(ruleElement);
		}

		// removed tags
		for (String removedTag : cultureMods.getRemovedTags()) {
			// Removal elements carry only the id attribute and no text, which is all
			// unmarshallCulture reads back from them.
			Element removeElement = doc.createElement(REMOVE_TAG_NODE);
			removeElement.setAttribute("id", removedTag);
			cultureElement.appendChild(removeElement);
		}

		// removed rules
		for (String removedRule : cultureMods.getRemovedRules()) {
			Element removeElement = doc.createElement(REMOVE_RULE_NODE);
			removeElement.setAttribute("id", removedRule);
			cultureElement.appendChild(removeElement);
		}
		// Returns the same element it was given; marshall ignores the return value.
		return cultureElement;
	}
}
