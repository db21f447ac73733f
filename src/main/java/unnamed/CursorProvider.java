/*
 * Single-method source of a database Cursor for a content Uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    /**
     * 查询
     */
    Cursor query(Uri uri);
}
