package com.g1.component.openparser.matcher.helper.store;

import com.g1.component.openparser.matcher.Mediator;
import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.helper.PatternWalker;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;
import com.g1.component.openparser.matcher.helper.interfaces.OrList;
import com.g1.component.openparser.matcher.helper.interfaces.PatternMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores all the clauses in a list including main clauses and sub-clauses.
 * 
 * Also stores the walker for each sub-clause so can use the same walker if the same clause id is revisited.
 * 
 */
public class ClauseStore {

	/** The main clauses for matching. */
	private List<Clause> mainClauses = new ArrayList<Clause>();

	/** Stores all the clauses used as a sub-clause. key is subClauseId_ and data is its Clause. */
	private Map<Integer, Clause> subClauses = new HashMap<Integer, Clause>();

	/**
	 * Stores all the clause walkers assigned to the sub-clauses. Each subclause needs its own walker as it can be
	 * revisited in the middle of being walked because it was already part of the hierarchy of the current location.
	 */
	private Map<Integer, PatternWalker> subClauseWalkers = new HashMap<Integer, PatternWalker>();

	/** The mediator which brokers all shared knowledge. */
	private Mediator mediator;

	/**
	 * Constructor to create an empty clause store.
	 * 
	 * @param mediator
	 *            The mediator which brokers all shared knowledge.
	 */
	public ClauseStore(Mediator mediator) {
		this.mediator = mediator;
	}

	/**
	 * Accessor to get a sub-clause by Id.
	 * 
	 * @param id
	 *            The Id of the sub-clause.
	 * 
	 * @return The clause found, or null if not found.
	 */
	public Clause getSubclause(int id) {
		return subClauses.get(id);
	}

	/**
	 * Accessor to get a OrList by Id.
	 * 
	 * @param id
	 *            The Id of the sub-clause.
	 * 
	 * @return The clause treated as an OrList.
	 */
	public OrList getOrList(int id) {
		Clause clause = subClauses.get(id);
		if (!(clause instanceof OrList)) {
			// A missing id fails here in the same way as a clause of the wrong type, and the
			// message reports it as "null".
			throw new IllegalArgumentException("Clause with id " + id + " is not OrList type: "
					+ (clause == null ? "null" : clause.getClass().getName()));
		}
		return (OrList) clause;
	}

	/**
	 * Accessor which ensures there is a unique PatternWalker for all the PatternWalkerDefs with the same subClauseId_
	 * so they track their position within a Clause correctly even if it is being matched recursive.
	 * 
	 * @param patternMatch
	 *            The PatternWalkerDef to analyze.
	 * 
	 * @return The PatternWalker which should be used for the given definition.
	 */
	public PatternWalker getSubclauseWalker(PatternMatch patternMatch) {
		// All the PatternWalkerDefs with the same subClauseId_ should all have the same clause. So get it from one of
		// them.
		PatternDefinition patternDefinition = patternMatch.getPatternRef().getPattern();
		int id = patternDefinition.getSubclauseId();

		PatternWalker walker;

		// Walkers are created once per sub-clause id and then reused. A reused walker is cleared,
		// so no matches are left from an earlier visit to the same id.
		if (subClauseWalkers.containsKey(id)) {
			walker = subClauseWalkers.get(id);
			walker.clearAllMatches();
		}
		else {
			// If the id is not stored, getSubclause returns null and the walker is built with a
			// null clause.
			Clause subclause = getSubclause(id);
			walker = new PatternWalker(mediator, subclause, patternMatch);
			walker.setClause(subclause);
			// The walker is cached under the pattern's sub-clause id. Every later PatternMatch
			// with that id gets this walker, whichever PatternMatch created it.
			subClauseWalkers.put(id, walker);
		}
		return walker;
	}

	/**
	 * Accessor to get all the main clauses for the parser.
	 * 
	 * @return All the main clauses for the parser.
	 */
	public List<Clause> getMainClauses() {
		return mainClauses;
	}

	/**
	 * Add a sub-clause to the store.
	 * 
	 * @param clause
	 *            The sub-clause to add.
	 * 
	 * @return The clause for chaining.
	 */
	public Clause addSubclause(Clause clause) {
		// A second clause with the same ref id replaces the first one stored.
		subClauses.put(clause.getRefId(), clause);
		return clause;
	}

	/**
	 * Add a main clause to the store.
	 * 
	 * @param clause
	 *            The main clause to add.
	 * 
	 * @return The clause for chaining.
	 */
	public Clause addMainClause(Clause clause) {
		mainClauses.add(clause);
		return clause;
	}

	/**
	 * Reset everything for a new attempt at the matching process.
	 */
	public void clearAllMatches() {
		// First call resetMatchInfo for the Clauses directly.

		for (Clause mainClause : mainClauses) {
			mainClause.resetMatchInfo();
		}

		// Clause match info is reset before the walkers are cleared, so both are back to the start
		// state before the next match attempt.
		for (Clause clause : subClauses.values()) {
			clause.resetMatchInfo();
		}
		// The main walker comes from the mediator, not from this store, so it must be cleared here
		// as well as the sub-clause walkers.
		mediator.getPatternWalker().clearAllMatches();

		for (PatternWalker walker : subClauseWalkers.values()) {
			walker.clearAllMatches();
		}
	}

	/**
	 * Output the clause data to System.out.
	 */
	public void dumpClauses() {
		for (Clause clause : mainClauses) {
			System.out.print("Main");
			clause.dump();
		}
		for (int key : subClauses.keySet()) {
			System.out.print("Sub");
			subClauses.get(key).dump();
		}
	}
}
