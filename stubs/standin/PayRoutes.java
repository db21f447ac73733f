/* Stand-in server (see StandInServer): the app's endpoints of VIP subscription, coupons, partner promotions, reward video (issue 15). */
package standin;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(StandInServer server) {
    }
}
