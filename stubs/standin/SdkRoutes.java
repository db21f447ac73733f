/* Stand-in server (see StandInServer): the bundled SDK's endpoints. */
package standin;

final class SdkRoutes {

    private SdkRoutes() {
    }

    static void register(StandInServer server) {
    }
}
