// Stand-in for the host platform's persistence query: runs a select over the in-memory store.
package com.pb.spectrum.api.persistence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Query<T> implements AutoCloseable {
	private final Collection<Object> entities;

	Query(Collection<Object> entities) {
		this.entities = entities;
	}

	@SuppressWarnings("unchecked")
	public List<T> execute() {
		List<T> result = new ArrayList<T>();
		for (Object entity : entities) {
			result.add((T) entity);
		}
		return result;
	}

	@Override
	public void close() {
	}
}
