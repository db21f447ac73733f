/* Stand-in server (see StandInServer): the app's endpoints of courses, invite and withdraw, video competition, guide (issue 17). */
package standin;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(StandInServer server) {
    }
}
