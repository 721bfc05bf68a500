package com.lormevio.fund.lib_dependence.app;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.utils.FileUtil;
import com.lormevio.fund.lib_dependence.utils.IOutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *
 * 文件管理
 *
 */
public class FileManager {

    private static final String TEMP_DIR_NAME = "temp";
    private static final String CACHE_DIR_NAME = "cache";
    private static final String PLUGIN_DIR_NAME = "plugin";
    private static final String PIC_DIR_NAME = "youyufund";

    /**
     * An eager singleton with no state; every path is computed again on each call.
     */
    private static final FileManager instance = new FileManager();

    public static FileManager getInstance() {
        return instance;
    }

    /**
     * Get root dir
     *
     * @param isChooseSDCard is decided to choose sdcard as root
     * @return root dir
     */
    @NonNull
    public File getRootDir(boolean isChooseSDCard) {

        // Falls back to the internal files dir when the SD card is unavailable or the directory
        // cannot be made, so the result is never null.
        File dir = null;

        if (isChooseSDCard) {
            if (FileUtil.isSDCardAvailable()) {
                String rootPath = BaseApplication.get().getPackageName();
                dir = new File(Environment.getExternalStorageDirectory(), rootPath);
                // mkdir creates one level only; the external storage root must already exist.
                if (dir.exists() || dir.mkdir()) {
                    return dir;
                }
            }
        }

        return BaseApplication.get().getFilesDir();
    }

    /**
     * Get root dir，save on the SDCard
     *
     * @return root dir
     * @see #getRootDir(boolean)
     */
    @NonNull
    public File getRootDir() {
        return getRootDir(true);
    }

    /**
     * Get temp dir
     * if does not exist, create it
     *
     * @see #getTempDir()
     */
    @Nullable
    public File getTempDir(boolean isChooseSDCard) {
        // Returns null when the directory cannot be created; callers must check.
        File tempDir = new File(getRootDir(isChooseSDCard), TEMP_DIR_NAME);
        if (!tempDir.exists()) {
            if (!tempDir.mkdir()) {
                return null;
            }
        }
        return tempDir;
    }

    /**
     * Get temp dir，save on the SDCard
     * if does not exist, create it
     *
     * @see #getTempDir(boolean)
     */
    @Nullable
    public File getTempDir() {
        return getTempDir(true);
    }


    /**
     * Get plugin dir
     * if does not exist, create it
     */
    @Nullable
    public File getPluginDir() {
        // Plugins always live in internal storage, whatever the SD card state.
        File pluginDir = new File(getRootDir(false), PLUGIN_DIR_NAME);
        if (!pluginDir.exists()) {
            if (!pluginDir.mkdir()) {
                return null;
            }
        }
        return pluginDir;
    }

    /**
     * Get the plugin pdf path,
     * if does not exist, create it
     */
    @Nullable
    public File getPluginPdfDir() {
        File file = new File(getPluginDir(), "pdf");
        if (!file.exists()) {
            if (!file.mkdir()) {
                return null;
            }
        }
        return file;
    }

    /**
     * Get cache dir，save on the SDCard
     * if does not exist, create it
     *
     * @return cache dir file object
     * @see #getCacheDir(boolean)
     */
    @Nullable
    public File getCacheDir() {
        return getCacheDir(true);
    }

    /**
     * Get cache dir，save on the SDcard or ROM depending on prameter
     * if does not exist, create it
     *
     * @param isChooseSDCard is decided to choose SDCard as cache place, true(on SDcard) or false(on ROM)
     * @return cache dir file object
     * @see #getCacheDir()
     */
    @Nullable
    public File getCacheDir(boolean isChooseSDCard) {
        File cacheDir = new File(getRootDir(isChooseSDCard), CACHE_DIR_NAME);
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdir()) {
                return null;
            }
        }
        return cacheDir;
    }

    @Nullable
    public File getPicDir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PIC_DIR_NAME);
        if (!file.exists()) {
            if (!file.mkdir()) {
                return null;
            }
        }
        return file;
    }

    @Nullable
    public File getCachePdfDir() {
        File pdfFile = new File(getCacheDir(false), "pdf");
        if (!pdfFile.exists()) {
            if (!pdfFile.mkdir()) {
                return null;
            }
        }
        return pdfFile;
    }

    @Nullable
    public File getAccountStatementFile(String type, String suffix) {
        File pdfDir = getCachePdfDir();
        if (pdfDir == null) {
            return null;
        } else {
            // For example, type "a" and suffix "_1" give account-statement-a_1.pdf inside the
            // cache pdf dir.
            return new File(pdfDir, "account-statement-" + type + suffix + ".pdf");
        }
    }

    public void copyPdfJs(Context context) throws IOException {

        // The zip is copied to the internal cache, unpacked into plugin/pdf, then deleted. If the
        // copy reports failure, nothing is unpacked and no exception is thrown.
        InputStream inputStream = context.getAssets().open("pdfjs.zip");
        File zipFile = new File(getCacheDir(false), "pdfjs.zip");
        FileOutputStream outputStream = new FileOutputStream(zipFile);
        if (IOutil.copy(inputStream, outputStream)) {
            File pdfPluginDir = getPluginPdfDir();
            if (pdfPluginDir == null) {
                throw new IOException("fail to create plugin dir");
            }
            FileUtil.unZipFile(zipFile, pdfPluginDir);
            if (!zipFile.delete()) {
                throw new IOException("fail to delete file:" + zipFile.getAbsolutePath());
            }
        }
    }

    public Uri getPdfOpenUri(File pdfFile) {
        File pdfPluginDir = FileManager.getInstance().getPluginPdfDir();
        if (pdfPluginDir == null) {
            return null;
        } else {
            // The viewer is at files/plugin/pdf/web/viewer.html. Going up three levels reaches
            // files, so the file parameter points to files/cache/pdf, which is getCachePdfDir().
            // pdfFile must be in that directory or the viewer will not find it.
            String pdfOpenPath = pdfPluginDir.getAbsolutePath() + "/web/viewer.html?file=../../../cache/pdf/" + pdfFile.getName();
            File pdfOpenFile = new File(pdfOpenPath);
            return Uri.fromFile(pdfOpenFile);
        }
    }
}
