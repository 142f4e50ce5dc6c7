package com.lorvetro.evop.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class ValidUtils {
    // A plain non-negative decimal such as "12" or "12.50", which Double.parseDouble accepts.
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /**
     * True when s is null, empty or only whitespace.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNumber(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }
}
