/*
 * Manages family members linked to the account. It loads an HTML introduction into a WebView,
 * lists the current members with a confirm-to-remove dialog for each, and lets the user invite
 * someone by fetching a share link. FamilyPresenter does the loading and answers through the
 * RelationListener callbacks, each of which updates one part of the screen. Removing a member
 * starts a fresh member load, so the list is refreshed after each removal.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuraapisdk.entity.RelationMember;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.BGAProgressBar;

import account.presenter.FamilyPresenter;
import app.ui.callback.RelationListener;
import app.util.ClickGuard;
import app.util.ToastUtils;
import app.util.UuidGenerator;
import app.util.ReportUtils;
import app.ui.adapter.RelationMemberAdapter;
import app.dialog.MessageDialog;
import core.modules.helper.AddressHelper;

import java.util.List;

public class RelationInviteActivity extends BaseActivity<RelationListener, FamilyPresenter> implements RelationListener {

  @BindView(R.id.btn_invite)
  public LinearLayout mLlBtnInvite;
  @BindView(R.id.recycle_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.webView)
  public WebView webView;
  @BindView(R.id.ll_added_member)
  public LinearLayout mAddedMembers;
  /**
   * Created in initData; onMembersLoaded writes into it, and its click listener opens the remove
   * dialog.
   */
  public RelationMemberAdapter memberAdapter;

  @BindView(R.id.recycle_progress)
  public BGAProgressBar recycleProgress;
  @BindView(R.id.description_progress)
  public BGAProgressBar introProgress;

  @Override
  public FamilyPresenter initPresenter() {
    return new FamilyPresenter(this);
  }

  /**
   * Shares the invitation link passed by the presenter through AddressHelper; this screen does not
   * display it.
   */
  @Override
  public void onShareUrlLoaded(String url, String title, String desc, String thumbnailUrl) {

    AddressHelper.shareLink(mActivity, url, title, desc, thumbnailUrl);
  }

  @Override
  public void onIntroduceLoaded(String result) {
    // An empty or null result leaves the progress bar showing and the WebView hidden.
    if (TextUtils.isEmpty(result)) {
      return;
    }
    introProgress.setVisibility(View.GONE);
    webView.setVisibility(View.VISIBLE);
    // With no base URL, relative links in the HTML have no page to resolve against.
    webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
  }

  @Override
  public void onMembersLoaded(List<RelationMember> shareData) {
    // Null or empty hides the whole member section; the progress bar is left as it is.
    if (shareData == null || shareData.size() == 0) {
      mAddedMembers.setVisibility(View.GONE);
    } else {
      recycleProgress.setVisibility(View.GONE);
      // Cleared first so that a reload after a removal replaces the rows instead of appending to
      // them.
      memberAdapter.clear();
      memberAdapter.addData(shareData);
    }
  }

  @Override
  public void onMemberRemoved() {
    // Reloads the member list so the removed member disappears.
    mPresenter.loadMembers();
    ToastUtils.showToast(mActivity, getString(R.string.setting_succ));
  }

  @Override
  public void initData() {
    // These requests start before the adapter is created, so their callbacks must not arrive
    // before the adapter below is created, or onMembersLoaded would find memberAdapter null.
    mPresenter.loadIntroduce();
    mPresenter.loadMembers();
    memberAdapter = new RelationMemberAdapter(this);
    mRecyclerView.setAdapter(memberAdapter);

    memberAdapter.setOnItemClickListener(new RelationMemberAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(final RelationMember member) {
        // Here the negative button confirms and removes by member.getFamilySub(), while the
        // positive button only dismisses.
        final MessageDialog dialog = new MessageDialog(mActivity);
        dialog.setTitleText("确认要解绑该成员？");
        dialog.setMessage("解绑后该成员e-BUTLER APP账号将和您解除绑定并被删除，请确认是否继续");
        dialog.setNegativeButton("确定", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mPresenter.removeMember(member.getFamilySub());
            dialog.dismiss();
          }
        });
        dialog.setPositiveButton("取消", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });
  }

  @Override
  public boolean isUpAnayticsData() {
    return true;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_relation_main);
    ButterKnife.bind(this);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  @OnClick({R.id.btn_invite})
  public void onViewClicked(View view) {
    // Drops repeat taps so one click sends one report and one share-link request.
    if (ClickGuard.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.btn_invite:
        // Reports the tap with a fresh UUID and the same current time for start and end, then asks
        // for the share link, which arrives in onShareUrlLoaded.
        ReportUtils.reportConversation(mActivity, UuidGenerator.generateUuid(), "家庭账号设置", "邀请家人", "设置", System.currentTimeMillis(), System.currentTimeMillis());
        mPresenter.loadShareUrl();
        break;
    }
  }

}
