/*
 * Receives the result of one ModelLoader.LoadData fetch started by Glide's SourceGenerator and
 * routes it back through the generator's callback. Results for a LoadData that is no longer the
 * generator's current one are dropped, so a cancelled or superseded fetch cannot report. Data the
 * disk cache strategy accepts is parked in dataToCache and the job rescheduled; anything else,
 * including null data, goes straight to onDataFetcherReady.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

public class GlideDataCallback implements DataFetcher.DataCallback<Object> {
    public final com.bumptech.glide.load.engine.SourceGenerator sourceGenerator;
    public final ModelLoader.LoadData loadData;

    public GlideDataCallback(final com.bumptech.glide.load.engine.SourceGenerator sourceGenerator, final ModelLoader.LoadData loadData) {
        this.sourceGenerator = sourceGenerator;
        this.loadData = loadData;
    }

    @Override
    public void onDataReady(@Nullable final Object data) {
        final com.bumptech.glide.load.engine.SourceGenerator generator = this.sourceGenerator;
        final ModelLoader.LoadData current = this.loadData;
        final ModelLoader.LoadData active = generator.loadData;
        // Only the load that is still current is handled
        if (active != null && active == current) {
            final DataFetcher fetcher = current.fetcher;
            final DiskCacheStrategy diskCacheStrategy = generator.helper.diskCacheStrategy;
            // Rescheduling lets the generator handle dataToCache on its next run so the data can
            // be written to the disk cache before it is used.
            if (data != null && diskCacheStrategy.isDataCacheable(fetcher.getDataSource())) {
                generator.dataToCache = data;
                generator.cb.reschedule();
            } else {
                generator.cb.onDataFetcherReady(current.sourceKey, data, fetcher, fetcher.getDataSource(), generator.originalKey);
            }
        }
    }

    @Override
    public void onLoadFailed(@NonNull final Exception ex) {
        final com.bumptech.glide.load.engine.SourceGenerator generator = this.sourceGenerator;
        final ModelLoader.LoadData current = this.loadData;
        final ModelLoader.LoadData active = generator.loadData;
        // Failures follow the same staleness rule as successes.
        if (active == null || active != current) {
            return;
        }
        generator.cb.onDataFetcherFailed(generator.originalKey, ex, current.fetcher, current.fetcher.getDataSource());
    }
}
