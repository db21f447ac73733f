/*
 * Resolves domain to a textual IP address inside a Callable; an unknown host prints the stack
 * trace and yields null.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

class HostAddressResolver(val domain: String) : Callable<Any?> {

    override fun call(): Any? {
        val hostAddress: String? = try {
            InetAddress.getByName(domain).hostAddress
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            null
        }
        return hostAddress
    }
}
