/*
 * Binds the title bar of a ChooseBranchBankActivity to its mTitleBar field when constructed and
 * sets that field back to null on unbind. The binding keeps its target until unbind, and it can be
 * unbound only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChooseBranchBankActivity_ViewBinding<T extends ChooseBranchBankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseBranchBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up R.id.title_bar under source and casts it to AppToolbar. If
    // the view is missing or of another type, the error it raises names "field 'mTitleBar'".
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    this.target = null;
  }
}
