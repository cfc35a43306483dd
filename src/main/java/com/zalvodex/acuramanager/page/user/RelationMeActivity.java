/*
 * Shows the user's nickname and avatar and offers links to settings, personal information and a
 * points page. initData asks the presenter to load the user, and onUserInfoLoaded is the
 * UserInfoListener callback that fills the header. onActivityResult reuses that same callback with
 * the user cached in LoginManager when a launched screen returns result code 302. For tourists,
 * settings and personal information are refused with a toast, while the points link has no such
 * check.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.common.RelationIntegralForwardActivity;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.CommonItemView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import app.util.ToastUtils;
import account.presenter.UserInfoPresenter3;
import app.ui.callback.UserInfoListener;
import app.util.ClickGuard;

public class RelationMeActivity extends BaseActivity<UserInfoListener, UserInfoPresenter3> implements UserInfoListener {

    @BindView(R.id.iv_headview)
    public CircleImageView mIvHeadview;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.me_setting)
    public CommonItemView mMeSetting;
    @BindView(R.id.personInfo)
    public CommonItemView mPersonInfo;
    @BindView(R.id.integral_forward)
    public CommonItemView mIntegral_forward;

    @Override
    public UserInfoPresenter3 initPresenter() {
        return new UserInfoPresenter3();
    }

    @Override
    public void initData() {
        mPresenter.loadUserInfo(mActivity);
    }

    /**
     * userinfo must not be null, because its getters are called without a check. An empty or null
     * nickname falls back to the user_nickname string.
     */
    @Override
    public void onUserInfoLoaded(Userinfo userinfo) {
        String nickname = userinfo.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            mTvNickname.setText(nickname);
        }else{
            mTvNickname.setText(R.string.user_nickname);
        }

        String iconurl = userinfo.getIconurl();

        // 加载头像，加载中和失败时显示默认头像
        DrawableTypeRequest<String> request = Glide.with(mActivity).load(iconurl);
        request.placeholder(R.drawable.ic_headview);
        request.error(R.drawable.ic_headview);
        // A SimpleTarget receives the decoded drawable and sets it on the avatar view itself,
        // rather than Glide binding the image view directly.
        request.into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                mIvHeadview.setImageDrawable(resource);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_me);
        ButterKnife.bind(this);

    }


    /**
     * Only the result code is checked, so any screen started from here for a result that returns
     * 302 triggers the refresh; turnUserInfoPage starts its screen with request code 301.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        requestCode- 即我们开启 Activity 时传入的请求码。
//        resultCode - 即我们在返回上一个 Activity 时设置的结果状态码。
//        data - Intent 对象，携带着我们前面各种传递的数据，由它可以获取返回的数据。
        if(resultCode == 302){
            Userinfo userinfo = LoginManager.getInstance().getUserinfo();
            onUserInfoLoaded(userinfo);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.integral_forward})
    public void turnRelationIntegral(){
        RelationIntegralForwardActivity.launch(mActivity);
    }
    @OnClick({R.id.me_setting})
    public void turnSetting() {
        // ResourcesBeans.isTourist is read at click time, so this check follows the flag's current
        // value rather than its value when the screen was created.
        if (ResourcesBeans.isTourist) {
            ToastUtils.show(mActivity, getString(R.string.user_tips));
        } else {
            MobclickAgent.onEvent(mActivity, "click_settings");
            Intent intent = new Intent();
            intent.setClass(mActivity, SettingRelationActivity.class);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity);
            startActivity(intent, options.toBundle());
        }
    }
    @OnClick(R.id.personInfo)
    public void turnUserInfoPage() {
        // A tap that ClickGuard reports as too fast is dropped before any toast or analytics
        // event.
        if(ClickGuard.isFastClick())
            return;

        if (ResourcesBeans.isTourist) {
            ToastUtils.show(mActivity, getString(R.string.user_tips));
        } else {
            MobclickAgent.onEvent(mActivity, "click_persionalInformation");

            Intent intent = new Intent();
            intent.setClass(mActivity, RelationUserInfoActivity.class);
            // The avatar view is shared under the name "avatar", so the next screen can animate a
            // view with that transition name from it.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,
                    mIvHeadview, "avatar");
            startActivityForResult(intent,301,options.toBundle());
        }
    }

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, RelationMeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so this
        // screen becomes its root and pressing back leaves the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
