/*
 * Resolves the app's working directories and creates them on demand. The root is external storage
 * when that is allowed and available, and the internal files dir otherwise. It also unpacks a
 * bundled pdfjs archive into a plugin folder, so PDFs cached under cache/pdf can open in its
 * viewer page. Each directory getter creates its folder the first time it is called and returns
 * null if creation fails. The plugin and cache-pdf trees are always rooted internally, and the
 * relative link in getPdfOpenUri depends on that. The viewer page exists only after copyPdfJs has
 * run.
 */
package com.lormevio.fund.trade.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.utils.FileUtil;
import com.lormevio.fund.trade.utils.IOutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <a>描述文件目录，加载pdfjs</a>
 */

public class FileManager {

    private static final String CACHE_DIR_NAME = "cache";
    private static final String TEMP_DIR_NAME = "temp";
    private static final String PIC_DIR_NAME = "youyufund";
    private static final String PLUGIN_DIR_NAME = "plugin";
    /**
     * An eagerly created singleton; the class holds no mutable state, so every method just
     * recomputes paths.
     */
    private static final FileManager instance = new FileManager();

    public static FileManager getInstance() {
        return instance;
    }

    @NonNull
    public File getRootDir(boolean canUseSDCard) {
        // External storage is tried only when the caller permits it and FileUtil reports the card
        // usable; either failing, or the folder failing to be created, falls through to internal
        // storage.
        if (canUseSDCard && FileUtil.isSDCardAvailable()) {
            //sd卡可用
            //extern dir will be like /mnt/sdcard/com.lormevio.fund.trade
            // /mnt/sdcard 为 Environment.getExternalStorageDirectory(),
            // com.lormevio.fund.trade 为packageName
            String packageName = FundTradeApp.get().getPackageName();
            File extern = new File(Environment.getExternalStorageDirectory(), packageName);
            boolean ok = extern.exists();
            // mkdir creates only the last path segment, so this works only when the external
            // storage root already exists.
            if (ok || (ok = extern.mkdir())) {
                return extern;
            }
        }
        //这个成员方法是我们应用程序内部存储沙盒的根目录，

        // 第三方应用的内部存储器是沙盒机制，所以每个应用只能够访问自己的目录，看不到别的应用所生成的目录。

       // 对应的  data/data/<应用包名>
        return FundTradeApp.get().getFilesDir();
    }

    @NonNull
    public File getRootDir() {
        return getRootDir(true);
    }


    @Nullable
    public File getTempDir(boolean canUseSdCard) {
        File temp = new File(getRootDir(canUseSdCard), TEMP_DIR_NAME);
        boolean ok = temp.exists();
        // Shared pattern for every getter here: reuse an existing folder, otherwise try mkdir and
        // report failure as null rather than throwing.
        if (!ok && !(ok = temp.mkdir())) {
            return null;
        }
        return temp;
    }

    @Nullable
    public File getTempDir() {
        return getTempDir(true);
    }

    @Nullable
    public File getPluginDir() {

        // Passes false so plugin files always live in internal storage, whatever the SD card
        // state.
        File plugin = new File(getRootDir(false), PLUGIN_DIR_NAME);
        boolean ok = plugin.exists();
        if (!ok && !(ok = plugin.mkdir())) {
            return null;
        }
        return plugin;
    }

    @Nullable
    public File getPluginPdfDir() {
        File plugin = new File(getPluginDir(), "pdf");
        boolean ok = plugin.exists();
        if (!ok && !(ok = plugin.mkdir())) {
            return null;
        }
        return plugin;
    }

    @Nullable
    public File getCacheDir() {
        return getCacheDir(true);
    }


    @Nullable
    public File getCacheDir(boolean canUseSDCard) {
        File cache = new File(getRootDir(canUseSDCard), CACHE_DIR_NAME);
        boolean ok = cache.exists();
        if (!ok && !(ok = cache.mkdir())) {
            return null;
        }
        return cache;
    }

    @Nullable
    public File getPicDir() {
        // Lives in the public Pictures directory, independent of the root chosen by getRootDir.
        File picDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PIC_DIR_NAME);
        boolean ok = picDir.exists();
        if (!ok && !(ok = picDir.mkdir())) {
            return null;
        }
        return picDir;
    }

    @Nullable
    public File getCachePdfDir() {
        // Internal cache root, so the folder sits at <root>/cache/pdf, which is where the viewer
        // link from getPdfOpenUri points.
        File plugin = new File(getCacheDir(false), "pdf");
        boolean ok = plugin.exists();
        if (!ok && !(ok = plugin.mkdir())) {
            return null;
        }
        return plugin;
    }

    @Nullable
    public File getAccountStatementFile(String start, String end) {
        File pdfDir = getCachePdfDir();
        if (pdfDir == null) {
            return null;
        }
        // The start and end are joined with no separator; start "A" and end "B" give
        // account-statement-AB.pdf.
        return new File(pdfDir, "account-statement-" + start + end + ".pdf");
    }

    /**
     * Copies the asset to <internal>/cache/pdfjs.zip, unzips it into plugin/pdf, then deletes the
     * zip. If IOutil.copy reports false, nothing is unzipped and no exception is raised.
     */
    public void copyPdfJs(Context context) throws IOException {
        AssetManager assets = context.getAssets();
        InputStream jsIn = assets.open("pdfjs.zip");
        File jsFile = new File(getCacheDir(false), "pdfjs.zip");
        FileOutputStream out = new FileOutputStream(jsFile);
        if (IOutil.copy(jsIn, out)) {
            File pluginPdFDir = getPluginPdfDir();
            if (pluginPdFDir == null) {
                throw new IOException("fail to create plugin dir");
            }
            FileUtil.unZipFile(jsFile, pluginPdFDir);
            if (!jsFile.delete()) {
                throw new IOException("fail to delete file:" + jsFile.getAbsolutePath());
            }
        }
    }


    /**
     * Returns null when the plugin folder cannot be created; otherwise the result is a file URI
     * for viewer.html carrying the PDF name as the file query parameter.
     */
    public Uri getPdfOpenUri(File pdfFile) {
        File plugin = getInstance().getPluginPdfDir();
        if (plugin == null) {
            return null;
        }

        // The viewer sits at <root>/plugin/pdf/web/viewer.html, so ../../../ climbs from web back
        // to the internal root and cache/pdf/name reaches the file under getCachePdfDir. This only
        // works when pdfFile is in that folder.
        String path = plugin.getAbsolutePath() + "/web/viewer.html";
        return Uri.fromFile(new File(path)).buildUpon()
                .appendQueryParameter("file", "../../../cache/pdf/" + pdfFile.getName())
                .build();
    }

}
