// Stand-in for TinyPinyin's Pinyin, not the library itself: only the members this app calls. The readings come from pinyin4j.
package com.github.promeg.pinyinhelper;

import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Upper-case pinyin without tones, one reading per Han character, other characters unchanged.
 * Words of the dictionaries given to {@link #init} are read as a whole (longest match first), so a
 * place name gets its place-name reading instead of pinyin4j's first reading of each character.
 */
public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static volatile Config config = new Config();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Replaces the dictionaries in use; calling it again with the same ones changes nothing. */
    public static void init(Config newConfig) {
        config = newConfig == null ? new Config() : newConfig;
    }

    /** The readings of {@code str}, one per character, joined by {@code separator}. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) return str;
        List<Map<String, String[]>> dicts = config.dicts;
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            Map.Entry<String, String[]> word = null;
            for (Map<String, String[]> dict : dicts) {
                for (Map.Entry<String, String[]> e : dict.entrySet()) {
                    if (str.startsWith(e.getKey(), i) && (word == null || e.getKey().length() > word.getKey().length()))
                        word = e;
                }
            }
            if (word != null) {
                for (String syllable : word.getValue()) append(out, syllable, separator);
                i += word.getKey().length();
            } else {
                append(out, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String part, String separator) {
        if (out.length() > 0 && separator != null) out.append(separator);
        out.append(part);
    }

    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return String.valueOf(c);
        }
    }

    public static final class Config {

        private final List<Map<String, String[]>> dicts = new ArrayList<>();

        public Config with(CnCityDict dict) {
            if (dict != null) dicts.add(dict.mapping());
            return this;
        }
    }
}
