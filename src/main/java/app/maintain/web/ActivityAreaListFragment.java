/*
 * Shows one pageable list of activity-area entries, filtered by the msgType argument, and opens
 * the matching target when a row is tapped. newInstance stores msgType in the arguments. initView
 * builds the pull-to-refresh list, and initData reads msgType back, binds the adapter and starts a
 * refresh. Pulls go to onRefresh or onLoadMore, which ask ActivityAreaPresenter for a page, and
 * the presenter answers through onAreasLoaded or onAreasEmpty. Guest users
 * (ResourcesBeans.isTourist) cannot page further or open entries.
 */
package app.maintain.web;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvodex.acuraapisdk.entity.ActivityArea;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.ModelParams;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.bean.TurnPageBean;
import com.zalvodex.acuramanager.page.home.HtmlActivity;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;

import account.presenter.ActivityAreaPresenter;
import app.util.ToastUtils;
import app.event.OrderListRefreshEvent;
import app.ui.adapter.ActivityAreaAdapter;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.ui.callback.ActivityAreaListener;
import app.ui.decoration.SpaceItemDecoration;
import app.util.DensityUtils;
import app.util.IntentNavigator;

import java.util.List;

public class ActivityAreaListFragment extends BaseFragment<ActivityAreaListener, ActivityAreaPresenter> implements ActivityAreaListener, SwipeRecyclerView.OnPullListener {

    private SwipeRecyclerView swipeRecycler;
    private RecyclerView recyclerView;
    private ActivityAreaAdapter adapter;
    private String msgType;
    private String emptyMessage;
    /**
     * Nothing in this class changes pageNumber, so onRefresh always requests page 1.
     */
    private int pageNumber = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initView and handed to the adapter in initData; nothing in this class writes to
     * it.
     */
    private SparseBooleanArray checkedStates;

