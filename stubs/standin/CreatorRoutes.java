/* Stand-in server (see StandInServer): the app's endpoints of copywriting from templates, history of articles, search (issue 12). */
package standin;

final class CreatorRoutes {

    private CreatorRoutes() {
    }

    static void register(StandInServer server) {
    }
}
