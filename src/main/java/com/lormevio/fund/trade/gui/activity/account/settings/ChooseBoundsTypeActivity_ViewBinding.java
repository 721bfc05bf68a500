/*
 * Binds the bounds-type chooser screen: a toolbar, an explanation TextView, two ImageViews and two
 * RelativeLayouts are found in the root view and assigned to the activity. All four image and
 * layout views are both fields and click sources, and all feed one onViewClicked(View). The image
 * and the layout can therefore trigger the same handler with different views. The constructor must
 * follow layout inflation on the UI thread, and unbind() clears the fields and then the listeners,
 * exactly once.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChooseBoundsTypeActivity_ViewBinding<T extends ChooseBoundsTypeActivity> implements Unbinder {
    protected T target;

    /**
     * Four private references mirror the four clickable fields, so unbind() can detach listeners
     * after those fields are nulled.
     */
    private View mIvChooseFlagView;
    private View mViewOneView;
    private View mIvChooseFlag2View;
    private View mViewTwoView;

    @UiThread
    public ChooseBoundsTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        View ivChooseFlag;
        // The description names the field and the handler because this single lookup serves both,
        // and a missing iv_choose_flag id fails the whole bind.
        ivChooseFlag = Utils.findRequiredView(source, R.id.iv_choose_flag, "field 'ivChooseFlag' and method 'onViewClicked'");
        target.ivChooseFlag = Utils.castView(ivChooseFlag, R.id.iv_choose_flag, "field 'ivChooseFlag'", ImageView.class);
        mIvChooseFlagView = ivChooseFlag;
        ivChooseFlag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click source here forwards its own view, so the activity must read v to
                // know whether an image or a layout was tapped.
                target.onViewClicked(v);
            }
        });
        View view1;
        // view_1 is cast to RelativeLayout; changing its tag in the layout to another type makes
        // castView throw.
        view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1' and method 'onViewClicked'");
        target.view1 = Utils.castView(view1, R.id.view_1, "field 'view1'", RelativeLayout.class);
        mViewOneView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivChooseFlag2;
        ivChooseFlag2 = Utils.findRequiredView(source, R.id.iv_choose_flag2, "field 'ivChooseFlag2' and method 'onViewClicked'");
        target.ivChooseFlag2 = Utils.castView(ivChooseFlag2, R.id.iv_choose_flag2, "field 'ivChooseFlag2'", ImageView.class);
        mIvChooseFlag2View = ivChooseFlag2;
        ivChooseFlag2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2' and method 'onViewClicked'");
        target.view2 = Utils.castView(view2, R.id.view_2, "field 'view2'", RelativeLayout.class);
        mViewTwoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvExplain is bound as a field only and gets no listener.
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Nulling target first makes a repeated unbind() throw here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ivChooseFlag = null;
        target.view1 = null;
        target.ivChooseFlag2 = null;
        target.view2 = null;
        target.tvExplain = null;

        // Removal follows the order of the constructor, and each pair clears the listener before
        // dropping the binding's own reference.
        mIvChooseFlagView.setOnClickListener(null);
        mIvChooseFlagView = null;
        mViewOneView.setOnClickListener(null);
        mViewOneView = null;
        mIvChooseFlag2View.setOnClickListener(null);
        mIvChooseFlag2View = null;
        mViewTwoView.setOnClickListener(null);
        mViewTwoView = null;
    }
}