    /**
     * The type string is the only argument, and initData reads it back under the same "msgType"
     * key.
     */
    public static ActivityAreaListFragment newInstance(String type) {
        ActivityAreaListFragment fragment = new ActivityAreaListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msgType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // Guests get no further pages, but the first page still loads through onRefresh.
        if(ResourcesBeans.isTourist){
            return;
        }
        // Asks for the page after the one swipeRecycler last recorded: with page 2 shown, page 3
        // is requested. The trailing empty string goes to the presenter unchanged.
        int pageNum = swipeRecycler.getPagenumber() + 1;
        mPresenter.loadActivityAreas(mContext, msgType, pageNum, "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        msgType = (String) getArguments().get("msgType");//接收msgType标识
        // All four branches set the same empty message and build the adapter the same way, so
        // msgType reaches the list only through the adapter and the load requests.
        if ("unused".equals(msgType)) {
            emptyMessage = getString(R.string.none_activity_area);
            adapter = new ActivityAreaAdapter(mContext, msgType, checkedStates);
        } else if ("used".equals(msgType)) {
            emptyMessage = getString(R.string.none_activity_area);
            adapter = new ActivityAreaAdapter(mContext, msgType, checkedStates);
        } else if ("expired".equals(msgType)) {
            emptyMessage = getString(R.string.none_activity_area);
            adapter = new ActivityAreaAdapter(mContext, msgType, checkedStates);
        } else {
            emptyMessage = getString(R.string.none_activity_area);
            adapter = new ActivityAreaAdapter(mContext, msgType, checkedStates);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guests see a login prompt instead of leaving the list.
                if (ResourcesBeans.isTourist){
                    ToastUtils.showToast(mContext, getString(R.string.login_required));
                    return;
                }
                ActivityArea activityArea = adapter.getItem(position);
                if (activityArea != null) {
                    // Type 3 entries carry a JSON string in modelParams. It is parsed into
                    // ModelParams, and its Android part is serialized back to JSON and handed to
                    // IntentNavigator with the fixed parent title. Any other type opens its link
                    // URL in HtmlActivity, titled with the entry's name.
                    if (activityArea.getActivityType() == 3) {
                        String modelParams = activityArea.getModelParams();
                        ModelParams params = new Gson().fromJson(modelParams, ModelParams.class);
                        TurnPageBean androidModelParams = params.getAndroidModel();
                        IntentNavigator.startPage(mContext, new Gson().toJson(androidModelParams), "活动专区");
                    } else {
                        //跳转链接
                        HtmlActivity.startPageWithParent(mContext, activityArea.getActivityName(), activityArea.getLinkUrl(), "活动专区");
                    }
                } else {
                    // If no item exists at the tapped position, only the default toast is shown.
                    ToastUtils.showToast(ActivityAreaListFragment.this.getActivity(), ActivityAreaListFragment.this.getString(R.string.toast_default));
                }
            }
        });
        // Starts the first load as soon as the adapter and click handler are in place.
        swipeRecycler.autoRefresh();
    }

    @Override
    public View initView(LayoutInflater layoutInflater) {
        mView = layoutInflater.inflate(R.layout.fragment_recycler_view, null);
        swipeRecycler = (SwipeRecyclerView) findView(mView, R.id.swipeRecyclerView);
        recyclerView = swipeRecycler.getRecyclerView();
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10.0F)));
        // The 10 dp gap is applied as a decoration and also reported to swipeRecycler as the
        // decoration height. Change animations are then switched off, so a notifyItemChanged
        // redraws the row in place without DefaultItemAnimator's cross-fade.
        swipeRecycler.setItemDecorationHeight(DensityUtils.dp2px(mContext, 10.0F));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // This fragment receives both the onRefresh and the onLoadMore callbacks from the pull
        // view.
        swipeRecycler.setOnPullListener(this);
        swipeRecycler.setRefreshMode(SwipeRecyclerView.RefreshMode.BOTH);
        checkedStates = new SparseBooleanArray();
        return mView;
    }

    @Override
    public ActivityAreaPresenter initPresenter() {
        return new ActivityAreaPresenter();
    }

    @Override
    public void onRefresh() {
        // Resets the recorded page before asking for page 1, so the next onLoadMore continues with
        // page 2.
        swipeRecycler.setPagenumber(1);
        mPresenter.loadActivityAreas(mContext, msgType, pageNumber, "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible and the view exists, the list refreshes. Before initView
        // runs, swipeRecycler is null and the refresh is skipped.
        if (!isVisibleToUser) {
            refreshIfAdapter();
        } else if (swipeRecycler != null) { //页面可见时刷新
            swipeRecycler.autoRefresh();
        }
    }

    public final void refreshIfAdapter() {
        if (adapter == null) {
        }
    }

    @Override
    public void onAreasEmpty() {
        // Runs when a request returns nothing. If rows are already shown, the list has reached its
        // end and load-more is turned off; if there are none, the empty placeholder appears.
        if (adapter.getData().size() > 0) {
            swipeRecycler.setLoadMoreEnabled(false);
        } else
            swipeRecycler.showEmpty(true, emptyMessage, R.mipmap.icon_content_none);
    }

    @Override
    public void onAreasLoaded(int pagenumber, int totalpage, List<ActivityArea> activityAreaList) {
        // An empty result with nothing on screen shows the placeholder, but loadData still runs
        // with the same arguments.
        if (activityAreaList == null || activityAreaList.size() == 0) {
            if (adapter.getData().size() == 0) {
                swipeRecycler.showEmpty(true, emptyMessage, R.mipmap.icon_content_none);
            }
        }
        swipeRecycler.loadData(pagenumber, totalpage, activityAreaList, adapter);
        // After a first page that leaves rows on screen, the list jumps to the top and an
        // OrderListRefreshEvent is posted on the default EventBus.
        if (pagenumber == 1 && adapter.getData().size() > 0) {
            layoutManager.scrollToPosition(0);
            EventBus.getDefault().post(new OrderListRefreshEvent());
        }
    }

}
