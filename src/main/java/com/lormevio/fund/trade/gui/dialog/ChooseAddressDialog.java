/*
 * Lets the user pick an address on three linked wheels (province, city and area) and hands back
 * the three names joined by spaces. The province list is parsed from an asset JSON file in
 * onCreate, before the views exist. onViewCreated fills the wheels from it and chains their
 * listeners, so a change on one wheel rebuilds every wheel after it. mWheel2CurPos carries the
 * selected province index between the listeners.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.bean.account.ProvinceCityBean;
import com.lormevio.fund.trade.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zq.view.wheelview.Adapter;
import com.zq.view.wheelview.OnItemSelectListener;
import com.zq.view.wheelview.TDWheelView;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 选择地址对话框
 */

public class ChooseAddressDialog extends BaseDialog {
    Unbinder unbinder;
    @BindView(R.id.td_wheel_view1)
    TDWheelView mTdWheelView1;
    @BindView(R.id.td_wheel_view2)
    TDWheelView mTdWheelView2;
    @BindView(R.id.td_wheel_view3)
    TDWheelView mTdWheelView3;

    /**
     * Index selected on wheel 1 (the province), kept so wheel 2's listener can find the city list
     * without asking wheel 1.
     */
    private int mWheel2CurPos;

    public static ChooseAddressDialog newInstance() {
        Bundle args = new Bundle();
        ChooseAddressDialog fragment = new ChooseAddressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private List<ProvinceCityBean> mCityBeans;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCities();
    }

    /**
     * Parses cities.json from assets with Gson into a list of ProvinceCityBean; the TypeToken
     * keeps the generic element type that a plain class literal would lose. It runs in onCreate,
     * so mActivity must already be usable there.
     */
    private void loadCities() {
        String json = FileUtil.readAssetsFile(mActivity, "cities.json");
        Type type = new TypeToken<List<ProvinceCityBean>>() {
        }.getType();
        mCityBeans = new Gson().fromJson(json, type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_choose_address, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first fill follows wheel 1's current selection down the chain: the province at that
        // index, its city list, then the areas of the city at wheel 2's position. Each level must
        // be non-empty, or List.get throws IndexOutOfBoundsException.
        mTdWheelView1.setAdapter(new ProvinceAdapter());
        mWheel2CurPos = mTdWheelView1.getSelectPosition();
        mTdWheelView2.setAdapter(new CityAdapter(mCityBeans.get(mWheel2CurPos).getCity()));
        mTdWheelView3.setAdapter(new AreaAdapter(mCityBeans.get(mWheel2CurPos).getCity().get(mTdWheelView2.getSelectPosition()).getArea()));
        mTdWheelView1.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(int selectPosition, int startOffset, int endOffset) {
                // Example: choosing province 3 stores 3, loads its cities into wheel 2, selects
                // city 0, then loads city 0's areas into wheel 3 and selects area 0.
                mWheel2CurPos = selectPosition;
                mTdWheelView2.setAdapter(new CityAdapter(mCityBeans.get(selectPosition).getCity()));
                //选中第一个
                mTdWheelView2.setSelectPosition(0);
                mTdWheelView3.setAdapter(new AreaAdapter(mCityBeans.get(selectPosition).getCity().get(mTdWheelView2.getSelectPosition()).getArea()));
                mTdWheelView3.setSelectPosition(0);
            }
        });

        mTdWheelView2.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(int selectPosition, int startOffset, int endOffset) {
                // Takes the province from mWheel2CurPos because this listener receives only wheel
                // 2's position. For example, province 3 with city 2 loads the areas of city 2 in
                // province 3.
                mTdWheelView3.setAdapter(new AreaAdapter(mCityBeans.get(mWheel2CurPos).getCity().get(selectPosition).getArea()));
                mTdWheelView3.setSelectPosition(0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full width and pinned to the bottom, both re-applied on every resume.
        setDialogWidth(1f);
        setDialogBottom();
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
                if (mOnAddressSelectedListener != null) {
                    // Reads each wheel's current text through its adapter, so selections "A", "B"
                    // and "C" yield "A B C". The dialog closes whether or not a listener is set.
                    String selectAddress = mTdWheelView1.getAdapter().getTextAt(mTdWheelView1.getSelectPosition())+" "+
                            mTdWheelView2.getAdapter().getTextAt(mTdWheelView2.getSelectPosition())+" "+
                            mTdWheelView3.getAdapter().getTextAt(mTdWheelView3.getSelectPosition());
                    mOnAddressSelectedListener.onAddressSelected(selectAddress);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private OnAddressSelectedListener mOnAddressSelectedListener;

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mOnAddressSelectedListener = listener;
    }


    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }

    /**
     * The adapters give each wheel its item count and item text, and return null for both
     * extra-text calls.
     */
    class ProvinceAdapter implements Adapter {
        @Override
        public int getItemCount() {
            return mCityBeans.size();
        }

        @Override
        public String getTextAt(int position) {
            return mCityBeans.get(position).getName();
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

    class CityAdapter implements Adapter {
        /**
         * Shadows the dialog's mCityBeans, so inside this adapter the name means the city list of
         * a single province.
         */
        private List<ProvinceCityBean.CityBean> mCityBeans;

        public CityAdapter(List<ProvinceCityBean.CityBean> cityBeans) {
            mCityBeans = cityBeans;
        }

        @Override
        public int getItemCount() {
            return mCityBeans.size();
        }

        @Override
        public String getTextAt(int position) {
            return mCityBeans.get(position).getName();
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

    class AreaAdapter implements Adapter {


        public List<String> getAreas() {
            return mAreas;
        }

        private List<String> mAreas;

        /**
         * Keeps the given list as it is and reads areas by index as the wheel asks for them.
         */
        public AreaAdapter(List<String> areas) {
            mAreas = areas;
        }

        @Override
        public int getItemCount() {
            return mAreas.size();
        }

        @Override
        public String getTextAt(int position) {
            return mAreas.get(position);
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
}
