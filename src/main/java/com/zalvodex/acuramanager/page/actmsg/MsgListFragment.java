/*
 * Shows one paged list of push messages, chosen by the msgType argument, and routes taps to the
 * matching detail, web or navigation screen. initView wires the swipe list and starts a location
 * request, then initData builds the adapter and click handlers and starts the first refresh;
 * results come back through the PushView callbacks such as showPushPage, onLoadFailed,
 * onMessageRead and onMessagesDeleted. A long press enters select mode, from which the edit bar
 * can select all, cancel or delete the chosen ids. In tourist mode load-more is skipped and
 * deletions are copied into the cached lists in ResourcesBeans.
 */
package com.zalvodex.acuramanager.page.actmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.home.HtmlActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;
import com.zalvodex.acuramanager.page.user.CouponActivity;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.util.ToastUtils;
import map.marker.LocationListener;
import app.ui.adapter.PushMsgAdapter;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.event.SelectTabEvent;
import app.mvp.message.MessagePresenter;
import app.push.view.PushView;
import app.util.DensityUtils;
import app.util.MapNavigator;
import app.util.PermissionRequester;
import app.util.ReportUtils;
import app.util.UuidGenerator;
import app.ui.decoration.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MsgListFragment extends BaseFragment<PushView, MessagePresenter> implements PushView, SwipeRecyclerView.OnPullListener {

    @BindView(R.id.swipe_view)
    public SwipeRecyclerView mSwipeRecyclerView;
    @BindView(R.id.ll_edit)
    public LinearLayout mLlEdit;
    @BindView(R.id.tv_checkall)
    public TextView tvCheckall;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    /**
     * Last known device position, written by the location callback in initView; it stays null
     * until the first fix, and while null a vehicleMaintainCare tap does nothing.
     */
    public LatLng location;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public PushMsgAdapter adapter;
    /**
     * Never changed in this class, so onRefresh always requests page 1; the page counter that
     * load-more reads lives in the swipe view.
     */
    public int pageNumber = 1;
    /**
     * Text for the empty view, chosen in initData from msgType.
     */
    public String emptyHintText;
    /**
     * Read from the fragment arguments in initData; "system,care" selects the care hint and, for
     * tourists, the mMsgList cache, while any other value uses the alarm hint and mAlarmList.
     */
    public String msgType;

    /**
     * msgType goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment; initData reads it back under the same key.
     */
    public static MsgListFragment newInstance(String msgType) {
        MsgListFragment fragment = new MsgListFragment();
        Bundle args = new Bundle();
        args.putString("msgType", msgType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // Tourists get no further pages. Otherwise the next page is one past the swipe view's
        // current page, e.g. after page 2 has been shown this requests page 3.
        if (ResourcesBeans.isTourist) return;
        int pageNum = mSwipeRecyclerView.getPagenumber() + 1;
        mPresenter.loadMessageList(mContext, msgType, pageNum, "");
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onMessageRead(int position) {
        // Marks the row at position as read (status 1) and redraws only that row, then asks the
        // hosting MessageActivity to recount unread items; the cast fails if the host is another
        // activity.
        adapter.getItem(position).setStatus(1);
        adapter.notifyItemChanged(position);
        ((MessageActivity) getActivity()).loadUnreadCount();
    }

    @Override
    public void initData(Bundle arg0) {
        // Requires creation through newInstance; without arguments getArguments() returns null.
        msgType = (String) getArguments().get("msgType");
        if ("system,care".equals(msgType)) {
            emptyHintText = getString(R.string.have_not_careinfo);
        } else {
            emptyHintText = getString(R.string.have_not_alarminfo);
        }
        // The adapter is created here, after initView has set the layout manager, so onRefresh,
        // onLoadFailed and onMessagesDeleted must not run before initData.
        adapter = new PushMsgAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PushMsg pushMsg = adapter.getItem(position);
                ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "消息中心", pushMsg.getMsgTitle(), "消息中心", System.currentTimeMillis(), System.currentTimeMillis());
                // Only unread rows (status 0) send a read request, and it is sent before any
                // navigation, so a tourist who is stopped below still marks the message read.
                if (pushMsg.getStatus() == 0) {
                    mPresenter.markMessageRead(mContext, pushMsg.getMsgId(), position);
                }
                String msgTypeCode = pushMsg.getMsgTypeCode();
                // A link in the ext data wins over msgTypeCode; h5UrlType "1" opens it in the web
                // app container under code "HKXG", any other value in the plain HTML page.
                if (pushMsg.getExtDate() != null && !TextUtils.isEmpty(pushMsg.getExtDate().getLinkUrl())) {
                    if ("1".equals(pushMsg.getExtDate().getH5UrlType())) {
                        WebAppActivity.startWebAppWithLink(mContext, "HKXG", pushMsg.getExtDate().getLinkUrl());
                    } else {
                        HtmlActivity.startPage(mContext, "", pushMsg.getExtDate().getLinkUrl());
                    }
                } else if (!TextUtils.isEmpty(msgTypeCode)) {
                    // Otherwise msgTypeCode picks the screen; an empty or unknown code only
                    // reports the tap and marks the message read.
                    if ("trouble".equals(msgTypeCode)) {
                        // trouble and 1V1 open the same detail screen, told apart by the int
                        // argument (2 and 1).
                        TroubleDetailActivity.startTroubleDetail(mContext,2, pushMsg.getMsgId(), false);
                    } else if ("1V1".equals(msgTypeCode)) {
                        TroubleDetailActivity.startTroubleDetail(mContext,1, pushMsg.getMsgId(), false);
                    } else if ("crashalarm".equals(msgTypeCode) || "securityalarm".equals(msgTypeCode)) {
                        SecurityDetailActivity.start(getActivity(), pushMsg.getMsgId(), msgTypeCode, false);
                    } else if ("maintenance".equals(msgTypeCode)) {
                        MaintanceActivity.startWithRemark(mContext, 4, null, "", pushMsg.getRemark());
                    } else if ("integral".equals(msgTypeCode)) {
                        // The two points targets and the maintenance-record target are blocked for
                        // tourists with a toast; return ends the click handler.
                        if (ResourcesBeans.isTourist) {
                            ToastUtils.showToast(getActivity(), getActivity().getString(R.string.unuser_msg));
                            return;
                        }
                        MobclickAgent.onEvent(getActivity(), "click_collect_score");
                        WebAppActivity.startWebApp(getActivity(), "G");
                    } else if ("integralMall".equals(msgTypeCode)) {
                        if (ResourcesBeans.isTourist) {
                            ToastUtils.showToast(getActivity(), getActivity().getString(R.string.unuser_msg));
                            return;
                        }
                        MobclickAgent.onEvent(getActivity(), "click_integral_code");
                        WebAppActivity.startWebApp(getActivity(), "JFSY");
                    } else if ("maintenance_record".equals(msgTypeCode)) {
                        if (ResourcesBeans.isTourist) {
                            ToastUtils.showToast(getActivity(), getActivity().getString(R.string.unuser_msg));
                            return;
                        }
                        MobclickAgent.onEvent(mContext, "click_maintenanceResume");
                        Intent intent = new Intent(mContext, RepairListActivity.class);
                        startActivity(intent);
                    } else if ("coupon".equals(msgTypeCode)) {
                        // Opens the coupon screen on tab 0 through the shared static helper.
                        openCouponActivity(getActivity(), 0);
                    } else if ("vehicleMaintainCare".equals(msgTypeCode) && pushMsg.getExtDate() != null && location != null) {
                        // lat and lon arrive as strings and must parse as decimals for
                        // Double.valueOf.
                        LatLng toLoc = new LatLng(Double.valueOf(pushMsg.getExtDate().getLat()), Double.valueOf(pushMsg.getExtDate().getLon()));
                        MapNavigator.showNavigationDialog(mContext, location, toLoc, pushMsg.getExtDate().getAddress());
                    }
                }
            }
        });
        adapter.setOnLongItemClickListener(new BaseRecyclerAdapter.OnLongItemClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                adapter.setSelectMode(true);
                mLlEdit.setVisibility(View.VISIBLE);
                // Returning true consumes the long press after switching the list into select
                // mode and showing the edit bar.
                return true;
            }
        });
        // The first load starts only now that the adapter exists, since the result callbacks read
        // and fill it.
        mSwipeRecyclerView.autoRefresh();
    }

    @Override
    public View initView(LayoutInflater mInflater) {
        // Inflated with a null root, so the layout's root parameters are not resolved against a
        // parent.
        mView = mInflater.inflate(R.layout.fragment_msglist, null);
        ButterKnife.bind(this, mView);
        recyclerView = mSwipeRecyclerView.getRecyclerView();
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The same 10 dp gap is passed to the item decoration and to the swipe view so both use
        // one spacing.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10.0F)));
        mSwipeRecyclerView.setItemDecorationHeight(DensityUtils.dp2px(mContext, 10.0F));
        // This fragment implements OnPullListener, so its onRefresh and onLoadMore are the pull
        // handlers.
        mSwipeRecyclerView.setOnPullListener(this);
        mSwipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.BOTH);
        // Location is requested on each view creation; every fix replaces the field, and a failure
        // only shows a toast, leaving any earlier value in place.
        PermissionRequester.requestLocationPermission(getActivity(), new LocationListener() {
            @Override
            public void onLocation(AMapLocation location) {
                // MsgListFragment.this is needed because the callback parameter shadows the
                // location field.
                MsgListFragment.this.location = new LatLng(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                ToastUtils.show(getContext(), "定位失败，请检查定位权限是否开启");
            }
        });
        return mView;
    }

    @Override
    public void onMessagesDeleted() {
        // Select mode is left and the edit bar hidden before the selected rows are removed from
        // the adapter.
        exitEditMode();
        adapter.removeSelected();
        // For tourists the cached list that matches msgType is replaced with the rows the adapter
        // still holds, so deleted rows stay gone when that cache is read again.
        if (ResourcesBeans.isTourist) {
            if (msgType.equals("system,care")) {
                ResourcesBeans.mMsgList.getData().getMessagelist().clear();
                ResourcesBeans.mMsgList.getData().getMessagelist().addAll(adapter.getData());
            } else {
                ResourcesBeans.mAlarmList.getData().getMessagelist().clear();
                ResourcesBeans.mAlarmList.getData().getMessagelist().addAll(adapter.getData());
            }
        }
        // Once the last row is deleted, the empty view with this type's hint is shown.
        if (adapter.getData().size() == 0) {
            mSwipeRecyclerView.showEmptyView(true, emptyHintText);
        }
        ((MessageActivity) getActivity()).loadUnreadCount();
    }

    @Override
    public void showPushPage(int pageNumber, int totalPage, List<PushMsg> pushMsgs) {
        // The swipe view applies the page to the adapter; a first page with rows scrolls back to
        // the top, e.g. after refreshing from deep in the list.
        mSwipeRecyclerView.setPageData(pageNumber, totalPage, pushMsgs, adapter);
        if (pageNumber == 1 && adapter.getData().size() > 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadFailed() {
        // A failed load keeps rows already loaded and falls back to the empty hint only when
        // nothing is loaded.
        if (adapter.getData().size() > 0) {
            mSwipeRecyclerView.setEmptyViewVisible(false);
        } else {
            mSwipeRecyclerView.showEmptyView(true, emptyHintText);
        }
    }

    @Override
    public void onRefresh() {
        // Resets the swipe view's page counter, which onLoadMore reads, before requesting page 1.
        mSwipeRecyclerView.setPagenumber(1);
        mPresenter.loadMessageList(mContext, msgType, pageNumber, "");
    }

    @OnClick({R.id.tv_checkall, R.id.tv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // One handler serves the three edit-bar buttons; the binding class routes each of their
        // clicks here.
        switch (view.getId()) {
            case R.id.tv_checkall:
                adapter.toggleSelectAll();
                break;
            case R.id.tv_cancel:
                exitEditMode();
                break;
            case R.id.tv_clear:
                clearMessages();
                break;
        }
    }

    public final void exitEditMode() {
        // adapter is null until initData runs, and setUserVisibleHint can arrive before that.
        if (adapter == null) return;
        // Nothing changes when select mode is already off, so repeated calls are harmless.
        if (adapter.isSelectMode()) {
            adapter.setSelectMode(false);
            mLlEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry for a reload, the same call initData and setUserVisibleHint use.
     */
    public void refreshList() {
        mSwipeRecyclerView.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the tab drops select mode; showing it reloads the list, but only once initView
        // has bound the swipe view, which is null before then.
        if (!isVisibleToUser) {
            exitEditMode();
        } else {
            if (mSwipeRecyclerView != null) {
                mSwipeRecyclerView.autoRefresh();
            }
        }
    }

    public final void clearMessages() {
        // The chosen message ids arrive as one string; an empty string means nothing is selected,
        // so a toast is shown and no delete request is sent.
        String msgIds = adapter.getSelectedIds();
        if (TextUtils.isEmpty(msgIds)) {
            ToastUtils.show(mContext, getString(R.string.select_delete_message));
            return;
        }
        mPresenter.deleteMessages(mContext, msgIds);
    }

    public static void openCouponActivity(Context context, int defaultIndex) {
        Intent intent = new Intent(context, CouponActivity.class);
        // NEW_TASK lets a non-activity context start the screen; CLEAR_TOP reuses a CouponActivity
        // already in the task by closing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The starting tab travels as a SelectTabEvent on the default EventBus, posted after the
        // start call, not as an intent extra.
        EventBus.getDefault().post(new SelectTabEvent(defaultIndex));
    }
}
