/*
 * Helpers for stream handling. closeSilently closes anything Closeable and prints any IOException
 * instead of throwing it. copy moves all bytes from an input stream to an output stream, then
 * always closes both.
 */
package com.lormevio.fund.lib_dependence.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOutil {

    public static void closeSilently(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only if every byte was copied; returns false for a null stream or an
     * IOException. Both streams are closed even on success, so a caller must not reuse them.
     */
    public static boolean copy(InputStream inputStream, OutputStream outputStream) {
        if (null == inputStream || null == outputStream) {
            return false;
        }
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeSilently(inputStream);
            closeSilently(outputStream);
        }
        return false;
    }
}
