/*
 * Builds and shows a configurable alert with a title, a body and a button area. The body is either
 * text or a caller-supplied view; the button area is a two-button row, one bottom button, or no
 * buttons. Callers set fields through the setters before the view exists, and onViewCreated reads
 * them once to fill the layout, so setters called after the dialog is shown do not change the
 * screen. Each button or listener setter also fixes the button mode, and the last one called wins.
 * Clicks arrive at onViewClicked, which maps the pressed view to the matching listener method,
 * taking reverseClick into account.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;

public class AlertDialog extends BaseDialog {
    /**
     * Marks a resource id field as unset; while it holds -1, setText falls back to the matching
     * String field.
     */
    private static final int INVALID_RESOURCE_ID = -1;
    private static final int MODE_INVALID = -1;
    private String title;
    private String content;
    private int titleRes = INVALID_RESOURCE_ID;
    private int contentRes = INVALID_RESOURCE_ID;
    private String positiveText;//右侧
    private int positiveTextRes = INVALID_RESOURCE_ID;
    private String negativeText;//左侧
    private int negativeTextRes = INVALID_RESOURCE_ID;
    private String singleText;//单按钮
    private int singleTextRes = INVALID_RESOURCE_ID;
    private AlertDialogListener alertDialogListener;
    private AlertDialogListener2 alertDialogListener2;
    private int contentViewRes = INVALID_RESOURCE_ID;
    private int positiveTextColorRes = R.color.brownGolden;
    private int negativeTextColorRes = R.color.brownishGrey;
    private int singleTextColorRes = R.color.text_black;
    private AlertDialogCreatedListener alertDialogCreatedListener;

    private static final int MODE_MULTI = 0;
    private static final int MODE_SINGLE = 1;
    /**
     * Set by the last button-related setter. Any listener, two-button text, color or reverseClick
     * setter gives MODE_MULTI; a single-button setter or setAlertDialogListener2 gives
     * MODE_SINGLE. Left at MODE_INVALID, no buttons are shown.
     */
    private int mode = MODE_INVALID;
    /**
     * When true, the positive text, color and callback move to the left button and the negative
     * ones to the right.
     */
    private boolean reverseClick;//是否需要反向点击
    private boolean showCloseButtonLeft;//左侧取消叉号
    private boolean showCloseButtonRight;//右侧取消号叉
    private View contentView;
    /**
     * 0 means keep the gravity defined in the layout, so Gravity.NO_GRAVITY (also 0) cannot be
     * applied through this field.
     */
    private int contentGravity = 0;

    /**
     * Stores reverseClick in the arguments so it survives re-creation of the fragment; onCreate
     * reads it back.
     */
    public static AlertDialog newInstance(boolean reverseClick) {
        AlertDialog alertDialog = new AlertDialog();
        Bundle args = new Bundle();
        args.putBoolean("reverseClick", reverseClick);
        alertDialog.setArguments(args);
        return alertDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites any value from a setReverseClick call made before onCreate, so the argument
        // passed to newInstance wins. getArguments() is non-null only when the dialog was built
        // through newInstance.
        reverseClick = getArguments().getBoolean("reverseClick", false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_alert, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title shows if either a resource id or a non-empty string is set; setText then
        // prefers the resource id when both are present.
        if (titleRes != INVALID_RESOURCE_ID || !TextUtils.isEmpty(title)) {
            setText(titleRes, title, tvTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // Body priority is contentView, then contentViewRes, then the text fields. removeAllViews
        // drops whatever the layout placed in flContainer before the custom view is added.
        if (contentView != null) {
            flContainer.removeAllViews();
            flContainer.addView(contentView);
        } else if (contentViewRes != INVALID_RESOURCE_ID) {
            flContainer.removeAllViews();
            // With flContainer passed as root, the layout is attached to it.
            View.inflate(mActivity, contentViewRes, flContainer);
        } else {
            // Only in this branch is the content text rendered and made scrollable, so long text
            // scrolls inside the text view.
            setText(contentRes, content, tvContent);
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());//启用滑动，滚动
            if (contentGravity != 0) {
                tvContent.setGravity(contentGravity);
            }
        }
        if (mode == MODE_MULTI) {
            llContainer.setVisibility(View.VISIBLE);
            btBottom.setVisibility(View.GONE);
            // Example: with reverseClick true and default colors, the left button shows
            // positiveText in brownGolden and the right one negativeText in brownishGrey; with
            // false they swap.
            if (reverseClick) {
                setText(positiveTextRes, positiveText, btLeft);
                setText(negativeTextRes, negativeText, btRight);
            } else {
                setText(negativeTextRes, negativeText, btLeft);
                setText(positiveTextRes, positiveText, btRight);
            }
            btLeft.setTextColor(ContextCompat.getColor(mActivity, reverseClick ? positiveTextColorRes : negativeTextColorRes));
            btRight.setTextColor(ContextCompat.getColor(mActivity, reverseClick ? negativeTextColorRes : positiveTextColorRes));
        } else if (mode == MODE_SINGLE) {
            llContainer.setVisibility(View.GONE);
            btBottom.setVisibility(View.VISIBLE);
            setText(singleTextRes, singleText, btBottom);
            btBottom.setTextColor(ContextCompat.getColor(mActivity, singleTextColorRes));
        } else if (mode == MODE_INVALID) {
            llContainer.setVisibility(View.GONE);
            btBottom.setVisibility(View.GONE);
        }
        ivCloseLeft.setVisibility(showCloseButtonLeft ? View.VISIBLE : View.GONE);
        ivCloseRight.setVisibility(showCloseButtonRight ? View.VISIBLE : View.GONE);
        // Runs last, after every view has been filled, so the callback can restyle views, for
        // example through getContentView().
        if (alertDialogCreatedListener != null) {
            alertDialogCreatedListener.onDialogCreated(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.72f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so getContentView() returns null until the
        // view is created again; a second unbind call throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.bt_left, R.id.bt_right, R.id.bt_bottom, R.id.iv_close_left, R.id.iv_close_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The left button reports positive when reverseClick is true and negative otherwise; the
        // right button does the opposite. Nothing happens when no listener is set.
        if (id == R.id.bt_left) {
            if (alertDialogListener != null) {
                if (reverseClick) {
                    alertDialogListener.onPositiveButtonClick(this, btLeft);
                } else {
                    alertDialogListener.onNegativeButtonClick(this, btRight);
                }
            }
        } else if (id == R.id.bt_right) {
            if (alertDialogListener != null) {
                if (reverseClick) {
                    alertDialogListener.onNegativeButtonClick(this, btRight);
                } else {
                    alertDialogListener.onPositiveButtonClick(this, btLeft);
                }
            }
        } else if (id == R.id.bt_bottom) {
            if (alertDialogListener2 != null) {
                alertDialogListener2.onConfirmButtonClick(this, btBottom);
            }
        } else if (id == R.id.iv_close_left) {
            cancel();
        } else if (id == R.id.iv_close_right) {
            cancel();
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_left)
    TextView btLeft;
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.bt_bottom)
    TextView btBottom;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.iv_close_left)
    ImageView ivCloseLeft;
    @BindView(R.id.iv_close_right)
    ImageView ivCloseRight;

    /**
     * Returns the body TextView; it is null before onCreateView and after onDestroyView.
     */
    public TextView getContentView() {
        return tvContent;
    }

    public void setOnAlertDialogCreatedListener(AlertDialogCreatedListener alertDialogCreatedListener) {
        this.alertDialogCreatedListener = alertDialogCreatedListener;
    }

    /**
     * Choosing the two-button mode here hides the bottom button, so calling this after
     * setSingleText drops that button.
     */
    public void setAlertDialogListener(AlertDialogListener alertDialogListener) {
        this.alertDialogListener = alertDialogListener;
        setCurrentMode(MODE_MULTI);
    }

    public void setNegativeButtonTextColor(@ColorRes int color) {
        this.negativeTextColorRes = color;
        setCurrentMode(MODE_MULTI);
    }

    public void setPositiveButtonTextColor(@ColorRes int color) {
        this.positiveTextColorRes = color;
        setCurrentMode(MODE_MULTI);
    }

    public void setNegativeButtonText(String text) {
        this.negativeText = text;
        setCurrentMode(MODE_MULTI);
    }

    public void setNegativeButtonText(@StringRes int text) {
        this.negativeTextRes = text;
        setCurrentMode(MODE_MULTI);
    }

    public int getContentGravity() {
        return contentGravity;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setPositiveButtonText(String text) {
        this.positiveText = text;
        setCurrentMode(MODE_MULTI);
    }

    public void setPositiveButtonText(@StringRes int text) {
        this.positiveTextRes = text;
        setCurrentMode(MODE_MULTI);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(@StringRes int title) {
        this.titleRes = title;
    }

    public void setContent(String title) {
        this.content = title;
    }

    public void setContent(@StringRes int title) {
        this.contentRes = title;
    }

    public void setSingleText(String singleText) {
        this.singleText = singleText;
        setCurrentMode(MODE_SINGLE);
    }

    public void setSingleTextRes(@StringRes int text) {
        this.singleTextRes = text;
        setCurrentMode(MODE_SINGLE);
    }

    /**
     * Besides swapping the sides, this forces the two-button mode; if called before onCreate, its
     * flag is replaced by the newInstance argument.
     */
    public void setReverseClick(boolean reverseClick) {
        this.reverseClick = reverseClick;
        setCurrentMode(MODE_MULTI);
    }

    public void setSingleTextColorRes(@ColorRes int singleTextColorRes) {
        this.singleTextColorRes = singleTextColorRes;
        setCurrentMode(MODE_SINGLE);
    }

    public void setContentViewRes(@LayoutRes int contentViewRes) {
        this.contentViewRes = contentViewRes;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * The resource id takes priority; otherwise the string is passed through StringUtil.toDBC
     * first. Both paths render through ViewUtil.setHtmlText.
     */
    private void setText(@StringRes int res, String string, TextView tv) {
        if (res != INVALID_RESOURCE_ID) {
            ViewUtil.setHtmlText(tv, res);
        } else {
            ViewUtil.setHtmlText(tv, StringUtil.toDBC(string));
        }
    }

    /**
     * Forces single-button mode, so a two-button listener set earlier no longer receives clicks
     * because its buttons are hidden.
     */
    public void setAlertDialogListener2(AlertDialogListener2 alertDialogListener2) {
        this.alertDialogListener2 = alertDialogListener2;
        setCurrentMode(MODE_SINGLE);
    }

    private void setCurrentMode(int mode) {
        this.mode = mode;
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

    /**
     * Receives clicks from the two-button row; which method fires depends on reverseClick.
     */
    public interface AlertDialogListener {
        void onNegativeButtonClick(AlertDialog dialog, View view);

        void onPositiveButtonClick(AlertDialog dialog, View view);
    }

    public interface AlertDialogListener2 {
        void onConfirmButtonClick(AlertDialog dialog, View view);
    }

    public interface AlertDialogCreatedListener {
        void onDialogCreated(AlertDialog alertDialog);
    }
}
