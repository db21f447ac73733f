/*
 * Declares the bind and start-command operations of a service as an interface.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceCallbacks {
    IBinder onBind(Intent intent);

    void onStartCommand(Intent intent, int flags, int startId);
}
