package com.g1.component.openparser.domain;

import com.g1.component.openparser.OpenParserException;
import com.pb.spectrum.api.persistence.EntityManager;
import com.pb.spectrum.api.persistence.Query;
import com.pb.spectrum.api.persistence.query.Select;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.springframework.transaction.annotation.Transactional;
import org.xml.sax.SAXException;

/**
 * Each domain is stored as one entry keyed by its ID, with the domain's XML written by the builder
 * held as the entry's data.
 */
public class DomainDataSource implements DomainDataSourceProvider
{
	private EntityManager entityManager;

	private DomainBuilder domainBuilder = null;


	/**
	 * Sets the entity manager that stores the domains.
	 *
	 *@param mgr  the entity manager
	 */
	public void setEntityManager(EntityManager mgr)
	{

		this.entityManager = mgr;
	}


	/**
	 * Sets the domain builder.
	 *
	 *@param builder  the builder
	 */
	public void setDomainBuilder(DomainBuilder builder)
	{
		this.domainBuilder = builder;
	}


	/**
	 * This must run before any find, persist or query, so that the entity manager knows the entry
	 * type.
	 */
	public void initialize()
	{
		entityManager.registerEntity(DomainEntry.class);
	}


	/**
	 * Gets the domain associated with the specified domain ID.
	 *
	 *@param domainID                      the domain ID
	 *@return                              the domain, or null if none is stored
	 *@exception ParserConfigurationException  if there is a parser configuration error
	 *@exception SAXException               if there is a sax error
	 *@exception IOException                if there is an IO error
	 */
	public Domain getDomain(String domainID)
	     throws ParserConfigurationException, SAXException, IOException
	{
		DomainEntry entry = entityManager.find(DomainEntry.class, domainID);
		Domain domain = null;

		if (entry != null)
		{
			domain = convertDomain(entry.getDefinition());
		}

		return domain;
	}


	/**
	 * Gets all stored domains.
	 *
	 *@return                              the domains
	 *@exception ParserConfigurationException  if there is a parser configuration error
	 *@exception SAXException               if there is a sax error
	 *@exception IOException                if there is an IO error
	 */
	@Override
	public Collection<Domain> getDomains()
	     throws ParserConfigurationException, SAXException, IOException
	{
		Map<String, String> domains = listDomainEntries();
		return convertToDomains(domains.values());
	}


	/**
	 * Stores the specified domain, unless an existing domain with the same ID is read-only.
	 *
	 *@param domain                        the domain to set
	 *@exception OpenParserException        if the existing domain is read-only
	 *@exception ParserConfigurationException  if there is a parser configuration error
	 *@exception SAXException               if there is a sax error
	 *@exception IOException                if there is an IO error
	 */
	@Transactional
	public void setDomain(Domain domain)
			throws OpenParserException, ParserConfigurationException,
			SAXException, IOException
	{
		// The read-only check uses the stored copy, not the incoming domain, so a caller cannot
		// clear the flag by sending readonly false.
		Domain existingDomain = getDomain(domain.getId());

		// verify that the existing domain is updateable
		if (existingDomain != null && existingDomain.isReadOnly())
		{
			throw new OpenParserException("Attempting to update a read-only domain: "
					+ existingDomain.getId());
		}

		entityManager.persist(convertFromDomain(domain));
	}

	/**
	 * Stores the specified domains that are not stored yet.
	 *
	 *@param domains                       the domains to set
	 *@exception ParserConfigurationException  if there is a parser configuration error
	 *@exception SAXException               if there is a sax error
	 *@exception IOException                if there is an IO error
	 */
	@Transactional
	public void setBaseDomains(Collection<Domain> domains)
		throws ParserConfigurationException, SAXException, IOException
	{
		List<DomainEntry> entries = convertFromDomains(domains);

		for (DomainEntry entry : entries)
		{
			// Existing entries are left unchanged even if they differ, so base domains only add
			// missing IDs and never overwrite stored ones.
			if (getDomain(entry.getName()) == null)
			{
				entityManager.persist(entry);
			}
		}
	}


	/**
	 * Replaces the stored domains with the specified domains.
	 *
	 *@param domains                       the domains to set
	 *@exception ParserConfigurationException  if there is a parser configuration error
	 */
	public void setDomains(Collection<Domain> domains) throws ParserConfigurationException
	{
		// ids of the currently stored domains
		Set<String> existingDomainIds = new HashSet<String>();

		// get existing domains by name
		Map<String, String> existingEntries = listDomainEntries();
		existingDomainIds.addAll(existingEntries.keySet());

		// update existing domains and track the ids
		for (Domain domain : domains)
		{
			// IDs that are still in the set after this loop belong to stored domains that are
			// absent from the new collection.
			existingDomainIds.remove(domain.getId());

			entityManager.persist(convertFromDomain(domain));
		}

		// delete domains that now have gone away
		for (String keyToBeRemoved : existingDomainIds)
		{
			// Removal also applies to read-only domains, because this method performs no read-only
			// check, unlike setDomain.
			entityManager.remove(DomainEntry.class, keyToBeRemoved);
		}
	}

	private Map<String, String> listDomainEntries()
	{
		Select select = entityManager.createStatementBuilder().select(DomainEntry.class);

		try (Query<DomainEntry> query = entityManager.createQuery(select))
		{
			Map<String, String> domains = new HashMap<>();
			for (DomainEntry entry : query.execute())
			{
				// A domain's name is its ID, so this map goes from ID to stored XML.
				domains.put(entry.getName(), entry.getDefinition());
			}

			return domains;
		}
	}

	private Collection<Domain> convertToDomains(Collection<String> domainStrings) throws ParserConfigurationException, SAXException, IOException
	{
		Collection<Domain> domains = new ArrayList<Domain>();

		if (domainStrings != null)
		{
			for (String domainXML : domainStrings)
			{
				Domain domain = convertDomain(domainXML);

				domains.add(domain);
			}
		}

		return domains;
	}

	private List<DomainEntry> convertFromDomains(Collection<Domain> domains) throws ParserConfigurationException
	{
		List<DomainEntry> domainList = new ArrayList<>();

		for (Domain domain : domains)
		{
			DomainEntry bean = convertFromDomain(domain);
			domainList.add(bean);
		}

		return domainList;
	}

	private Domain convertDomain(String domainXML) throws ParserConfigurationException, SAXException, IOException
	{
		// A null definition makes constructing the StringReader throw a NullPointerException.
		StringReader reader = new StringReader(domainXML);

		return this.domainBuilder.unmarshallDomain(reader);
	}

	private DomainEntry convertFromDomain(Domain domain) throws ParserConfigurationException
	{
		StringWriter writer = new StringWriter();
		this.domainBuilder.marshall(writer, domain);

		// The read-only flag is stored in its own property as well as in the XML attribute;
		// getDomain reads it back from the XML.
		DomainEntry entry = new DomainEntry(domain.getId(), writer.getBuffer().toString(), domain.isReadOnly());

		return entry;
	}
}
