/*
 * Adds an image strip as a shadow along the top or bottom edge of a view by inserting an ImageView
 * into the view's parent. The parent's type decides how. A FrameLayout gets the strip directly,
 * placed by a top margin. A RelativeLayout gets it aligned to the view's id. A LinearLayout is
 * first moved into a new FrameLayout at the same index, and the strip is stacked there. LEFT and
 * RIGHT are accepted but add no strip. Every strip carries the id R.id.shadow_view, which the
 * RelativeLayout and LinearLayout paths look up so that they do not add a second one.
 */
package com.lormevio.fund.trade.gui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lormevio.fund.trade.R;

/**
 * 为View 添加阴影
 */
public class ShadowSupport {

    public enum Location {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Returns at once when the view has no ViewGroup parent, for example before it is attached.
     * The FrameLayout and LinearLayout paths read the view's laid-out top and bottom, so call this
     * after the first layout pass. Before that pass both values are 0 and the strip ends up at the
     * top.
     */
    public static void setShadowSupport(final View view, Location shadowLocation) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }

        ViewGroup parentLayout = (ViewGroup) parent;
        if(parentLayout instanceof FrameLayout){
            // 容器是FrameLayout ， 贴图时使用FrameLayout的布局参数就可以
            addShadowToFrameLayout(view, (FrameLayout) parentLayout, shadowLocation);

        }  else if (parentLayout instanceof RelativeLayout) {

            // Stops if any child or deeper descendant of this RelativeLayout already has the
            // shadow id.
            if (checkShadowTakeEffect(parentLayout)) {
                return;
            }

            // 容器是 RelativeLayout
            RelativeLayout layout = ((RelativeLayout) parentLayout);

            // The rule is anchored on view.getId(), so the view needs an id within this
            // RelativeLayout. With BOTTOM, the strip's bottom edge lines up with the view's bottom
            // edge, so the strip covers the lower part of the view rather than sitting below it.
            RelativeLayout.LayoutParams rLayoutParams = null;
            switch (shadowLocation) {
                case LEFT:
                    break;
                case TOP:
                    rLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rLayoutParams.addRule(RelativeLayout.ALIGN_TOP, view.getId());
                    break;
                case RIGHT:
                    break;
                case BOTTOM:
                    rLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, view.getId());
                    break;
            }
            // LEFT and RIGHT leave the params null, so nothing is added.
            if (rLayoutParams == null) {
                return;
            }
            layout.addView(createShadowView(parentLayout, shadowLocation), rLayoutParams);
        } else if (parentLayout instanceof LinearLayout) {

            // 将LinearLayout放到一个FrameLayout中
            LinearLayout linearLayout = (LinearLayout) parentLayout;
            // Wrapping needs the LinearLayout's own parent, so a LinearLayout without a ViewGroup
            // parent gets no shadow.
            ViewParent linearLayoutParent = linearLayout.getParent();
            if (!(linearLayoutParent instanceof ViewGroup)) {
                return;
            }

            ViewGroup linearLayoutParentLayout = (ViewGroup) linearLayoutParent;
            // The LayoutParams are taken before removal so that the wrapper frame can take the
            // LinearLayout's place with the same size rules.
            ViewGroup.LayoutParams linearLayoutParentLp = linearLayout.getLayoutParams();

            // The check runs on the grandparent because an earlier call left the wrapper frame and
            // its strip there.
            if (checkShadowTakeEffect(linearLayoutParentLayout)) {
                return;
            }

            // The index is kept so the wrapper sits in the same sibling position. The LinearLayout
            // must be removed before it is added to the frame, because a view can have only one
            // parent and addView throws otherwise.
            int linearLayoutIndex = linearLayoutParentLayout.indexOfChild(linearLayout);
            linearLayoutParentLayout.removeView(linearLayout);
            FrameLayout frameLayout = new FrameLayout(linearLayout.getContext());
            linearLayoutParentLayout.addView(frameLayout, linearLayoutIndex, linearLayoutParentLp);
            // MATCH_PARENT makes the LinearLayout fill the frame, so the inner view's top and
            // bottom, measured in the LinearLayout, also hold as offsets in the frame.
            frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // 添加阴影
            addShadowToFrameLayout(view, frameLayout, shadowLocation);
        }
    }


    /**
     * Builds the strip with the shadow id that checkShadowTakeEffect searches for. FIT_XY
     * stretches the drawable to the strip's full width. For LEFT or RIGHT the ImageView gets no
     * image.
     */
    private static View createShadowView(ViewGroup parentLayout, Location shadowLocation) {
        Context context = parentLayout.getContext();
        ImageView shadowView = new ImageView(context);
        shadowView.setId(R.id.shadow_view);
        shadowView.setScaleType(ImageView.ScaleType.FIT_XY);
        switch (shadowLocation) {
            case LEFT:
                break;
            case TOP:
                shadowView.setImageResource(R.drawable.tab_bottom_shadow);
                break;
            case RIGHT:
                break;
            case BOTTOM:
                shadowView.setImageResource(R.drawable.bar_shadow);
                break;
        }
        return shadowView;
    }

    /**
     * The strip is placed by topMargin from the frame's top edge. Example: if the view spans y 0
     * to 120, a BOTTOM strip starts at y 120, just below the view, and a TOP strip starts at y 0.
     * LEFT and RIGHT return without adding anything.
     */
    private static void addShadowToFrameLayout(View inner, FrameLayout layout, Location shadowLocation) {
        FrameLayout.LayoutParams layoutParams = null;
        switch (shadowLocation) {
            case LEFT:
                break;
            case TOP:
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = inner.getTop();
                break;
            case RIGHT:
                break;
            case BOTTOM:
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = inner.getBottom();
                break;
        }
        if (layoutParams == null) {
            return;
        }
        layout.addView(createShadowView(layout, shadowLocation), layoutParams);
    }

    /**
     * findViewById searches the group itself and all of its descendants.
     */
    private static boolean checkShadowTakeEffect(ViewGroup viewGroup) {
        // 防止重复添加阴影
        return viewGroup.findViewById(R.id.shadow_view) != null;
    }
}
