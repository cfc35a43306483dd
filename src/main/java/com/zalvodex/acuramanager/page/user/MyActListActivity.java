/*
 * Shows a paged list of the user's activity registration records, and a tap opens a record's link
 * in HtmlActivity. A pull to refresh requests page 1, and load-more requests the page after
 * SwipeRecyclerView's current page number. The presenter answers with onRecordsLoaded or
 * onRecordsEmpty, and setPageData merges each page into the adapter. Tourist users cannot open
 * records or load further pages.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.ActivityRegisterRecord;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.home.HtmlActivity;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import app.ui.adapter.ActivityRecordAdapter;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.event.OrderListRefreshEvent;
import account.presenter.ActivityPresenter;
import app.ui.callback.ActivityRegisterListener;
import app.util.DensityUtils;
import app.ui.decoration.SpaceItemDecoration;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyActListActivity extends BaseActivity<ActivityRegisterListener, ActivityPresenter> implements ActivityRegisterListener, SwipeRecyclerView.OnPullListener {

  @BindView(R.id.mTitleBar)
  public TitleBar mTitlebar;
  @BindView(R.id.mSwipeRecyclerView)
  public SwipeRecyclerView mSwipeRecyclerView;

  public LinearLayoutManager layoutManager;
  public ActivityRecordAdapter adapter;
  public RecyclerView recyclerView;
  public int currentPage = 1;
  public String emptyText;

  @Override
  public ActivityPresenter initPresenter() {
    return new ActivityPresenter();
  }

  @Override
  public void initData() {
    emptyText = getString(R.string.noInviteActivity);
    adapter = new ActivityRecordAdapter(this);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Tourists get a login prompt and the record is not opened.
        if (ResourcesBeans.isTourist) {
          ToastUtils.show(MyActListActivity.this, getString(R.string.tourist_login));
          return;
        }
        ActivityRegisterRecord record = adapter.getItem(position);
        // A null record shows the actMsgLoseEfficacy text instead of opening a page.
        if (record != null) {
          HtmlActivity.startPage(mActivity, record.getActivityTitle(), record.getLinkUrl());
        } else {
          ToastUtils.show(mActivity, getString(R.string.actMsgLoseEfficacy));
        }
      }
    });
    mSwipeRecyclerView.startRefresh();
  }


  @Override
  public void initView(Bundle bundle) {
    setContentView(R.layout.activity_myactlist);
    ButterKnife.bind(this);
    recyclerView = mSwipeRecyclerView.getRecyclerView();
    layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    // The same 10dp spacing is given to both the decoration and setItemDecorationHeight, so change
    // the two together.
    recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10.0F)));
    mSwipeRecyclerView.setItemDecorationHeight(DensityUtils.dp2px(this, 10.0F));
    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    mSwipeRecyclerView.setOnPullListener(this);
    mSwipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.BOTH);
    mTitlebar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MyActListActivity.this.finish();
      }
    });
  }


  @Override
  public void onRefresh() {
    // The page counter is reset to 1 before the request. currentPage is not changed anywhere in
    // this class, so refresh asks for page 1.
    mSwipeRecyclerView.setPagenumber(1);
    mPresenter.loadActivities(this, currentPage, "");
  }

  @Override
  public void onLoadMore() {
    if (ResourcesBeans.isTourist) {
      return;
    }
    // The next page is the current page plus one; if page 3 is loaded, page 4 is requested.
    int nextPage = mSwipeRecyclerView.getPagenumber() + 1;
    mPresenter.loadActivities(this, nextPage, "");
  }

  @Override
  public void onRecordsLoaded(int page, int totalPage, List<ActivityRegisterRecord> list) {
    // The empty state appears only when the page and the adapter are both empty; an empty later
    // page keeps the existing rows.
    if ((list == null || list.size() == 0) && adapter.getData().size() == 0) {
      mSwipeRecyclerView.showEmptyWithHint(true, emptyText, R.drawable.ic_empty_mymessage_icon);
    }
    mSwipeRecyclerView.setPageData(page, totalPage, list, adapter);
    // After a first page that has data, the list scrolls back to the top and an
    // OrderListRefreshEvent is posted.
    if (page == 1) {
      if (adapter.getData().size() > 0) {
        layoutManager.scrollToPosition(0);
        EventBus.getDefault().post(new OrderListRefreshEvent());
      }
    }
  }

  @Override
  public void onRecordsEmpty() {
    // When rows already exist, the empty view is hidden so they stay visible.
    if (adapter.getData().size() > 0) {
      mSwipeRecyclerView.showEmpty(false);
    } else {
      mSwipeRecyclerView.showEmptyWithHint(true, emptyText, R.drawable.ic_empty_mymessage_icon);
    }
  }
}
