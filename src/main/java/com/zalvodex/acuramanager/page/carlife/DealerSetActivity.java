/*
 * Shows the user's shop dealer in row 0 and, when one exists, a liked dealer in row 1, each with
 * its service advisor and a maintenance list fetched by dealer code. Loading is a chain:
 * loadShopDealer answers in showShopDealer. That method fills row 0, asks for the row 0
 * maintenance list as type 0, then asks for the liked dealer. showLikeDealer inserts row 1 and
 * asks for type 1. The chain restarts on CancelEvent and AdvisorSelectedEvent, and location, once
 * granted, goes to the adapter.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.DealerSetAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.util.ToastUtils;
import app.dealer.presenter.DealerMaintainPresenter;
import app.dealer.view.DealerMaintainView;
import app.dialog.DealerPhoneDialog;
import app.util.CallDialogHelper;
import app.util.PermissionManager;
import app.util.PermissionRequester;

import app.event.AdvisorSelectedEvent;
import app.event.CancelEvent;
import map.marker.LocationListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DealerSetActivity extends BaseActivity<DealerMaintainView, DealerMaintainPresenter> implements DealerMaintainView, DealerSetAdapter.OnDealerSetListener {

    public Unbinder unbinder;

    @BindView(R.id.lv)
    public ListView mListView;

    public DealerSetAdapter adapter;


    @Override
    public DealerMaintainPresenter initPresenter() {
        return new DealerMaintainPresenter(this);
    }

    @Override
    public void initData() {
        // The adapter has to exist before loadShopDealer and the location callback, because both
        // replies write into it.
        adapter =new DealerSetAdapter(this);
        adapter.setOnDealerSetListener(this);
        mListView.setAdapter(adapter);
        PermissionRequester.requestLocationPermission(mActivity, new LocationListener() {
            @Override
            public void onLocation(AMapLocation location) {
                LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                adapter.setLocation(latlng);
            }
            @Override
            public void onError(int code, String message) {
                ToastUtils.show(mActivity, DealerSetActivity.this.getString(R.string.location_permission_hint));
            }
        });
        mPresenter.loadShopDealer();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dealer_set);
        unbinder=ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void showMaintainList(int type,List<Vehiclemaintain> maintainBeens) {
        if(type==0){
            adapter.setFirstRecords(maintainBeens);
        }else{
            adapter.setSecondRecords(maintainBeens);
        }
    }

    @Override
    public void showShopDealer(DealerStore shopDealer, ServiceAdvisor advisor) {
        // A missing shop dealer, or one without a dealer code, becomes an empty DealerStore, so
        // row 0 always exists but no maintenance list is requested for it.
        if (shopDealer==null|| TextUtils.isEmpty(shopDealer.getDealercode())){
            shopDealer=new DealerStore();
        }
        // Clearing first drops any old liked dealer row before the chain reloads it.
        adapter.clear();
        adapter.getData().add(0,shopDealer);
        adapter.setFirstAdvisor(advisor);

        if (shopDealer!=null&&!TextUtils.isEmpty(shopDealer.getDealercode()))
            mPresenter.loadMaintainList(shopDealer.getDealercode(),0);
        mPresenter.loadLikeDealer();
    }

    @Override
    public void showLikeDealer(DealerStore likeDealer,ServiceAdvisor advisor) {
        // Without a dealer code, no row 1 is added and no maintenance list is requested.
        if (likeDealer==null||TextUtils.isEmpty(likeDealer.getDealercode())) return;
        adapter.insert(1,likeDealer);
        adapter.setSecondAdvisor(advisor);

        if (likeDealer!=null&&!TextUtils.isEmpty(likeDealer.getDealercode()))
            mPresenter.loadMaintainList(likeDealer.getDealercode(),1);
    }

    @Override
    public void showDealerPhones(ArrayList<DealerPhone> phones) {
        DealerPhoneDialog dialog=new DealerPhoneDialog(mActivity);
        if(phones.size()!=0) {
            dialog.setPhones(phones);
            dialog.setOnPhoneClickListener(phone -> {
                CallDialogHelper.getInstance().showCallDialog(DealerSetActivity.this, phone.getPhoneNum());
                dialog.dismiss();
            });
            dialog.show();
        }else{
            ToastUtils.show(mActivity,getString(R.string.dealer_phone_empty));
        }
    }

    /**
     * Restarts the whole load, rebuilding both rows from the shop dealer.
     */
    @Subscribe(priority = 1)
    public void onCancelEvent(CancelEvent event) {
        if(mPresenter!=null)
            mPresenter.loadShopDealer();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(priority = 1)
    public void onRefleshDealerEvent(AdvisorSelectedEvent event) {
        mPresenter.loadShopDealer();
    }

    @Override
    public void onDealerAction(int which, DealerStore store) {
        // Only action 1 is handled: it fetches the dealer's phones after call permission is
        // granted.
        if(which== 1){
            PermissionRequester.requestCallPhonePermission(mActivity, new PermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    mPresenter.loadDealerPhones(store);
                }
            });
        }
    }

}
