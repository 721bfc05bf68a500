// Stand-in for ViewPagerIndicator's DrawableBar (com.shizhefei.view.indicator.slidebar): a drawable
// drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class DrawableBar {
    private final Drawable mDrawable;

    public DrawableBar(Context context, int drawableId) {
        mDrawable = ContextCompat.getDrawable(context, drawableId);
    }

    public Drawable getDrawable() {
        return mDrawable;
    }
}
