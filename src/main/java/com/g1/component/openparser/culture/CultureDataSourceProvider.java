/*
 * Exposes the merged culture (the base definition with stored user modifications applied) as a
 * synchronous, point-to-point remote bean on configuration nodes.
 */
package com.g1.component.openparser.culture;

import com.pb.spectrum.api.remoting.MessageType;
import com.pb.spectrum.api.remoting.NodeFilter;
import com.pb.spectrum.api.remoting.RemoteManager;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Remote access to the culture including user modifications
 */
@RemoteManager(beanName = "OpenParserCultureDataSource", nodeType = NodeFilter.Configuration, destinationType = MessageType.PointToPoint, async = false)
public interface CultureDataSourceProvider {

	/**
	 * The shown implementation returns null until a base culture has been stored.
	 */
	Culture getCulture() throws ParserConfigurationException, SAXException, IOException;

}
