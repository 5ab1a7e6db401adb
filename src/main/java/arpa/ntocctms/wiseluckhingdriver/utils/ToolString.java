/*
 * Treats a null string, or one holding only whitespace, as empty.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

public class ToolString {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
