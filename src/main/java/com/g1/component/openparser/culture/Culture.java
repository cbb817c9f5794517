/*
 * JAXB-mapped node of a culture tree. Each Culture holds rules and tags keyed by id, a list of
 * child cultures, and a parent link serialized as a reference to the parent's XML id. getAllRules
 * and getAllTags merge entries down the parent chain, so a child's entry overrides an ancestor's
 * with the same id. The copy constructor deep-copies rules, tags and the whole subtree and
 * re-links each copied child to its copied parent.
 */
package com.g1.component.openparser.culture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "Culture")
@XmlAccessorType(XmlAccessType.FIELD)
public class Culture implements Serializable {
	/**
	 * Marked as the XML ID, so the parent reference resolves against this value.
	 */
	@XmlID
	private String id = null;
	private String description = null;
	private Map<String, Rule> rules;
	private Map<String, Tag> tags;
	@XmlIDREF
	private Culture parent = null;

	@XmlElementWrapper
	@XmlElement(name = "child")
	private List<Culture> children;

	public Culture() {
		rules = new HashMap<String, Rule>();
		tags = new HashMap<String, Tag>();
		children = new ArrayList<Culture>();
	}

	/**
	 * The copy's own parent stays null even when the source has one, so inherited rules and tags
	 * are not visible through the copy.
	 */
	public Culture(final Culture copyFrom) {
		this();
		this.id = copyFrom.id;
		this.description = copyFrom.description;
		
		for (Rule rule : copyFrom.rules.values()) {
			// Entries are re-keyed by each rule's own id rather than by the source map's key.
			this.rules.put(rule.getId(), new Rule(rule));
		}
		
		for (Tag tag : copyFrom.tags.values()) {
			this.tags.put(tag.getId(), new Tag(tag));
		}
		
		for (Culture child : copyFrom.children) {
			Culture newChild = new Culture(child);
			newChild.setParent(this);
			this.children.add(newChild);
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Recursion reaches the root, which starts a new map; each level then overwrites by id on the
	 * way back. Example: root has rule A=r1, child has A=r2 and B, so the child's result is {A:r2,
	 * B}. The returned map is never the internal one.
	 */
	public Map<String, Rule> getAllRules() {
		Map<String, Rule> allRules;
		if (parent != null) {
			allRules = parent.getAllRules();
		} else {
			allRules = new HashMap<String, Rule>();
		}
		for (Rule rule : rules.values()) {
			allRules.put(rule.getId(), rule);
		}

		return allRules;
	}

	/**
	 * Returns the internal map itself, so changes to it alter this culture and are not copied.
	 */
	public Map<String, Rule> getRules() {
		return rules;
	}

	public void setRules(Map<String, Rule> rules) {
		this.rules = rules;
	}

	public Map<String, Tag> getAllTags() {
		Map<String, Tag> allTags;
		if (parent != null) {
			allTags = parent.getAllTags();
		} else {
			allTags = new HashMap<String, Tag>();
		}
		for (Tag tag : tags.values()) {
			allTags.put(tag.getId(), tag);
		}

		return allTags;
	}

	public Map<String, Tag> getTags() {
		return tags;
	}

	public void setTags(Map<String, Tag> tags) {
		this.tags = tags;
	}

	public List<Culture> getChildren() {
		return children;
	}

	/**
	 * Every child gets this culture as its parent; a null list is accepted and then stored as is.
	 */
	public void setChildren(List<Culture> children) {
		this.children = children;
		if (this.children != null) {
			for (Culture child : this.children) {
				child.setParent(this);
			}
		}
	}

	public Culture getParent() {
		return parent;
	}

	/**
	 * Only the back-reference is set; the parent's children list is not updated.
	 */
	public void setParent(Culture parent) {
		this.parent = parent;
	}
}
