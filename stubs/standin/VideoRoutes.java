/* Stand-in server (see StandInServer): the app's endpoints of AI videos from templates, the video square, my videos (issue 10). */
package standin;

final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(StandInServer server) {
    }
}
