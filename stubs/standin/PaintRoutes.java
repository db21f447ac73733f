/* Stand-in server (see StandInServer): the app's endpoints of AI painting, works, points and recharge (issue 13). */
package standin;

final class PaintRoutes {

    private PaintRoutes() {
    }

    static void register(StandInServer server) {
    }
}
