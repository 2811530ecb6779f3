// Stand-in for TinyPinyin's Chinese city lexicon, not the library itself: a small table of place
// names whose reading differs from the first reading of their characters.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Place-name readings, one upper-case syllable per character. */
public final class CnCityDict {

    private static final String[] WORDS = {
            "重庆 CHONG QING", "长沙 CHANG SHA", "长春 CHANG CHUN", "长治 CHANG ZHI", "长安 CHANG AN",
            "长江 CHANG JIANG", "长白 CHANG BAI", "长宁 CHANG NING", "长城 CHANG CHENG", "长乐 CHANG LE",
            "长汀 CHANG TING", "长兴 CHANG XING", "长寿 CHANG SHOU", "长阳 CHANG YANG", "长葛 CHANG GE",
            "长垣 CHANG YUAN", "厦门 XIA MEN", "蚌埠 BENG BU", "六安 LU AN", "六合 LU HE", "莘县 SHEN XIAN",
            "单县 SHAN XIAN", "番禺 PAN YU", "都江堰 DU JIANG YAN", "成都 CHENG DU", "首都 SHOU DU",
            "乐清 YUE QING", "铅山 YAN SHAN", "东阿 DONG E", "柏乡 BAI XIANG",
    };

    private static CnCityDict instance;
    private final Map<String, String[]> mapping = new HashMap<>();

    private CnCityDict() {
        for (String entry : WORDS) {
            String[] parts = entry.split(" ");
            String[] syllables = new String[parts.length - 1];
            System.arraycopy(parts, 1, syllables, 0, syllables.length);
            mapping.put(parts[0], syllables);
        }
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) instance = new CnCityDict();
        return instance;
    }

    /** Word to readings, one per character of the word. */
    public Map<String, String[]> mapping() {
        return Collections.unmodifiableMap(mapping);
    }
}
