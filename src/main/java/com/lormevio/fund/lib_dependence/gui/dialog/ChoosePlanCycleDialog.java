/*
 * Lets the user pick a plan cycle with two linked wheels: the first lists cycle types, and the
 * second lists the values of the currently selected type. newInstance fills in a default type and
 * value when either is blank, and onCreate reads them. onViewCreated installs the type adapter,
 * swaps in a fresh value adapter whenever the type wheel changes, and applies each default once
 * before clearing it. Tapping finish clamps both wheel positions into range and reports the chosen
 * type and value to the listener. The static helpers look up types and values by their string
 * codes in a newly built table.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.zq.view.wheelview.Adapter;
import com.zq.view.wheelview.OnItemSelectListener;
import com.zq.view.wheelview.TDWheelView;

import java.util.ArrayList;
import java.util.List;

public class ChoosePlanCycleDialog extends BaseDialog {

    /**
     * Defaults used when newInstance gets a blank argument: type "2" with day "16". Both exist in
     * the table built by makeCycleTypes.
     */
    public static final CycleValue DEFAULT_CYCLE_VALUE = new CycleValue("16", "16日");
    public static final CycleType DEFAULT_CYCLE_TYPE = new CycleType("2", "每月");

    private OnPlanCycleSelectListener onPlanCycleSelectListener;
    /**
     * Wheel positions index into this list, whose order (0, 1, 3, 2) differs from the codes. Codes
     * are therefore mapped to positions through indexOfValue rather than parsed as positions.
     */
    private List<CycleType> cycleTypes = makeCycleTypes();
    /**
     * Each default is set to null once applied, so it affects only the first selection.
     */
    private String defaultCycleType;
    private String defaultCycleValue;

    Unbinder unbinder;
    @BindView(R2.id.m_td_wheel_view1)
    TDWheelView mTdWheelView1;
    @BindView(R2.id.m_td_wheel_view2)
    TDWheelView mTdWheelView2;

    public ChoosePlanCycleDialog() {
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one gets the default. Other unknown
     * codes are passed through and simply match nothing later.
     */
    public static ChoosePlanCycleDialog newInstance(String defaultCycleType, String defaultCycleValue) {

        if (TextUtils.isEmpty(defaultCycleType)) {
            defaultCycleType = DEFAULT_CYCLE_TYPE.getValue();
        }

        if (TextUtils.isEmpty(defaultCycleValue)) {
            defaultCycleValue = DEFAULT_CYCLE_VALUE.getValue();
        }

        ChoosePlanCycleDialog choosePlanCycleDialog = new ChoosePlanCycleDialog();
        Bundle args = new Bundle();
        args.putString("defaultCycleType", defaultCycleType);
        args.putString("defaultCycleValue", defaultCycleValue);
        choosePlanCycleDialog.setArguments(args);
        return choosePlanCycleDialog;
    }

    public static List<CycleType> makeCycleTypes() {
        // 0：每日（工作日）；1：每周几；2：每月几号(不超过28号)；3：每两周
        List<CycleType> cycleTypes = new ArrayList<>();
        cycleTypes.add(new CycleType("0", "每日（工作日）", new CycleValue("0", "每日（工作日）")));
        // The weekly and every-two-weeks types share this same array instance.
        CycleValue[] weeks = {new CycleValue("1", "周一"),
                new CycleValue("2", "周二"),
                new CycleValue("3", "周三"),
                new CycleValue("4", "周四"),
                new CycleValue("5", "周五")};
        cycleTypes.add(new CycleType("1", "每周", weeks));
        cycleTypes.add(new CycleType("3", "每两周", weeks));
        // Days are capped at 28. For i = 1 the entry has value "1" and description "1日"; for i =
        // 28 the value is "28".
        CycleValue[] day = new CycleValue[28];
        for (int i = 1; i <= day.length; i++) {
            day[i - 1] = new CycleValue(String.valueOf(i), String.valueOf(i) + "日");
        }
        cycleTypes.add(new CycleType("2", "每月", day));
        return cycleTypes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultCycleType = getArguments().getString("defaultCycleType");
        defaultCycleValue = getArguments().getString("defaultCycleValue");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_paln_cycle, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TypeAdapter typeAdapter = new TypeAdapter();
        mTdWheelView1.setAdapter(typeAdapter);
        mTdWheelView1.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(int pos, int pos2, int pos1) {
                // A new adapter is needed because each type has its own number of values: 1 for
                // the daily type, 5 for weekly, 28 for monthly.
                mTdWheelView2.setAdapter(new DayAdapter(cycleTypes.get(pos)));
                // Reapplies the wheel's current position to the new adapter.
                mTdWheelView2.setSelectPosition(mTdWheelView2.getSelectPosition());
                // Only the first type selection applies the default value. Later type changes
                // leave the value wheel's position as it is.
                if (!TextUtils.isEmpty(defaultCycleValue)) {
                    int i = ((DayAdapter) mTdWheelView2.getAdapter()).indexOfValue(defaultCycleValue);
                    if (i != -1) {
                        mTdWheelView2.setSelectPosition(i);
                    }
                    defaultCycleValue = null;
                }
            }
        });
        if (!TextUtils.isEmpty(defaultCycleType)) {
            // Posted so that selecting the default type runs after the current view setup
            // finishes. For example, type "2" maps to position 3 in the list.
            mTdWheelView1.post(new Runnable() {
                @Override
                public void run() {

                    int i = ((TypeAdapter) mTdWheelView1.getAdapter()).indexOfValue(defaultCycleType);
                    if (i != -1) {
                        mTdWheelView1.setSelectPosition(i);
                    }
                    defaultCycleType = null;
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(1.f);
        setDialogBottom();

    }

    @OnClick({R2.id.bt_cancel, R2.id.bt_finish})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.bt_cancel) {
            dismiss();
        } else if (viewId == R.id.bt_finish) {
            if (onPlanCycleSelectListener != null) {
                // Clamps a position of -1 to 0, and any position past the end to the last type.
                int typePosition = Math.min(Math.max(mTdWheelView1.getSelectPosition(), 0), cycleTypes.size() - 1);
                CycleType cycleType = cycleTypes.get(typePosition);
                CycleValue[] children = cycleType.getChildren();
                int dayPosition = Math.max(0, mTdWheelView2.getSelectPosition());
                // Clamped against the chosen type's own values: if the value wheel reports 20
                // while the type has 5 values, index 4 is used.
                CycleValue cycleValue = children[Math.min(children.length - 1, dayPosition)];
                onPlanCycleSelectListener.onPlanCycleSelect(cycleType, cycleValue);
            }
            // Finish dismisses whether or not a listener is set, while cancel only dismisses.
            dismiss();
        }
    }

    public OnPlanCycleSelectListener getOnPlanCycleSelectListener() {
        return onPlanCycleSelectListener;
    }

    public void setOnPlanCycleSelectListener(OnPlanCycleSelectListener onPlanCycleSelectListener) {
        this.onPlanCycleSelectListener = onPlanCycleSelectListener;
    }

    /**
     * Builds a new table on each call, so the returned objects are independent of any dialog's
     * list and setter edits do not reach it. Returns null for a null or unknown code.
     */
    @Nullable
    public static CycleType findCycleType(String value) {
        List<CycleType> cycleTypes = makeCycleTypes();
        for (CycleType cycleType : cycleTypes) {
            if (cycleType.getValue().equals(value)) {
                return cycleType;
            }
        }
        return null;
    }

    @Nullable
    public static CycleValue findCycleValue(String value, String cycleValue) {
        CycleType cycleType = findCycleType(value);
        if (cycleType == null) {
            return null;
        }
        CycleValue[] children = cycleType.getChildren();

        for (CycleValue mCycleValue : children) {
            if (mCycleValue.getValue().equals(cycleValue)) {
                return mCycleValue;
            }
        }
        return null;
    }

    public interface OnPlanCycleSelectListener {
        void onPlanCycleSelect(CycleType cycleType, CycleValue cycleValue);
    }

    /**
     * Reads the dialog's cycleTypes directly, so positions follow that list's order. indexOfValue
     * returns -1 for null or unknown codes.
     */
    class TypeAdapter implements Adapter {

        public int indexOfValue(String value) {
            for (int i = 0; i < cycleTypes.size(); i++) {
                if (value != null && value.equals(cycleTypes.get(i).getValue())) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            return cycleTypes.size();
        }

        @Override
        public String getTextAt(int position) {
            return cycleTypes.get(position).getDesc();
        }

        @Override
        public String getLeftExtraText(int position) {
            return null;
        }

        @Override
        public String getRightExtraText(int position) {
            return null;
        }
    }

    /**
     * Bound to one type. onViewCreated replaces the adapter rather than updating it when the type
     * changes.
     */
    class DayAdapter implements Adapter {
        private CycleType cycleType;

        public DayAdapter(CycleType cycleType) {
            this.cycleType = cycleType;
        }

        public int indexOfValue(String value) {
            CycleValue[] children = cycleType.getChildren();
            for (int i = 0; i < children.length; i++) {
                if (value != null && value.equals(children[i].getValue())) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            // Reads the children field directly, so the count matches the same array that
            // getTextAt indexes.
            return cycleType.children.length;
        }

        @Override
        public String getTextAt(int position) {

            return cycleType.children[position].getDesc();
        }

        @Override
        public String getLeftExtraText(int position) {
            return null;
        }

        @Override
        public String getRightExtraText(int position) {
            return null;
        }
    }

    /**
     * Pairs a type code and label with the values selectable for it. The children array is stored
     * as passed, not copied.
     */
    public static class CycleType {
        // 0：每日（工作日）；1：每周几；2：每月几号(不超过28号)；3：每两周
        private String value;
        private String desc;
        private CycleValue[] children;

        CycleType(String value, String desc, CycleValue... children) {
            this.value = value;
            this.desc = desc;
            this.children = children;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public CycleValue[] getChildren() {
            return children;
        }

        public void setChildren(CycleValue[] children) {
            this.children = children;
        }
    }

    /**
     * Code and label for one selectable value; neither can be changed after construction.
     */
    public static class CycleValue {
        private String value;
        private String desc;

        CycleValue(String value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }
}
