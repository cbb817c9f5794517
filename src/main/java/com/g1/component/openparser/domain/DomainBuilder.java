package com.g1.component.openparser.domain;

import com.g1.cdq.util.XMLUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * This class builds (reads/ writes) language domains as an xml file
 */
public class DomainBuilder
{
	private static final String DOMAIN_PARENT_NODE = "Domains";
	private static final String DOMAIN_NODE = "Domain";

	private static final String GRAMMAR_PARENT_NODE = "Grammars";
	private static final String GRAMMAR_NODE = "Grammar";

	private String encoding = "utf-8";


	/**
	 * Sets the encoding used when the marshall method is invoked.
	 *
	 *@param value  the encoding
	 */
	public void setEncoding(String value)
	{
		this.encoding = value;
	}


	/**
	 * Gets the encoding used when the marshall method is invoked.
	 *
	 *@return   the encoding
	 */
	public String getEncoding()
	{
		return this.encoding;
	}


	/**
	 * Marshall the specified domains to an xml string using the standard
	 * representation and the configured encoding.
	 *
	 */
	public void marshall(Writer writer, Collection<Domain> domains) throws ParserConfigurationException
	{
		// Create a DOM document
		Document doc =
			DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.newDocument();

		Element domainParentNode = doc.createElement(DOMAIN_PARENT_NODE);
		doc.appendChild(domainParentNode);

		for (Domain domain : domains)
		{
			Element domainNode = doc.createElement(DOMAIN_NODE);
			domainParentNode.appendChild(domainNode);

			marshallDomain(doc, domainNode, domain);
		}

		// The encoding set through setEncoding applies only to this output step; unmarshalling
		// reads the encoding from the document itself.
		XMLUtil.printNode(doc, writer, encoding);
	}


	/**
	 * Marshall the specified domain as an xml string using the standard representation
	 * and the configured encoding.
	 */
	public void marshall(Writer writer, Domain domain) throws ParserConfigurationException
	{
		// Create a DOM document
		Document doc =
			DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.newDocument();

		Element domainNode = doc.createElement(DOMAIN_NODE);
		doc.appendChild(domainNode);

		marshallDomain(doc, domainNode, domain);

		XMLUtil.printNode(doc, writer, encoding);
}


	/**
	 * Unmarshall the specified xml string into a collection of domains
	 * using the standard representation.
	 */
	public Collection<Domain> unmarshallDomains(Reader reader) throws ParserConfigurationException, SAXException, IOException
	{
		Collection<Domain> domains = new ArrayList<Domain>();

		// Create a DOM document
		Document doc = XMLUtil.createDocument(reader);

		// Only the Domain children of the root Domains element are read, so any other child
		// element is skipped and an empty root yields an empty collection.
		Node rootNode = XMLUtil.getChild(doc, DOMAIN_PARENT_NODE);
		for (Node node : XMLUtil.getChildren(rootNode, DOMAIN_NODE))
		{
			Domain domain = unmarshallDomain(node);
			domains.add(domain);
		}

		return domains;
	}


	/**
	 * Unmarshall the specified xml into a domain using the standard representation.
	 */
	public Domain unmarshallDomain(Reader reader) throws ParserConfigurationException, SAXException, IOException
	{
		// Create a DOM document
		Document doc = XMLUtil.createDocument(reader);

		// A single domain document has Domain as its root, not the Domains wrapper that the
		// collection form uses.
		Node rootNode = XMLUtil.getChild(doc, DOMAIN_NODE);
		return unmarshallDomain(rootNode);
	}


	/**
	 * Marshall the domain to the specified domain element.
	 */
	private void marshallDomain(Document doc, Element domainNode,  Domain domain)
	{
		domainNode.setAttribute("id", domain.getId());
		domainNode.setAttribute("description", domain.getDescription());
		domainNode.setAttribute("readonly", String.valueOf(domain.isReadOnly()));

		// Each grammar gets its own Grammars wrapper that holds the culture ID, so one domain can
		// emit several Grammars elements, one per map entry.
		for (String grammarId : domain.getGrammars().keySet())
		{
			Grammar grammar = domain.getGrammars().get(grammarId);

			Element grammarParentNode = doc.createElement(GRAMMAR_PARENT_NODE);
			grammarParentNode.setAttribute("cultureid", grammar.getCultureId());
			domainNode.appendChild(grammarParentNode);

			Element grammarNode = doc.createElement(GRAMMAR_NODE);
			grammarParentNode.appendChild(grammarNode);

			// getValue returns an empty string when no value is set, so this guard never skips in
			// practice; an unset value is written as an empty CDATA section.
			if (grammar.getValue() != null)
			{
				grammarNode.appendChild(doc.createCDATASection(grammar.getValue()));
			}
		}
	}


	/**
	 * Unmarshall the specified dom node into a domain using the standard representation.
	 */
	private Domain unmarshallDomain(Node node)
	{
		Domain domain = new Domain();
		domain.setId(XMLUtil.getAttribute(node, "id"));
		domain.setDescription(XMLUtil.getAttribute(node, "description"));
		// A missing or unrecognized readonly attribute parses as false, so such a domain can be
		// updated.
		domain.setReadOnly(Boolean.valueOf(XMLUtil.getAttribute(node, "readonly")));

		Map<String, Grammar> grammars = new TreeMap<String, Grammar>();
		domain.setGrammars(grammars);

		for (Node grammarParentNode : XMLUtil.getChildren(node, GRAMMAR_PARENT_NODE))
		{
			String cultureId = XMLUtil.getAttribute(grammarParentNode, "cultureid");

			Grammar grammar = new Grammar();
			grammar.setCultureId(cultureId);
			grammar.setValue(XMLUtil.getNodeValue(grammarParentNode, GRAMMAR_NODE));
			// Keys are lower-cased, so two cultures that differ only in case collapse into one
			// entry and the later one wins. Keys are sorted because the map is a TreeMap.
			grammars.put(cultureId.toLowerCase(), grammar);
		}


		return domain;
	}
}
