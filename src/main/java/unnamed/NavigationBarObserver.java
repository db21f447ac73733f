/*
 * Observes a system setting and tells registered listeners whether the navigation bar is shown and
 * which navigation type is active. One instance exists, created through a holder class on first
 * access. Its handler uses the main looper, so changes are delivered on the main thread.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.gyf.immersionbar.NavigationBarType;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationBarObserver extends ContentObserver {
    public static final int DEFAULT_VALUE = 0;
    public Application application;
    public ArrayList<NavigationBarChangeListener> listeners;
    public Boolean registered;

    public static class SingletonHolder {
        public static final NavigationBarObserver instance = new NavigationBarObserver();
    }

    private NavigationBarObserver() {
        super(new Handler(Looper.getMainLooper()));
        this.registered = false;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        ArrayList<NavigationBarChangeListener> arrayList;
        Application application2 = this.application;
        // Nothing is sent until an application and a non-empty listener list have been set.
        if (application2 != null && application2.getContentResolver() != null && (arrayList = this.listeners) != null && !arrayList.isEmpty()) {
            // 1 means gesture navigation, 0 means the classic navigation bar is shown
            int i = Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0);
            NavigationBarType navigationBarType = NavigationBarType.CLASSIC;
            // Only the value 1 selects gestures; any other value, such as 2, stays classic while
            // also reporting the bar as hidden, since it is not 0.
            if (i == 1) {
                navigationBarType = NavigationBarType.GESTURES;
            }
            Iterator<NavigationBarChangeListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onNavigationBarChange(i == 0, navigationBarType);
            }
        }
    }
}
