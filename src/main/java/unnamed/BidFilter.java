/*
 * The blocked list is read once, when the filter is built. shouldFilter matches an item's platform
 * exactly against each comma-separated part, so "a, b" blocks "a" and " b" with its space. An
 * unset or empty property leaves the list null, and nothing is filtered.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.debug.DebugReflector;

import java.util.Arrays;
import java.util.List;

/**
 * Debug builds only: drops the ad sources named in the test property "filter_ad_source"
 * (comma separated).
 */
public final class BidFilter implements LoaderFilter {
    public final List<String> blockedSources;

    public BidFilter() {
        String sources = DebugReflector.getTestProperty("filter_ad_source", null);
        blockedSources = TextUtils.isEmpty(sources) ? null : Arrays.asList(sources.split(","));
    }

    public boolean shouldFilter(PositionConfigBean.PositionConfigItem item) {
        return blockedSources != null && item != null && blockedSources.contains(item.getAdPlatform());
    }
}
