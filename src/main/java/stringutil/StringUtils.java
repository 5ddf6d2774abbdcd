package stringutil;

/**
 * String joining as Kotlin's string templates do it; a null part is written as "null".
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder(s);
    }
}
