/*
 * Shows one dealer store with its distance from the user and its list of advisors, and lets the
 * user submit one advisor. Store, location, mode and a close flag arrive through start's extras.
 * The presenter loads the advisors into the list, and the chosen advisor is handed back to it
 * according to type. Results go out as an AdvisorSelectedEvent on the default EventBus, after
 * which this screen finishes.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.SaSetAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.SubmitButton;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.event.AdvisorSelectedEvent;
import app.dealer.presenter.AdvisorSelectPresenter;
import app.dealer.view.AdvisorListView;
import app.util.ToastUtils;
import app.util.DistanceFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SASetActivity extends BaseActivity<AdvisorListView, AdvisorSelectPresenter> implements AdvisorListView {

    @BindView(R.id.sa_titlebar)
    public TitleBar mSaTitlebar;//标题
    @BindView(R.id.iv_order_icon)
    public ImageView mIvOrderIcon;//订单图标
    @BindView(R.id.tv_dealer_name)
    public TextView mTvDealerName;//经销店名称
    @BindView(R.id.tv_dealer_distance)
    public TextView mTvDealerDistance;//经销店距离
    @BindView(R.id.tv_dealer_address)
    public TextView mTvDealerAddress;//经销店地址
    @BindView(R.id.tv_sa_nodata)
    public TextView mTvSaNodata;//维修顾问空文本
    @BindView(R.id.recycler_view_sa_select)
    public RecyclerView mRecyclerViewSaSelect;//维修顾问列表
    @BindView(R.id.btn_submit)
    public SubmitButton mBtnSubmit;//提交
    public DealerStore dealerStore;
    public SaSetAdapter advisorAdapter;
    public LatLng currentLatLng;//当前位置
    /**
     * Chooses what submitSa does: 0 calls selectAdvisor, 1 calls saveLikeDealerAdvisor, and any
     * other value does nothing.
     */
    public int type;
    /**
     * Passed through unchanged into every AdvisorSelectedEvent this screen posts.
     */
    public boolean closeQuery;

    public static void start(Context context, DealerStore dealerStore, LatLng currentLatLng, int type, boolean closeQuery) {
        Intent intent = new Intent();
        intent.setClass(context, SASetActivity.class);
        // The DealerStore object itself goes under the key "dealerCode" and the location under
        // "currLagLng"; initView reads these exact keys.
        intent.putExtra("dealerCode", dealerStore);
        intent.putExtra("type", type);
        intent.putExtra("currLagLng", currentLatLng);
        intent.putExtra("isCloseQurey", closeQuery);
        context.startActivity(intent);
    }

    @Override
    public AdvisorSelectPresenter initPresenter() {
        return new AdvisorSelectPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.loadAdvisorList(dealerStore.getDealercode());
        // The adapter is created in initView; if initData ran first, the list would get a null
        // adapter.
        mRecyclerViewSaSelect.setAdapter(advisorAdapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sa_set);
        ButterKnife.bind(SASetActivity.this);
        // dealerStore must be present: its name, address and coordinates are read right away, and
        // initData reads its dealer code.
        dealerStore = (DealerStore) getIntent().getSerializableExtra("dealerCode");
        currentLatLng = getIntent().getParcelableExtra("currLagLng");
        type = getIntent().getIntExtra("type", 0);
        closeQuery = getIntent().getBooleanExtra("isCloseQurey", false);
        mTvDealerName.setText(dealerStore.getDealername());
        mTvDealerAddress.setText(dealerStore.getAddress());
        LatLng latLng = new LatLng(Double.valueOf(dealerStore.getLatitude()), Double.valueOf(dealerStore.getLongitude()));
        if (currentLatLng != null) {
            // calculateLineDistance gives a straight-line distance in metres as a float; the cast
            // truncates it, e.g. 1234.9 becomes 1234 before formatting.
            int mDistance = (int) AMapUtils.calculateLineDistance(latLng, currentLatLng);
            String distance = DistanceFormatter.format(mDistance);
            mTvDealerDistance.setText(String.format(getString(R.string.distance), distance));
        } else {
            // Without a current location the distance slot shows a location-failed text instead of
            // a number.
            mTvDealerDistance.setText(String.format(getString(R.string.distance), "定位失败"));
        }
        mRecyclerViewSaSelect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        advisorAdapter = new SaSetAdapter(this);
        // A tap only records and highlights the row; nothing is sent until the submit button is
        // pressed.
        advisorAdapter.setOnItemClickListener(position -> {
            advisorAdapter.setSelectedPosition(position);
            advisorAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showAdvisor(ServiceAdvisor serviceAdvisor) {
        // This event carries no store, only the advisor and closeQuery; the screen closes right
        // after posting.
        EventBus.getDefault().post(new AdvisorSelectedEvent(serviceAdvisor, closeQuery));
        finish();
    }

    @Override
    public void showAdvisors(List<ServiceAdvisor> list) {
        // Null and empty lists both show the empty text and hide the submit button, so submit
        // cannot be tapped without advisors.
        if (list == null || list.size() == 0) {
            mBtnSubmit.setVisibility(View.GONE);
            mTvSaNodata.setVisibility(View.VISIBLE);
            mRecyclerViewSaSelect.setVisibility(View.GONE);
        } else {
            mTvSaNodata.setVisibility(View.GONE);
            mRecyclerViewSaSelect.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.VISIBLE);
            // Old rows are cleared before adding, so a repeated load does not duplicate advisors.
            advisorAdapter.clear();
            advisorAdapter.addData(list);
        }
    }

    @Override
    public void showStoreAdvisor(DealerStore store, ServiceAdvisor serviceAdvisor) {
        // Unlike showAdvisor, this event also carries the store.
        EventBus.getDefault().post(new AdvisorSelectedEvent(store, serviceAdvisor, closeQuery));
        finish();
    }

    @OnClick({R.id.btn_submit})
    public void submitSa() {
        ServiceAdvisor mSelectedAdvisor = advisorAdapter.getSelectedAdvisor();
        // A null selection stops here with a toast, before type is checked.
        if (mSelectedAdvisor == null) {
            ToastUtils.showToast(mActivity, "请选择SA！");
            return;
        }
        if (type == 0) {
            mPresenter.selectAdvisor(mSelectedAdvisor);
        } else if (type == 1) {
            mPresenter.saveLikeDealerAdvisor(dealerStore, mSelectedAdvisor);
        }
    }
}
