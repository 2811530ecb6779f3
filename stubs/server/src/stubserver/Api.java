// Stand-in for the app's backend (not the real server): the /appVol…/….ph endpoints and the
// volunteer analysis page, computed from the seed data and the state kept in Store.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

final class Api {

    /** Request parameters; a missing value, "" and "null" all mean absent. */
    static final class Req {
        final Map<String, String> params;
        final String host;

        Req(Map<String, String> params, String host) {
            this.params = params;
            this.host = host;
        }

        String get(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int getInt(String name, int absent) {
            String v = get(name);
            return v == null ? absent : Integer.parseInt(v.trim());
        }

        Double getScore(String name) {
            String v = get(name);
            return v == null ? null : Double.parseDouble(v.trim());
        }
    }

    /** The envelope {"code": …, "resobj": …}; resobj is text (JSON text for JSON results). */
    static final class Reply {
        final String code;
        final String resobj;

        Reply(String code, String resobj) {
            this.code = code;
            this.resobj = resobj;
        }

        String body() {
            JSONObject o = new JSONObject(true);
            o.put("code", code);
            o.put("resobj", resobj);
            return o.toJSONString();
        }
    }

    static Reply ok(Object result) {
        return new Reply("40000", JSON.toJSONString(result));
    }

    static Reply text(String result) {
        return new Reply("40000", result);
    }

    static Reply error(String code) {
        return new Reply(code, "");
    }

    static final List<String> USER_TEXT = Arrays.asList("name", "parentPhone", "school", "birthplace", "chineseScore",
            "mathScore", "englishScore", "reserve1", "physicsScore", "chemistryScore", "biologyScore", "historyScore",
            "geographyScore", "politicsScore", "forecastTotalScore", "totalScore", "locationArea", "gaokaoYear",
            "examinationSubject", "clazz", "domesticTuition", "foreignTuition");
    static final List<String> USER_INT = Arrays.asList("sex", "isLiberal", "isNewGaokao");

    final Map<String, Function<Req, Reply>> routes = new HashMap<>();
    private final Store store;
    private final Random random = new Random();

    Api(Store store) {
        this.store = store;
        routes.put("/appVolUser/isExistPhone.ph", this::isExistPhone);
        routes.put("/appVolUser/sendCode.ph", this::sendCode);
        routes.put("/appVolUser/codeSearch.ph", this::codeSearch);
        routes.put("/appVolUser/register.ph", this::register);
        routes.put("/appVolUser/login.ph", this::login);
        routes.put("/appVolUser/forgetPwd.ph", this::forgetPwd);
        routes.put("/appVolUser/selectUserByPid.ph", this::selectUserByPid);
        routes.put("/appVolUser/updateUser.ph", this::updateUser);
        routes.put("/appVolUser/selectUserInfoByComplete.ph", this::selectUserInfoByComplete);
        routes.put("/appVolUser/selectUserProtocol.ph", r -> text(store.seed.getString("protocol")));
        routes.put("/appVolSchool/searchListByPage.ph", this::searchSchools);
        routes.put("/appVolSchool/searchBeanByPid.ph", this::schoolDetail);
        routes.put("/appVolSchool/selectSchoolEnrolmentPlan.ph", this::enrolmentPlan);
        routes.put("/appVolSchool/selectBeanListByMajorPid.ph", this::schoolsByMajor);
        routes.put("/appVolSchool/selectBeanList.ph", this::reachableSchools);
        routes.put("/appVolSchool/searchRecommendCollegeOrdinaryForPage.ph", this::recommendOrdinary);
        routes.put("/appVolSchool/searchRecommendCollegeNewForPage.ph", this::recommendNew);
        routes.put("/appVolSchool/searchRecommendSchoolNumber.ph", this::recommendCounts);
        routes.put("/appVolSchoolFractional/selectBeanListBySchoolPid.ph", this::scoreLines);
        routes.put("/appVolCollectionRecord/insertSelective.ph", this::favourite);
        routes.put("/appVolCollectionRecord/selectListByMy.ph", this::myFavourites);
        routes.put("/appVolMajor/searchForPage.ph", this::searchMajors);
        routes.put("/appVolMajor/selectBeanByPid.ph", this::majorDetail);
        routes.put("/appVolMajor/selectBeanListBySchoolPid.ph", this::schoolMajors);
        routes.put("/appVolVolunteerRecord/judgeIsExist.ph",
                r -> store.volunteers.containsKey(String.valueOf(r.get("userId"))) ? text("") : error("40004"));
        routes.put("/appVolVolunteerRecord/insertBean.ph", this::insertVolunteer);
        routes.put("/appVolVolunteerRecord/selectBeanListByUserId.ph", this::myVolunteer);
        routes.put("/appVolPolicyNews/searchForPage.ph", this::policyNews);
        routes.put("/appVolHeadline/searchAll.ph", this::headlines);
        routes.put("/appVolProvincialLine/selectByProvince.ph", this::provincialLine);
        routes.put("/appVolPicture/searchBean.ph", this::launcherPicture);
        routes.put("/appVolUpdateVersion/selectDetail.ph",
                r -> store.seed.containsKey("version") ? ok(store.seed.getJSONObject("version")) : error("40005"));
    }

