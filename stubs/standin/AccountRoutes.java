/* Stand-in server (see StandInServer): the app's endpoints of login, user info, settings, feedback, QR login, app update (issue 16). */
package standin;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
    }
}
