/*
 * Adds a stretched shadow image above or below a view by inserting an ImageView with id
 * R.id.shadow_view into a suitable container. setShadowSupport picks the path by parent type: a
 * FrameLayout parent gets the image directly, and a RelativeLayout parent gets it aligned to the
 * view's id. A LinearLayout parent is first wrapped in a new FrameLayout inside its own parent.
 * The RelativeLayout and LinearLayout paths skip adding when checkShadowTakeEffect already finds a
 * shadow view. LEFT and RIGHT never add a shadow image.
 */
package com.lormevio.fund.lib_dependence.gui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lormevio.fund.lib_dependence.R;

public class ShadowSupport {

    public enum Location{
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    public static void setShadowSupport(View thiz, Location location){
        ViewParent parent = thiz.getParent();
        if (!(parent instanceof ViewGroup)){
            //父布局为null或者不是viewgroup则直接返回
            return;
        }
        final ViewGroup parentViewGroup = (ViewGroup)parent;
        // This branch has no duplicate check, so each call with a FrameLayout parent adds another
        // shadow image.
        if(parentViewGroup instanceof FrameLayout) {
            addShadowToFrameLayout(thiz,(FrameLayout)parentViewGroup,location);
        }else if(parentViewGroup instanceof RelativeLayout) {
            //相对布局，观察阴影是否已经是生效的，如果是生效的，则直接返回
            if(checkShadowTakeEffect(parentViewGroup)) {

            }else {
                final RelativeLayout mRelativeLayout = (RelativeLayout)parentViewGroup;
                RelativeLayout.LayoutParams shadowViewParams = null;
                switch (location) {
                    case TOP:
                        shadowViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The rule anchors to thiz.getId(), so the view needs an id for the shadow
                        // to line up with it. TOP aligns the shadow's top edge with the view's
                        // top, and BOTTOM aligns its bottom edge with the view's bottom.
                        shadowViewParams.addRule(RelativeLayout.ALIGN_TOP,thiz.getId());
                        break;
                    case BOTTOM:
                        shadowViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        shadowViewParams.addRule(RelativeLayout.ALIGN_BOTTOM,thiz.getId());
                        break;
                    case LEFT:
                    case RIGHT:
                        return;
                }
                // It is added as the last child, so by default it is drawn over earlier siblings,
                // including the view itself.
                mRelativeLayout.addView(createShadowView(parentViewGroup,location),shadowViewParams);
            }
        }else if(parentViewGroup instanceof LinearLayout) {
            //线性布局，往它外面包一层FrameLayout，观察阴影是否已经是生效的，如果是生效的，则直接返回
            ViewParent parentParent = parentViewGroup.getParent();
            if(parentParent instanceof ViewGroup) {
                ViewGroup parentParentViewGroup = (ViewGroup)parentParent;
                ViewGroup.LayoutParams linearParentParentLayoutParams = parentViewGroup.getLayoutParams();
                // The search covers the whole grandparent subtree, so a shadow anywhere below it
                // skips the wrapping.
                if(checkShadowTakeEffect(parentParentViewGroup)) {

                }else {
                    // The view must be removed from its parent before it can be added to the
                    // wrapper, or addView throws IllegalStateException. The wrapper takes the
                    // LinearLayout's former position among the grandparent's children.
                    int linearIndex = parentParentViewGroup.indexOfChild(parentViewGroup);
                    parentParentViewGroup.removeView(parentViewGroup);
                    FrameLayout mFrameLayout = new FrameLayout(parentViewGroup.getContext());
                    // The wrapper takes the LinearLayout's old LayoutParams and index, so it fills
                    // the same slot and size in the grandparent, and the LinearLayout then fills
                    // the wrapper.
                    parentParentViewGroup.addView(mFrameLayout,linearIndex,linearParentParentLayoutParams);
                    mFrameLayout.addView(parentViewGroup,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    // thiz's top and bottom are relative to the LinearLayout, which sits at the
                    // wrapper's origin, so the margins worked out from them line up inside the
                    // wrapper.
                    addShadowToFrameLayout(thiz,mFrameLayout,location);
                }
            }
        }
    }

    /**
     * The shared id is what checkShadowTakeEffect looks for, and FIT_XY stretches the drawable to
     * the image's full bounds. LEFT and RIGHT get no drawable, though the callers return before
     * reaching this for those values.
     */
    private static View createShadowView(ViewGroup mViewGroup,Location location){
        Context context = mViewGroup.getContext();
        ImageView mImageView = new ImageView(context);
        mImageView.setId(R.id.shadow_view);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        switch (location) {
            case TOP:
                mImageView.setImageResource(R.drawable.tab_bottom_shadow);
                break;
            case BOTTOM:
                mImageView.setImageResource(R.drawable.bar_shadow);
                break;
            case LEFT:
            case RIGHT:
                break;
        }
        return mImageView;
    }

    private static void addShadowToFrameLayout(View thiz, FrameLayout mFrameLayout, Location location){
        //额外添加了一个阴影布局
        FrameLayout.LayoutParams shadowViewParams = null;
        switch (location) {
            case TOP:
                shadowViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // getTop and getBottom read the last layout pass, so before the view is laid out
                // both are 0 and the shadow sits at the container's top.
                shadowViewParams.topMargin = thiz.getTop();
                break;
            case BOTTOM:
                shadowViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // The shadow's top edge goes to the view's bottom edge, so it hangs just below the
                // view: with top 100 and bottom 148, the margin is 148.
                shadowViewParams.topMargin = thiz.getBottom();
                break;
            case LEFT:
            case RIGHT:
                return;
        }
        mFrameLayout.addView(createShadowView(mFrameLayout,location),shadowViewParams);
    }

    private static boolean checkShadowTakeEffect(ViewGroup mViewGroup){
        // findViewById searches the group itself and all its descendants, so any view with this id
        // below it counts.
        View mView = mViewGroup.findViewById(R.id.shadow_view);
        if(mView == null){
            //如果阴影没生效
        return false;
        }else {
        return true;
        }
    }

}