    // ---- accounts ----

    private Reply isExistPhone(Req r) {
        String phone = r.get("phone");
        if (phone == null) return error("40001");
        return store.userByPhone(phone) != null ? error("40004") : text("");
    }

    private Reply sendCode(Req r) {
        String phone = r.get("phone");
        if (phone == null) return error("40001");
        Store.Code c = new Store.Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.issuedAt = System.currentTimeMillis();
        store.codes.put(phone, c);
        System.out.println("[SMS] " + phone + " " + c.code);
        return text("");
    }

    private Reply codeSearch(Req r) {
        Store.Code c = r.get("phone") == null ? null : store.codes.get(r.get("phone"));
        if (c == null || !c.code.equals(r.get("code"))) return error("400109");
        if (System.currentTimeMillis() - c.issuedAt > Store.CODE_LIFETIME_MS) return error("400104");
        return text("");
    }

    private Reply register(Req r) {
        String phone = r.get("phone"), pwd = r.get("pwd");
        if (phone == null || pwd == null) return error("40001");
        if (store.userByPhone(phone) != null) return error("400107");
        JSONObject user = new JSONObject(true);
        user.put("pid", store.newUserId());
        user.put("phone", phone);
        user.put("password", pwd);
        copyUserFields(r, user);
        store.users.put(user.getString("pid"), user);
        return text(user.getString("pid"));
    }

    /** Overwrites the fields present in the request; absent fields stay as they are. */
    private static void copyUserFields(Req r, JSONObject user) {
        for (String f : USER_TEXT) if (r.get(f) != null) user.put(f, r.get(f));
        for (String f : USER_INT) if (r.get(f) != null) user.put(f, r.getInt(f, -1));
    }

    private static JSONObject userView(JSONObject user) {
        JSONObject view = new JSONObject(true);
        view.putAll(user);
        view.remove("password");
        return view;
    }

    private Reply login(Req r) {
        JSONObject user = store.userByPhone(r.get("phone"));
        if (user == null) return error("40007");
        if (!user.getString("password").equals(r.get("password"))) return error("400102");
        return ok(userView(user));
    }

    private Reply forgetPwd(Req r) {
        JSONObject user = store.userByPhone(r.get("phone"));
        if (user == null) return error("40007");
        if (r.get("password") == null) return error("40004");
        user.put("password", r.get("password"));
        return text("");
    }

    private Reply selectUserByPid(Req r) {
        JSONObject user = store.users.get(String.valueOf(r.get("pid")));
        return user == null ? error("40007") : ok(userView(user));
    }

    private Reply updateUser(Req r) {
        JSONObject user = store.users.get(String.valueOf(r.get("pid")));
        if (user == null) return error("40007");
        copyUserFields(r, user);
        return text("");
    }

    private Reply selectUserInfoByComplete(Req r) {
        JSONObject user = store.users.get(String.valueOf(r.get("pid")));
        if (user == null || !user.containsKey("sex")) return error("40004");
        for (String f : new String[]{"name", "school", "clazz", "locationArea"}) {
            if (user.getString(f) == null || user.getString(f).isEmpty()) return error("40004");
        }
        return text("");
    }

    // ---- schools ----

