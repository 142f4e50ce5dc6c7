package com.lorvetro.evop.utils;

/**
 * Value helper for display texts.
 */
public class V {
    /**
     * Returns value, or def when value is null or empty.
     */
    public static String p(String value, String def) {
        return value == null || value.length() == 0 ? def : value;
    }
}
