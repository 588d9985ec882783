/*
 * Shows a bottom dialog with two linked wheels, provinces and cities, filled from a JSON raw
 * resource, and reports the chosen pair as one "province-city" string. init reads and parses the
 * resource once into mProvinceCityBean and fills mProvinces. locationSelector must follow init,
 * because it builds the wheels from those names and fills mCities for the first province.
 * Selecting a province refills mCities through getCities and resets the city wheel. The confirm
 * button reads both wheel positions as indexes into mProvinces and mCities.
 */
package cn.gardavio.myktv.wheel;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.bean.ProvinceCityBean;
import cn.gardavio.myktv.utils.ConverUtil;
import cn.gardavio.myktv.utils.ScreenUtil;

import com.zyyoona7.wheel.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * desc:获取省市两级联动
 */

public class LocationWheelUtils implements View.OnClickListener, WheelView.OnWheelChangedListener {

    private Context mContext;
    /**
     * Province names in parsed order, so position i on the province wheel is index i here.
     */
    private List<String> mProvinces = new ArrayList<>();
    /**
     * Cities of the province currently shown on the city wheel. getCities clears and refills this
     * same list object, and city wheel positions index into it.
     */
    private List<String> mCities = new ArrayList<>();
    private CommonDialog mCommonDialog;

    private ProvinceCityBean mProvinceCityBean;
    private WheelView wheelViewProvince;
    private WheelView wheelViewCity;
    private TextView tvNo;
    private TextView tvYes;
    private String file;

    public static LocationWheelUtils newInstance() {
        return new LocationWheelUtils();
    }

    public void init(Context context) {
        mContext = context;
        file = readFile(context);
        getProvinces(file);
    }

    public void locationSelector(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_province_city, null);
        mCommonDialog = new CommonDialog.Builder(context)
                .view(contentView)
                .style(R.style.MyDialog)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ScreenUtil.dp2px(context, 350))
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .build();

        wheelViewProvince = (WheelView) contentView.findViewById(R.id.wheel_province);
        wheelViewCity = (WheelView) contentView.findViewById(R.id.wheel_city);
        tvNo = (TextView) contentView.findViewById(R.id.tv_no);
        tvYes = (TextView) contentView.findViewById(R.id.tv_yes);
        tvNo.setOnClickListener(this);
        tvYes.setOnClickListener(this);

        wheelViewProvince.setData(mProvinces);
        // Loads the first province's cities before the city wheel gets its data; if mProvinces is
        // empty, get(0) throws IndexOutOfBoundsException.
        getCities(mProvinces.get(0));
        wheelViewCity.setData(mCities);
        wheelViewProvince.setOnWheelChangedListener(this);
        mCommonDialog.show();
    }

    private String readFile(Context context) {
        // Reads the raw resource ub_city as UTF-8 and joins its lines with nothing between them,
        // which keeps JSON intact because raw line breaks in JSON can only be whitespace.
        InputStream ins = context.getResources().openRawResource(R.raw.ub_city);
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(ins, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            Log.e("debug", e1.toString());
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line;
        String Result = "";
        try {
            while ((line = reader.readLine()) != null) Result += line;
            reader.close();
            ins.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the literal text "error" is returned in place of the content and
            // is passed on to parsing.
            return "error";
        }
        return Result;
    }

    private void getProvinces(String file) {
        // Names are appended in the order of the parsed provinces list.
        mProvinceCityBean = ConverUtil.jsonToBean(file, ProvinceCityBean.class);
        for (int i = 0; i < mProvinceCityBean.getProvinces().size(); i++) {
            mProvinces.add(mProvinceCityBean.getProvinces().get(i).getName());
        }
    }

    private void getCities(String name) {
        // Clearing first leaves only the chosen province's cities; every province whose name
        // equals name adds its cities, in province order.
        mCities.clear();
        List<ProvinceCityBean.ProvincesBean.CitiesBean> list = new ArrayList<>();
        for (int i = 0; i < mProvinceCityBean.getProvinces().size(); i++) {
            ProvinceCityBean.ProvincesBean bean = mProvinceCityBean.getProvinces().get(i);
            if (name.equals(bean.getName())) {
                list.addAll(bean.getCities());
            }
        }
        for (ProvinceCityBean.ProvincesBean.CitiesBean item : list) {
            mCities.add(item.getName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                mCommonDialog.dismiss();
                break;
            case R.id.tv_yes:
                // Positions index the lists given to each wheel, e.g. province position 2 and city
                // position 0 give mProvinces.get(2) + "-" + mCities.get(0).
                String province = mProvinces.get(wheelViewProvince.getSelectedItemPosition());
                String city = mCities.get(wheelViewCity.getSelectedItemPosition());
                // The listener is optional, and the dialog closes whether or not one is set.
                if (mOnYesListener != null) {
                    mOnYesListener.load(province + "-" + city);
                }
                mCommonDialog.dismiss();
                break;
        }

    }

    @Override
    public void onWheelScrollStateChanged(int state) {

    }

    @Override
    public void onWheelItemChanged(int oldPosition, int newPosition) {

    }

    @Override
    public void onWheelScroll(int scrollOffsetY) {

    }

    @Override
    public void onWheelSelected(int position) {
        Log.e("2425", "onWheelSelected....position:" + position);
        // Reloads cities for the new province and jumps to the first one, so the city position
        // stays inside the new list even when it is shorter.
        getCities(mProvinces.get(position));
        wheelViewCity.setData(mCities);
        wheelViewCity.setSelectedItemPosition(0);
    }

    public interface OnYesListener {
        void load(String sub);
    }

    /**
     * Receives the confirmed "province-city" string; while it is null, confirming only closes the
     * dialog.
     */
    public OnYesListener mOnYesListener;

    public void setOnYesListener(OnYesListener onYesListener) {
        this.mOnYesListener = onYesListener;
    }
}