    private List<Map<String, Object>> rows(List<JSONObject> schools, String province, String host) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JSONObject s : schools) rows.add(store.schoolRow(s, province, host));
        return rows;
    }

    private static boolean levelMatches(JSONObject s, int level) {
        switch (level) {
            case 1: return s.getIntValue("is985") == 1;
            case 2: return s.getIntValue("is211") == 1;
            case 3: return s.getIntValue("isShuangyiliu") == 1;
            case 4: return s.getString("nature").contains("本科");
            case 5: return s.getString("nature").contains("专科");
            default: return true;
        }
    }

    private Reply searchSchools(Req r) {
        String name = r.get("name"), category = r.get("category"), province = r.get("birthplace");
        int type = r.getInt("type", 1), level = r.getInt("level", -1), property = r.getInt("property", -1);
        String area = r.get("area") == null && type == 2 ? province : r.get("area");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject s : store.schools()) {
            if (name != null && !s.getString("name").contains(name)) continue;
            if (area != null && !area.equals(s.getString("location"))) continue;
            if (category != null && !category.equals(s.getString("category"))) continue;
            if (property != -1 && property != s.getIntValue("property")) continue;
            if (levelMatches(s, level)) hits.add(s);
        }
        if (type == 3) hits.sort(Comparator.comparingInt(s -> Integer.parseInt(s.getString("ranking"))));
        return ok(Store.page(rows(hits, province, r.host), r.getInt("page", 1)));
    }

    private Reply schoolDetail(Req r) {
        JSONObject s = store.school(r.get("pid"));
        if (s == null) return error("40004");
        String user = r.get("userId");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pid", s.getString("pid"));
        d.put("name", s.getString("name"));
        d.put("cover", Store.url(r.host, s.getString("cover")));
        d.put("schoolLocation", s.getString("location"));
        d.put("schoolLocationCity", s.getString("city"));
        d.put("comprehensiveRanking", s.getString("ranking"));
        d.put("schoolNature", s.getString("nature"));
        d.put("is985", s.getIntValue("is985"));
        d.put("is211", s.getIntValue("is211"));
        d.put("isShuangyiliu", s.getIntValue("isShuangyiliu"));
        d.put("isColl", user != null && store.favouritesOf(user).contains(s.getString("pid")) ? 1 : 0);
        for (String f : new String[]{"introduction", "academicianNumber", "doctorNumber", "masterNumber",
                "officialWebsite", "recruitStuPhone", "livingAccommodations", "graduating", "subordinateTo",
                "category", "heat", "jobProspects"}) {
            d.put(f, s.getString(f) == null ? "" : s.getString(f));
        }
        d.put("batch", Store.batch(s));
        return ok(d);
    }

    /** Plans are seeded per school and major as [2017, 2018]; they are the same for every province. */
    private Reply enrolmentPlan(Req r) {
        JSONObject s = store.school(r.get("schoolPid"));
        int column = "2017".equals(r.get("year")) ? 0 : "2018".equals(r.get("year")) ? 1 : -1;
        List<Map<String, Object>> plan = new ArrayList<>();
        if (s != null && column >= 0 && Store.PROVINCES.contains(r.get("province"))) {
            JSONObject majors = s.getJSONObject("majors");
            for (String pid : majors.keySet()) {
                JSONObject m = store.major(pid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("majorName", m.getString("name"));
                row.put("majorEnrolment", String.valueOf(majors.getJSONArray(pid).getIntValue(column)));
                row.put("majorType", m.getIntValue("type"));
                plan.add(row);
            }
        }
        return ok(plan);
    }

    private Reply schoolsByMajor(Req r) {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject s : store.schools()) {
            if (r.get("majorPid") != null && s.getJSONObject("majors").containsKey(r.get("majorPid"))) hits.add(s);
        }
        return ok(Store.page(rows(hits, r.get("province"), r.host), r.getInt("page", 1)));
    }

    /** 0 = out of reach, 1 冲 (min in (score, score+20]), 2 稳 ((score-15, score]), 3 保 (<= score-15). */
    static int tier(int min, double score) {
        if (min > score + 20) return 0;
        if (min > score) return 1;
        if (min > score - 15) return 2;
        return 3;
    }

    /** Schools of a tier (0 = every reachable tier) by the latest min score in the province, highest first. */
    private List<JSONObject> recommended(Double score, String province, int tier) {
        List<JSONObject> hits = new ArrayList<>();
        if (score == null || !Store.PROVINCES.contains(province)) return hits;
        for (JSONObject s : store.schools()) {
            int t = tier(store.latestMinScore(s, province), score);
            if (t != 0 && (tier == 0 || t == tier)) hits.add(s);
        }
        hits.sort(Comparator.comparingInt((JSONObject s) -> store.latestMinScore(s, province)).reversed());
        return hits;
    }

    private Reply recommendOrdinary(Req r) {
        int type = r.getInt("type", 0);
        List<JSONObject> hits = type >= 1 && type <= 3
                ? recommended(r.getScore("forecastScore"), r.get("birthplace"), type) : new ArrayList<>();
        return ok(Store.page(rows(hits, r.get("birthplace"), r.host), r.getInt("page", 1)));
    }

    private Reply recommendCounts(Req r) {
        Double score = r.getScore("forecastScore");
        String province = r.get("birthplace");
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("sprintNumber", String.valueOf(recommended(score, province, 1).size()));
        counts.put("safeNumber", String.valueOf(recommended(score, province, 2).size()));
        counts.put("guaranteeNumber", String.valueOf(recommended(score, province, 3).size()));
        return ok(counts);
    }

    /** A major's requirement is met by any one of its listed subjects; "不限" means none is required. */
    private static boolean subjectsMet(String required, List<String> chosen) {
        if (required == null || required.isEmpty() || required.equals("不限")) return true;
        for (String s : required.split(",")) if (chosen.contains(s)) return true;
        return false;
    }

    private Reply recommendNew(Req r) {
        List<String> chosen = new ArrayList<>();
        if (r.get("subjects") != null) {
            for (String id : r.get("subjects").split(",")) {
                int i = Integer.parseInt(id.trim());
                if (i >= 1 && i <= Store.SUBJECTS.size()) chosen.add(Store.SUBJECTS.get(i - 1));
            }
        }
        String province = r.get("birthplace");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JSONObject s : recommended(r.getScore("totalScore"), province, 0)) {
            Map<String, Object> row = store.schoolRow(s, province, r.host);
            List<Map<String, Object>> majors = new ArrayList<>();
            for (String pid : s.getJSONObject("majors").keySet()) {
                JSONObject m = store.major(pid);
                if (!subjectsMet(m.getString("subjects"), chosen)) continue;
                Map<String, Object> major = new LinkedHashMap<>();
                major.put("majorPid", pid);
                major.put("majorName", m.getString("name"));
                major.put("subjects", m.getString("subjects"));
                majors.add(major);
            }
            row.put("majorNumber", String.valueOf(majors.size()));
            row.put("majorList", majors);
            rows.add(row);
        }
        return ok(Store.page(rows, r.getInt("page", 1)));
    }

    /** Schools reachable with the score (every tier); topped up with the next lowest ones to at least 6. */
    private Reply reachableSchools(Req r) {
        String province = r.get("province");
        List<JSONObject> hits;
        Double score = r.getScore("totalScore");
        if (score == null || !Store.PROVINCES.contains(province)) {
            hits = store.schools();
        } else {
            hits = recommended(score, province, 0);
            List<JSONObject> rest = store.schools();
            rest.removeAll(hits);
            rest.sort(Comparator.comparingInt(s -> store.latestMinScore(s, province)));
            for (int i = 0; hits.size() < 6 && i < rest.size(); i++) hits.add(rest.get(i));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JSONObject s : hits) {
            if (r.get("name") != null && !s.getString("name").contains(r.get("name"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("schoolPid", s.getString("pid"));
            row.put("schoolName", s.getString("name"));
            out.add(row);
        }
        return ok(out);
    }

    private Reply scoreLines(Req r) {
        JSONObject s = store.school(r.get("schoolPid"));
        String province = r.get("province");
        List<Map<String, Object>> lines = new ArrayList<>();
        if (s != null && Store.PROVINCES.contains(province)) {
            for (int year : Store.SCORE_YEARS) {
                int min = store.minScore(s, province, year);
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("pid", "f-" + s.getString("pid") + "-" + (Store.PROVINCES.indexOf(province) + 1) + "-" + year);
                line.put("schoolPid", s.getString("pid"));
                line.put("year", String.valueOf(year));
                line.put("province", province);
                line.put("batch", Store.batch(s));
                line.put("maxScore", (double) (min + 25));
                line.put("minScore", (double) min);
                line.put("aveScore", (double) (min + 10));
                line.put("provincialScore", store.controlLine(province, year, Store.batch(s)));
                lines.add(line);
            }
        }
        return ok(lines);
    }

    // ---- favourites ----

    private Reply favourite(Req r) {
        String user = r.get("userPid"), school = r.get("schoolPid");
        if (user == null || !store.users.containsKey(user) || store.school(school) == null) return error("40004");
        int types = r.getInt("types", 0);
        if (types == 1) store.favouritesOf(user).add(school);
        else if (types == 2) store.favouritesOf(user).remove(school);
        else return error("40001");
        return text("");
    }

    private Reply myFavourites(Req r) {
        String user = r.get("userId");
        int types = r.getInt("types", 0);
        List<JSONObject> hits = new ArrayList<>();
        if (user != null) {
            for (String pid : store.favouritesOf(user)) {
                JSONObject s = store.school(pid);
                String nature = s.getString("nature");
                if (types == 1 && !nature.contains("本科") || types == 2 && !nature.contains("专科")) continue;
                hits.add(s);
            }
        }
        return ok(Store.page(rows(hits, r.get("province"), r.host), r.getInt("page", 1)));
    }

    // ---- majors ----

    private Reply searchMajors(Req r) {
        int type = r.getInt("type", -1);
        String name = r.get("name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JSONObject m : store.majors()) {
            if (type != -1 && type != m.getIntValue("type")) continue;
            if (name != null && !m.getString("name").contains(name)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("majorPid", m.getString("pid"));
            row.put("majorName", m.getString("name"));
            row.put("majorHeat", m.getString("heat"));
            rows.add(row);
        }
        return ok(Store.page(rows, r.getInt("page", 1)));
    }

    private Reply majorDetail(Req r) {
        JSONObject m = store.major(r.get("pid"));
        if (m == null) return error("40004");
        int schools = 0;
        for (JSONObject s : store.schools()) if (s.getJSONObject("majors").containsKey(m.getString("pid"))) schools++;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", m.getString("name"));
        d.put("cateName", m.getString("cateName"));
        d.put("introduction", m.getString("introduction"));
        d.put("mainCourse", m.getString("mainCourse"));
        d.put("schoolNumber", String.valueOf(schools));
        return ok(d);
    }

    /** The school's majors grouped by category; catePid is the category's position among all majors. */
    private Reply schoolMajors(Req r) {
        JSONObject s = store.school(r.get("schoolPid"));
        List<String> categories = new ArrayList<>();
        for (JSONObject m : store.majors()) if (!categories.contains(m.getString("cateName"))) categories.add(m.getString("cateName"));
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        if (s != null) {
            for (String pid : s.getJSONObject("majors").keySet()) {
                JSONObject m = store.major(pid);
                Map<String, Object> major = new LinkedHashMap<>();
                major.put("majorPid", pid);
                major.put("majorName", m.getString("name"));
                groups.computeIfAbsent(m.getString("cateName"), k -> new ArrayList<>()).add(major);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("catePid", "c" + (categories.indexOf(g.getKey()) + 1));
            group.put("cateName", g.getKey());
            group.put("majorNumber", String.valueOf(g.getValue().size()));
            group.put("majorList", g.getValue());
            out.add(group);
        }
        return ok(out);
    }

    // ---- mock application ----

    /** One record per user; at least 6 distinct known schools, kept in the order sent. */
    private Reply insertVolunteer(Req r) {
        String user = r.get("userId");
        if (user == null || !store.users.containsKey(user) || store.volunteers.containsKey(user)) return error("40004");
        if (r.get("schoolPids") == null) return error("40004");
        LinkedHashSet<String> pids = new LinkedHashSet<>();
        for (String pid : r.get("schoolPids").split(",")) {
            if (store.school(pid.trim()) == null) return error("40004");
            pids.add(pid.trim());
        }
        if (pids.size() < 6) return error("40004");
        Store.Volunteer v = new Store.Volunteer();
        v.schoolPids = new ArrayList<>(pids);
        v.totalScore = r.get("totalScore");
        v.province = r.get("province");
        store.volunteers.put(user, v);
        return text("");
    }

    private Reply myVolunteer(Req r) {
        Store.Volunteer v = store.volunteers.get(String.valueOf(r.get("userId")));
        List<Map<String, Object>> out = new ArrayList<>();
        if (v != null) {
            for (String pid : v.schoolPids) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pid", pid);
                row.put("name", store.school(pid).getString("name"));
                row.put("volunteerNum", "A" + (out.size() + 1));
                out.add(row);
            }
        }
        return ok(out);
    }

    /** The page that MyVolunteerAct opens: the student's total against the school's lines in the province. */
    String analysisPage(Req r) {
        JSONObject s = store.school(r.get("schoolPid"));
        JSONObject user = store.users.get(String.valueOf(r.get("userId")));
        Store.Volunteer v = store.volunteers.get(String.valueOf(r.get("userId")));
        int index = r.get("province") == null ? 0 : Integer.parseInt(r.get("province").trim());
        String province = index >= 1 && index <= Store.PROVINCES.size() ? Store.PROVINCES.get(index - 1) : null;
        String total = v != null && v.totalScore != null ? v.totalScore : user == null ? null : user.getString("totalScore");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>志愿分析</title></head><body>");
        if (s == null) {
            return html.append("<p>未找到该院校。</p></body></html>").toString();
        }
        html.append("<h3>").append(esc(s.getString("name"))).append("</h3>");
        html.append("<p>考生：").append(esc(user == null || user.getString("name") == null ? "-" : user.getString("name")))
                .append("　省份：").append(province == null ? "-" : province)
                .append("　总分：").append(esc(total == null ? "-" : total)).append("</p>");
        if (province == null) {
            return html.append("<p>暂无该省份的分数线数据。</p></body></html>").toString();
        }
        html.append("<table border=\"1\"><tr><th>年份</th><th>批次</th><th>最低分</th><th>平均分</th><th>分差</th></tr>");
        Double score = null;
        try {
            score = total == null ? null : Double.parseDouble(total);
        } catch (NumberFormatException ignored) {
        }
        for (int year : Store.SCORE_YEARS) {
            int min = store.minScore(s, province, year);
            html.append("<tr><td>").append(year).append("</td><td>").append(Store.batch(s)).append("</td><td>").append(min)
                    .append("</td><td>").append(min + 10).append("</td><td>")
                    .append(score == null ? "-" : String.valueOf(Math.round(score - min))).append("</td></tr>");
        }
        html.append("</table>");
        if (score != null) {
            String[] verdicts = {"与该校近年最低分差距较大，录取希望较小。", "该校可作为冲刺志愿。", "该校可作为稳妥志愿。", "该校可作为保底志愿。"};
            html.append("<p>").append(verdicts[tier(store.latestMinScore(s, province), score)]).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- content ----

    private Reply policyNews(Req r) {
        List<JSONObject> news = Store.list(store.seed.getJSONArray("policyNews"));
        news.sort(Comparator.comparing((JSONObject n) -> n.getString("updateTime")).reversed());
        return ok(Store.page(news, r.getInt("page", 1)));
    }

    private Reply headlines(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : Store.list(store.seed.getJSONArray("headlines"))) {
            if (h.getIntValue("isRecommend") == 1) out.add(h);
        }
        return ok(out);
    }

    private Reply provincialLine(Req r) {
        String province = r.get("province");
        JSONObject lines = province == null ? null : store.seed.getJSONObject("controlLines").getJSONObject(province);
        StringBuilder html = new StringBuilder();
        if (lines == null) {
            html.append("<p>").append(esc(province == null ? "本省" : province)).append("暂未公布省控线。</p>");
        } else {
            html.append("<h3>").append(province).append("历年省控线</h3><table border=\"1\"><tr><th>年份</th><th>批次</th><th>分数线</th></tr>");
            for (String year : lines.keySet()) {
                JSONObject y = lines.getJSONObject(year);
                for (String batch : y.keySet()) {
                    html.append("<tr><td>").append(year).append("</td><td>").append(batch).append("</td><td>")
                            .append(y.getIntValue(batch)).append("</td></tr>");
                }
            }
            html.append("</table>");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("content", html.toString());
        return ok(out);
    }

    private Reply launcherPicture(Req r) {
        JSONObject picture = store.seed.getJSONObject("picture");
        if (picture == null || picture.getString("pictureLink") == null) return error("40005");
        return ok(picture);
    }
}
