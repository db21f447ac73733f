/*
 * Callback contract for ad loading: record an event for a position and viewing area, load item
 * states through a callback, and load one position's configuration.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoadState;
import com.talratra.guang.adcore.ad.loader.ICallback;

import java.util.List;

public interface AdLoadListener {

    void recordEvent(String positionId, String viewingAreaId);


    void loadItems(ICallback<List<AdLoadState>> callback);

    void loadPosition(PositionConfigBean positionConfigBean);
}
