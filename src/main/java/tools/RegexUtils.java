/*
 * Validates a password against a pattern that must match the whole string; null counts as invalid.
 */
package tools;

import java.util.regex.Pattern;

public class RegexUtils {
    /** 密码：6 到 16 位字母或数字 */
    private static final String REGEX_PASSWORD = "^[A-Za-z0-9]{6,16}$";

    public static boolean checkPassword(String password) {
        return password != null && Pattern.matches(REGEX_PASSWORD, password);
    }
}
