/*
 * Declares the alert contract a screen exposes, made of two families of calls: two-button alerts
 * reported through Listener and single-button alerts reported through SimpleListener. Each family
 * comes as resource ids, as plain strings with optional colours and a cancel flag, or as a
 * parameter object. AlertParams and SimpleAlertParams carry every option, including some reachable
 * only through them, such as close buttons, content gravity and a cancel listener. In
 * AlertDialogViewImpl the shorter overloads fill in defaults and funnel into the fuller forms, and
 * dismissAlert closes whatever alert is current.
 */
package com.lormevio.fund.trade.gui.view;

import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;

import com.lormevio.fund.trade.R;

public interface AlertDialogView {


    /**
     * 显示对话框
     */
    void showAlert(@NonNull AlertParams params);


    /**
     * 显示对话框
     *
     * @param titleRes             标题id
     * @param contentRes           内容id
     * @param positiveButtonTextRes 正向按钮文字id
     * @param negativeButtonTextRes 反向按钮文字id
     * @param listener             用户操作回调
     */
    void showAlert(@StringRes int titleRes, @StringRes int contentRes, @StringRes int positiveButtonTextRes, @StringRes int negativeButtonTextRes, Listener listener);


    /**
     * 显示对话框
     *
     * @param title                标题
     * @param content              内容
     * @param positiveButtonText    积极按钮文字
     * @param negativeButtonText    消极按钮文字
     * @param positiveButtonTextColorRes 积极按钮文字颜色
     * @param negativeButtonTextColorRes 消极按钮文字颜色
     * @param cancelable           对话框是否可以取消
     * @param listener             用户操作回调
     */
    void showAlert(String title, String content, String positiveButtonText, String negativeButtonText, boolean cancelable, @ColorRes int positiveButtonTextColorRes, @ColorRes int negativeButtonTextColorRes, Listener listener);


    /**
     * 显示对话框
     *
     * @param title             标题
     * @param content           内容
     * @param positiveButtonText 积极按钮文字
     * @param negativeButtonText 消极按钮文字
     * @param listener              用户操作回调
     */
    void showAlert(String title, String content, String positiveButtonText, String negativeButtonText, Listener listener);


    /**
     * Resolves both string ids through the context and then behaves like the two-string form, so
     * in AlertDialogViewImpl the button shows the confirm string in text_black, the dialog is
     * cancelable, and a click dismisses it.
     */
    void showSimpleAlertDialog(@StringRes int titleRes, @StringRes int contentRes);

    /**
     * Parameter-object form; in AlertDialogViewImpl every other single-button overload ends here,
     * and a button colour of 0 leaves the dialog's own colour untouched.
     */
    void showSimpleAlertDialog(@NonNull SimpleAlertParams params);

    /**
     * Defaults the button text to the confirm string resource.
     */
    void showSimpleAlertDialog(String title, String content);

    /**
     * Defaults the button colour to text_black.
     */
    void showSimpleAlertDialog(String title, String content, String buttonText);

    /**
     * Passes no listener, so a click only dismisses the dialog.
     */
    void showSimpleAlertDialog(String title, String content, String buttonText, @ColorRes int buttonTextColorRes);

    /**
     * Defaults cancelable to true.
     */
    void showSimpleAlertDialog(String title, String content, String buttonText, @ColorRes int buttonTextColorRes, SimpleListener listener);

    /**
     * Fullest string form. A null listener makes the button dismiss the dialog; a non-null
     * listener receives the click, and this code then does not dismiss the dialog for it.
     */
    void showSimpleAlertDialog(String title, String content, String buttonText, @ColorRes int buttonTextColorRes, boolean cancelable, SimpleListener listener);



    /**
     * 用户操作回调
     */
    interface Listener {

        /**
         * 点击积极按钮时调用
         */
        void onPositiveButtonClick(DialogInterface dialogInterface);

        /**
         * 点击消极按钮时调用
         */
        void onNegativeButtonClick(DialogInterface dialogInterface);

    }

    /**
     * 单个按钮用户操作回调
     */
    interface SimpleListener {


        /**
         * Receives the dialog as a DialogInterface so the handler can close it;
         * AlertDialogViewImpl passes the clicked AlertDialog itself.
         */
        void onButtonClick(DialogInterface dialog);
    }

