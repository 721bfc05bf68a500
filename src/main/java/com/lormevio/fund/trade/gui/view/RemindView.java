/*
 * Adds loading-dialog and toast calls to the alerts from AlertDialogView; toasts accept either
 * literal text or a string resource.
 */
package com.lormevio.fund.trade.gui.view;

import android.support.annotation.StringRes;

public interface RemindView extends AlertDialogView {

    void showLoadingDialog();

    void showLoadingDialog(boolean cancelable);

    void hideLoadingDialog();

    void showToast(String msg);

    void showToast(@StringRes int msg);

}
