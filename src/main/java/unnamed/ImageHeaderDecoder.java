/*
 * Holds the inputs for reading image headers: Glide's header parsers, an ArrayPool, a
 * ContentResolver and a CursorProvider. It also keeps one static HeaderSizeHolder built with 0.
 * The class only stores these and defines no methods.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public class ImageHeaderDecoder {

  public static final HeaderSizeHolder defaultHeader = new HeaderSizeHolder(0);

  public final List<ImageHeaderParser> headerParsers;
  public final CursorProvider parserRegistry;
  public final ArrayPool arrayPool;
  public final ContentResolver contentResolver;

  public ImageHeaderDecoder(List<ImageHeaderParser> headerParsers, CursorProvider parserRegistry, ArrayPool arrayPool, ContentResolver contentResolver) {
    this.parserRegistry = parserRegistry;
    this.arrayPool = arrayPool;
    this.contentResolver = contentResolver;
    this.headerParsers = headerParsers;
  }
}
