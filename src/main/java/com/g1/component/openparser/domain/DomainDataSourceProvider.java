package com.g1.component.openparser.domain;

import com.pb.spectrum.api.remoting.MessageType;
import com.pb.spectrum.api.remoting.NodeFilter;
import com.pb.spectrum.api.remoting.RemoteManager;

import java.io.IOException;
import java.util.Collection;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * This is exposed as a synchronous point-to-point remote bean on configuration nodes, so only
 * getDomains is reachable remotely.
 */
@RemoteManager(
	beanName = "OpenParserDomainDataSource", nodeType = NodeFilter.Configuration,
	destinationType = MessageType.PointToPoint, async = false)
public interface DomainDataSourceProvider
{
	/**
	 * Gets all stored domains.
	 *
	 *@return                              the domains
	 *@exception ParserConfigurationException  if there is a parser configuration error
	 *@exception SAXException               if there is a sax error
	 *@exception IOException                if there is an IO error
	 */
	Collection<Domain> getDomains()
		throws ParserConfigurationException, SAXException, IOException;
}
