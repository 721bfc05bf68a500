/*
 * Shows a bottom wheel picker for one of three fixed lists (marital status, education or
 * occupation), chosen by the type passed to newInstance. onViewCreated fills the TDWheelView
 * through WheelAdapter with display strings from resource arrays and scrolls to the previously
 * selected text. On finish, the wheel position indexes both the display array and its parallel
 * code array, and the text and code go to OnDataSelectedListener before the dialog dismisses.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.utils.StringUtil;
import com.zq.view.wheelview.Adapter;
import com.zq.view.wheelview.TDWheelView;

import java.util.Arrays;
import java.util.List;

/**
 * 选择婚姻状况 职业 学历
 */

public class ChooseSingleTxtDialog extends BaseDialog {

    /**
     * Any type other than these three leaves the wheel without an adapter and makes finish report
     * nothing.
     */
    public static final int TYPE_MARITAL_STATUS = 1; // 婚姻
    public static final int TYPE_EDUCATION = 2; // 学历
    public static final int TYPE_OCCUPATION = 3; // 职业

    @InstanceState
    private int mDialogType;

    private OnDataSelectedListener mOnDataSelectedListener;

    /**
     * Each code array must match its display array in length and order, because finish reads both
     * at the same wheel position.
     */
    @BindArray(R.array.EducationDegreeCodeArr)
    String[] mEducationDegreeCodeArr;
    @BindArray(R.array.EducationDegreeArr)
    String[] mEducationDegreeArr;

    @BindArray(R.array.MaritalStatusArr)
    String[] mMaritalStatusArr;
    @BindArray(R.array.MaritalStatusCodeArr)
    String[] mMaritalStatusCodeArr;

    @BindArray(R.array.OccupationArr)
    String[] mOccupationArr;
    @BindArray(R.array.OccupationCodeArr)
    String[] mOccupationCodeArr;

    @InstanceState
    private String mSelectedData; // 选中的项

    public static ChooseSingleTxtDialog newInstance(int dialogType, String selectedData) {
        final Bundle argument = new Bundle();
        argument.putInt("dialog_type", dialogType);
        argument.putString("selected_data", selectedData);
        final ChooseSingleTxtDialog dialog = new ChooseSingleTxtDialog();
        dialog.setArguments(argument);
        return dialog;
    }

    @BindView(R.id.td_wheel_view)
    TDWheelView mTdWheelView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getArguments() != null) {
            mDialogType = getArguments().getInt("dialog_type");
            mSelectedData = getArguments().getString("selected_data");
        }
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_single_text, container, false);
        unbinder = ButterKnife.bind(this, view);
        setDialogAnim();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(1f);
        setDialogBottom();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switch (mDialogType) {
            case TYPE_MARITAL_STATUS:
                final List<String> maritalArr = Arrays.asList(mMaritalStatusArr);
                mTdWheelView.setAdapter(new WheelAdapter(maritalArr));
                // The selection is posted so it runs after the adapter has been set and the
                // current pass is over. Text not found in the list gives indexOf -1, which is
                // passed to the wheel unchanged.
                if (!StringUtil.isEmpty(mSelectedData)) {
                    mTdWheelView.post(new Runnable() {
                        @Override
                        public void run() {
                            mTdWheelView.setSelectPosition(maritalArr.indexOf(mSelectedData));
                        }
                    });
                }
                break;
            case TYPE_EDUCATION:
                final List<String> eduArr = Arrays.asList(mEducationDegreeArr);
                mTdWheelView.setAdapter(new WheelAdapter(eduArr));
                if (!StringUtil.isEmpty(mSelectedData)) {
                    mTdWheelView.post(new Runnable() {
                        @Override
                        public void run() {
                            mTdWheelView.setSelectPosition(eduArr.indexOf(mSelectedData));
                        }
                    });
                }
                break;
            case TYPE_OCCUPATION:
                final List<String> occupationArr = Arrays.asList(mOccupationArr);
                mTdWheelView.setAdapter(new WheelAdapter(occupationArr));
                if (!StringUtil.isEmpty(mSelectedData)) {
                    mTdWheelView.post(new Runnable() {
                        @Override
                        public void run() {
                            mTdWheelView.setSelectPosition(occupationArr.indexOf(mSelectedData));
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_cancel, R.id.bt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_finish:
                // Without a listener, finish neither reports nor dismisses.
                if (mOnDataSelectedListener == null) return;
                // The same index picks the text and its code; for example, position 2 sends the
                // third display string with the third code string.
                final int position = mTdWheelView.getSelectPosition();
                switch (mDialogType) {
                    case TYPE_MARITAL_STATUS:
                        mOnDataSelectedListener.onDataSelected(mMaritalStatusArr[position], mMaritalStatusCodeArr[position]);
                        break;
                    case TYPE_EDUCATION:
                        mOnDataSelectedListener.onDataSelected(mEducationDegreeArr[position], mEducationDegreeCodeArr[position]);
                        break;
                    case TYPE_OCCUPATION:
                        mOnDataSelectedListener.onDataSelected(mOccupationArr[position], mOccupationCodeArr[position]);
                        break;
                }
                dismiss();
                break;
        }
    }

    /**
     * Kept only in a field, so it must be set again if the dialog is recreated.
     */
    public void setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
        this.mOnDataSelectedListener = onDataSelectedListener;
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String data, String dataCode);
    }

    /**
     * Gives the wheel plain strings from the list, with no extra text on either side (both
     * extra-text methods return null).
     */
    class WheelAdapter implements Adapter {

        public WheelAdapter(List<String> data) {
            mData = data;
        }

        private List<String> mData;

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public String getTextAt(int i) {
            return mData.get(i);
        }

        @Override
        public String getLeftExtraText(int i) {
            return null;
        }

        @Override
        public String getRightExtraText(int i) {
            return null;
        }
    }
}
