/*
 * Declares how screens ask for alert dialogs: two-button alerts with positive and negative
 * actions, single-button simple alerts, and dismissal of whatever is shown. The overloads funnel
 * into the parameter objects AlertParams and SimpleAlertParams, which hold the texts, color
 * resources, cancelability, gravity and callbacks for one dialog. Listener receives both button
 * clicks of a two-button alert, and SimpleListener receives the single button of a simple one.
 * Callers build a params object and pass it whole when an option has no overload, such as close
 * buttons or a cancel listener.
 */
package com.lormevio.fund.lib_dependence.gui.view;

import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;

import com.lormevio.fund.lib_dependence.R;

public interface AlertDialogView {

    /**
     * Shortest two-button form; AlertDialogViewImpl gives it the golden and grey default button
     * colors and leaves the dialog cancelable.
     */
    void showAlert(String title, String content, String positiveButtonText, String negativeButtonText, Listener listener);

    /**
     * The color arguments are color resource ids, not color values; cancelable decides whether the
     * dialog can be dismissed without a button press.
     */
    void showAlert(String title, String content, String positiveButtonText, String negativeButtonText, boolean cancelable,
                   @ColorRes int positiveButnTextColor, @ColorRes int negativeButnTextColor, Listener listener);

    /**
     * Takes string resource ids; AlertDialogViewImpl hands these ids to the dialog without
     * resolving them and sets no cancelable flag.
     */
    void showAlert(@StringRes int title, @StringRes int content,
                   @StringRes int positiveButtonText,
                   @StringRes int negativeButtonText, Listener listener);

    /**
     * The only form that reaches close buttons, content gravity and a cancel listener.
     */
    void showAlert(@NonNull AlertParams params);

    /**
     * Resolves both ids to strings, then shows a simple alert with the default confirm button
     * text.
     */
    void showSimpleAlertDialog(@StringRes int titleRes, @StringRes int contentRes);

    /**
     * Every simple overload in AlertDialogViewImpl ends here; a color resource of 0 keeps the
     * dialog's own button color.
     */
    void showSimpleAlertDialog(@NonNull SimpleAlertParams params);

    void showSimpleAlertDialog(String title, String content);

    void showSimpleAlertDialog(String title, String content, String buttonText);

    void showSimpleAlertDialog(String title, String content, String buttonText,
                               @ColorRes int buttonTextColorRes);

    void showSimpleAlertDialog(String title, String content, String buttonText,
                               @ColorRes int buttonTextColorRes,
                               SimpleListener listener);

    void showSimpleAlertDialog(String title, String content, String buttonText,
                               @ColorRes int buttonTextColorRes,
                               boolean cancelable,
                               SimpleListener listener);

    /**
     * Dismisses the dialog currently held, if any; with nothing held it does nothing.
     */
    void dismissAlert();

    /**
     * Callbacks for a two-button alert; each receives the dialog so the handler can dismiss it
     * itself.
     */
    interface Listener {
        void onPositiveButtonClick(DialogInterface dialog);

        void onNegativeButtonClick(DialogInterface dialog);
    }

    /**
     * Callback for the single button of a simple alert; when set, AlertDialogViewImpl leaves
     * dismissal to it instead of dismissing the dialog on click.
     */
    interface SimpleListener {
        void onButtonClick(DialogInterface dialog);
    }

    /**
     * Options for a two-button alert. A new instance starts cancelable, with golden positive and
     * grey negative button colors, no close buttons and no gravity. Its texts and listeners are
     * null.
     */
    class AlertParams {
        private String title;
        private String content;
        private String positiveButtonText;
        private String negativeButtonText;
        @ColorRes
        private int positiveButtonTextColorRes;
        @ColorRes
        private int negativeButtonTextColorRes;
        private boolean cancelable;
        private boolean showCloseButtonLeft;
        private boolean showCloseButtonRight;
        /**
         * Gravity.NO_GRAVITY is 0, the same value SimpleAlertParams leaves in its own gravity
         * field.
         */
        private int contentGravity = Gravity.NO_GRAVITY;
        private Listener listener;
        /**
         * Called when the dialog is cancelled rather than closed through a button; a null value is
         * passed to the dialog unchanged.
         */
        private DialogInterface.OnCancelListener onCancelListener;

        public AlertParams() {
            positiveButtonTextColorRes = R.color.brownGolden;
            negativeButtonTextColorRes = R.color.brownishGrey;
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
     * Options for a single-button alert. Unlike AlertParams it sets no defaults, so a new instance
     * is not cancelable. Its color resource is 0, which leaves the button's color alone, and its
     * listener is null, which makes the button simply dismiss the dialog.
     */
    class SimpleAlertParams {
        private String title;
        private String content;
        private String buttonText;
        private int contentGravity;
        @ColorRes
        private int buttonTextColorRes;
        private SimpleListener listener;
        /**
         * Defaults to false; the string overloads of AlertDialogViewImpl set true unless a caller
         * passes false.
         */
        private boolean cancelable;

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
