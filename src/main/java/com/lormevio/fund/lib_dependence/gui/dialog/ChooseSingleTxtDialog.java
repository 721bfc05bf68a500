/*
 * Presents a wheel picker for one of three fixed choice lists: marital status, education or
 * occupation, selected by the type passed to newInstance. onCreate reads the type and a previously
 * chosen name. onViewCreated fills the wheel with that type's names and, when a name was given,
 * moves the wheel to it. Pressing finish hands the name at the wheel position, plus the code at
 * the same index, to OnDataSelectedListener. Each name array and its code array must therefore
 * match in length and order.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.zq.view.wheelview.Adapter;
import com.zq.view.wheelview.TDWheelView;

import java.util.Arrays;
import java.util.List;

public class ChooseSingleTxtDialog extends BaseDialog {
    /**
     * Dialog types. Any other value leaves the wheel without an adapter.
     */
    public static final int TYPE_MARITAL_STATUS = 1;
    public static final int TYPE_EDUCATION = 2;
    public static final int TYPE_OCCUPATION = 3;


    private static final String KEY_SELECTED_DATA = "selected_data";
    private static final String KEY_DIALOG_TYPE = "dialog_type";

    @InstanceState
    private int mDialogType;
    @InstanceState
    private String mSelectedData;
    @BindView(R.id.td_wheel_view)
    TDWheelView mTdWheelView;
    /**
     * Display-name and code arrays, paired by index within each type. They are loaded from
     * resources when the view is bound.
     */
    @BindArray(R.array.EducationDegreeArr)
    String[] mEducationDegreeArr;
    @BindArray(R.array.EducationDegreeCodeArr)
    String[] mEducationDegreeCodeArr;
    @BindArray(R.array.OccupationArr)
    String[] mOccupationArr;
    @BindArray(R.array.OccupationCodeArr)
    String[] mOccupationCodeArr;
    @BindArray(R.array.MaritalStatusArr)
    String[] mMaritalStatusArr;

    @BindArray(R.array.MaritalStatusCodeArr)
    String[] mMaritalStatusCodeArr;
    Unbinder unbinder;

    private OnDataSelectedListener mOnDataSelectedListener;

    public static ChooseSingleTxtDialog newInstance(int type, String selectedData) {
        Bundle args = new Bundle();
        args.putInt(KEY_DIALOG_TYPE, type);
        args.putString(KEY_SELECTED_DATA, selectedData);
        ChooseSingleTxtDialog fragment = new ChooseSingleTxtDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the arguments are skipped, and the two fields depend on the @InstanceState
        // restore instead.
        if (savedInstanceState == null && getArguments() != null) {
            mDialogType = getArguments().getInt(KEY_DIALOG_TYPE);
            mSelectedData = getArguments().getString(KEY_SELECTED_DATA);
        }
    }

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
        setDialogWidth(1);
        setDialogBottom();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mSelectedData is matched against the display names, not the codes.
        switch (mDialogType) {
            case TYPE_MARITAL_STATUS:
                final List<String> maritalArr = Arrays.asList(mMaritalStatusArr);
                mTdWheelView.setAdapter(new WheelAdapter(maritalArr));
                if (!StringUtil.isEmpty(mSelectedData)) {
                    // Posted so the selection runs after the current UI pass, once the adapter set
                    // just above is in place. indexOf returns -1 when the name is not in the list,
                    // for example if a code was passed.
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
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_finish:
                // With no listener set, finish returns before dismiss, so the dialog stays open.
                if (mOnDataSelectedListener == null) {
                    return;
                }
                // The position indexes both arrays of the current type. For example, position 2 in
                // occupation mode passes mOccupationArr[2] and mOccupationCodeArr[2].
                int selectPosition = mTdWheelView.getSelectPosition();
                if (TYPE_MARITAL_STATUS == mDialogType) {
                    mOnDataSelectedListener.onDataSelected(mMaritalStatusArr[selectPosition],
                            mMaritalStatusCodeArr[selectPosition]);

                } else if (TYPE_EDUCATION == mDialogType) {
                    mOnDataSelectedListener.onDataSelected(mEducationDegreeArr[selectPosition],
                            mEducationDegreeCodeArr[selectPosition]);

                } else if (TYPE_OCCUPATION == mDialogType) {
                    mOnDataSelectedListener.onDataSelected(mOccupationArr[selectPosition],
                            mOccupationCodeArr[selectPosition]);

                }
                // Reached for every type, including one that matched no branch; in that case the
                // dialog closes without a callback.
                dismiss();
                break;
        }
    }

    /**
     * The listener is not saved with the dialog state, so it must be set again on a recreated
     * instance.
     */
    public void setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
        mOnDataSelectedListener = onDataSelectedListener;
    }

    /**
     * name is the text shown on the wheel; code is the entry at the same index in the matching
     * code array.
     */
    public interface OnDataSelectedListener {
         void onDataSelected(String name, String code);
    }

    /**
     * Non-static inner class over a fixed list of names. It supplies only the center text of each
     * item.
     */
    class WheelAdapter implements Adapter {

        private List<String> mData;

        public WheelAdapter(List<String> data) {
            mData = data;

        }


        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public String getTextAt(int position) {
            return mData.get(position);
        }

        /**
         * Both extra-text methods return null, so no text appears on either side of an item.
         */
        @Override
        public String getLeftExtraText(int position) {
            return null;
        }

        @Override
        public String getRightExtraText(int position) {
            return null;
        }
    }

}
