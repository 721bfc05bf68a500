/*
 * Builds a configurable alert whose title, body and buttons are stored by setters and applied once
 * in onViewCreated, so the setters must run before the view is created. The body is a caller's
 * view, an inflated layout or scrollable HTML text, chosen in that order. A mode field, switched
 * by the button setters, picks a two-button row, one bottom button or no buttons, and the last
 * setter called decides it. Row clicks go to AlertDialogListener, with reverseClick swapping which
 * side is positive; the bottom button goes to AlertDialogListener2, and the close icons cancel.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;

public class AlertDialog extends BaseDialog {
    /**
     * Starting mode: until a button setter runs, both the button row and the bottom button are
     * hidden.
     */
    private static final int MODE_INVALID = -1;

    private static final int MODE_MULTI = 0;
    private static final int MODE_SINGLE = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    /**
     * Uses the literal -1, the same value as INVALID_RESOURCE_ID, so an unset title resource fails
     * the check in onViewCreated.
     */
    private int titleRes = -1;
    private static final int INVALID_RESOURCE_ID = -1;
    private int contentRes = INVALID_RESOURCE_ID;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String content;

    @BindView(R.id.bt_left)
    TextView btLeft;
    @BindView(R.id.bt_right)
    TextView btRight;
    private String positiveText;
    private String negativeText;
    private int positiveTextRes = INVALID_RESOURCE_ID;
    private int negativeTextRes = INVALID_RESOURCE_ID;
    private int singleText_res = INVALID_RESOURCE_ID;
    private String singleText;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    private int contentViewRes = INVALID_RESOURCE_ID;
    private View contentView;
    /**
     * Default colours for the two-button row; which button gets which depends on reverseClick, as
     * applied in onViewCreated.
     */
    private int positiveTextColorRes = R.color.brownGolden;
    private int negativeTextColorRes = R.color.brownishGrey;
    private AlertDialogListener alertDialogListener;
    Unbinder unbinder;
    /**
     * Loaded from the arguments in onCreate; when true, the positive action sits on the left
     * button.
     */
    private boolean reverseClick;
    private int singleTextColorRes = R.color.text_black;
    @BindView(R.id.iv_close_left)
    ImageView ivCloseLeft;
    @BindView(R.id.iv_close_right)
    ImageView ivCloseRight;
    private boolean showCloseButtonLeft;//是否显示左侧close按钮
    private boolean showCloseButtonRight;//是否显示右侧close 按钮
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bt_bottom)
    TextView btBottom;

    private int mode = MODE_INVALID;
    /**
     * 0 keeps the text view's layout gravity; any other value overrides it, and only for
     * plain-text content.
     */
    private int contentGravity = 0;
    /**
     * Stores reverseClick in the fragment arguments, which Android keeps when it re-creates the
     * fragment.
     */
    public static AlertDialog newInstance(boolean reverseClick){
        AlertDialog alertDialog = new AlertDialog();
        Bundle args = new Bundle();
        args.putBoolean("reverseClick",reverseClick);
        alertDialog.setArguments(args);
        return alertDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // This overwrites any value set by setReverseClick before the fragment was created. The
        // reversal should therefore come through newInstance; setReverseClick still works if it is
        // called after onCreate and before onViewCreated.
        reverseClick = arguments.getBoolean("reverseClick",false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_alert,container,false);
        unbinder = ButterKnife.bind(this,inflate);

        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //默认设置title消失,当设置title才显示
        if (titleRes != INVALID_RESOURCE_ID || !TextUtils.isEmpty(title)) {
            setText(titleRes, title, tvTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        //默认 content
        if (contentView != null) {
            flContainer.removeAllViews();
            flContainer.addView(contentView);
        } else if (contentViewRes != INVALID_RESOURCE_ID) {
            flContainer.removeAllViews();
            //添加View
            View.inflate(mActivity, contentViewRes, flContainer);
        } else {
            setText(contentRes, content, tvContent);
            // Lets the text view scroll its text when the text is longer than the view can show.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            if(contentGravity!=0){
                tvContent.setGravity(contentGravity);
            }
        }

        if(mode==MODE_MULTI){
            llContainer.setVisibility(View.VISIBLE);
            btBottom.setVisibility(View.GONE);
            // Example: newInstance(true) with positive "OK" and negative "Cancel" puts "OK" on the
            // left in brownGolden and "Cancel" on the right in brownishGrey; with false the texts
            // and colours swap sides.
            if (reverseClick) {
                setText(positiveTextRes, positiveText, btLeft);
                setText(negativeTextRes, negativeText, btRight);
            } else {
                setText(negativeTextRes, negativeText, btLeft);
                setText(positiveTextRes, positiveText, btRight);
            }
            btLeft.setTextColor(ContextCompat.getColor(reverseClick ? mActivity : mActivity, reverseClick ? positiveTextColorRes : negativeTextColorRes));
            btRight.setTextColor(ContextCompat.getColor(reverseClick ? mActivity : mActivity, reverseClick ? negativeTextColorRes : positiveTextColorRes));
        }else if(mode==MODE_SINGLE){
            llContainer.setVisibility(View.GONE);
            btBottom.setVisibility(View.VISIBLE);
            setText(singleText_res, singleText, btBottom);
            btBottom.setTextColor(ContextCompat.getColor(mActivity,singleTextColorRes));
        }else if(mode==MODE_INVALID){
            llContainer.setVisibility(View.GONE);
            btBottom.setVisibility(View.GONE);
        }

        ivCloseLeft.setVisibility(showCloseButtonLeft?View.VISIBLE:View.GONE);
        ivCloseRight.setVisibility(showCloseButtonRight?View.VISIBLE:View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume, at 0.72 where the bottom-sheet dialogs in this package pass
        // 1f.
        setDialogWidth(0.72f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_left, R.id.bt_right,R.id.iv_close_left,R.id.iv_close_right,R.id.bt_bottom})
    public void onViewClicked(View view) {
        // Left and right map to positive or negative through reverseClick, mirroring the text
        // placement in onViewCreated, so the positive callback fires for the button that shows the
        // positive text. Nothing here dismisses the dialog; the listener receives the dialog so it
        // can close it.
        switch (view.getId()) {
            case R.id.bt_left:
                if (alertDialogListener != null) {
                    if (reverseClick) {
                        alertDialogListener.onPositiveButtonClick(this, btLeft);
                    } else {
                        alertDialogListener.onNegativeButtonClick(this, btRight);
                    }
                }
                break;
            case R.id.bt_right:
                if (alertDialogListener != null) {
                    if (reverseClick) {
                        alertDialogListener.onNegativeButtonClick(this, btRight);
                    } else {
                        alertDialogListener.onPositiveButtonClick(this, btLeft);
                    }
                }
                break;
            case R.id.iv_close_left:
                // The close icons cancel the dialog without calling either listener.
                cancel();
                break;
            case R.id.iv_close_right:
                cancel();
                break;
            case R.id.bt_bottom:
                // The bottom button reports to the separate AlertDialogListener2 and does not
                // dismiss the dialog by itself.
                if(alertDialogListener2!=null){
                    alertDialogListener2.onConfirmButtonClick(this,btBottom);
                }
                break;
        }
    }

    /**
     * Registering the two-button listener also switches to two-button mode; the colour and text
     * setters below do the same.
     */
    public void setAlertDialogListener(AlertDialogListener alertDialogListener) {
        this.alertDialogListener = alertDialogListener;
        setCurrentMode(MODE_MULTI);
    }

    public void setNegativeButtonTextColor(@ColorRes int negativeTextColor) {
        this.negativeTextColorRes = negativeTextColor;
        setCurrentMode(MODE_MULTI);
    }

    public void setPositiveButtonTextColor(@ColorRes int positiveTextColor) {
        this.positiveTextColorRes = positiveTextColor;
        setCurrentMode(MODE_MULTI);
    }

    public interface AlertDialogListener {
        void onNegativeButtonClick(AlertDialog dialog, View view);

        void onPositiveButtonClick(AlertDialog dialog, View view);
    }

    public void setNegativeButtonText(String negativeText) {
        this.negativeText = negativeText;
        setCurrentMode(MODE_MULTI);
    }

    public void setNegativeButtonText(@StringRes int negativeTextId) {
        this.negativeTextRes = negativeTextId;
        setCurrentMode(MODE_MULTI);
    }

    public int getContentGravity() {
        return contentGravity;
    }

    /**
     * Must be set before onViewCreated, and affects only text content, not a content view or
     * layout.
     */
    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }

    public void setPositiveButtonText(String positiveText) {
        this.positiveText = positiveText;
        setCurrentMode(MODE_MULTI);
    }

    public void setPositiveButtonText(@StringRes int positiveTextId) {
        this.positiveTextRes = positiveTextId;
        setCurrentMode(MODE_MULTI);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(@StringRes int titleId) {
        this.titleRes = titleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent(@StringRes int contentId) {
        this.contentRes = contentId;
    }

    /**
     * Switches to single-button mode; calling any two-button setter afterwards switches back and
     * hides the bottom button.
     */
    public void setSingleText(String singleText) {
        this.singleText = singleText;
        setCurrentMode(MODE_SINGLE);
    }
    public void setSingleTextRes(@StringRes int singleText_res) {
        this.singleText_res = singleText_res;
        setCurrentMode(MODE_SINGLE);
    }

    /**
     * Also switches to two-button mode; see onCreate for how the argument value can replace this
     * one.
     */
    public void setReverseClick(boolean reverseClick) {
        this.reverseClick = reverseClick;
        setCurrentMode(MODE_MULTI);
    }

    public void setSingleTextColorRes(@ColorRes int singleTextColorRes) {
        this.singleTextColorRes = singleTextColorRes;
        setCurrentMode(MODE_SINGLE);
    }

    /**
     * Ignored if setContentView also supplies a view.
     */
    public void setContentViewRes(@LayoutRes int contentViewRes) {
        this.contentViewRes = contentViewRes;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * 优先 String Res, 其次是 String
     */
    private void setText(@StringRes int id, String content, TextView view) {
        if (id != INVALID_RESOURCE_ID) {
            ViewUtil.setHtmlText(view, id);
        } else {
            ViewUtil.setHtmlText(view, StringUtil.toDBC(content));
        }
    }

    /**
     * Listener for the single bottom button, kept apart from AlertDialogListener so each mode has
     * its own callback.
     */
    private AlertDialogListener2 alertDialogListener2;

    public interface AlertDialogListener2{
        void onConfirmButtonClick(AlertDialog dialog, View view);
    }

    public void setAlertDialogListener2(AlertDialogListener2 alertDialogListener2) {
        this.alertDialogListener2 = alertDialogListener2;
        setCurrentMode(MODE_SINGLE);
    }

    /**
     * The last caller wins; no setter checks which mode was set before.
     */
    private void setCurrentMode(int singleMode) {
        this.mode = singleMode;
    }

    public boolean isShowCloseButtonLeft() {
        return showCloseButtonLeft;
    }

    /**
     * Read only in onViewCreated, so a change made after the view exists does not show until the
     * view is created again.
     */
    public void setShowCloseButtonLeft(boolean showCloseButtonLeft) {
        this.showCloseButtonLeft = showCloseButtonLeft;
    }

    public boolean isShowCloseButtonRight() {
        return showCloseButtonRight;
    }

    public void setShowCloseButtonRight(boolean showCloseButtonRight) {
        this.showCloseButtonRight = showCloseButtonRight;
    }
}
