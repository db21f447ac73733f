/*
 * Stand-in for libpag's PAGFile (com.tencent.tav:libpag is served but native-only): an animation
 * file loaded from the assets or a path. The stand-in checks that the file is there; it decodes
 * nothing.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {

    /**
     * Told the loaded file, or null when there was none.
     */
    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private PAGFile() {
    }

    /**
     * Null when the asset is missing.
     */
    public static PAGFile Load(AssetManager assets, String fileName) {
        try (InputStream ignored = assets.open(fileName)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Null when no file is at path.
     */
    public static PAGFile Load(String path) {
        return path != null && new File(path).isFile() ? new PAGFile() : null;
    }
}
