/*
 * Null-tolerant string checks: empty, blank after trimming, and case-insensitive equality.
 */
package com.cutil;

public class StringUtils {
    /** null 或长度为 0 */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** null 或去掉首尾空白后为空 */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** 忽略大小写比较，两个都为 null 也算相等 */
    public static boolean equalsIgnoreCase(String a, String b) {
        // When a is non-null and b is null, equalsIgnoreCase returns false.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
