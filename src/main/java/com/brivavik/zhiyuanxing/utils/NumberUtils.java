/*
 * Turns score numbers into whole-number display text, using "-" for zero.
 */
package com.brivavik.zhiyuanxing.utils;

public class NumberUtils {

    public static String double2String(double doubleNum) {
        if (doubleNum == 0) return "-";

        // The cast truncates toward zero: 89.9 gives "89" and -2.5 gives "-2".
        int intNum = (int) (doubleNum);
        return String.valueOf(intNum);
    }

    public static String score2String(String score) {
        double num;
        // "-" maps back to "-"; any other text must parse as a number, and a score between 0 and 1
        // such as "0.4" yields "0", because only an exact 0 becomes "-".
        if ("-".equals(score)) {
            num = 0.0;
        } else {
            num = Double.parseDouble(score);
        }

        if (num == 0) return "-";

        int intNum = (int) num;
        return String.valueOf(intNum);
    }

    public static int double2Int(double doubleNum) {
        if (doubleNum == 0) return 0;

        int intNum = (int) (doubleNum);
        return intNum;
    }
}
