/* Stand-in server (see StandInServer): the app's endpoints of chat with the assistant and digital humans, custom roles, favourites (issue 11). */
package standin;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(StandInServer server) {
    }
}
