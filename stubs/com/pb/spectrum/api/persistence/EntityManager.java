// Stand-in for the host platform's persistence: an in-memory store of entities, kept per entity
// class and keyed by the value of the field marked @Id.
package com.pb.spectrum.api.persistence;

import com.pb.spectrum.api.persistence.query.Select;
import com.pb.spectrum.api.persistence.query.StatementBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityManager {
	private final Map<Class<?>, Map<Object, Object>> store = new HashMap<Class<?>, Map<Object, Object>>();

	public void registerEntity(Class<?> entityClass) {
		if (!store.containsKey(entityClass)) {
			store.put(entityClass, new LinkedHashMap<Object, Object>());
		}
	}

	public <T> T find(Class<T> entityClass, Object id) {
		return entityClass.cast(entities(entityClass).get(id));
	}

	public void persist(Object entity) {
		entities(entity.getClass()).put(idOf(entity), entity);
	}

	public void remove(Class<?> entityClass, Object id) {
		entities(entityClass).remove(id);
	}

	public StatementBuilder createStatementBuilder() {
		return new StatementBuilder();
	}

	public <T> Query<T> createQuery(Select select) {
		return new Query<T>(entities(select.getEntityClass()).values());
	}

	private Map<Object, Object> entities(Class<?> entityClass) {
		Map<Object, Object> entities = store.get(entityClass);
		if (entities == null) {
			throw new IllegalStateException("Entity not registered: " + entityClass.getName());
		}
		return entities;
	}

	private static Object idOf(Object entity) {
		for (Field field : entity.getClass().getDeclaredFields()) {
			if (field.isAnnotationPresent(Id.class)) {
				try {
					field.setAccessible(true);
					return field.get(entity);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("No @Id field in " + entity.getClass().getName());
	}
}
