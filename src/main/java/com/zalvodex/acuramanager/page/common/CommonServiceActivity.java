/*
 * Shows a web page of service text chosen by a string type key. start checks the network and the
 * fast-click guard, then passes the key. initData sets the title from the key and asks the
 * presenter for the matching clause. showRenewClause loads that clause's URL, or shows a toast
 * when none came back. The title bar's right-hand view is hidden on this page.
 */
package com.zalvodex.acuramanager.page.common;

import com.zalvodex.acuramanager.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuraapisdk.dto.Response.RenewCaluseResponse;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;

import app.util.ToastUtils;
import app.login.presenter.RenewClausePresenter;
import app.login.view.RenewClauseView;
import app.util.ClickGuard;

public class CommonServiceActivity extends BaseWebPageActivity<RenewClauseView,
        RenewClausePresenter> implements RenewClauseView {

    public static void start(Context context, String type) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.net_work_error));
            return;
        }

        if (ClickGuard.isFastClick()) {
            return;
        }

        Intent intent = new Intent(context, CommonServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void showRenewClause(RenewCaluseResponse.Caluse caluse) {
        // With no clause, only a toast appears and the web view stays as it was.
        if (caluse == null) {
            ToastUtils.show(mActivity, "未获取到相关内容");
            return;
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT);  //设置背景色
        mWebView.loadUrl(caluse.getParamsValue());
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public RenewClausePresenter initPresenter() {
        return new RenewClausePresenter();
    }

    @Override
    public int bindView() {
        return R.layout.gcommon_web_layout;
    }

    @Override
    public void initData() {
        super.initData();
        String type = getIntent().getStringExtra("type");
        // An unknown or missing type leaves the title empty. The request below is still sent with
        // that type, even when it is null.
        String title = "";
        if ("renewChargeContract".equals(type)) {
            title = getString(R.string.renew_caluse);
        } else if ("mirrorHelpInfo".equals(type)) {
            title = getResources().getString(R.string.cloud_mirror_help_info);
        } else if ("mirrorIntroduce".equals(type)) {
            title = getString(R.string.cloud_mirror);
        } else if ("mirrorBind".equals(type)) {
            title = getString(R.string.cloud_mirror_bind_service);
        } else if ("mnoreadclause".equals(type)) {
            title = getString(R.string.mobile_chongzhi_servvice);
        }
        setTitleText(title);

        // The raw type string goes to the presenter unchanged, even when no title matched it.
        mPresenter.requestRenewClause(mActivity, type);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hides the right-hand view of the title bar.
        mTitleBar.rightView.setVisibility(View.GONE);
    }

    @Override
    public boolean isRetrieveUserInfo() {
        return false;
    }

    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView view, String url) {
        // Loads every followed link in this same view itself, then returns whatever the base class
        // decides.
        view.loadUrl(url);
        return super.webClientShouldOverrideUrlLoading(view, url);
    }


}
