package com.g1.component.openparser.matcher.interfaces;

import com.g1.component.openparser.matcher.Mediator;

/**
 * Interface for an object used to observe the execution of the component.
 * 
 * All observers are used to record and auditing functions are not substantive to the normal parsing process. This
 * requires an ability to output what is happening internally to turn it into what it needs for the results.
 * 
 * Component only used a single observer called the logger but the structure of a parser becomes incredibly detailed and
 * needs an ability to recreate different results on the fly. This interface handles most of the repetitive top level
 * grunt work for that and specific features and data gathering are implemented in derived classes.
 * 
 */
public interface Observer {

	/**
	 * Predicate to detect if the observer is currently active. This can be relevant if multiple molecules were specified
	 * for the parser definition. In some cases the first one doesn't need a debug and the second is enough, so the
	 * logger can be turned on for the second definition.
	 */
	boolean isActive();

	/**
	 * Called by the mediator to tell it about itself and hook any needed callbacks.
	 * 
	 * @param mediator
	 *            The mediator which handles components for communication actions.
	 */
	void attach(Mediator mediator);

	/**
	 * Called by the builder to flush out any left over data from a previous execution and prep it for a next one.
	 * 
	 */
	void startRow();

	/**
	 * Called by the builder to notify the end of a single entry being parsed.
	 */
	void endRow();
}
