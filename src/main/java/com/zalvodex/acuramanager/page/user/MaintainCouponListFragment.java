/*
 * Lists maintenance coupons for one status (0, 1 or 2, read from the "status" argument) in a
 * pull-to-refresh list, with an optional tip line above it. A refresh asks MaintainTipPresenter
 * for both the coupon list and the tip, and the presenter answers through showCouponList,
 * showEmpty and showMessage. The first refresh runs in initData only if the fragment is already
 * visible, and another runs each time it becomes visible, so a tab reloads whenever the user turns
 * to it. Tapping a row opens MaintainInfoActivity with that coupon and this fragment's status.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.MaintainCoupon;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.ui.adapter.MaintainCouponAdapter2;
import account.presenter.MaintainTipPresenter;
import app.maintain.web.view.CouponView;
import app.util.DensityUtils;
import app.ui.decoration.SpaceItemDecoration;

import java.util.List;

/**
 * 维保优惠券
 */
public class MaintainCouponListFragment extends BaseFragment<CouponView, MaintainTipPresenter>
        implements CouponView, SwipeRecyclerView.OnPullListener {

    @BindView(R.id.couple_tip_content)
    public TextView mTipContent;
    @BindView(R.id.coulp_refresh_list)
    public SwipeRecyclerView mSwipeRecyclerView;

    public MaintainCouponAdapter2 couponAdapter;
    public Unbinder unbinder;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Copied from the arguments in initData and passed to the adapter, the presenter calls and the
     * detail screen.
     */
    public int status;

    /**
     * 可用 0，已使用 1，不可用 2
     */
    public static MaintainCouponListFragment newInstance(int status) {
        MaintainCouponListFragment fgInstance = new MaintainCouponListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which survives the system recreating the fragment, unlike
        // a plain field.
        args.putInt("status", status);
        fgInstance.setArguments(args);
        return fgInstance;
    }

    @Override
    public MaintainTipPresenter initPresenter() {
        return new MaintainTipPresenter(mContext);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // get returns an Object that the cast unboxes, so the argument must be present, as
        // newInstance guarantees.
        status = (int) getArguments().get("status");
        couponAdapter = new MaintainCouponAdapter2(mContext, status);
        // recyclerView is assigned in initView, so this relies on initView having run first.
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener((position) -> {
            MaintainCoupon coupon = couponAdapter.getItem(position);
            MaintainInfoActivity.launch(mContext, coupon, status);
        });
        // setUserVisibleHint can fire before the view exists and then skips its refresh, so this
        // covers a page that is already visible at setup.
        if (getUserVisibleHint()) {
            mSwipeRecyclerView.autoRefresh();
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_maintain_coupon, null);
        unbinder = ButterKnife.bind(this, mView);
        recyclerView = mSwipeRecyclerView.getRecyclerView();
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // 布局整体的间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10.0F)));
        // 和SpaceItemDecoration 间距要保持一致
        mSwipeRecyclerView.setItemDecorationHeight(DensityUtils.dp2px(mContext, 10.0F));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, rows updated in place do not flash.
        itemAnimator.setSupportsChangeAnimations(false);
        mSwipeRecyclerView.setOnPullListener(this);
        // Only pull-to-refresh is used, which matches the empty onLoadMore.
        mSwipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.REFRESH_MODE);
        return mView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        // Each refresh makes two requests: the coupon list and the tip text for the same status.
        mPresenter.loadMaintainCoupons(status);
        mPresenter.loadMaintainTip(status);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showCouponList(List<MaintainCoupon> couponBeans) {
        // An empty result clears any existing list and shows the empty view.
        if (couponBeans == null || couponBeans.size() == 0) {
            couponAdapter.clear();
            if (couponAdapter.getData().size() == 0) {
                mSwipeRecyclerView.showEmptyView(true, getString(R.string.error_to_again), R.drawable.bg_no_order);
            }
        } else {
            // The adapter is given the status before its rows are replaced.
            couponAdapter.setMode(status);
            couponAdapter.clear();
            // Each refresh replaces the whole list rather than appending to it.
            couponAdapter.addData(couponBeans);
            mSwipeRecyclerView.finishRefresh(false);
        }
    }

    @Override
    public void showEmpty() {
        // With rows already shown, a failed load only ends the refresh and keeps the old list; the
        // failure view appears only when the list is empty.
        if (couponAdapter.getData().size() > 0) {
            mSwipeRecyclerView.finishRefresh(false);
        } else {
            mSwipeRecyclerView.showEmptyView(true, "数据获取失败", 0);
        }
    }

    @Override
    public void showMessage(String string) {
        // An empty tip hides the line; any other text, including whitespace, is shown.
        if (!"".equals(string)) {
            mTipContent.setVisibility(View.VISIBLE);
            mTipContent.setText(string);
        } else {
            mTipContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips the refresh when the view is not built yet; initData then starts it
        // once the page is set up.
        if (isVisibleToUser) {
            if (mSwipeRecyclerView != null) {
                mSwipeRecyclerView.autoRefresh();
            }
        }
    }
}
