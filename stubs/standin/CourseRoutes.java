/* Stand-in server (see StandInServer): the app's endpoints of courses, invite and withdraw, video competition, guide (issue 17). */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Courses: a fixed catalogue of categories and lessons; a lesson's address is given only to a
 * member whose membership type the config lists in videoCoursePermissions.
 */
public final class CourseRoutes {

    /** The membership types that may watch the courses. */
    static final List<Integer> COURSE_PERMISSIONS = Arrays.asList(2);
    private static final String[] CATEGORIES = {"剪辑入门", "AI绘画", "短视频运营"};
    private static final int LESSONS = 4;

    private CourseRoutes() {
    }

    static void register(StandInServer server) {
        String p = AppRoutes.PREFIX;
        server.route(p + "course/cat/list", call -> AppRoutes.ok(new JSONArray(Arrays.asList(CATEGORIES))));
        server.route(p + "course/cat/info", call -> courses(AppRoutes.body(call)));
        server.route(p + "text2video/list", call -> AppRoutes.ok(lessons(AppRoutes.user(AppRoutes.body(call)), "文生视频", "t2v")));
    }

    /** The settings of the course screens, added to the app's common config. */
    static JSONObject config(JSONObject config) throws JSONException {
        return config.put("videoCoursePermissions", new JSONArray(COURSE_PERMISSIONS));
    }

    private static StandInServer.Answer courses(JSONObject body) throws JSONException {
        String category = body.optString("cat");
        int index = Arrays.asList(CATEGORIES).indexOf(category);
        if (index < 0) {
            return AppRoutes.fail(1, "没有这个分类");
        }
        return AppRoutes.ok(lessons(AppRoutes.user(body), category, "cat" + index));
    }

    /**
     * The lessons of a category; the second of each is kept on a cloud drive, the others on the
     * course site.
     */
    private static JSONArray lessons(JSONObject user, String title, String path) throws JSONException {
        boolean permitted = COURSE_PERMISSIONS.contains(user.optInt("vip_type"));
        JSONArray lessons = new JSONArray();
        for (int i = 1; i <= LESSONS; i++) {
            String url = i == 2 ? "https://pan.baidu.com/s/course-" + path + "-" + i
                    : "https://course.example/" + path + "/" + i + ".html";
            lessons.put(new JSONObject().put("title", title + "第" + i + "课").put("url", permitted ? url : ""));
        }
        return lessons;
    }
}
