/*
 * Shows one pageable list of coupons for the status passed as msgType, and marks a coupon read
 * when it is tapped. initView builds the pull-to-refresh list, and initData binds the adapter and
 * click handler. No load starts until delayLoad logs an analytics event and calls refreshList.
 * Refresh and load-more requests go to CouponPresenter, which answers through onCouponsLoaded,
 * onCouponsEmpty or onCouponRead. On a first-page load, rows start expanded through the
 * checkedStates array shared with the adapter.
 */
package app.maintain.web;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.Coupon;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;

import account.presenter.CouponPresenter;
import app.ui.adapter.CouponAdapter;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.ui.callback.CouponListener;
import app.event.OrderListRefreshEvent;
import app.ui.decoration.SpaceItemDecoration;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment<CouponListener, CouponPresenter>
        implements CouponListener, SwipeRecyclerView.OnPullListener {

    private SwipeRecyclerView swipeRecycler;
    private RecyclerView recyclerView;
    private CouponAdapter adapter;
    private String msgType; // unused, used, expired
    private String emptyMessage;
    /**
     * Nothing in this class changes pageNumber, so onRefresh always asks for page 1.
     */
    private int pageNumber = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the rows' expanded states. It is filled on each first-page load and shared with the
     * adapter.
     */
    private SparseBooleanArray checkedStates;

    /**
     * @param type 优惠券状态。未使用 unused, 已使用 used, 已过期 expired
     */
    public static CouponListFragment newInstance(String type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msgType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // Guests cannot page past what onRefresh loaded.
        if(ResourcesBeans.isTourist){
            return;
        }
        // Requests the page after the one swipeRecycler last recorded: with page 2 shown, page 3
        // is requested.
        int pageNum = swipeRecycler.getPagenumber() + 1;
        mPresenter.loadCoupons(mContext, msgType, pageNum, "");
    }

    @Override
    public void onCouponsEmpty() {
        // If rows are already on screen, an empty answer means the end of the list, so load-more
        // is switched off; otherwise the placeholder shows.
        if (adapter.getData().size() > 0) {
            swipeRecycler.setLoadMoreEnabled(false);
        } else
            swipeRecycler.showEmpty(true, emptyMessage, R.mipmap.icon_content_none);
    }

    @Override
    public void onCouponsLoaded(int pagenumber, int totalpage, List<Coupon> couponList) {
        // On the first page, expanded-state entries are set to true starting at index 0, before
        // the data is bound. The array is then handed to the adapter.
        if (pagenumber == 1) {
            for (int i = 0; i <= couponList.size(); i++) {
                checkedStates.append(i, true);
            }
            adapter.setExpandedStates(checkedStates);
        }
        swipeRecycler.loadData(pagenumber, totalpage, couponList, adapter);
        // A first page that leaves rows on screen scrolls the list to the top and posts an
        // OrderListRefreshEvent on the default EventBus.
        if (pagenumber == 1 && adapter.getData().size() > 0) {
            layoutManager.scrollToPosition(0);
            EventBus.getDefault().post(new OrderListRefreshEvent());
        }

        // Checked after loadData, so the placeholder reflects the list as it is now bound,
        // whichever page arrived.
        if (adapter.getData().size() == 0)
            swipeRecycler.showEmpty(true, emptyMessage, R.mipmap.icon_content_none);
    }

    @Override
    public void onCouponRead(int position) {
        // Updates the local item and redraws only that row. Change animations are off, so the row
        // does not cross-fade.
        adapter.getItem(position).setIsread(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean delayLoad() {
        // Each known status logs its own analytics event. Any other msgType logs nothing but still
        // refreshes.
        if ("unused".equals(msgType)) {
            MobclickAgent.onEvent(mContext, "click_coupon_usable");
        } else if ("used".equals(msgType)) {
            MobclickAgent.onEvent(mContext, "click_coupon_used");
        } else if ("expired".equals(msgType)) {
            MobclickAgent.onEvent(mContext, "click_coupon_expire");
        }
        refreshList();
        return true;
    }

    @Override
    public void onRefresh() {
        // Resetting the recorded page first lets the next onLoadMore ask for page 2.
        swipeRecycler.setPagenumber(1);
        mPresenter.loadCoupons(mContext, msgType, pageNumber, "");
    }

    @Override
    public CouponPresenter initPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // No refresh is started here; the first load comes from delayLoad.
        msgType = (String) getArguments().get("msgType");//接收msgType标识
        emptyMessage = getString(R.string.none_coupon);
        adapter = new CouponAdapter(mContext, msgType, checkedStates);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Coupon coupon = adapter.getItem(position);
                // Only unread coupons (isread 0) send a request, carrying a one-element list with
                // the coupon code plus the row position. Tapping a read coupon does nothing.
                if (coupon.getIsread() == 0) {
                    List<String> ids = new ArrayList<>();
                    ids.add(coupon.getCouponcode());
                    mPresenter.refreshCouponState(mContext, ids, position);
                }
            }
        });
    }

    @Override
    public View initView(LayoutInflater layoutInflater) {
        mView = layoutInflater.inflate(R.layout.fragment_recycler_view, null);
        swipeRecycler = (SwipeRecyclerView) findView(mView, R.id.swipeRecyclerView);
        recyclerView = swipeRecycler.getRecyclerView();
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The same 10 dp gap is used as the decoration and reported to swipeRecycler as the
        // decoration height. Change animations are then disabled so read-state redraws happen in
        // place.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10.0F)));
        swipeRecycler.setItemDecorationHeight(DensityUtils.dp2px(mContext, 10.0F));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        swipeRecycler.setOnPullListener(this);
        swipeRecycler.setRefreshMode(SwipeRecyclerView.RefreshMode.BOTH);
        // Created here, passed to the adapter in initData, and filled in onCouponsLoaded.
        checkedStates = new SparseBooleanArray();
        return mView;
    }

    public void refreshList() {
        swipeRecycler.autoRefresh();
    }
}
