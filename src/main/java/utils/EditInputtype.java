/*
 * Both checks match the whole string, and an empty string fails both because each pattern needs at
 * least one character.
 */
package utils;

/**
 * 输入内容的类型判断
 */
public class EditInputtype {

    /**
     * 是否全为汉字
     */
    public static boolean isChinese(String str) {
        return str.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * 是否全为英文字母
     */
    public static boolean isAZaz(String str) {
        return str.matches("[A-Za-z]+");
    }
}
