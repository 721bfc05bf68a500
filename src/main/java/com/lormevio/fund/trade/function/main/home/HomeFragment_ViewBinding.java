package com.lormevio.fund.trade.function.main.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.trade.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> extends AbstractRVFragment_ViewBinding<T> {
  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    target.ivHomePageHeaderBg = Utils.findRequiredView(source, R.id.iv_home_page_header_bg, "field 'ivHomePageHeaderBg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.titleBar = null;
    target.ivShadow = null;
    target.ivHomePageHeaderBg = null;
  }
}
