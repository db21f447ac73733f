/*
 * Pairs a subscriber object with one of its subscriber methods, active from construction.
 */
package unnamed;

import org.greenrobot.eventbus.SubscriberMethod;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod){
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof Subscription){
            Subscription o = (Subscription)other;
            // Subscribers compare by identity and methods by equals, so two equal-looking
            // subscribers stay distinct.
            return subscriber == o.subscriber && subscriberMethod.equals(o.subscriberMethod);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Sums the subscriber's hash with the hash of the method's IIlli11i field.
        return subscriber.hashCode() + subscriberMethod.IIlli11i.hashCode();
    }
}
