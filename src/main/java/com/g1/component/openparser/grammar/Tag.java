/*
 * Node of the grammar tree, holding a name, an output field key, a pattern definition, a matching
 * mode for sub-elements and ordered children. The constructors fill in missing parts: a name alone
 * also becomes the field key and gets a new PatternDefinition, while a name plus key gets a tag
 * pattern. duplicate builds a full copy of the subtree, and copyAttributes gives each copy its own
 * duplicated pattern.
 */
package com.g1.component.openparser.grammar;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.matcher.Tokens;

import java.util.LinkedList;
import java.util.List;

public class Tag {

   	/**
   	 * Null until the first addChild, so getChildList can return null; hasChildren checks for both
   	 * null and empty.
   	 */
   	private LinkedList<Tag> children;
   	// Matching Type used for Sub Elements
   	private Tokens.Matching tokenMatching = Tokens.Matching.ANY;
   	private String name;
	private String fieldKey;
	private PatternDefinition pattern;
    // Is this within complex OR logic
    private boolean complexOrLogic = false;

    /**
     * Tag with no name or field key, as used for the OR separators placed between rules.
     */
    public Tag(PatternDefinition pattern) {
       this(null, null, pattern);
    }
    

    public Tag(String name) {
       this(name, name, new PatternDefinition());
    }

    public Tag(String name, PatternDefinition pattern) {
    	this(name, name, pattern);
    }

    public Tag(String name, String fieldKey) {
        this(name, fieldKey, PatternDefinition.createTagPattern());
    }

    public Tag(String name, String fieldKey, PatternDefinition pattern) {
    	this.name = name;
    	this.fieldKey = fieldKey;
        this.pattern = pattern;
    }
    
    // Recursively duplicates the tag and children
    
    public Tag duplicate() {
    	// Create Tag
    	Tag newTag = new Tag(name);
    	// Copy Attributes
    	newTag.copyAttributes(this);
    	// Copy Children
    	if (children != null) {
        	// Each child is duplicated in turn, so the copy shares no child Tag objects with the
        	// source.
        	for (Tag child: children) {
        		newTag.addChild(child.duplicate());
        	}
    	}
    	return newTag;
    }

    
    // Does not duplicate name, just contents
    
    public void copyAttributes(Tag src) {
		fieldKey = src.fieldKey;
		// The copy gets the pattern's duplicate() rather than the same PatternDefinition object.
		pattern = src.getPattern().duplicate();
		complexOrLogic = src.complexOrLogic;
		setTokenMatching(src.tokenMatching);
    }

    public boolean hasChildren() {
    	return children != null && !children.isEmpty();
    }
    
    public List<Tag> getChildList() {
    	return children;
    }
    
    public String getName() {
    	return name;
    }

    public void setName(String name) {
    	this.name = name;
    }

    public String getFieldKey() {
    	return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
    	this.fieldKey = fieldKey;
    }

    public void addChild(Tag tag) {
    	if(children == null)
    		children = new LinkedList<Tag>();
    	children.addLast(tag);
    }

    public PatternDefinition getPattern() {
        return pattern;
    }
    
    /**
     * Builds, for example, "WORD: <city!C>[->addr]" followed by the pattern's text, for WORD
     * matching, complex OR logic and field key addr. The matching prefix is left out for ANY, and
     * the key part is left out when the key equals the name.
     */
    public String toString() {
    	String result = "";

		if (tokenMatching != Tokens.Matching.ANY) {
			result += (tokenMatching + ": ");
		}
		
		if (name != null) {
			result += '<' + name + (complexOrLogic ? "!C" : "") + '>';
		}
		
		if (fieldKey != null && !(fieldKey.equals(name))) {
			result += ("[->" + fieldKey + "]");
		}
		
		result += pattern;
		return result;
    }
    
    public boolean isComplexOrLogic() {
		return complexOrLogic;
	}

	public void setComplexOrLogic(boolean complexOrLogic) {
		this.complexOrLogic = complexOrLogic;
	}


	public Tokens.Matching getTokenMatching() {
		return tokenMatching;
	}
	

	public void setTokenMatching(Tokens.Matching tokenMatching) {
		this.tokenMatching = tokenMatching;
	}
}
