/*
 * Shows an agreement page in a web view for a type code passed in the launch intent. launch stores
 * the code under the "type" extra. initData reads it back, sets a title for the two known codes
 * and asks the presenter for the link. showMessage is the view callback that loads a non-empty URL
 * into the web view or shows a toast when the URL is empty. Page navigation is limited to links
 * whose scheme begins with http, https, ws or ftp.
 */
package com.zalvodex.acuramanager.page.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;

import app.util.ToastUtils;
import app.login.presenter.LinkServePresenter;
import app.login.view.MessageView;
import app.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkServiceActivity extends BaseWebPageActivity<MessageView, LinkServePresenter> implements MessageView {

    /**
     * The extra key "type" must match the key read in initData.
     */
    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, LinkServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void showMessage(String url) {
        // Null and "" both count as empty here, so neither reaches loadUrl.
        if (TextUtils.isEmpty(url))
            ToastUtils.show(mActivity, "未获取到相关内容");
        else {
            // A transparent background lets the page background show through until the loaded
            // content draws.
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mWebView.loadUrl(url);
            // The web view is shown only once a URL exists, so a failed lookup never reveals a
            // blank page.
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public LinkServePresenter initPresenter() {
        return new LinkServePresenter();
    }

    @Override
    public int bindView() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Hides the title bar supplied by the base web-page activity, so the loaded page fills the
        // screen.
        mTitleBar.titleBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();

        String type = getIntent().getStringExtra("type");
        // Any other code, including a missing extra (null), leaves the title empty. The same value
        // is still passed to the presenter unchanged.
        String titleContent = "";
        if ("LINK10001".equals(type)) {
            titleContent = "服务协议";
        } else if ("LINK10002".equals(type)) {
            titleContent = "隐私协议";
        }
        setTitleText(titleContent);
        mPresenter.requestLinkServe(mActivity, type);
    }

    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.log("shouldOverrideUrlLoading:"+url);
        //使用正则匹配协议，https、http、ws、ftp 开头的链接由 WebView 加载，其他协议的链接不加载
        Pattern p = Pattern.compile("^(https|http|ws|ftp)");
        Matcher m = p.matcher(url);
        if (m.find()) {//true，http协议开头
            return false;
        } else {//false,其他协议或其他
            return true;
        }
    }


}
