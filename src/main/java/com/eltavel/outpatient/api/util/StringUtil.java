/*
 * Treats null, empty and whitespace-only strings as blank, so " " counts as blank.
 */
package com.eltavel.outpatient.api.util;

public class StringUtil {

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
