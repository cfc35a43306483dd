/*
 * Package selection and checkout screen for mobile data. initView inflates a header holding the
 * terms checkbox, the terms link and the pay button. initData adds that header to a two-column
 * grid adapter and asks the presenter for service packages, passing 3. Tapping a package selects
 * it and updates the price on the pay button. Paying needs the terms box checked, then opens a
 * ServicePackageDialog, and the chosen payment type builds an Order that goes to the presenter.
 * The presenter's pay info then goes to PayManager. Success opens the result screen and failure
 * opens the order list; either way this screen closes.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.Order;
import com.zalvodex.acuraapisdk.entity.ServicePackage;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.MobileDataServiceAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.CommonServiceActivity;
import com.zalvodex.acuramanager.page.user.OrderActivity;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.vehicle.presenter.ServiceOrderPresenter;
import app.archive.view.ServicePackageView;
import app.util.DensityUtils;
import app.util.ToastUtils;
import app.dialog.ServicePackageDialog;
import app.ui.decoration.SpaceItemDecoration;

import com.zalvodex.acuraapisdk.pay.PayCallback;
import com.zalvodex.acuraapisdk.pay.PayManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MobileDataServiceActivity extends BaseActivity<ServicePackageView, ServiceOrderPresenter> implements ServicePackageView, BaseRecyclerAdapter.ItemClickListener, View.OnClickListener {

    public MobileDataServiceAdapter adapter;
    public RecyclerView recyclerView;
    public CheckBox checkBox;
    public Button payButton;
    public TextView clauseText;
    public View headerView;
    /**
     * Builds the order from the adapter's selected package. Subject and body both use its name,
     * the total comes from getAmount2, and the VIN comes from the logged-in vehicle.
     */
    public ServicePackageDialog.PackagePayListener payListener = new ServicePackageDialog.PackagePayListener() {
        @Override
        public void onPay(int payType) {
            Order order = new Order();

            ServicePackage sp = adapter.getSelectedItem();
            order.setSubject(sp.getName());
            order.setBody(sp.getName());
            order.setTotal_amount(String.valueOf(sp.getAmount2()));
            order.setServicePackageId(sp.getServicePackageId());
            order.setPay_tool_type(payType);
            order.setOem_id("acura");
            order.setMch_id("YOUR_MCH_ID");
            order.setVin(LoginManager.getInstance().getVehicle().getVin());
            // The start time is now, formatted as yyyyMMddHHmmss. The same Date is then moved
            // forward by 2*60*1000*60 = 7,200,000 ms, which is two hours, for the expiry; for
            // example, a start at 10:00:00 gives an expiry at 12:00:00.
            Date date = new Date();
            order.setTime_start(new SimpleDateFormat("yyyyMMddHHmmss").format(date));
            date.setTime(date.getTime() + 2 * 60 * 1000 * 60);
            order.setTime_expire(new SimpleDateFormat("yyyyMMddHHmmss").format(date));

            mPresenter.submitOrder(order);
        }
    };

    @Override
    public void showServicePackages(List<ServicePackage> list) {
        // A null or empty result shows an error toast and leaves the current list unchanged.
        if (list == null || list.size() == 0) {
            ToastUtils.showToast(this, getString(R.string.get_service_package_error));
            return;
        }
        adapter.clear();
        adapter.addData(list);

        // The button text is pay_now, three spaces, the first package's amount and the yuan sign;
        // for example, an amount of 30 gives "…   30元".
        payButton.setText(getString(R.string.pay_now) + "   " + adapter.getItem(0).getAmount2() + "元");
    }

    @Override
    public ServiceOrderPresenter initPresenter() {
        return new ServiceOrderPresenter(this);
    }

    @Override
    public void onItemClick(final int position) {
        // The price text is updated first. The selection is then stored and every item is redrawn,
        // so both the old and the new selected cells rebind.
        payButton.setText(getString(R.string.pay_now) + "   " + adapter.getItem(position).getAmount2() + "元");
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                pay();
                break;
            case R.id.tvClause:
                CommonServiceActivity.start(mActivity, "mnoreadclause");
                break;
        }
    }

    public final void pay() {

        // The terms must be accepted before anything else; if the box is unchecked, a hint is
        // shown and paying stops.
        if (!checkBox.isChecked()) {
            ToastUtils.showToast(this, getString(R.string.renew_service_hint1));
            return;
        }
        List<ServicePackage> list = adapter.getData();

        // This covers the case where packages never loaded, so there is nothing to select.
        if (list == null || list.size() == 0) {
            ToastUtils.showToast(mActivity, "未获取到套餐信息");
            return;
        }
        MobclickAgent.onEvent(mActivity, "click_mirror_chage_flow_pay");

        ServicePackage packageSelected = adapter.getSelectedItem();
        // The additions label is set on the selected package object itself before the dialog shows
        // it.
        packageSelected.setAdditions("服务包");
        ServicePackageDialog dialog = new ServicePackageDialog(this, packageSelected);
        dialog.setOnPayListener(payListener);
        dialog.show();

    }

    @Override
    public void showOrderResult(int code, String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void showRenewResult(String payInfo, String orderNo, int payType) {
        // payInfo, orderNo and payType come from the presenter after submitOrder. Both outcomes
        // finish this screen: success opens the result screen for orderNo, and failure opens
        // OrderActivity with 1.
        PayManager.getInstance().pay(this, payType, payInfo, new PayCallback() {
            @Override
            public void onSuccess(int requestCode, String msg) {
                MobileDataResultActivity.launchWithOrderNo(mActivity, orderNo);
                finish();
            }

            @Override
            public void onFailure(int requestCode, String msg) {
                OrderActivity.launch(mActivity,1);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        adapter = new MobileDataServiceAdapter(mActivity);
        // headerView is inflated in initView, so initView must run before this point.
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        mPresenter.loadServicePackages(3);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mobile_data_service);
        // The inflated layout becomes the adapter header, so the checkbox, link and button are
        // looked up on headerView, not on the activity.
        headerView = View.inflate(mActivity, R.layout.mobile_data_footer, null);
        clauseText = (TextView) headerView.findViewById(R.id.tvClause);
        checkBox = (CheckBox) headerView.findViewById(R.id.cbClause);
        payButton = (Button) headerView.findViewById(R.id.btnPay);
        recyclerView = (RecyclerView) findView(R.id.rvService);
        GridLayoutManager lm = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(lm);

        // The grid spacing is 10dp, converted to pixels for the device density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10)));
        payButton.setOnClickListener(this);
        clauseText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The analytics event is sent after the default back handling has run.
        MobclickAgent.onEvent(mActivity, "click_mirror_charge_flow_callback");

    }
}
