/*
 * Applies a Glide bitmap transformation that center-crops the image to the requested size and then
 * rounds its corners with a pixel radius converted once from dp. Glide calls transform to produce
 * the bitmap and uses equals, hashCode and updateDiskCacheKey to decide whether cached results can
 * be reused, so all three depend on the same two inputs: the class name and the pixel radius.
 */
package com.lormevio.fund.lib_dependence.thirdparty.imageload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：居中裁剪后切圆角，半径以 dp 计
 */
public class GlideCornerTransformation extends BitmapTransformation {

    /**
     * The class name is mixed into both the memory-cache hash and the disk-cache key, so keys
     * differ from other transformations that happen to share the same radius.
     */
    private static final String ID = GlideCornerTransformation.class.getName();

    private final int radiusPx;

    public GlideCornerTransformation(Context context, int radiusDp) {
        // The radius is stored in pixels, so the same dp value gives different cache keys on
        // screens of different density; for example, 8 dp becomes 16 px at density 2.0 and 24 px
        // at density 3.0.
        this.radiusPx = DensityUtil.dp2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are cut on the final outWidth by outHeight bitmap;
        // if the order were reversed, the rounded corners could be cropped away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when their pixel radius matches, and this must agree with
        // hashCode and the disk key or Glide would mix up cached results.
        return o instanceof GlideCornerTransformation && ((GlideCornerTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is written as a fixed 4-byte big-endian int, so radius 16 adds the bytes 00
        // 00 00 10 to the digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
