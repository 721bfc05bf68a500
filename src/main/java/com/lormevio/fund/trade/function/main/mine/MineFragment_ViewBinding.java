/*
 * Wires the mine-tab fragment's views and click handlers to its fields, and later undoes that
 * wiring. The constructor looks up each view by id inside the inflated root, assigns the typed
 * views to fields of the fragment, and routes clicks on five views to the fragment's single
 * onViewClicked handler. unbind reverses this by clearing the fragment's view fields and removing
 * each listener. The constructor must run before unbind, and unbind may run only once.
 */
package com.lormevio.fund.trade.function.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.widget.CircleImageView;
import com.lormevio.fund.trade.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment so unbind can clear its fields, and holds the clickable views so their
 * listeners can be removed later.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind can reach each clickable view to detach its listener;
     * the fragment fields alone would not cover the two buttons that have no field.
     */
    private View ivUserAvatarView;
    private View tvUserNameView;
    private View ivSettingsView;
    private View btFreeOpenAccountView;
    private View btLoginView;

    @UiThread
    public MineFragment_ViewBinding(final T target, View view) {
        this.target = target;

        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout, so a layout change that drops this id stops binding here.
        target.viewMineNotLogin = Utils.findRequiredView(view, R.id.view_mine_not_login, "field 'viewMineNotLogin'");
        // The same view is looked up once, then cast and stored in the fragment and in the local
        // field, so the cast view and the click target are one object.
        View view1 = Utils.findRequiredView(view, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
        target.ivUserAvatar = Utils.castView(view1, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
        ivUserAvatarView = view1;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to
        // onViewClicked, which must tell the sources apart by the view passed in.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view1, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        tvUserNameView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llMineTabTitleBar = Utils.findRequiredView(view, R.id.mine_tab_title_bar, "field 'llMineTabTitleBar'");
        target.ivFlag = Utils.findRequiredViewAsType(view, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        view1 = Utils.findRequiredView(view, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
        target.ivSettings = Utils.castView(view1, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
        ivSettingsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.m_swipe_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The open-account and login buttons get a click handler but no fragment field, so they
        // are only reachable through these local references.
        view1 = Utils.findRequiredView(view, R.id.bt_free_open_account, "method 'onViewClicked'");
        btFreeOpenAccountView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.bt_login, "method 'onViewClicked'");
        btLoginView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind has no target left and fails loudly rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewMineNotLogin = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.llMineTabTitleBar = null;
        target.ivFlag = null;
        target.ivSettings = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // Removing the listeners drops the anonymous handlers, each of which captures the
        // fragment, so the views no longer keep it reachable.
        ivUserAvatarView.setOnClickListener(null);
        ivUserAvatarView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
        ivSettingsView.setOnClickListener(null);
        ivSettingsView = null;
        btFreeOpenAccountView.setOnClickListener(null);
        btFreeOpenAccountView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;

        // Clearing the target last marks the binding as released, which is what the guard at the
        // top checks.
        this.target = null;
    }
}
