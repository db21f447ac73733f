/*
 * Inserts a MediaStore image row named after the current time in milliseconds, then compresses the
 * bitmap into that row's output stream. On any failure the row is deleted, so no empty picture is
 * left in the album.
 */
package com.garsafen.chat.view

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * 保存图片到相册
 */
object ImageSaveUtil {

    /**
     * Writes [bitmap] into the pictures of the album and returns its address, or null when it
     * could not be written. [recycle] frees the bitmap afterwards.
     */
    fun saveAlbum(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, recycle: Boolean): Uri? {
        // Every format other than PNG gets the jpg name and the JPEG mime type.
        val suffix = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.$suffix")
        values.put(MediaStore.Images.Media.MIME_TYPE, if (suffix == "png") "image/png" else "image/jpeg")
        // The RELATIVE_PATH column exists only from API 29 (Q), so older devices leave it out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val saved = try {
            // A null stream and a thrown exception both count as not saved, the same as compress
            // returning false.
            resolver.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) } ?: false
        } catch (e: Exception) {
            false
        }
        // The bitmap is recycled whether or not the write worked, so a caller passing true must
        // not use it afterwards.
        if (recycle) bitmap.recycle()
        if (!saved) {
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }
}
