/*
 * Shows the current vehicle's plate, type, colour and VIN, and lets the user edit the plate.
 * initData asks the presenter to load the vehicle, and the presenter delivers it to
 * onVehicleSelected, which stores it and fills the rows. Tapping the plate row opens
 * ModifyInfoActivity. When that screen returns result code 2, the vehicle is read back from
 * LoginManager and passed through the same onVehicleSelected path.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.InfoTextView;

import account.presenter.VehiclePresenter;
import app.ui.callback.VehicleSelectListener;
import app.util.ClickGuard;
import app.util.ToastUtils;

public class CarInfoActivity extends BaseActivity<VehicleSelectListener, VehiclePresenter> implements VehicleSelectListener {

    @BindView(R.id.itvPlate)
    public InfoTextView mItvPlate;
    @BindView(R.id.itvType)
    public InfoTextView mItvType;
    @BindView(R.id.itvColor)
    public InfoTextView mItvColor;
    @BindView(R.id.itvVin)
    public InfoTextView mItvVin;
    /**
     * Null until the first onVehicleSelected; turnModify uses this to tell whether data has loaded
     * yet.
     */
    public Vehicle vehicle;

    @Override
    public VehiclePresenter initPresenter() {
        return new VehiclePresenter();
    }

    @Override
    public void onVehicleSelected(Vehicle vehicle) {
        this.vehicle = vehicle;
        String plateNum = vehicle.getPlatenumber();
        // Each field is written only when it is non-empty, so an empty value leaves the row's
        // earlier text in place.
        if (!TextUtils.isEmpty(plateNum)) {
            mItvPlate.setValue(plateNum);
        }
        String type = vehicle.getVehicletype();
        if (!TextUtils.isEmpty(type)) {
            mItvType.setValue(type);
        }
        String color = vehicle.getColor();
        if (!TextUtils.isEmpty(color)) {
            mItvColor.setValue(color);
        }
        String vin = vehicle.getVin();
        if (!TextUtils.isEmpty(vin)) {
            mItvVin.setValue(vin);
        }
    }

    @Override
    public void initData() {
        mPresenter.loadVehicleInfo(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_info);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is the signal to refresh. The updated vehicle is read from LoginManager,
        // not from the returned Intent.
        if (resultCode == 2) {
            Vehicle vehicle = LoginManager.getInstance().getVehicle();
            onVehicleSelected(vehicle);
        }
    }

    @OnClick(R.id.itvPlate)
    public void turnModify() {
        // Drops rapid repeat taps before anything else is checked.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (vehicle == null) {
            ToastUtils.showToast(mActivity, "车辆信息获取中...");
            return;
        }
        // Passes the vehicle id, the code 21, the title and the current plate number, so the edit
        // screen works on this vehicle.
        ModifyInfoActivity.startForVehicleId(this, vehicle.getVehicleid(), 21, getString(R.string.title_modify_licence), vehicle.getPlatenumber());
    }
}
