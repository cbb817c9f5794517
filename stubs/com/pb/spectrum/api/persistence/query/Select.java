// Stand-in for the host platform's persistence query: a select of every entity of one class.
package com.pb.spectrum.api.persistence.query;

public class Select {
	private final Class<?> entityClass;

	public Select(Class<?> entityClass) {
		this.entityClass = entityClass;
	}

	public Class<?> getEntityClass() {
		return entityClass;
	}
}
