/*
 * Adds loading-dialog control and short toasts, given as text or a string resource, to the alert
 * dialogs of AlertDialogView.
 */
package com.lormevio.fund.lib_dependence.gui.view;

import android.support.annotation.StringRes;

/**
 * @describe 基础UI显示
 */

public interface RemindView extends AlertDialogView {

    void showLoadingDialog();
    void showLoadingDialog( boolean cancelAble );
    void hideLoadingDialog();

    void showToast( String msg );
    void showToast( @StringRes int msg );

}
