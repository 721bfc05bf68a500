/*
 * Lets the user pick a province, city and area on three linked wheels and reports the choice as
 * one string. Province data is read from the cities.json asset in onCreate, before any view
 * exists. onViewCreated then fills the wheels, starting at the first province and its first city.
 * Choosing on a higher wheel rebuilds the adapters of the wheels below and resets them to position
 * 0.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.bean.account.ProvinceCityBean;
import com.lormevio.fund.lib_dependence.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zq.view.wheelview.Adapter;
import com.zq.view.wheelview.OnItemSelectListener;
import com.zq.view.wheelview.TDWheelView;

import java.lang.reflect.Type;
import java.util.List;

public class ChooseAddressDialog extends BaseDialog {
    private OnAddressSelectedListener mOnAddressSelectedListener;

    public static ChooseAddressDialog newInstance() {

        Bundle args = new Bundle();

        ChooseAddressDialog fragment = new ChooseAddressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading here, ahead of onViewCreated, means mCityBeans is ready when the adapters are
        // built. The list and the first province's city list must be non-empty, or the get(0)
        // calls there throw.
        loadCities();
    }

    private void loadCities() {
        String json = FileUtil.readAssetsFile(mActivity, "cities.json");
        Type listType = new TypeToken<List<ProvinceCityBean>>() {
        }.getType();
        mCityBeans = new Gson().fromJson(json, listType);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTdWheelView1.setAdapter(new ProvinceAdapter());
        mTdWheelView2.setAdapter(new CityAdapter(mCityBeans.get(0).getCity()));
        mTdWheelView3.setAdapter(new AreaAdapter(mCityBeans.get(0).getCity().get(0).getArea()));
        mTdWheelView1.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, int extra1, int extra2) {
                // Records the chosen province for the city wheel's listener, which receives only
                // the city position.
                mWheel2CurPos = position;
                mTdWheelView2.setAdapter(new CityAdapter(mCityBeans.get(position).getCity()));
                mTdWheelView2.setSelectPosition(0);
                // Wheel 2 was just reset, so this reads back position 0. Example: choosing
                // province 3 shows its cities and the areas of its city 0.
                mTdWheelView3.setAdapter(new AreaAdapter(mCityBeans.get(position).getCity().get(mTdWheelView2.getSelectPosition()).getArea()));
                mTdWheelView3.setSelectPosition(0);
            }
        });
        mTdWheelView2.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, int extra1, int extra2) {
                // Example: with province 3 recorded and city 2 chosen, the areas come from
                // mCityBeans.get(3).getCity().get(2).
                mTdWheelView3.setAdapter(new AreaAdapter(mCityBeans.get(mWheel2CurPos).getCity().get(position).getArea()));
                mTdWheelView3.setSelectPosition(0);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(1);
        setDialogBottom();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the wheel fields; the adapters and listeners set on the wheels are not reset
        // here.
        unbinder.unbind();
    }

    Unbinder unbinder;
    @BindView(R.id.wheel1)
    TDWheelView mTdWheelView1;
    @BindView(R.id.wheel2)
    TDWheelView mTdWheelView2;
    @BindView(R.id.wheel3)
    TDWheelView mTdWheelView3;


    @OnClick({R.id.bt_cancel, R.id.bt_finish})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel closes the dialog with no callback.
        if (id == R.id.bt_cancel) {
            dismiss();
        } else if (id == R.id.bt_finish) {
            if (mOnAddressSelectedListener != null) {
                // Joins the three current wheel texts with single spaces, as "province city area";
                // the dialog then closes whether or not a listener is set.
                String address = mTdWheelView1.getAdapter().getTextAt(mTdWheelView1.getSelectPosition()) + " " +
                        mTdWheelView2.getAdapter().getTextAt(mTdWheelView2.getSelectPosition()) + " " +
                        mTdWheelView3.getAdapter().getTextAt(mTdWheelView3.getSelectPosition());
                mOnAddressSelectedListener.onAddressSelected(address);
            }
            dismiss();
        }
    }

    /**
     * 数据源一级
     */
    class ProvinceAdapter implements Adapter {

        @Override
        public int getItemCount() {
            // Reads the dialog's list each time it is called, so it reflects whatever loadCities
            // stored.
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

    /**
     * Index of the province chosen on wheel 1; it starts at 0 to match the initial adapters built
     * in onViewCreated.
     */
    private int mWheel2CurPos;
    private List<ProvinceCityBean> mCityBeans;

    /**
     * 数据源二级
     */
    class CityAdapter implements Adapter {
        /**
         * Shadows the dialog's province list, so mCityBeans inside this class is one province's
         * city list.
         */
        private List<ProvinceCityBean.CityBean> mCityBeans;

        public CityAdapter(List<ProvinceCityBean.CityBean> mCityBeans) {
            this.mCityBeans = mCityBeans;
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

    /**
     * 数据源三级
     */
    class AreaAdapter implements Adapter {

        /**
         * Area names of one city, shown unchanged as the wheel's text.
         */
        private List<String> mAreas;

        public List<String> getAreas() {
            return mAreas;
        }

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

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        mOnAddressSelectedListener = onAddressSelectedListener;
    }

    /**
     * Receives the joined address string when the finish button is tapped.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }
}
