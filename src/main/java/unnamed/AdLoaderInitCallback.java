/*
 * Resumes an AdLoader once its ad source finishes init, ignoring both the success flag and the
 * message, then passes the loader's ad info, position id and source type to
 * AdFailureReporter.report.
 */
package unnamed;

import com.talratra.guang.AdFailureReporter;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.source.AdSource;

public final class AdLoaderInitCallback implements AdSource.InitCallback {
    public final AdLoader loader;

    public AdLoaderInitCallback(AdLoader loader) {
        this.loader = loader;
    }



    @Override
    public final void initFinish(boolean success, String msg) {
        AdLoader loader = this.loader;
        loader.loadAfterInit();
        AdFailureReporter.report(loader.adInfo, loader.positionId, loader.adSource.getSourceType());
    }
}
