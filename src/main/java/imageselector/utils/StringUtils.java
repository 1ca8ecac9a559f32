/*
 * Only null and "" count as empty; a string of spaces such as " " does not.
 */
package imageselector.utils;

public class StringUtils {
    /** null 或空串 */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }
}
