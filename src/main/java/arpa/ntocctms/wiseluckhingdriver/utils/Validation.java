/*
 * Checks mainland mobile numbers by pattern, and 18-digit ID numbers by pattern plus the weighted
 * check digit.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

import java.util.regex.Pattern;

public class Validation {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern IDCARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 18位身份证号：格式与校验位 */
    public static boolean isIdCard(String idCard) {
        if (idCard == null || !IDCARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, modulo 11, indexes CHECKS: a remainder of 2
        // requires X, and toUpperCase lets a lowercase x pass.
        return Character.toUpperCase(idCard.charAt(17)) == CHECKS.charAt(sum % 11);
    }
}
