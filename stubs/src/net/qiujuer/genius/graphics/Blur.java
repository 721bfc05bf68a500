// Stand-in for Genius' Blur (net.qiujuer.genius.graphics): blurs a bitmap. Two rounds of a
// horizontal and a vertical box blur of the given radius, which together weigh pixels like a
// stack (triangle) blur.
package net.qiujuer.genius.graphics;

import android.graphics.Bitmap;

public class Blur {
    /** Blurs the bitmap in place if it is mutable, else a mutable copy; returns the blurred one. */
    public static Bitmap onStackBlur(Bitmap original, int radius) {
        Bitmap bitmap = original.isMutable() ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (radius < 1 || w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int round = 0; round < 2; round++) {
            boxBlur(pixels, tmp, h, w, w, 1, radius);
            boxBlur(tmp, pixels, w, h, 1, w, radius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel of each line with the radius pixels on either side (edges repeat).
     * A line starts at line * lineStep and its pixels are step apart.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int len, int lineStep, int step, int r) {
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + Math.max(0, Math.min(len - 1, i)) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | b / div;
                int p0 = in[base + Math.max(0, i - r) * step];
                int p1 = in[base + Math.min(len - 1, i + r + 1) * step];
                a += (p1 >>> 24) - (p0 >>> 24);
                red += ((p1 >> 16) & 0xff) - ((p0 >> 16) & 0xff);
                g += ((p1 >> 8) & 0xff) - ((p0 >> 8) & 0xff);
                b += (p1 & 0xff) - (p0 & 0xff);
            }
        }
    }
}
