package imageselector.utils;

public class StringUtils {

    /**
     * 字符串是否为空（null 或长度为 0）
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }
}
