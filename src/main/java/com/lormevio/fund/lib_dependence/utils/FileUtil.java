/*
 * Handles file and storage tasks: checking external storage, giving the FileProvider authority,
 * reading asset text, copying files, unzipping into a directory, and creating camera and image
 * file locations. Copying goes through IOutil.copy, whose boolean result decides between success
 * and failure.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.os.Environment;

import com.lormevio.fund.lib_dependence.app.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {

    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * FileProvider 的 authority，与清单中的 provider 一致
     */
    public static String getFileProviderName(Context context) {
        // The authority is the package name plus a suffix, so it tracks applicationId changes as
        // long as the manifest provider uses the same pattern.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * 读取 assets 下的文本文件，失败返回 null
     */
    public static String readAssetsFile(Context context, String fileName) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is decoded as UTF-8 only when IOutil.copy reports success; otherwise the
            // method falls through and returns null.
            if (IOutil.copy(context.getAssets().open(fileName), out)) {
                return out.toString("UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void copyFile(File src, File dest) throws IOException {
        // A false result from IOutil.copy is turned into an IOException, so callers see one
        // failure path for both thrown errors and a reported failure.
        if (!IOutil.copy(new FileInputStream(src), new FileOutputStream(dest))) {
            throw new IOException("fail to copy " + src + " to " + dest);
        }
    }

    /**
     * 解压 zip 到目录 destDir（保留目录结构）
     */
    public static void unZipFile(File zipFile, File destDir) throws IOException {
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                String destPath = destDir.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                // Each entry's canonical path must be destDir itself or lie beneath it; an entry
                // named "../x" resolves outside destDir and stops the whole extraction with an
                // IOException. The separator suffix keeps a sibling directory such as "/data/out2"
                // from passing as "/data/out".
                if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator)) {
                    throw new IOException("invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent directories are created because an archive may list a file before, or
                // without, its directory entry.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    // zin.read returns -1 at the end of the current entry, not the end of the
                    // archive, so this loop copies exactly one entry's bytes.
                    while ((len = zin.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // The entry's output stream is closed in finally so a failed write does not
                    // leave a file handle open while the next entries run.
                    IOutil.closeSilently(out);
                }
            }
        } finally {
            IOutil.closeSilently(zin);
        }
    }

    /**
     * 拍照目录（外部存储的 DCIM/Camera）
     */
    public static String getCameraDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 应用内部的数据目录
     */
    public static String getDataDir() {
        return BaseApplication.get().getFilesDir().getAbsolutePath();
    }

    /**
     * 在目录 dir 下建一个新的 jpg 文件（以时间命名）
     */
    public static File createFile(File dir) {
        // Names use the current time in milliseconds, so two calls within the same millisecond
        // produce the same file; createNewFile then leaves the existing file in place.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            // A creation failure is only printed, and the File object is returned anyway.
            e.printStackTrace();
        }
        return file;
    }
}
