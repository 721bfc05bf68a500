/*
 * Loads images from a URL into an ImageView with Glide, either plain or through
 * GlideCornerTransformation. The methods are instance methods and keep no state.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.thirdparty.imageload.glide.GlideCornerTransformation;

public class ImageLoadUtil {

    public void loadImage(String imageUrl, ImageView target) {
        Glide.with(target.getContext()).load(imageUrl).into(target);
    }

    /**
     * optionalTransform applies the corner transformation only to resource types it can handle,
     * instead of failing the load for the others.
     */
    public void loadRoundImage(String imageUrl, ImageView target) {
        RequestOptions requestOptions = new RequestOptions()
                .optionalTransform(new GlideCornerTransformation(target.getContext(), 10));
        Glide.with(target.getContext()).load(imageUrl).apply(requestOptions).into(target);
    }

}
