package com.g1.component.openparser.matcher;

/**
 * All the data within the PatternDefinition that must be ignored when determining if two
 * PatternDefinition are the same and ignored when generating a list of PatternDefinitions objects
 * needed during the walk. (i.e. they are reflective of where the PatternDefinition was found in the
 * grammar).
 */

public class GrammarContext {

    /**
     * NOT_SET means an id was never given; NONE is the starting parent value, so a parent id of 0
     * means no parent.
     */
    public static final int NOT_SET = -1;
    public static final int NONE = 0;

    private int parentDefId = NONE;
    private int defId = NOT_SET;
    private int refId = NOT_SET;
    private int sourceIndexStart;
    private int sourceIndexEnd;
    private String name;
    private String fieldKey;

    /**
     * Describes where the object found withing the grammar.
     *
     * @param defId The value assigned to the pattern definition node
     */

    public GrammarContext(int defId) {
        this.defId = defId;
    }

    public GrammarContext() {}

    public int getParentDefId() {
        return parentDefId;
    }

    public void setParentDefId(int parentDefId) {
        this.parentDefId = parentDefId;
    }

    public int getSourceIndexStart() {
        return sourceIndexStart;
    }

    public void setSourceIndexStart(int sourceIndexStart) {
        this.sourceIndexStart = sourceIndexStart;
    }

    public int getSourceIndexEnd() {
        return sourceIndexEnd;
    }

    public void setSourceIndexEnd(int sourceIndexEnd) {
        this.sourceIndexEnd = sourceIndexEnd;
    }

    public int getDefId() {
        return defId;
    }

    public void setDefId(int defId) {
        this.defId = defId;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Makes a field-by-field copy; all fields are ints or immutable Strings, so the copy shares no
     * state that can change.
     */
    public GrammarContext duplicate() {
        GrammarContext newItem = new GrammarContext();

        newItem.parentDefId = parentDefId;
        newItem.defId = defId;
        newItem.refId = refId;
        newItem.sourceIndexStart = sourceIndexStart;
        newItem.sourceIndexEnd = sourceIndexEnd;
        newItem.fieldKey = fieldKey;
        newItem.name = name;

        return newItem;
    }


}
