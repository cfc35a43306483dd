/*
 * Shows the current vehicle's service renewal status and the service packages offered for its
 * ownership type. start packs the ownership type, end date and remaining days into the intent.
 * initData reads them, asks the presenter for packages, and colors the values inside formatted
 * strings. The presenter answers through onPackagesLoaded, which replaces the adapter's items. The
 * pay button opens a call confirmation only when the agreement checkbox is ticked, and two
 * clickable spans in the service text each open LinkServiceActivity with a different key.
 */
package com.zalvodex.acuramanager.page.renew;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuraapisdk.entity.ServicePackage;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.LinkServiceActivity;
import com.zalvodex.acuramanager.widget.ExpandListView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import app.ui.adapter.ServicePackageAdapter;
import app.service.callback.ServicePackageListener;
import app.renew.presenter.ServicePackagePresenter;
import app.util.ClickGuard;
import app.util.SpanUtils;
import app.dialog.MessageDialog;

import java.util.List;

public class RenewActivity extends BaseActivity<ServicePackageListener, ServicePackagePresenter> implements ServicePackageListener {
    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.tv_vin)
    public TextView mTvVin;
    @BindView(R.id.tv_service)
    public TextView mTvService;
    @BindView(R.id.tv_service_name)
    public TextView mTvServiceName;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_day)
    public TextView mTvDay;
    @BindView(R.id.listView)
    public ExpandListView mListView;
    @BindView(R.id.cb_service)
    public CheckBox mCbService;
    @BindView(R.id.btn_pay)
    public Button mBtnPay;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    public ServicePackageAdapter listAdapter;

    /**
     * Convenience launcher that bundles the ownership type, end date and remaining days read later
     * by initData.
     */
    public static void start(Context context, int vehicleOwnerShip, String endDate, int remainDay) {
        Intent intent = new Intent(context, RenewActivity.class);
        intent.putExtra("type", vehicleOwnerShip);
        intent.putExtra("endDate", endDate);
        intent.putExtra("remainDay", remainDay);
        context.startActivity(intent);
    }

    /**
     * With no network connection it only shows a toast. Otherwise ClickGuard filters rapid taps
     * before the link screen launches with the given key.
     */
    public static void openLinkService(Context context, String appKey) {
        if(!NetworkUtils.isConnected(context)){
            ToastUtils.show(context, context.getString(R.string.network_none));
            return;
        }

        if (ClickGuard.isFastClick()) return;
        LinkServiceActivity.launch(context, appKey);
    }

    /**
     * Base span that draws in the paint's link color without an underline; each use supplies only
     * onClick.
     */
    public abstract class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onPackagesLoaded(List<ServicePackage> packages) {
        // A null or empty list leaves the current items in place and shows a toast.
        if (packages != null && packages.size() != 0) {
            listAdapter.clear();
            listAdapter.addData(packages);
        } else {
            ToastUtils.showToast(this, getString(R.string.data_no_perfect));
        }
    }

    @Override
    public ServicePackagePresenter initPresenter() {
        return new ServicePackagePresenter(this);
    }

    @Override
    public void initData() {
        int color = getResources().getColor(R.color.point_color);
        // Without a vehicle, initData stops after the toast, so packages are never requested and
        // the adapter and item listener are never set.
        if (LoginManager.getInstance().getVehicle() == null) {
            ToastUtils.showToast(this, "VIN获取失败，请重试！");
            return;
        }
        String vin = LoginManager.getInstance().getVehicle().getVin();
        String strVin = String.format(getString(R.string.ederby_vin), vin);
        // Offset 10 and the VIN length are passed to SpanUtils.colorText to color the VIN inside
        // the formatted string, so the offset has to match the layout of the ederby_vin text.
        mTvVin.setText(SpanUtils.colorText(strVin, 10, vin.length(), color));

        Intent intent = getIntent();
        int vehicleOwnerShip = intent.getIntExtra("type", 0);
        String endDate = intent.getStringExtra("endDate");
        int remainDay = intent.getIntExtra("remainDay", 0);

        // The request goes out before listAdapter is created below; onPackagesLoaded writes into
        // that adapter.
        mPresenter.loadServicePackages(vehicleOwnerShip);

        // Ownership types 1 and 2 show the managed-service label for the user type; any other
        // value shows the canceled-service label.
        if (vehicleOwnerShip == 1 || vehicleOwnerShip == 2) {
            if (LoginManager.getInstance().getUserinfo().getUsertype() == 1) {
                mTvServiceName.setText(R.string.user_car_manager_info);
            } else {
                mTvServiceName.setText(R.string.fleet_car_manager_info);
            }
        } else {
            mTvServiceName.setText(R.string.canceled_service);
        }
        String strEndDate = String.format(getString(R.string.renew_date), endDate);
        mTvDate.setText(SpanUtils.colorText(strEndDate, 5, endDate.length(), color));

        String strRemainDay = String.format(getString(R.string.remain_day), remainDay);
        // The colored length is the digit count of remainDay: 30 gives 2 characters starting at
        // offset 2.
        mTvDay.setText(SpanUtils.colorText(strRemainDay, 2, String.valueOf(remainDay).length(), color));

        listAdapter = new ServicePackageAdapter(this);
        mListView.setAdapter(listAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored in the adapter, and the whole list is redrawn to show
                // it.
                listAdapter.setSelectedPosition(position);
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_renew_layout);
        ButterKnife.bind(this);

        String strService = getResources().getString(R.string.link_service);
        final SpannableStringBuilder style = new SpannableStringBuilder(strService);
        // Both link spans use fixed character offsets into the link_service text: 9 to 22, and 27
        // up to one before the end. Each range gets a clickable span and a matching color span, so
        // the offsets must follow that string's wording.
        style.setSpan(new LinkSpan() {
            @Override
            public void onClick(View widget) {
                openLinkService(mActivity, "LINK10001");
            }
        }, 9, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#d6983c")), 9, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new LinkSpan() {
            @Override
            public void onClick(View widget) {
                openLinkService(mActivity, "LINK10002");
            }
        }, 27, strService.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#d6983c")), 27, strService.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpan onClick calls to fire. The fully
        // transparent highlight hides the tap background.
        mTvService.setMovementMethod(LinkMovementMethod.getInstance());
        mTvService.setText(style);
        mTvService.setHighlightColor(Color.parseColor("#00000000"));

    }

    /**
     * 拨号确认框
     */
    public final void showCallDialog(String content) {
        // Without the agreement checkbox ticked, a toast asks the user to agree and no dialog
        // opens.
        if (!mCbService.isChecked()) {
            ToastUtils.showToast(RenewActivity.this, getString(R.string.agree_notice));
            return;
        }
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setTitleText("link续费服务");
        dialog.setMessage(content);
        // The positive slot carries the cancel label and only dismisses. The negative slot dials.
        dialog.setPositiveButton(getString(R.string.dialog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // Prevents showing the dialog again if it is already on screen.
        if (!dialog.isShowing()) dialog.show();
    }

    @OnClick({R.id.btn_pay})
    public void onViewClicked(View view) {
        // Every tap on the pay button leads to the call confirmation.
        showCallDialog("您是否确认拨打4000000000，\n开通link续费服务");
    }
}
