/*
 * Runnable that applies the display options' post-processor to a bitmap, wraps the result in a
 * DisplayBitmapTask marked as coming from the memory cache, and passes it with the handler and
 * engine to LoadAndDisplayImageTask.lIIi1iiili.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.L;

/**
 * 对图片进行后处理，再交给显示任务处理。
 */
public final class PostProcessTask implements Runnable {

	public final Bitmap bitmap;
	public final ImageLoadTask displayInfo;
	public final Handler handler;
	public final ImageLoaderEngine task;

	public PostProcessTask(ImageLoaderEngine engine, Bitmap bitmap, ImageLoadTask loadTask, Handler handler) {
		this.task = engine;
		this.bitmap = bitmap;
		this.displayInfo = loadTask;
		this.handler = handler;
	}

	@Override
	public void run() {
		L.d("PostProcess image before displaying [%s]", displayInfo.uri);
		BitmapProcessor processor = displayInfo.options.getPostProcessor();
		// The processor is called without a null check, so the options used here must have a
		// post-processor set.
		Bitmap processedBitmap = processor.process(bitmap);
		DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, displayInfo, task,
				LoadedFrom.MEMORY_CACHE);
		LoadAndDisplayImageTask.lIIi1iiili(displayBitmapTask, displayInfo.options.lI1iilII, handler, task);

	}
}
