package com.zq.view.recyclerview.viewholder;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.CompoundButton;

/**
 * A row's root view plus setters on its child views, looked up by id. Setters return the holder
 * so that calls can be chained.
 */
public interface IViewHolder {

    /**
     * The root view of the row.
     */
    View getView();

    <T extends View> T getView(@IdRes int viewId);

    IViewHolder setText(@IdRes int viewId, CharSequence text);

    IViewHolder setText(@IdRes int viewId, @StringRes int textRes);

    IViewHolder setTextColorRes(@IdRes int viewId, @ColorRes int colorRes);

    /**
     * Size in sp.
     */
    IViewHolder setTextSize(@IdRes int viewId, float size);

    IViewHolder setVisibility(@IdRes int viewId, int visibility);

    IViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener);

    IViewHolder setOnCheckedChangeListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener);

    IViewHolder setChecked(@IdRes int viewId, boolean checked);

    IViewHolder setEnable(@IdRes int viewId, boolean enable);

    IViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageRes);

    IViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable);

    IViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int backgroundRes);

    /**
     * Same as setBackgroundResource.
     */
    IViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes);

    IViewHolder setCompoundDrawablesWithIntrinsicBounds(@IdRes int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom);
}
