/*
 * sourceName is fixed at construction; source and price stay null and 0.0 until assigned.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.StratifyGroupBase;

public class StratifyEvent {
    public final String sourceName;
    public StratifyGroupBase source;
    public double price;

    public StratifyEvent(String sourceName) {
        this.sourceName = sourceName;
    }
}
