package com.g1.component.openparser.matcher.helper.result;

/**
 * The scores used for each tag that is part of the match.
 */
public class TagScore {

	/** The definition Id used for the pattern. */
	private int defId;

	/** The base score for the pattern. */
	private double score;

	/**
	 * Main constructor to save a score to be used when scoring matched tags.
	 * 
	 * @param defId
	 *            The Id used for the tag rule.
	 * 
	 * @param score
	 *            The base score to use for the tag.
	 */
	public TagScore(int defId, double score) {
		// No range check is made, so any definition Id and any score, including zero or negative,
		// is stored as given.
		this.defId = defId;
		this.score = score;
	}

	/**
	 * Accessor to get the definition Id to which the score applies.
	 * 
	 * @return The definition Id to which the score applies.
	 */
	public int getDefId() {
		return defId;
	}

	/**
	 * Set the Id of the definition for which the score is used.
	 * 
	 * @param defId
	 *            The Id of the definition for which the score is used.
	 */
	public void setDefId(int defId) {
		this.defId = defId;
	}

	/**
	 * Accessor to get the base score used for a match to the tag.
	 * 
	 * @return The base score used for a match to the tag.
	 */
	public double getScore() {
		return score;
	}

	/**
	 * Set the base score for a match to the tag.
	 * 
	 * @param score
	 *            The base score for a match to the tag.
	 */
	public void setScore(double score) {
		// The score can be changed after the TagScore is built, so any holder sharing this object
		// sees the new value.
		this.score = score;
	}
}
