package app.core;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 判断字符串为null或长度为0
     *
     * @param s 待校验字符串
     * @return {@code true}: null或长度为0<br> {@code false}: 不为null且长度不为0
     */
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 判断字符串非null且长度不为0
     *
     * @param s 待校验字符串
     * @return {@code true}: 非null且长度不为0<br>
     * {@code false}: null或长度为0
     */
    public static boolean isNotEmpty(final CharSequence s) {
        return !isEmpty(s);
    }
}
