/*
 * Serializable bean for a culture's tag with three nullable strings, a copying constructor, and
 * equals and hashCode over all three fields. Two tags with the same id but different values are
 * therefore unequal.
 */
package com.g1.component.openparser.culture;

import java.io.Serializable;
import java.util.Objects;

/**
 * A named tag of a culture: id, description and value. Two tags are equal when every field is.
 */
public class Tag implements Serializable {
	private String id = null;
	private String description = null;
	private String value = null;

	public Tag() {
	}

	/**
	 * Throws NullPointerException when copyFrom is null; strings are immutable, so copy and source
	 * change independently.
	 */
	public Tag(final Tag copyFrom) {
		this.id = copyFrom.id;
		this.description = copyFrom.description;
		this.value = copyFrom.value;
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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Tag)) {
			return false;
		}
		Tag that = (Tag) other;
		return Objects.equals(id, that.id) && Objects.equals(description, that.description)
				&& Objects.equals(value, that.value);
	}

	@Override
	public int hashCode() {
		// Built from the same three fields as equals, so equal tags always get equal hashes.
		return Objects.hash(id, description, value);
	}
}
