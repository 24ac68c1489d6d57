/*
 * Formats an int into a short count label with K, M or B.
 */
package com.seltatra.vistartv.utility;

import java.util.Locale;

/**
 * Short counts for labels: 950 stays "950", 1500 becomes "1.5K", 2300000 becomes "2.3M".
 */
public final class UtilityNumber {
    public static String NumberFormat(int number) {
        if (number < 1000) {
            return String.valueOf(number);
        }
        String[] units = {"K", "M", "B"};
        double value = number;
        int unit = -1;
        // Divides by 1000 until the value is under 1000, stopping at B. For 2300000, the value
        // becomes 2300.0 then 2.3, and unit ends at 1, which is M.
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        // Rounds down to one decimal rather than to the nearest, so 1999 gives 1.9 and then
        // "1.9K". A trailing ".0" is dropped, so 2000 gives "2K".
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }
}
