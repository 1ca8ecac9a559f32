/*
 * Checks that text is exactly 11 digits, starting with 1 and then a digit from 3 to 9; null input
 * yields false.
 */
package com.cutil;

import java.util.regex.Pattern;

public class RegexUtils {
    /** 手机号：1 开头，第二位 3 到 9，共 11 位 */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
