// Stand-in for the maker's shared XML helpers: plain DOM work with the JDK.
package com.g1.cdq.util;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLUtil {

	public static Document createDocument(Reader reader) throws ParserConfigurationException, SAXException, IOException {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
	}

	public static void printNode(Node node, Writer writer, String encoding) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
			transformer.transform(new DOMSource(node), new StreamResult(writer));
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The first child element with the given name, or null. */
	public static Node getChild(Node node, String name) {
		List<Node> children = getChildren(node, name);
		return children.isEmpty() ? null : children.get(0);
	}

	/** The child elements with the given name, in document order. */
	public static List<Node> getChildren(Node node, String name) {
		List<Node> children = new ArrayList<Node>();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
				children.add(child);
			}
		}
		return children;
	}

	/** The attribute's value, or null when the node has no such attribute. */
	public static String getAttribute(Node node, String name) {
		Element element = (Element) node;
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/** The text of the named child element, or null when there is none. */
	public static String getNodeValue(Node node, String childName) {
		Node child = getChild(node, childName);
		return child == null ? null : child.getTextContent();
	}
}
