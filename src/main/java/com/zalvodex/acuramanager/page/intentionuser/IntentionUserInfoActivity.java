/*
 * Shows the logged-in user's phone number and offers logout. initView binds the views; initData
 * fills the phone field from LoginManager, or shows a failure text when no user is stored. The
 * logout tap notifies CommentPresenter, clears the local login and opens the login screen.
 */
package com.zalvodex.acuramanager.page.intentionuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.widget.InfoTextViewNew;

import app.order.contract.presenter.CommentPresenter;

public class IntentionUserInfoActivity extends BaseActivity<Object,CommentPresenter> {

  public Userinfo userInfo;
  public Unbinder unbinder;
  @BindView(R.id.itv_userphone)
  public InfoTextViewNew itv_userphone;

  public static void start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, IntentionUserInfoActivity.class);
    // The clear-task flags make this screen the only activity in its task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  @Override
  public CommentPresenter initPresenter() {
    return new CommentPresenter(this);
  }


  @Override
  public void initData() {
    userInfo= LoginManager.getInstance().getUserinfo();
    // With no stored user, the field shows the failure text instead of a number.
    if (userInfo!=null) {
      itv_userphone.setValue(userInfo.getPhone());
    } else {
      itv_userphone.setValue("电话号码获取失败");
    }
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_intention_user_info);
    unbinder= ButterKnife.bind(this);
  }

  @OnClick({R.id.tv_log_out})
  public void onClickView(View view) {
    int id = view.getId();
    if (id== R.id.tv_log_out) {/*  退出登录 */
      // The presenter is notified first; then the local login is cleared and the login screen
      // opened. This activity does not finish itself here.
      mPresenter.logoutOrder();
      LoginManager.getInstance().logout(mActivity);
      LoginActivity.startLogin(this);
    }
  }
}
