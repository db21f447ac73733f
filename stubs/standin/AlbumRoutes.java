/* Stand-in server (see StandInServer): the app's endpoints of the AI portrait album (issue 14). */
package standin;

final class AlbumRoutes {

    private AlbumRoutes() {
    }

    static void register(StandInServer server) {
    }
}
