/*
 * Builds random 18-character ID numbers in one pass: a region code from the fixed list, a birth
 * date, three random digits, then a check character worked out from those 17 digits. getCheckCode
 * reads exactly the first 17 characters as digits. getRandomID makes sure of this by appending 6 +
 * 8 + 3 digit characters before calling it.
 */
package com.brivavik.zhiyuanxing.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * 随机生成 18 位身份证号：6 位地区码 + 8 位出生日期(yyyyMMdd) + 3 位顺序码 + 1 位校验码(ISO 7064 MOD 11-2)
 */
public class CreateIDCardNo {

    /** 地区码 */
    private static final String[] AREA_CODES = {"110101", "110105", "120101", "310101", "320102",
            "330106", "370102", "410102", "420102", "440106", "510104", "610102"};
    /** 前 17 位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和模 11 对应的校验码 */
    private static final String CHECK_CODES = "10X98765432";

    private Random random = new Random();

    public String getRandomID() {
        StringBuilder id = new StringBuilder();
        id.append(AREA_CODES[random.nextInt(AREA_CODES.length)]);
        id.append(getRandomBirthday());
        // %03d pads the number to three digits, so 7 becomes 007 and the length stays at 17.
        id.append(String.format(Locale.CHINA, "%03d", random.nextInt(1000)));
        id.append(getCheckCode(id.toString()));
        return id.toString();
    }

    /** 出生日期，1999-01-01 起的 6 年内 */
    private String getRandomBirthday() {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set; the time of day left from now never reaches the
        // formatted date.
        calendar.set(1999, Calendar.JANUARY, 1);
        // The offset is 0 to 2189 days. For example, 0 gives 19990101 and 365 gives 20000101.
        calendar.add(Calendar.DAY_OF_YEAR, random.nextInt(6 * 365));
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime());
    }

    /** 根据前 17 位计算校验码 */
    private static char getCheckCode(String id17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Example: a weighted sum of 68 gives 68 % 11 = 2, which picks 'X' from CHECK_CODES.
            sum += (id17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11);
    }
}
