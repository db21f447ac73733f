/*
 * Glide connectivity monitor whose onStart, onStop and onDestroy callbacks all have empty bodies,
 * so it reacts to no lifecycle or network change.
 */
package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override // com.bumptech.glide.manager.ConnectivityMonitor
    public void onDestroy() {
    }

    @Override // com.bumptech.glide.manager.ConnectivityMonitor
    public void onStart() {
    }

    @Override // com.bumptech.glide.manager.ConnectivityMonitor
    public void onStop() {
    }
}
