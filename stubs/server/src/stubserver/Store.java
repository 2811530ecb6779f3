// Stand-in for the app's backend (not the real server): the seed data (stubserver/seed.json)
// and what is kept while the server runs (users, SMS codes, favourites, mock applications).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    /** The app's find_college_area order; the analysis page gets a 1-based index into it. */
    public static final List<String> PROVINCES = Arrays.asList("北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林",
            "黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南",
            "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆");
    /** New-exam subject ids are 1-based positions in this list. */
    public static final List<String> SUBJECTS = Arrays.asList("物理", "化学", "生物", "历史", "地理", "政治", "技术");
    /** Years with score lines, newest first; the newest is the one the lists show. */
    public static final int[] SCORE_YEARS = {2018, 2017, 2016};
    public static final int PAGE_SIZE = 10;
    public static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    public static class Code {
        public String code;
        public long issuedAt;
    }

    public static class Volunteer {
        public List<String> schoolPids;
        public String totalScore;
        public String province;
    }

    /** The seed as loaded; tests may change it (e.g. "version", "picture"). */
    public final JSONObject seed;
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, Code> codes = new HashMap<>();
    public final Map<String, Set<String>> favourites = new HashMap<>();
    public final Map<String, Volunteer> volunteers = new HashMap<>();
    private int nextUserId = 1001;

    public Store() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String newUserId() {
        return "u" + nextUserId++;
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (phone != null && phone.equals(u.getString("phone"))) return u;
        }
        return null;
    }

    static List<JSONObject> list(JSONArray array) {
        List<JSONObject> out = new ArrayList<>();
        if (array != null) for (Object o : array) out.add((JSONObject) o);
        return out;
    }

    List<JSONObject> schools() {
        return list(seed.getJSONArray("schools"));
    }

    List<JSONObject> majors() {
        return list(seed.getJSONArray("majors"));
    }

    JSONObject school(String pid) {
        for (JSONObject s : schools()) if (s.getString("pid").equals(pid)) return s;
        return null;
    }

    JSONObject major(String pid) {
        for (JSONObject m : majors()) if (m.getString("pid").equals(pid)) return m;
        return null;
    }

    /** Minimum admission score of a school for students of a province in a year; null for an unknown province. */
    Integer minScore(JSONObject school, String province, int year) {
        if (province == null || !PROVINCES.contains(province)) return null;
        JSONObject offsets = seed.getJSONObject("provinceOffset");
        int offset = offsets.containsKey(province) ? offsets.getIntValue(province) : 0;
        return school.getIntValue("base") + offset - 3 * (SCORE_YEARS[0] - year);
    }

    Integer latestMinScore(JSONObject school, String province) {
        return minScore(school, province, SCORE_YEARS[0]);
    }

    static String batch(JSONObject school) {
        if (!school.getString("nature").contains("本科")) return "专科批";
        return school.getIntValue("base") >= 550 ? "本科一批" : "本科二批";
    }

    /** The province's control line for a batch in a year, 0 when the seed has none. */
    double controlLine(String province, int year, String batch) {
        JSONObject p = seed.getJSONObject("controlLines").getJSONObject(province == null ? "" : province);
        JSONObject y = p == null ? null : p.getJSONObject(String.valueOf(year));
        return y == null || !y.containsKey(batch) ? 0 : y.getDoubleValue(batch);
    }

    /** The app turns "//host/x" into https; an absolute http URL on this server is loaded as given. */
    static String url(String host, String path) {
        return "http://" + host + path;
    }

    /** The school row shared by the college lists (schools, favourites, recommendations, offering schools). */
    Map<String, Object> schoolRow(JSONObject s, String province, String host) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("schoolPid", s.getString("pid"));
        row.put("schoolName", s.getString("name"));
        row.put("schoolCover", url(host, s.getString("cover")));
        row.put("schoolLocation", s.getString("location"));
        row.put("schoolLocationCity", s.getString("city"));
        row.put("schoolIs985", s.getIntValue("is985"));
        row.put("schoolIs211", s.getIntValue("is211"));
        row.put("schoolIsShuangyiliu", s.getIntValue("isShuangyiliu"));
        row.put("fractionalYear", String.valueOf(SCORE_YEARS[0]));
        Integer min = latestMinScore(s, province);
        row.put("fractionalMinScore", min == null ? "-" : String.valueOf(min));
        row.put("schoolComprehensiveRanking", s.getString("ranking"));
        return row;
    }

    /** A page of PAGE_SIZE rows; "total" is the number of pages. */
    static Map<String, Object> page(List<?> all, int page) {
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int p = Math.max(page, 1);
        int from = Math.min((p - 1) * PAGE_SIZE, all.size());
        List<?> rows = new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", "success");
        out.put("message", "");
        out.put("total", pages);
        out.put("records", all.size());
        out.put("currentPageSize", rows.size());
        out.put("page", p);
        out.put("rows", rows);
        return out;
    }

    synchronized Set<String> favouritesOf(String userPid) {
        return favourites.computeIfAbsent(userPid, k -> new LinkedHashSet<>());
    }
}
