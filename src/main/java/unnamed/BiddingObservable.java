/*
 * setChanged runs before each call because java.util.Observable skips notifyObservers while its
 * changed flag is clear.
 */
package unnamed;

import java.util.Observable;

/**
 * Notifies the bidding group of a waterfall layer's events; every notification is delivered.
 */
public final class BiddingObservable extends Observable {

    public void notifyObservers(StratifyEvent event) {
        setChanged();
        super.notifyObservers(event);
    }
}
