/* Stand-in server (see StandInServer): the app's own endpoints. */
package standin;

final class AppRoutes {

    private AppRoutes() {
    }

    static void register(StandInServer server) {
    }
}
