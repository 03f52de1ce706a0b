/*
 * Parses both operands with of, then compares or divides them as BigDecimal.
 */
package com.torlanex.library.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on numeric strings. Blank or malformed numbers count as 0.
 */
public final class MathUtils {

    private MathUtils() {
    }

    private static BigDecimal of(String value) {
        try {
            return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static int compareTo(String a, String b) {
        // Compares by value and ignores scale, so "1.0" and "1" give 0, and so do "abc" and "0".
        return of(a).compareTo(of(b));
    }

    /**
     * a / b with at most 2 decimals and no trailing zeros; "0" when b is 0.
     */
    public static String divide(String a, String b) {
        BigDecimal divisor = of(b);
        if (divisor.signum() == 0) {
            return "0";
        }
        // For example, "10"/"3" gives 3.33, and "1"/"8" rounds 0.125 to 0.13. "100"/"1" gives
        // 100.00, which is stripped to 1E+2 and printed by toPlainString as "100".
        BigDecimal result = of(a).divide(divisor, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        // A zero result prints as "0" whatever its scale.
        return result.signum() == 0 ? "0" : result.toPlainString();
    }
}
