/*
 * Lists message types and lets the user switch each type on or off. initView sets up the swipe
 * list, and initData attaches the adapter and calls startRefresh; onRefresh asks the presenter for
 * the types, which arrive in onMsgTypesLoaded. A toggle in a row calls onMsgControl, which sends
 * the type id together with the row position. The presenter returns that same position to
 * onMsgTypeOpened or onMsgTypeClosed, which updates the row's reject flag.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.MsgType;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.ui.adapter.MsgTypeAdapter;
import account.presenter.MessagePresenter;
import app.ui.callback.MsgTypeListener;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

public class MsgControlActivity extends BaseActivity<MsgTypeListener, MessagePresenter> implements
    MsgTypeListener,
    SwipeRecyclerView.OnPullListener, MsgTypeAdapter.OnMsgControlListener {
  @BindView(R.id.mSwipeRecyclerView)
  public SwipeRecyclerView mSwipeRecyclerView;

  public MsgTypeAdapter msgAdapter;
  public RecyclerView recyclerView;

  @Override
  public MessagePresenter initPresenter() {
    return new MessagePresenter();
  }

  @Override
  public void initData() {
    msgAdapter = new MsgTypeAdapter(mActivity);
    recyclerView.setAdapter(msgAdapter);
    msgAdapter.setmOnMsgControlListener(this);
    mSwipeRecyclerView.startRefresh();
  }

  @Override
  public void initView(Bundle bundle) {
    setContentView(R.layout.activity_msgcontrol);
    ButterKnife.bind(this);
    recyclerView = mSwipeRecyclerView.getRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
    mSwipeRecyclerView.setOnPullListener(this);
    // Pull-to-refresh is set to DISABLE after the listener is registered; loading is started from
    // initData through startRefresh.
    mSwipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.DISABLE);
  }

  @Override
  public void onRefresh() {
    mPresenter.loadMsgTypes(this, "");
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void onMsgTypesLoaded(List<MsgType> msgTypes) {
    // An empty result only shows the empty state and leaves any rows already in the adapter.
    if (msgTypes == null || msgTypes.size() == 0) {
      mSwipeRecyclerView.showEmpty(true);
    }else{
      // The list is cleared before appending, so a reload replaces the old rows.
      msgAdapter.clearMsgTypes();
      msgAdapter.appendMsgTypes(msgTypes);
      mSwipeRecyclerView.showEmpty(false);
    }
  }

  @Override
  public void onMsgControl(int position, boolean isReceive) {
    // isReceive true calls openMsgType and false calls closeMsgType; the callbacks below set
    // reject to false and true.
    if(isReceive){
      mPresenter.openMsgType(mActivity, position, msgAdapter.getMsgType(position).getTypeId());
    }else{
      mPresenter.closeMsgType(mActivity, position, msgAdapter.getMsgType(position).getTypeId());
    }
  }

  @Override
  public void onMsgTypeClosed(int position) {
    // The row is changed in place and redrawn with notifyItemChanged instead of reloading the
    // whole list.
    msgAdapter.getMsgType(position).setReject(true);
    msgAdapter.notifyItemChanged(position);
  }

  @Override
  public void onMsgTypeOpened(int position) {
    msgAdapter.getMsgType(position).setReject(false);
    msgAdapter.notifyItemChanged(position);
  }
}
