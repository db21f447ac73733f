/*
 * Small file helpers: private directory lookup with an internal fallback, extension parsing, a
 * .nomedia marker, and gzip packing and unpacking of byte arrays to and from UTF-8 text.
 */
package com.talratra.guang.base.utils;

import android.content.Context;

import com.talratra.guang.base.utils.log.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 文件与压缩工具
 */
public class FileUtil {

    /**
     * 应用私有文件目录；type 为空时返回 files 根目录
     */
    public static File getFileDir(Context context, String type) {
        // External app storage is preferred; when it is unavailable the internal files directory
        // is used, e.g. type apk gives files/apk.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 扩展名（不带点）；没有扩展名时原样返回
     */
    public static String getExtensionName(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            // Requires a dot that is not the last character: a.tar.gz gives gz, .bashrc gives
            // bashrc, and a. or readme comes back unchanged.
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return fileName;
    }

    /**
     * 在目录下放置 .nomedia，使其中的图片不进入系统相册
     */
    public static void hideMedia(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File noMedia = new File(dir, ".nomedia");
        try {
            // An existing .nomedia file is left as is, and createNewFile then just returns false.
            noMedia.createNewFile();
        } catch (IOException e) {
            LogUtils.logw(null, "hideMedia " + e.getMessage());
        }
    }

    public static byte[] getGZIPBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            // If compression fails, the input is returned uncompressed.
            return data;
        }
        // toByteArray is read after try-with-resources has closed the gzip stream, which writes
        // the gzip trailer.
        return out.toByteArray();
    }

    /**
     * gzip 数据解压为字符串，不是 gzip 的数据按 UTF-8 原样转换
     */
    public static String getUnZipString(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        // Data that does not start with the two gzip header bytes, including arrays shorter than
        // two, is decoded as plain UTF-8.
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return new String(data, StandardCharsets.UTF_8);
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
