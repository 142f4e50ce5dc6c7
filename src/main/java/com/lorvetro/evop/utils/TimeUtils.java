package com.lorvetro.evop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time conversions. The server sends times as "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date formatTime(String time) {
        return formatTime(time, DEFAULT_PATTERN);
    }

    /**
     * Parses time with pattern; throws IllegalArgumentException when it does not match.
     */
    public static Date formatTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad time \"" + time + "\" for " + pattern, e);
        }
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(Long millis) {
        return formatTime(millis.longValue(), DEFAULT_PATTERN);
    }
}
