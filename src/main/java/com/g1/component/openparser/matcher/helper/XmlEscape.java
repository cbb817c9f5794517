package com.g1.component.openparser.matcher.helper;

/**
 * Escapes and unescapes XML's five special characters in attribute and text values.
 */
public class XmlEscape {

    /**
     * Parallel arrays: CHARS[i] is written as ENTITIES[i].
     */
    private static final String[] CHARS = { "&", "<", ">", "\"", "'" };
    private static final String[] ENTITIES = { "&amp;", "&lt;", "&gt;", "&quot;", "&apos;" };

    public static String escape(String value) {
        if (value == null) {
            // Null comes back as the empty string.
            return "";
        }
        // '&' goes first, so the ampersands of the other entities are not escaped again.
        for (int i = 0; i < CHARS.length; i++) {
            // For example, "a<b & c" becomes "a&lt;b &amp; c".
            value = value.replace(CHARS[i], ENTITIES[i]);
        }
        return value;
    }

    public static String unescape(String value) {
        // '&amp;' goes last, so "&amp;lt;" comes back as "&lt;" and not as "<".
        for (int i = CHARS.length - 1; i >= 0; i--) {
            value = value.replace(ENTITIES[i], CHARS[i]);
        }
        return value;
    }
}
