/*
 * Joins two strings with +, so a null argument appears as the text "null".
 */
package lib.text.util.helper;

public final class StringHelper {
    public static String concat(String first, String second) {
        return first + second;
    }
}
