/*
 * Null and "" count as empty; " " does not.
 */
package com.qualeria.culturalJj.util;

public class MyUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
