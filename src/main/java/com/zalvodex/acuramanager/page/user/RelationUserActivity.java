/*
 * Serves as a hub screen with a title bar, a points button and a care-activity button, plus a
 * right title action that opens RelationMeActivity. initView also shows the user security popup
 * once for users who are not tourists, recording the login mode so it is not shown again. The
 * points button is blocked for tourists, but the care-activity list is not.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.actmsg.RelationActListActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.widget.TitleBar;
import com.zalvodex.acuramanager.widget.UserSecurtyPopupWindow;

import app.util.ToastUtils;
import account.presenter.EmptyPresenter;
import app.util.LoginNavigationUtils;

public class RelationUserActivity extends BaseActivity<Object, EmptyPresenter> {
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.btn_integral)
    public ImageView mBtnIntegral;
    @BindView(R.id.btn_careact)
    public ImageView mBtnCareact;

    @Override
    public EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    /**
     * This screen has nothing to load; all of its setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_user);
        ButterKnife.bind(this);
        mTitleBar.setRightVisibility(true);
        mTitleBar.setTitleText("Acura e-BUTLER");
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelationMeActivity.start(mActivity);
            }
        });

        //是否显示用户安全提示弹窗
        int mode = LoginNavigationUtils.getLoginMode(this);
        // Mode 2 is written before the popup is shown, so later visits skip the popup however this
        // one ends. Tourists never see it and leave the mode unchanged.
        if (mode != 2 && !ResourcesBeans.isTourist) {
            LoginNavigationUtils.setLoginMode(this, 2);
            UserSecurtyPopupWindow popupWindow = new UserSecurtyPopupWindow(this);
            popupWindow.show();
        }
    }

    @OnClick({R.id.btn_careact})
    public void turnCareAct(){
        startActivity(new Intent(mActivity,RelationActListActivity.class));
    }
    @OnClick({R.id.btn_integral})
    public void turnIntegral(){
        if(ResourcesBeans.isTourist) {
            ToastUtils.show(mActivity, getString(R.string.user_tips));
        } else {
            MobclickAgent.onEvent(mActivity, "click_collect_score");
            // Opens the web app with the same "G" argument that RelationMaterActivity's tab pages
            // use.
            WebAppActivity.startWebAppWithParent(mActivity, "G", "", "家庭号");
        }
    }

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, RelationUserActivity.class);
        // Clearing the task makes this screen the only activity in it, so any earlier screens are
        // finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