    /**
     * 隐藏对话框
     */
    void dismissAlert();

    /**
     * 对话框显示时的相关参数
     */
    class AlertParams {
        private String title;
        private String content;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Colour resources default to the pair the string-form showAlert in AlertDialogViewImpl
         * uses (brownGolden positive, brownishGrey negative), so a params alert matches it unless
         * these are changed.
         */
        private @ColorRes
        int positiveButtonTextColorRes = R.color.brownGolden;
        private @ColorRes
        int negativeButtonTextColorRes = R.color.brownishGrey;
        /**
         * Starts true through the constructor, unlike SimpleAlertParams, whose flag defaults to
         * false.
         */
        private boolean cancelable;
        /**
         * May stay null; AlertDialogViewImpl then forwards button clicks nowhere.
         */
        private Listener listener;
        /**
         * Only the parameter-object showAlert passes this cancel listener to the dialog; the other
         * two-button forms offer no way to set one.
         */
        private DialogInterface.OnCancelListener onCancelListener;

        /**
         * Both close-button flags default to false and are forwarded only by the parameter-object
         * showAlert.
         */
        private boolean showCloseButtonLeft;
        private boolean showCloseButtonRight;

        /**
         * Stays Gravity.NO_GRAVITY unless set and is passed unchanged to the dialog's
         * setContentGravity.
         */
        private int contentGravity = Gravity.NO_GRAVITY;

        /**
         * Sets cancelable to true, so a fresh AlertParams asks for a cancelable dialog unless
         * setCancelable(false) follows.
         */
        public AlertParams() {
            setCancelable(true);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPositiveButtonText() {
            return positiveButtonText;
        }

        public void setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
        }

        public String getNegativeButtonText() {
            return negativeButtonText;
        }

        public void setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public int getPositiveButtonTextColorRes() {
            return positiveButtonTextColorRes;
        }

        public void setPositiveButtonTextColorRes(int positiveButtonTextColorRes) {
            this.positiveButtonTextColorRes = positiveButtonTextColorRes;
        }

        public int getNegativeButtonTextColorRes() {
            return negativeButtonTextColorRes;
        }

        public void setNegativeButtonTextColorRes(int negativeButtonTextColorRes) {
            this.negativeButtonTextColorRes = negativeButtonTextColorRes;
        }

        public Listener getListener() {
            return listener;
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        public DialogInterface.OnCancelListener getOnCancelListener() {
            return onCancelListener;
        }

        public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
        }

        public boolean isShowCloseButtonLeft() {
            return showCloseButtonLeft;
        }

        public void setShowCloseButtonLeft(boolean showCloseButtonLeft) {
            this.showCloseButtonLeft = showCloseButtonLeft;
        }

        public boolean isShowCloseButtonRight() {
            return showCloseButtonRight;
        }

        public void setShowCloseButtonRight(boolean showCloseButtonRight) {
            this.showCloseButtonRight = showCloseButtonRight;
        }

        public int getContentGravity() {
            return contentGravity;
        }

        public void setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
        }
    }


    /**
     * Options for the single-button alert. Unlike AlertParams, every field keeps its Java default:
     * cancelable starts false, content gravity starts 0, and the colour starts 0, which
     * AlertDialogViewImpl treats as keeping the dialog's own colour.
     */
    class SimpleAlertParams {
        private String title;
        private String content;
        private String buttonText;
        private @ColorRes
        int buttonTextColorRes;
        private boolean cancelable;
        /**
         * When null, AlertDialogViewImpl dismisses the dialog on button click; when set, the click
         * goes only to this listener.
         */
        private SimpleListener listener;
        /**
         * Settable only here; the string overloads never touch it, so those dialogs get gravity 0.
         */
        private int contentGravity;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public int getContentGravity() {
            return contentGravity;
        }

        public void setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
        }

        public int getButtonTextColorRes() {
            return buttonTextColorRes;
        }

        public void setButtonTextColorRes(@ColorRes int buttonTextColorRes) {
            this.buttonTextColorRes = buttonTextColorRes;
        }

        public SimpleListener getListener() {
            return listener;
        }

        public void setListener(SimpleListener listener) {
            this.listener = listener;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }
    }

}
